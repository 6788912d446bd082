/*
 * Feeds a RecyclerView with one row per DevInfo, showing the device name and passing the tapped
 * DevInfo object to the listener given at construction. The list is held by reference. replaceData
 * swaps the list and redraws every row. onCreateViewHolder inflates item_room_audio, and the
 * holder's constructor binds its views through ButterKnife.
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

public class SmartAudioListAdapter extends BaseYwAdapter {

    public interface OnItemClickListener {
        void onItemClick(DevInfo device);
    }

    public List<DevInfo> list;
    public OnItemClickListener clickListener;

    public SmartAudioListAdapter(List<DevInfo> list, OnItemClickListener clickListener) {
        setList(list);
        this.clickListener = clickListener;
    }

    private void setList(List<DevInfo> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        final DevInfo device = list.get(position);
        viewHolder.tvName.setText(device.getName());

        // The listener is set again on each bind because recycled holders are reused for other
        // positions. Capturing device here makes a tap report the item the row shows now.
        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener is not checked here, so a null listener passed to the constructor
                // only fails when a row is tapped.
                clickListener.onItemClick(device);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_audio, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Replaces the data source of this adapter.
     */
    public void replaceData(List<DevInfo> list) {
        setList(list);
        // setList alone only changes the reference, so without this call the RecyclerView would
        // keep drawing the old rows.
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
