/*
 * Nested list inside each day row. It shows one line per RoomSensor record, with the time of day,
 * the device name and a state text derived from the record's type and value. The data list is held
 * by reference. replaceData swaps it and redraws every line, and a null list counts as zero lines.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.room.RoomSensor;
import com.mimevo.app.config.utils.TimeUtils;

import java.util.List;

public class MessageLogAdapter extends BaseYwAdapter {
    /**
     * Compile-time false, so the raw time suffix on the time text is always the empty string.
     */
    public static final boolean DEBUG = false;
    public List<RoomSensor> data;

    public MessageLogAdapter(List<RoomSensor> data) {
        setList(data);
    }

    private void setList(List<RoomSensor> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DataViewHolder holder = (DataViewHolder) viewHolder;
        RoomSensor item = data.get(i);

        String time = TimeUtils.getTimeOnly(item.getTime());
        // When DEBUG is true, the raw getTime value is appended after the formatted time,
        // separated by a space.
        holder.tvTime.setText(time + (DEBUG ? (" " + item.getTime()) : ""));
        holder.tvDevice.setText(item.getDeviceName());

        // Only the value "1" gives the active text: motion for infrared, open for the door sensor.
        // Any other value, including null, gives the opposite text. Types other than these two set
        // no state text here.
        if ("INFRARED_SENSOR".equals(item.getDeviceType())) {
            String state;
            if ("1".equals(item.getDeviceValue())) {
                state = "有人移动";
            } else {
                state = "无人移动";
            }
            holder.tvState.setText(state);
        } else if ("DOOR_SENSOR".equals(item.getDeviceType())) {
            String state;
            if ("1".equals(item.getDeviceValue())) {
                state = "打开";
            } else {
                state = "关闭";
            }
            holder.tvState.setText(state);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_center_log, viewGroup, false);
        return new DataViewHolder(itemView);
    }

    public void replaceData(List<RoomSensor> data) {
        // Replaces the reference, then redraws all lines. MessageHeadAndLogAdapter calls this when
        // a recycled day row gets a new day.
        setList(data);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one record line. Binding happens once, in the constructor.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;
        @BindView(R.id.view_divider)
        public View viewDivider;
        @BindView(R.id.iv_dot)
        public ImageView ivDot;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_device)
        public TextView tvDevice;
        @BindView(R.id.tv_state)
        public TextView tvState;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields. It must come before onBindViewHolder reads tvTime,
            // tvDevice or tvState.
            ButterKnife.bind(this,itemView);
        }
    }
}
