/*
 * Lists devices from a DevInfo list, showing each device's icon, name and signal strength when
 * known. Tapping a row forwards the view and its position to the onItemClickListener inherited
 * from BaseYwAdapter. setData swaps the whole list and redraws every row.
 */
package com.mimevo.app.config.feature.device.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.network.UrlConfig;
import com.mimevo.app.config.utils.ImageLoaderUtils;

import java.util.List;

public class DeviceListAdapter extends BaseYwAdapter {


    /**
     * A null list is treated as empty by getItemCount.
     */
    public List<DevInfo> data;


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DeviceListAdapter.DataViewHolder viewHolder = (DataViewHolder) holder;
        DevInfo info = data.get(position);
        viewHolder.tvDevice.setText(info.getName());

        // The icon address is PIC_ICON_URL formatted with the device's product id.
        ImageLoaderUtils.loadIcon(String.format(UrlConfig.PIC_ICON_URL, info.getProduct_id()),viewHolder.ivDevice);

        // The signal label shows the RSSI value, and is cleared when none is present.
        if (info.getRssi() != null) {
            // The label prefix reads "Signal:".
            viewHolder.tvRssi.setText("信号：" + info.getRssi());
        } else {
            viewHolder.tvRssi.setText("");
        }


        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until an item click listener has been set.
                if (onItemClickListener != null) {

                    // Reports the position captured when this row was bound, so the list should be
                    // redrawn whenever items move.
                    onItemClickListener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while keeping the parent's layout
        // params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false);
        return new DeviceListAdapter.DataViewHolder(v);
    }


    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivDevice;
        public TextView tvDevice;
        public TextView tvRssi;
        public ConstraintLayout clItem;


        public DataViewHolder(View v) {
            super(v);
            // Fills the four view fields through the matching _ViewBinding class.
            ButterKnife.bind(this, v);
        }


    }

    public void setData(List<DevInfo> data) {
        this.data = data;
        notifyDataSetChanged();

    }
}
