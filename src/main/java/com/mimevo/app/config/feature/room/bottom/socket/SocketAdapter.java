/*
 * Backs the room's socket list with a list of DevInfo, one row per device. onCreateViewHolder
 * inflates a row and binds its views. onBindViewHolder shows the device name and wires a tap on
 * the row to the listener with that device's id. replaceData swaps the whole list and redraws all
 * rows; the list reference is kept as given rather than copied.
 */
package com.mimevo.app.config.feature.room.bottom.socket;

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

public class SocketAdapter extends BaseYwAdapter {

    public List<DevInfo> list;
    public OnSocketClickListener clickListener;

    public SocketAdapter(List<DevInfo> list, OnSocketClickListener clickListener) {
        setList(list);
        this.clickListener = clickListener;
    }

    private void setList(List<DevInfo> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so replaceData(null) simply shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        // devInfo is final so the listener below can capture it.
        final DevInfo devInfo = list.get(position);
        dataViewHolder.tvSocketName.setText(devInfo.getName());

        // A new listener is set on every bind and replaces the one from the holder's previous
        // position, so a recycled row reports its current device.
        dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSocketClick(devInfo.getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_room_socket, parent, false);
        return new DataViewHolder(view);
    }

    public void replaceData(List<DevInfo> list) {
        setList(list);
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSocketName;
        public TextView tvVoltage;
        public TextView tvCurrent;
        public TextView tvKwh;
        public TextView tvKwhUnit;
        public ConstraintLayout clItem;

        public DataViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, so the view lookups run when the holder is created,
            // not on every bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSocketClickListener {
        void onSocketClick(long socketId);
    }
}
