/*
 * Shows a scene's device actions in a RecyclerView, one row per SceneActionDeviceDetail.
 * onCreateViewHolder inflates the row layout and the holder binds its views. onBindViewHolder then
 * fills the device name, the delay and whichever properties the action carries: power, position,
 * colour or colour temperature with brightness, mode, temperature and source. It turns raw values
 * into display text through parallel value and show string arrays. Clicks and long clicks on a row
 * go to the SceneActionListener given at construction, and replaceData swaps the backing list and
 * redraws every row.
 */
package com.mimevo.app.config.feature.scenes;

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
import com.mimevo.app.config.bean.scene.action.SceneActionDeviceDetail;
import com.mimevo.app.config.bean.scene.action.SceneActionDeviceProperty;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.List;

public class SceneActionAdapter extends BaseYwAdapter {
    /**
     * Held by reference, not copied, so the caller's list is the adapter's list. Changes to it
     * appear only after a notify call such as the one in replaceData.
     */
    public List<SceneActionDeviceDetail> data;
    /**
     * Called from the row handlers without a null check, so it must be non-null whenever a row can
     * be tapped or long-pressed.
     */
    public SceneActionListener listener;

    public SceneActionAdapter(List<SceneActionDeviceDetail> data, SceneActionListener listener) {
        setList(data);
        this.listener = listener;
    }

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

        /**
         * ButterKnife.bind fills the public view fields above through the matching _ViewBinding
         * class; they stay null until this runs.
         */
        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick receives the whole detail object, while onItemLongClick receives only the id of
     * its scene action device.
     */
    public interface SceneActionListener {
        void onItemClick(SceneActionDeviceDetail sceneActionDeviceBeanDetail);

        void onItemLongClick(long id);
    }

    private void setList(List<SceneActionDeviceDetail> list) {
        this.data = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        final SceneActionDeviceDetail item = data.get(position);
        // Set on every bind because holders are recycled. Returning true consumes the long press,
        // so the click listener does not also fire, and the id is passed on only when the action
        // device exists.
        dataViewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (item != null && item.getSceneActionDevice() != null) {
                    listener.onItemLongClick(item.getSceneActionDevice().getId());
                }
                return true;
            }
        });
        // A missing piece anywhere on the path to the device, or a missing property set, turns the
        // row into a placeholder. A fixed text replaces the name, all detail views are hidden and
        // the click listener is removed, so a recycled row cannot open the item it showed before.
        if (item == null || item.getSceneActionDevice() == null || item.getSceneActionDevice().getDevice() == null ||
                item.getSceneActionDevicePropertys() == null) {
            dataViewHolder.tvDevice.setText("设备已失效");
            hideProperty(dataViewHolder);
            dataViewHolder.clItem.setOnClickListener(null);
        } else {
            dataViewHolder.tvDevice.setText(item.getSceneActionDevice().getDevice().getName());
            // Shown again here because hideProperty may have hidden them when this holder last
            // showed a placeholder row.
            dataViewHolder.tvDelay.setVisibility(View.VISIBLE);
            dataViewHolder.ivChevron.setVisibility(View.VISIBLE);
            // A delay of 0 shows the first entry of the delay display array. Any other value is
            // shown as the number followed by a fixed suffix; for example, 5 gives "5秒后".
            if (item.getSceneActionDevice().getDelay() == 0) {
                dataViewHolder.tvDelay.setText(CommonUtils.getStringArray(R.array.scene_device_delay_show)[0]);
            } else {
                dataViewHolder.tvDelay.setText(item.getSceneActionDevice().getDelay() + "秒后");
            }

            SceneActionDeviceProperty power = item.getSceneActionDevicePropertys().getPOWER();
            if (power != null) {
                String value = power.getValue();
                // The raw value is looked up in the switch value array, and the entry at the same
                // index in the switch show array is displayed, so the two arrays must stay aligned
                // by position.
                int index = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_switch_value), value);
                String valueShow = CommonUtils.getStringArray(R.array.scene_device_switch_show)[index];
                dataViewHolder.tvActionPower.setVisibility(View.VISIBLE);
                dataViewHolder.tvActionPower.setText(valueShow);
            } else {
                dataViewHolder.tvActionPower.setVisibility(View.GONE);
            }

            SceneActionDeviceProperty positionProperty = item.getSceneActionDevicePropertys().getPOSITION();
            if (positionProperty != null) {
                String value = positionProperty.getValue();
                dataViewHolder.tvActionPercent.setVisibility(View.VISIBLE);
                // Positions "0" and "100" get fixed closed and open labels. Anything else is shown
                // as a percentage; for example, "40" becomes "40%".
                if (value.equals("0")) {
                    dataViewHolder.tvActionPercent.setText("关闭");
                } else if (value.equals("100")) {
                    dataViewHolder.tvActionPercent.setText("打开");
                } else
                    dataViewHolder.tvActionPercent.setText(value + "%");
            } else {
                dataViewHolder.tvActionPercent.setVisibility(View.GONE);
            }


            // RGB
            SceneActionDeviceProperty color = item.getSceneActionDevicePropertys().getCOLOR();
            if (color != null) {
                try {
                    // The first two characters pick the colour name from the RGB value array.
                    // Characters 4 and 5 are read as hex and doubled to form the brightness key: a
                    // value ending in "32" gives 0x32 = 50, times 2 = 100, and "100" is looked up
                    // in the brightness value array. A parse or index error stops this block and
                    // is only logged.
                    String value = color.getValue().substring(0, 2);
                    int index = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_rgb_value), value);
                    dataViewHolder.tvActionColor.setVisibility(View.VISIBLE);
                    dataViewHolder.tvActionColor.setText(CommonUtils.getStringArray(R.array.scene_device_light_rgb_show)[index]);

                    String brightValue = "" + (Integer.parseInt(color.getValue().substring(4, 6), 16) * 2);
                    int brightIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_brightness_value), brightValue);
                    dataViewHolder.tvActionBrightness.setVisibility(View.VISIBLE);
                    dataViewHolder.tvActionBrightness.setText(CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[brightIndex]);
                } catch (Exception e) {
                    LogUtils.d(e.toString());
                }
            }


            // 色温
            SceneActionDeviceProperty cct = item.getSceneActionDevicePropertys().getCCT();
            // Runs after the colour block and writes to the same two views. When both properties
            // are present, the colour temperature text wins in tvActionColor, and a BRIGHTNESS
            // property replaces the brightness derived from the colour value.
            if (cct != null) {
                try {
                    String value = cct.getValue();
                    int index = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_cct_value), value);
                    dataViewHolder.tvActionColor.setVisibility(View.VISIBLE);
                    dataViewHolder.tvActionColor.setText(CommonUtils.getStringArray(R.array.scene_device_light_cct_show)[index]);

                    SceneActionDeviceProperty brightness = item.getSceneActionDevicePropertys().getBRIGHTNESS();
                    if (brightness != null) {
                        String brightValue = brightness.getValue();
                        int brightIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_brightness_value), brightValue);
                        dataViewHolder.tvActionBrightness.setVisibility(View.VISIBLE);
                        dataViewHolder.tvActionBrightness.setText(CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[brightIndex]);
                    } else if (color == null) {
                        dataViewHolder.tvActionBrightness.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    LogUtils.d(e.toString());
                }
            }

            // The two blocks above mostly only show these views. Hiding them for recycled rows
            // happens here, when neither property exists.
            if (color == null && cct == null) {
                dataViewHolder.tvActionColor.setVisibility(View.GONE);
                dataViewHolder.tvActionBrightness.setVisibility(View.GONE);
            }


            SceneActionDeviceProperty mode = item.getSceneActionDevicePropertys().getMODE();
            if (mode != null) {
                String value = mode.getValue();
                // Mode values are 1-based, so a value of "2" shows entry 1 of the mode display
                // array.
                int valueNumber = Integer.parseInt(value);
                dataViewHolder.tvActionMode.setVisibility(View.VISIBLE);
                String modeText = CommonUtils.getStringArray(R.array.scene_device_mode_show)[valueNumber - 1];
                dataViewHolder.tvActionMode.setText(modeText);
            } else {
                dataViewHolder.tvActionMode.setVisibility(View.GONE);
            }


            // 温度
            SceneActionDeviceProperty temp = item.getSceneActionDevicePropertys().getTEMP();
            if (temp != null) {
                String value = temp.getValue();
                dataViewHolder.tvActionTemp.setVisibility(View.VISIBLE);
                // The value is shown as it is with a degree Celsius sign appended; for example,
                // "26" becomes "26℃".
                dataViewHolder.tvActionTemp.setText(value + "\u2103");
            } else {
                dataViewHolder.tvActionTemp.setVisibility(View.GONE);
            }


            SceneActionDeviceProperty sourse = item.getSceneActionDevicePropertys().getSOURSE();
            if (sourse != null) {
                String value = sourse.getValue();
                int index = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_source_value), value);
                dataViewHolder.tvActionSource.setVisibility(View.VISIBLE);
                String sourceText = CommonUtils.getStringArray(R.array.scene_device_source_show)[index];
                dataViewHolder.tvActionSource.setText(sourceText);
            } else {
                dataViewHolder.tvActionSource.setVisibility(View.GONE);
            }


            // Recreated on each bind so that the closure captures this row's item rather than one
            // from an earlier binding of the same holder.
            dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the placeholder row keeps the space these views take.
     * The other branch of onBindViewHolder makes them visible again as it fills them.
     */
    private void hideProperty(DataViewHolder dataViewHolder) {
        dataViewHolder.ivChevron.setVisibility(View.INVISIBLE);
        dataViewHolder.tvActionPower.setVisibility(View.INVISIBLE);
        dataViewHolder.tvActionPercent.setVisibility(View.INVISIBLE);
        dataViewHolder.tvActionBrightness.setVisibility(View.INVISIBLE);
        dataViewHolder.tvActionColor.setVisibility(View.INVISIBLE);
        dataViewHolder.tvDelay.setVisibility(View.INVISIBLE);
        dataViewHolder.tvActionMode.setVisibility(View.INVISIBLE);
        dataViewHolder.tvActionTemp.setVisibility(View.INVISIBLE);
        dataViewHolder.tvActionSource.setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linkage_action, parent, false);
        return new DataViewHolder(view);
    }

    public void replaceData(List<SceneActionDeviceDetail> list) {
        // Replaces the list reference and redraws every row, since no per-item changes are
        // computed.
        setList(list);
        notifyDataSetChanged();
    }
}
