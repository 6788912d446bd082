/*
 * Shows a room's sensor messages as a list: each row gets a text and an icon chosen by the
 * message's device type and value, with times shown relative to today. The list is held by
 * reference and swapped by replaceData, which redraws every row. A click on any row calls the
 * single listener with no position or item.
 */
package com.mimevo.app.config.feature.room;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.picasso.Picasso;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.room.SensorMsg;
import com.mimevo.app.config.network.TimeConstant;
import com.mimevo.app.config.utils.TimeUtils;

import java.util.List;

public class RoomSensorAdapter extends BaseYwAdapter {
    public List<SensorMsg> details;
    public OnItemClickListener itemListener;

    public RoomSensorAdapter(List<SensorMsg> details, OnItemClickListener listener) {
        this.itemListener = listener;
        setList(details);
    }

    /**
     * The checks run in order: a time today gives the clock time only, yesterday and the day
     * before give fixed words, and anything else gives month and day.
     */
    private String getShowTime(long time) {
        String showTime;
        if (TimeUtils.isToday(time)) {
            showTime = TimeUtils.getTimeOnly(time);
        } else {
            if (TimeUtils.isYesterday(time)) {
                showTime = "昨天";
            } else {
                if (TimeUtils.isTheDayBeaforeYesterday(time)) {
                    showTime = "前天";
                } else {
                    showTime = TimeUtils.getMonthAndDay(time);
                }
            }
        }
        return showTime;
    }

    private void setList(List<SensorMsg> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return this.details == null ? 0 : this.details.size();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        SensorMsg item = this.details.get(i);
        // Device type is matched case-insensitively; only INFRARED_SENSOR, DOOR_SENSOR,
        // SMOKE_SENSOR, GAS_SENSOR and WATER_SENSOR are handled, and a row of any other type gets
        // no new text or icon.
        if ("INFRARED_SENSOR".equalsIgnoreCase(item.getDeviceType())) {
            LogUtils.d(item.toString());
            // For infrared, value "1" shows the message time itself, and any other value shows the
            // time moved back by TimeConstant.MILLIS_PER_MINUTE; a message just after midnight can
            // be moved into the day before and so show the yesterday word. The value is compared
            // with equals called on itself, so a null value throws here.
            String showTime = getShowTime(item.getTime() - TimeConstant.MILLIS_PER_MINUTE);
            String shownTime = item.getDeviceValue().equals("1") ? getShowTime(item.getTime()) : showTime;
            dataViewHolder.tvContent.setText(shownTime + "有人移动");
            Picasso.get().load(R.drawable.ic_room_sensor_infrared).into(dataViewHolder.ivSensor);
        } else if ("DOOR_SENSOR".equalsIgnoreCase(item.getDeviceType())) {
            String doorTime = getShowTime(item.getTime());
            // Door value "1" gives the open text and alarm icon; any other value, null included,
            // gives the closed ones.
            String doorState = "1".equals(item.getDeviceValue()) ? "打开" : "关闭";
            dataViewHolder.tvContent.setText(doorTime + " 门" + doorState);
            if (doorState.equals("打开")) {
                Picasso.get().load(R.drawable.ic_room_sensor_door_alarm).into(dataViewHolder.ivSensor);
            } else {
                Picasso.get().load(R.drawable.ic_room_sensor_door).into(dataViewHolder.ivSensor);
            }
        } else if ("SMOKE_SENSOR".equalsIgnoreCase(item.getDeviceType())) {
            // Smoke, gas and water follow one rule: "1" picks the abnormal text and alarm icon,
            // and anything else the normal ones. These rows show no time.
            String smokeState = "1".equals(item.getDeviceValue()) ? "异常" : "正常";
            dataViewHolder.tvContent.setText("烟感" + smokeState);
            if (smokeState.equals("异常")) {
                Picasso.get().load(R.drawable.ic_room_sensor_smoke_alarm).into(dataViewHolder.ivSensor);
            } else {
                Picasso.get().load(R.drawable.ic_room_sensor_smoke).into(dataViewHolder.ivSensor);
            }
        } else if ("GAS_SENSOR".equalsIgnoreCase(item.getDeviceType())) {
            String gasState = "1".equals(item.getDeviceValue()) ? "异常" : "正常";
            dataViewHolder.tvContent.setText("燃气" + gasState);
            if (gasState.equals("异常")) {
                Picasso.get().load(R.drawable.ic_room_sensor_gas_alarm).into(dataViewHolder.ivSensor);
            } else {
                Picasso.get().load(R.drawable.ic_room_sensor_gas).into(dataViewHolder.ivSensor);
            }
        } else if ("WATER_SENSOR".equalsIgnoreCase(item.getDeviceType())) {
            String waterState = "1".equals(item.getDeviceValue()) ? "异常" : "正常";
            dataViewHolder.tvContent.setText("水浸" + waterState);
            if (waterState.equals("异常")) {
                Picasso.get().load(R.drawable.ic_room_sensor_water_alarm).into(dataViewHolder.ivSensor);
            } else {
                Picasso.get().load(R.drawable.ic_room_sensor_water).into(dataViewHolder.ivSensor);
            }
        }
        // A new listener is set on every bind; it ignores the position and the item, so the
        // callback cannot tell which row was clicked.
        dataViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.onItemClick();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_sensor, viewGroup, false));
    }

    /**
     * Takes the caller's list by reference and redraws all rows; a null list shows no rows,
     * because getItemCount returns 0.
     */
    public void replaceData(List<SensorMsg> details) {
        setList(details);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivSensor;
        public LinearLayout llItem;
        public TextView tvContent;

        public DataViewHolder(View view) {
            super(view);
            // ButterKnife fills the three view fields from the item layout through the binding
            // class.
            ButterKnife.bind(this, view);
        }
    }
    public interface OnItemClickListener {
        void onItemClick();
    }
}
