/*
 * Shows device types as a single-choice list of text rows. Tapping a row records its position in
 * selectedItem, redraws every row so that only the chosen one shows the selected state, and then
 * passes the tap to the inherited onItemClickListener.
 */
package com.mimevo.app.config.feature.device.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.device.select.DeviceType;

import java.util.List;

public class SceneDeviceTypeAdapter extends BaseYwAdapter {


    public List<DeviceType> data;

    /**
     * Position of the chosen row. The start value of -1 matches no position, so no row is
     * highlighted until the first tap.
     */
    public int selectedItem = -1;


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        DeviceType info = data.get(position);
        viewHolder.tvItem.setText(info.getName());
        // The selected state lets the text view's drawables or colours mark the chosen row.
        viewHolder.tvItem.setSelected(selectedItem == position);

        viewHolder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping row 2 while row 0 is chosen sets selectedItem to 2, and the
                // full redraw clears row 0.
                selectedItem = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_scene_type, parent, false);
        return new DataViewHolder(v);
    }


    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public TextView tvItem;


        public DataViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }

    public void setData(List<DeviceType> data) {
        this.data = data;
        // selectedItem is kept across new data, so an old index may highlight a row in the new
        // list.
        notifyDataSetChanged();

    }
}
