/*
 * Shows sensor records grouped by day. Each row is one SensorLog with a date header ("今天" for
 * today), a weekday, an icon for the sensor type and a nested RecyclerView that lists that day's
 * RoomSensor records through a MessageLogAdapter. Creating a holder inflates the row, binds its
 * fields and gives the nested list its layout manager once. Binding then only swaps in the data
 * for the day. replaceData swaps the whole list and redraws every row.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.message.SensorLog;
import com.mimevo.app.config.utils.TimeUtils;

import java.util.List;

public class MessageHeadAndLogAdapter extends RecyclerView.Adapter<MessageHeadAndLogAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied. If the caller changes this list later, it must call
     * replaceData again for rows to update.
     */
    public List<SensorLog> list;

    public MessageHeadAndLogAdapter(List<SensorLog> list) {
        setList(list);
    }

    private void setList(List<SensorLog> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return list == null ? 0 : list.size();
    }

    public void replaceData(List<SensorLog> list) {
        setList(list);
        // Invalidates every row, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final SensorLog itemData = list.get(i);
        //当天显示“今天”，否则显示日期
        String s = TimeUtils.getDateOnly(System.currentTimeMillis());
        if (s.equals(itemData.getDate())) {
            viewHolder.tvToday.setText("今天");
        } else {
            viewHolder.tvToday.setText(itemData.getDate());
        }
        viewHolder.tvWeekday.setText(itemData.getWeekday());

        //根据类型显示对应头像
        if (("INFRARED_SENSOR").equals(itemData.getRoomSensors().get(0).getDeviceType())) {
            viewHolder.ivSensor.setImageResource(R.drawable.ic_room_sensor_infrared);
        } else if ("DOOR_SENSOR".equals(itemData.getRoomSensors().get(0).getDeviceType())) {
            viewHolder.ivSensor.setImageResource(R.drawable.ic_room_sensor_door);
        }

        // On a holder's first bind, this adapter is installed in the nested list. On later binds
        // the holder's existing nested adapter takes the new day's records through replaceData
        // instead. The holder therefore keeps one nested adapter for its whole life.
        MessageLogAdapter adapter = new MessageLogAdapter(itemData.getRoomSensors());
        if (viewHolder.rvLog.getAdapter() == null) {
            viewHolder.rvLog.setAdapter(adapter);
        } else {
            ((MessageLogAdapter) viewHolder.rvLog.getAdapter()).replaceData(itemData.getRoomSensors());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_center_log_and_head, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Holds the views of one day row. The nested list is configured once here rather than on every
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_today)
        public TextView tvToday;
        @BindView(R.id.iv_sensor)
        public ImageView ivSensor;
        @BindView(R.id.tv_weekday)
        public TextView tvWeekday;
        @BindView(R.id.cl_header)
        public ConstraintLayout clHeader;
        @BindView(R.id.rv_head_and_log)
        public RecyclerView rvLog;
        @BindView(R.id.cl_item)
        public LinearLayout clItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before rvLog is touched, because ButterKnife.bind is what fills the field.
            ButterKnife.bind(this, itemView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            rvLog.setLayoutManager(layoutManager);
            // Keeps the nested list from taking focus away from the outer list.
            rvLog.setFocusable(false);
        }
    }
}
