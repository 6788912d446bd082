/*
 * A RecyclerView adapter that shows a timer's actions, one row per TimerActionDetail. Each row
 * shows the device name and its delay, plus a label for each property present: power, position,
 * color or color temperature with brightness, mode, temperature and source. Labels for absent
 * properties are hidden. Most raw values become labels by finding their index in a value string
 * array and reading the same index from the matching show array, so each pair of arrays must stay
 * in the same order. A tap reports the detail and a long press reports the action-device id
 * through ActionListener, while rows missing device or property data show a fixed text with their
 * labels hidden.
 */
package com.mimevo.app.config.feature.timer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.timer.TimerActionDetail;
import com.mimevo.app.config.bean.timer.TimerActionDeviceProperty;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.List;

public class TimerActionAdapter extends BaseYwAdapter {
    /**
     * May be null, in which case getItemCount reports 0. The list is held by reference, so changes
     * made to it elsewhere need replaceData or another notify call to show.
     */
    public List<TimerActionDetail> data;
    /**
     * Must not be null by the time a row is tapped or long-pressed, because both handlers call it
     * directly.
     */
    public ActionListener listener;

    public TimerActionAdapter(List<TimerActionDetail> data, ActionListener l) {
        this.setList(data);
        this.listener = l;
    }

    private void setList(List<TimerActionDetail> list) {
        this.data = list;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        final TimerActionDetail detail = data.get(position);

        ((DataViewHolder) holder).clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (detail != null && detail.getTimerActionDevice() != null) {
                    listener.onDeviceLongClick(detail.getTimerActionDevice().getId());
                }
                return true;
            }
        });

        if (detail != null && detail.getTimerActionDevice() != null && detail.getTimerActionDevice().getDevice() != null && detail.getTimerActionDevicePropertys() != null) {

            viewHolder.tvDevice.setText(detail.getTimerActionDevice().getDevice().getName());
            // Delay and chevron are made visible again because a recycled holder may have had them
            // hidden by hideProperty.
            viewHolder.tvDelay.setVisibility(View.VISIBLE);
            viewHolder.ivChevron.setVisibility(View.VISIBLE);
            // A zero delay shows the first entry of the delay display array; any other value shows
            // its seconds, e.g. 5 becomes "5秒后".
            if (detail.getTimerActionDevice().getDelay() == 0) {
                viewHolder.tvDelay.setText(CommonUtils.getStringArray(R.array.scene_device_delay_show)[0]);
            } else {
                viewHolder.tvDelay.setText(detail.getTimerActionDevice().getDelay() + "秒后");
            }

            TimerActionDeviceProperty powerProperty = detail.getTimerActionDevicePropertys().getPOWER();
            int indexPower;
            String powerShowStr;
            if (powerProperty != null) {
                // The power value's position in the switch value array picks the label at the same
                // position in the switch show array.
                indexPower = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_switch_value), powerProperty.getValue());
                powerShowStr = CommonUtils.getStringArray(R.array.scene_device_switch_show)[indexPower];
                viewHolder.tvActionPower.setVisibility(View.VISIBLE);
                viewHolder.tvActionPower.setText(powerShowStr);
            } else {
                viewHolder.tvActionPower.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty percentProperty = detail.getTimerActionDevicePropertys().getPOSITION();
            String percentShowStr;
            if (percentProperty != null) {
                percentShowStr = percentProperty.getValue();
                viewHolder.tvActionPercent.setVisibility(View.VISIBLE);
                // Position "0" and "100" get the closed and open labels; any other value is shown
                // as a percent, e.g. "40" becomes "40%".
                if (percentShowStr.equals("0")) {
                    viewHolder.tvActionPercent.setText("关闭");
                } else if (percentShowStr.equals("100")) {
                    viewHolder.tvActionPercent.setText("打开");
                } else {
                    viewHolder.tvActionPercent.setText(percentShowStr + "%");
                }
            } else {
                viewHolder.tvActionPercent.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty rgbProperty = detail.getTimerActionDevicePropertys().getCOLOR();
            int indexRgb, indexBrightness;
            String valueStr;
            if (rgbProperty != null) {
                try {
                    // The COLOR value is read in two-character pieces: characters 0-1 pick the
                    // color label. Characters 4-5 are parsed as hex and doubled to form the
                    // brightness key, e.g. "32" is 50 and becomes "100". Any exception, such as a
                    // value shorter than six characters, is only logged, and the rest of this
                    // block is skipped.
                    valueStr = rgbProperty.getValue().substring(0, 2);
                    indexRgb = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_rgb_value), valueStr);
                    viewHolder.tvActionColor.setVisibility(View.VISIBLE);
                    viewHolder.tvActionColor.setText(CommonUtils.getStringArray(R.array.scene_device_light_rgb_show)[indexRgb]);
                    valueStr = "" + Integer.parseInt(rgbProperty.getValue().substring(4, 6), 16) * 2;
                    indexBrightness = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_brightness_value), valueStr);
                    viewHolder.tvActionBrightness.setVisibility(View.VISIBLE);
                    viewHolder.tvActionBrightness.setText(CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[indexBrightness]);
                } catch (Exception e) {
                    LogUtils.d(e.toString());
                }
            }

            // CCT also writes tvActionColor; when COLOR and CCT are both present, the CCT label
            // wins because it runs second.
            TimerActionDeviceProperty cctProperty = detail.getTimerActionDevicePropertys().getCCT();
            if (cctProperty != null) {
                try {
                    valueStr = cctProperty.getValue();
                    int indexColor = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_cct_value), valueStr);
                    viewHolder.tvActionColor.setVisibility(View.VISIBLE);
                    viewHolder.tvActionColor.setText(CommonUtils.getStringArray(R.array.scene_device_light_cct_show)[indexColor]);
                    TimerActionDeviceProperty brightnessProperty = detail.getTimerActionDevicePropertys().getBRIGHTNESS();
                    if (brightnessProperty != null) {
                        valueStr = brightnessProperty.getValue();
                        indexBrightness = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_brightness_value), valueStr);
                        viewHolder.tvActionBrightness.setVisibility(View.VISIBLE);
                        viewHolder.tvActionBrightness.setText(CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[indexBrightness]);
                    } else if (rgbProperty == null) {
                        viewHolder.tvActionBrightness.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    LogUtils.d(e.toString());
                }
            }
            // The color and brightness views are hidden here when neither property exists. The
            // CCT block above also hides brightness when there is no BRIGHTNESS and no color.
            if (rgbProperty == null && cctProperty == null) {
                viewHolder.tvActionColor.setVisibility(View.GONE);
                viewHolder.tvActionBrightness.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty modeProperty = detail.getTimerActionDevicePropertys().getMODE();
            int indexMode;
            String modeShowStr;
            if (modeProperty != null) {
                // MODE holds a 1-based number, so value n shows entry n-1 of the mode display
                // array, e.g. "1" shows the first entry.
                indexMode = Integer.parseInt(modeProperty.getValue());
                viewHolder.tvActionMode.setVisibility(View.VISIBLE);
                modeShowStr = CommonUtils.getStringArray(R.array.scene_device_mode_show)[indexMode - 1];
                viewHolder.tvActionMode.setText(modeShowStr);
            } else {
                viewHolder.tvActionMode.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty tempProperty = detail.getTimerActionDevicePropertys().getTEMP();
            if (tempProperty != null) {
                valueStr = tempProperty.getValue();
                viewHolder.tvActionTemp.setVisibility(View.VISIBLE);
                // The raw value is shown followed by ℃, e.g. "26" becomes "26℃".
                viewHolder.tvActionTemp.setText(valueStr + "℃");
            } else {
                viewHolder.tvActionTemp.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty sourceProperty = detail.getTimerActionDevicePropertys().getSOURSE();
            int indexSource;
            String sourceShowStr;
            if (sourceProperty != null) {
                valueStr = sourceProperty.getValue();
                indexSource = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_source_value), valueStr);
                viewHolder.tvActionSource.setVisibility(View.VISIBLE);
                sourceShowStr = CommonUtils.getStringArray(R.array.scene_device_source_show)[indexSource];
                viewHolder.tvActionSource.setText(sourceShowStr);
            } else {
                viewHolder.tvActionSource.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so the click reports this row's detail, replacing
            // the one left by an earlier bind of a recycled holder.
            viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onActionClick(detail);
                }
            });
        } else {
            // This branch runs when the action device, its inner device or the property set is
            // null.
            viewHolder.tvDevice.setText("设备已失效");
            hideProperty(viewHolder);
            // Clearing the click listener stops an invalid row from opening, while its long-press
            // listener stays in place.
            viewHolder.clItem.setOnClickListener(null);
        }

    }

    /**
     * Uses INVISIBLE rather than GONE, so the row keeps the space of these views. The valid branch
     * makes each of them visible again as needed.
     */
    private void hideProperty(DataViewHolder viewHolder) {
        viewHolder.ivChevron.setVisibility(View.INVISIBLE);
        viewHolder.tvActionPower.setVisibility(View.INVISIBLE);
        viewHolder.tvActionPercent.setVisibility(View.INVISIBLE);
        viewHolder.tvActionBrightness.setVisibility(View.INVISIBLE);
        viewHolder.tvActionColor.setVisibility(View.INVISIBLE);
        viewHolder.tvDelay.setVisibility(View.INVISIBLE);
        viewHolder.tvActionMode.setVisibility(View.INVISIBLE);
        viewHolder.tvActionTemp.setVisibility(View.INVISIBLE);
        viewHolder.tvActionSource.setVisibility(View.INVISIBLE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linkage_action, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Swaps the backing list and redraws all rows; no item-level change notifications are sent.
     */
    public void replaceData(List<TimerActionDetail> data) {
        setList(data);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * TimerActionAdapter$DataViewHolder_ViewBinding.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDevice;
        public TextView tvActionPower;
        public TextView tvActionPercent;
        public TextView tvActionBrightness;
        public TextView tvActionColor;
        public TextView tvDelay;
        public ConstraintLayout clItem;
        public ImageView ivChevron;
        public TextView tvActionMode;
        public TextView tvActionTemp;
        public TextView tvActionSource;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ActionListener {
        void onActionClick(TimerActionDetail detail);

        /**
         * Receives the id from getTimerActionDevice().getId(), the action device's own id, not the
         * id of its inner device.
         */
        void onDeviceLongClick(long deviceId);
    }
}
