/*
 * Shows a RecyclerView list of linkage conditions, one row per LinkageConditionDetail.
 * onBindViewHolder first resets the recycled row. If the device or its property set is missing, it
 * marks the row as an invalid device. Otherwise it writes the device name and summaries for power
 * or action, alarm, temperature and humidity. Long clicks report the device id and clicks report
 * the whole detail, both to OnConditionListener. replaceData swaps the list and redraws every row.
 */
package com.mimevo.app.config.feature.linkage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDetail;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDeviceProperty;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.List;

public class LinkageConditionAdapter extends BaseYwAdapter {
    /**
     * The caller's list is kept by reference and is not copied, and it may be null; getItemCount
     * then reports 0. Entries may also be null and are shown as invalid devices.
     */
    public List<LinkageConditionDetail> data;
    /**
     * Called without a null check from both row handlers, so it must be set before any row is
     * clicked.
     */
    public OnConditionListener listener;

    public interface OnConditionListener {
        void onDeviceLongClick(long did);
        void onConditionClick(LinkageConditionDetail data);
    }

    public LinkageConditionAdapter(List<LinkageConditionDetail> data, OnConditionListener listener) {
        setList(data);
        this.listener = listener;
    }

    private void setList(List<LinkageConditionDetail> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params in the row's XML are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linkage_condition, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        // Captured by the listeners below. Each listener therefore acts on the detail that was
        // bound at this position, not on whatever list entry is there later.
        LinkageConditionDetail detail = data.get(position);

        // Attached before the validity checks, so invalid rows also consume long presses.
        // Returning true in both branches stops a long press from also firing the click.
        viewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (detail == null || detail.getLinkageConditionDevice() == null) {
                    return true;
                }
                listener.onDeviceLongClick(detail.getLinkageConditionDevice().getId());
                return true;
            }
        });
        // Rows are recycled, so the click handler and every optional view are reset first. Without
        // this, a row reused for an invalid entry would keep the previous entry's click handler
        // and condition texts. The click handler is attached again only at the end, for valid
        // rows.
        viewHolder.clItem.setOnClickListener(null);
        viewHolder.ivChevron.setVisibility(View.VISIBLE);
        viewHolder.tvConditionPower.setVisibility(View.GONE);
        viewHolder.tvConditionAlarm.setVisibility(View.GONE);
        viewHolder.tvCompare.setVisibility(View.GONE);
        viewHolder.tvTempOrHumidity.setVisibility(View.GONE);
        viewHolder.tvPropertyName.setVisibility(View.GONE);
        //因为返回的数据结构太复杂，判断设备是否失效要这样判断才不会崩溃
        if (detail==null){
            // INVISIBLE rather than GONE, so the chevron keeps its space and the device text does
            // not shift. The text reads "device has become invalid".
            viewHolder.ivChevron.setVisibility(View.INVISIBLE);
            viewHolder.tvDevice.setText("设备已失效");
            return;
        }
        //因为返回的数据结构太复杂，判断设备是否失效要这样判断才不会崩溃
        if (detail.getLinkageConditionDevice()==null || detail.getLinkageConditionDevice().getDevice()==null){
            viewHolder.ivChevron.setVisibility(View.INVISIBLE);
            viewHolder.tvDevice.setText("设备已失效");
            return;
        }
        //属性值不存在时也视为设备已失效
        if (detail.getLinkageConditionDevicePropertys()==null){
            viewHolder.ivChevron.setVisibility(View.INVISIBLE);
            viewHolder.tvDevice.setText("设备已失效");
            return;
        }


        // From here on, the device and the property set are known to be non-null. Each of the five
        // properties may still be null and is then simply left hidden.
        viewHolder.tvDevice.setText(detail.getLinkageConditionDevice().getDevice().getName());

        LinkageConditionDeviceProperty power = detail.getLinkageConditionDevicePropertys().getPOWER();
        LinkageConditionDeviceProperty action = detail.getLinkageConditionDevicePropertys().getACTION();
        LinkageConditionDeviceProperty alarm = detail.getLinkageConditionDevicePropertys().getALARM();
        LinkageConditionDeviceProperty temperature = detail.getLinkageConditionDevicePropertys().getTEMPERATURE();
        LinkageConditionDeviceProperty humidity = detail.getLinkageConditionDevicePropertys().getHUMIDITY();

        // A value of "1" shows 打开 (on). Any other value, for example "0", shows 关闭 (off).
        if (power != null) {
            String powerStr = "关闭";
            if (power.getValue().equals("1")) {
                powerStr = "打开";
            }
            viewHolder.tvConditionPower.setVisibility(View.VISIBLE);
            viewHolder.tvConditionPower.setText(powerStr);
        }


        // Action writes to the same view as power, and it runs second. If both are present, "0" or
        // "1" overwrites the power text, and any other value leaves the text as it was.
        if (action != null) {
            String actionStr = action.getValue();

            viewHolder.tvConditionPower.setVisibility(View.VISIBLE);
            if (actionStr.equals("0")) {
                viewHolder.tvConditionPower.setText("关闭");
            } else if (actionStr.equals("1")) {
                viewHolder.tvConditionPower.setText("打开");
            }
        }


        // Labels come from parallel resource arrays. The position of the value in a value array
        // picks the label at the same position in its show array, so for example the third value
        // maps to the third label. Each pair of arrays must keep the same length and order.
        if (alarm != null) {

            String[] alarm_show_array = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
            String[] alarm_value_array = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);
            String[] ir_show_array = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
            String[] ir_value_array = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
            String alarmStr;

            viewHolder.tvConditionAlarm.setVisibility(View.VISIBLE);
            int index;
            String alarm_value = alarm.getValue();

            // Infrared sensors use their own pair of arrays. Every other device type uses the
            // general alarm pair. The type must be non-null for this comparison.
            if (detail.getLinkageConditionDevice().getDevice_type().equals("INFRARED_SENSOR")) {
                index = CommonUtils.getIndexInArray(ir_value_array, alarm_value);
                alarmStr = ir_show_array[index];
            } else {
                index = CommonUtils.getIndexInArray(alarm_value_array, alarm_value);
                alarmStr = alarm_show_array[index];
            }

            viewHolder.tvConditionAlarm.setText(alarmStr);
        }


        // The comparison operator and the threshold are each mapped through their own parallel
        // arrays. The whole property is logged as JSON at debug level.
        if (temperature != null) {
            com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(temperature));

            String[] compare_show_array = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
            String[] compare_value_array = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
            String[] temp_show_array = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
            String[] temp_value_array = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);
            viewHolder.tvCompare.setVisibility(View.VISIBLE);
            viewHolder.tvTempOrHumidity.setVisibility(View.VISIBLE);
            viewHolder.tvPropertyName.setVisibility(View.VISIBLE);

            int compare_index = CommonUtils.getIndexInArray(compare_value_array, temperature.getCompare());
            int value_index = CommonUtils.getIndexInArray(temp_value_array, temperature.getValue());

            viewHolder.tvCompare.setText(compare_show_array[compare_index]);
            viewHolder.tvTempOrHumidity.setText(temp_show_array[value_index]);
            viewHolder.tvPropertyName.setText("温度");
        }

        // Humidity fills the same three views as temperature. If both are present, humidity runs
        // later and its texts replace the temperature ones.
        if (humidity != null) {
            com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(humidity));

            String[] compare_show_array = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
            String[] compare_value_array = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);
            String[] humidity_show_array = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
            String[] humidity_value_array = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);

            viewHolder.tvCompare.setVisibility(View.VISIBLE);
            viewHolder.tvTempOrHumidity.setVisibility(View.VISIBLE);
            viewHolder.tvPropertyName.setVisibility(View.VISIBLE);

            int compare_index = CommonUtils.getIndexInArray(compare_value_array, humidity.getCompare());
            int value_index = CommonUtils.getIndexInArray(humidity_value_array, humidity.getValue());
            viewHolder.tvCompare.setText(compare_show_array[compare_index]);
            viewHolder.tvTempOrHumidity.setText(humidity_show_array[value_index]);
            viewHolder.tvPropertyName.setText("湿度");

        }

        // Reached only by rows that passed every validity check. The listener receives the full
        // detail, not just the device id.
        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConditionClick(detail);
            }
        });
    }

    /**
     * Full refresh with no diffing. Every visible row is rebound against the new list, which may
     * be null.
     */
    public void replaceData(List<LinkageConditionDetail> data){
        setList(data);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDevice;
        public TextView tvConditionPower;
        public ImageView ivChevron;
        public ConstraintLayout clItem;
        public TextView tvConditionAlarm;
        public TextView tvCompare;
        public TextView tvTempOrHumidity;
        public TextView tvPropertyName;

        public DataViewHolder(View itemView) {
            super(itemView);
            // Fills the view fields through the generated DataViewHolder binding. The returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
