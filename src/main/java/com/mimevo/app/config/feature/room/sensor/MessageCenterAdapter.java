/*
 * Shows one message row per room sensor. onBindViewHolder picks an icon, a device label and a
 * content line from the sensor's device type, value, property and time. It also wires the trailing
 * icon to itemListener: infrared and door rows open the sensor through onSensorClick, and smoke,
 * gas and water rows send a status message through onMessageClick. The room name is shared by
 * every row; the activity sets it with setRoomName before replaceData.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.room.RoomSensor;
import com.mimevo.app.config.utils.TimeUtils;

import java.util.List;

public class MessageCenterAdapter extends BaseYwAdapter {

    public static final boolean DEBUG = false;

    public List<RoomSensor> data;
    /**
     * Shown in every row and prefixed to every dialog message; null until setRoomName is called.
     * Click handlers read this field when clicked, not when bound.
     */
    public String roomName;
    public MessageCenterAdapter.OnMessageItemListener itemListener;

    public MessageCenterAdapter(List<RoomSensor> data
            , MessageCenterAdapter.OnMessageItemListener itemListener) {
        this.itemListener = itemListener;
        setList(data);
    }

    /**
     * Returns clock time only for today, a fixed word for yesterday or the day before, and month
     * and day for anything older. For example, a timestamp from three days ago falls through all
     * three checks to getMonthAndDay.
     */
    private String getShowTime(long timeMillis) {
        if (TimeUtils.isToday(timeMillis)) {
            return TimeUtils.getTimeOnly(timeMillis);
        } else if (TimeUtils.isYesterday(timeMillis)) {
            return "昨天";
        } else if (TimeUtils.isTheDayBeaforeYesterday(timeMillis)) {
            return "前天";
        }
        return TimeUtils.getMonthAndDay(timeMillis);
    }

    private void setList(List<RoomSensor> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MessageCenterAdapter.DataViewHolder vh = (MessageCenterAdapter.DataViewHolder) holder;
        final RoomSensor sensor = data.get(position);
        vh.tvRoom.setText(roomName);
        // state is overwritten only for door, smoke, gas and water sensors.
        String state = "正常";
        String promote = "";
        // The suffix from deviceProperty is appended only to abnormal smoke, gas and water rows.
        // For example, a smoke sensor with value "1" and property ALARM shows 烟感异常(报警); with value
        // "0" the suffix is dropped.
        if ("LOW_VOLTAGE".equals(sensor.getDeviceProperty())) {
            promote = "(电量不足)";
        } else if ("TEAR_DOWN".equals(sensor.getDeviceProperty())) {
            promote = "(防拆)";
        } else if ("ALARM".equals(sensor.getDeviceProperty())) {
            promote = "(报警)";
        }

        // Infrared rows show only the time plus a movement text; the device value is not read.
        if ("INFRARED_SENSOR".equals(sensor.getDeviceType())) {
            String time = getShowTime(sensor.getTime());
            vh.tvContent.setText(time + " 有人移动");
            Picasso.get().load(R.drawable.ic_room_sensor_infrared).into(vh.ivSensor);
            vh.ivMore.setImageResource(R.drawable.ic_chevron_right_white_32dp);
            vh.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onSensorClick(sensor);
                }
            });
            vh.tvDevice.setText("人体传感器");
        } else if ("DOOR_SENSOR".equals(sensor.getDeviceType())) {
            String time = getShowTime(sensor.getTime());
            // Door value "1" means open; any other value, including null, means closed.
            state = "1".equals(sensor.getDeviceValue()) ? "打开" : "关闭";
            vh.tvContent.setText(time + " 门" + state);
            Picasso.get().load(R.drawable.ic_room_sensor_door).into(vh.ivSensor);
            vh.ivMore.setImageResource(R.drawable.ic_chevron_right_white_32dp);
            vh.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onSensorClick(sensor);
                }
            });
            vh.tvDevice.setText("门磁");
        } else if ("SMOKE_SENSOR".equals(sensor.getDeviceType())) {
            // Smoke, gas and water share one pattern: value "1" gives the warning icon and the
            // suffixed text, and anything else gives the OK icon. Only the label and the dialog
            // text differ.
            state = "1".equals(sensor.getDeviceValue()) ? "异常" : "正常";
            Picasso.get().load(R.drawable.ic_room_sensor_smoke).into(vh.ivSensor);
            if ("异常".equals(state)) {
                vh.tvContent.setText("烟感" + state + promote);
                vh.ivMore.setImageResource(R.drawable.ic_message_warn);
                vh.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onMessageClick(roomName + "烟感异常");
                    }
                });
            } else {
                vh.tvContent.setText("烟感" + state);
                vh.ivMore.setImageResource(R.drawable.ic_message_ok);
                vh.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onMessageClick(roomName + "烟感一切正常");
                    }
                });
            }
            vh.tvDevice.setText("烟感");
        } else if ("GAS_SENSOR".equals(sensor.getDeviceType())) {
            state = "1".equals(sensor.getDeviceValue()) ? "异常" : "正常";
            Picasso.get().load(R.drawable.ic_room_sensor_gas).into(vh.ivSensor);
            if ("异常".equals(state)) {
                vh.tvContent.setText("燃气" + state + promote);
                vh.ivMore.setImageResource(R.drawable.ic_message_warn);
                vh.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onMessageClick(roomName + "燃气异常");
                    }
                });
            } else {
                vh.tvContent.setText("燃气" + state);
                vh.ivMore.setImageResource(R.drawable.ic_message_ok);
                vh.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onMessageClick(roomName + "燃气一切正常");
                    }
                });
            }
            vh.tvDevice.setText("燃气");
        } else if ("WATER_SENSOR".equals(sensor.getDeviceType())) {
            state = "1".equals(sensor.getDeviceValue()) ? "异常" : "正常";
            Picasso.get().load(R.drawable.ic_room_sensor_water).into(vh.ivSensor);
            if ("异常".equals(state)) {
                vh.tvContent.setText("水浸" + state + promote);
                vh.ivMore.setImageResource(R.drawable.ic_message_warn);
                vh.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onMessageClick(roomName + "水浸异常");
                    }
                });
            } else {
                vh.tvContent.setText("水浸" + state);
                vh.ivMore.setImageResource(R.drawable.ic_message_ok);
                vh.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onMessageClick(roomName + "水浸一切正常");
                    }
                });
            }
            vh.tvDevice.setText("水浸");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so that RecyclerView adds the row itself.
        View rootView = inflater.inflate(R.layout.item_message_center, parent, false);
        return new MessageCenterAdapter.DataViewHolder(rootView);
    }

    /**
     * Swaps the list reference and redraws all rows.
     */
    public void replaceData(List<RoomSensor> data) {
        setList(data);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so it takes effect only for rows bound afterwards; the activity
     * calls replaceData right after it.
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public interface OnMessageItemListener {
        void onSensorClick(RoomSensor sensor);

        void onMessageClick(String message);
    }


    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMore;
        public ImageView ivSensor;
        public TextView tvContent;
        public TextView tvDevice;
        public TextView tvRoom;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
