/*
 * Shows one row per DevInfo with its name and reports the id of the tapped device, not the object,
 * to OnDeviceClickListener. UndergroundHeatListActivity creates it with an empty list and later
 * swaps in the loaded devices through replaceData. Each row inflates item_room_undergroud_heat,
 * and the holder binds its views through ButterKnife.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevInfo;

import java.util.List;

public class UndergroundHeatListAdapter extends BaseYwAdapter {

    public interface OnDeviceClickListener {
        void onDeviceClick(long id);
    }

    public List<DevInfo> list;
    public OnDeviceClickListener clickListener;

    public UndergroundHeatListAdapter(List<DevInfo> list, OnDeviceClickListener clickListener) {
        setList(list);
        this.clickListener = clickListener;
    }

    private void setList(List<DevInfo> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        final DevInfo dev = list.get(position);
        viewHolder.tvName.setText(dev.getName());

        // The listener is set again on every bind because holders are recycled. dev is captured
        // per bind, so the reported id matches the row shown now.
        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at tap time from the captured DevInfo. The list screen then opens
                // that id with UndergroundHeatActivity.start.
                clickListener.onDeviceClick(dev.getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, and attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_undergroud_heat, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Replaces the data source of this adapter.
     */
    public void replaceData(List<DevInfo> list) {
        setList(list);
        // notifyDataSetChanged redraws every row, because setList only swaps the reference and the
        // RecyclerView would otherwise keep the old rows.
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ConstraintLayout clItem;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
