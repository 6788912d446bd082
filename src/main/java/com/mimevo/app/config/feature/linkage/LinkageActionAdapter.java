/*
 * Lists the actions of one linkage, one row per LinkageActionDetail, with the device name, a delay
 * text and a text for each property the action sets. onBindViewHolder reads the action's
 * LinkageActionDevice and its property set. If either is null, or the device is null, the row
 * shows a fixed "device invalid" text, with the property views hidden and no click handler.
 * Otherwise most property values become display text by finding their index in a values
 * string-array and reading the same index in the matching "show" array. Taps go to onActionClick,
 * long presses go to onDeleteAction with the action device id, and replaceData swaps the list and
 * redraws every row.
 */
package com.mimevo.app.config.feature.linkage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.linkage.action.LinkageActionDetail;
import com.mimevo.app.config.bean.linkage.action.LinkageActionDeviceProperty;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.List;

/**
 * 联动详情 : 联动设备条目Adapter
 */
public class LinkageActionAdapter extends BaseYwAdapter {
    public List<LinkageActionDetail> data;

    public OnLinkageActionListener listener;

    public LinkageActionAdapter(List<LinkageActionDetail> d, OnLinkageActionListener listener) {
        setList(d);
        this.listener = listener;
    }

    /**
     * 隐藏属性展示
     *
     * @param holder ViewHolder
     */
    private void hideProperty(DataViewHolder holder) {
        // Uses INVISIBLE, which keeps each view's space, while the normal bind path hides absent
        // properties with GONE; tvDevice is left visible to carry the message.
        holder.ivChevron.setVisibility(View.INVISIBLE);
        holder.tvActionPower.setVisibility(View.INVISIBLE);
        holder.tvActionPercent.setVisibility(View.INVISIBLE);
        holder.tvActionBrightness.setVisibility(View.INVISIBLE);
        holder.tvActionColor.setVisibility(View.INVISIBLE);
        holder.tvDelay.setVisibility(View.INVISIBLE);
        holder.tvActionMode.setVisibility(View.INVISIBLE);
        holder.tvActionTemp.setVisibility(View.INVISIBLE);
        holder.tvActionSource.setVisibility(View.INVISIBLE);
    }

    private void setList(List<LinkageActionDetail> d) {
        data = d;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DataViewHolder.
        final DataViewHolder holder = (DataViewHolder) viewHolder;
        final LinkageActionDetail action = data.get(position);

        // Registered before the validity check. A row whose device is gone can still be
        // long-pressed for delete, as long as the LinkageActionDevice exists. Returning false when
        // it is missing leaves the press unhandled.
        holder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (null == action || null == action.getLinkageActionDevice()) {
                    return false;
                }
                listener.onDeleteAction(action.getLinkageActionDevice().getId());
                return true;
            }
        });

        // 数据为空, 提示信息
        if (null == action || null == action.getLinkageActionDevice()
                || action.getLinkageActionDevice().getDevice() == null
                || null == action.getLinkageActionDevicePropertys()
        ) {
            holder.tvDevice.setText("设备已失效");
            hideProperty(holder);
            // Clears a click listener left by an earlier binding of this reused holder.
            holder.clItem.setOnClickListener(null);
            return;
        }

        // 名称显示
        holder.tvDevice.setText(action.getLinkageActionDevice().getDevice().getName());
        // Shown again here because hideProperty may have hidden these views on a reused holder.
        holder.tvDelay.setVisibility(View.VISIBLE);
        holder.ivChevron.setVisibility(View.VISIBLE);

        // 延迟显示
        if (action.getLinkageActionDevice().getDelay() == 0) {
            // A delay of 0 uses the first entry of scene_device_delay_show; a delay of 5 shows as
            // "5秒后".
            holder.tvDelay.setText(CommonUtils.getStringArray(R.array.scene_device_delay_show)[0]);
        } else {
            holder.tvDelay.setText(action.getLinkageActionDevice().getDelay() + "秒后");
        }

        // 电源 是否显示
        LinkageActionDeviceProperty power = action.getLinkageActionDevicePropertys().getPOWER();
        if (null != power) {
            // The switch value is found in the values array, and the text at the same index of the
            // show array is displayed.
            int index = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_switch_value), power.getValue());
            String powerText = CommonUtils.getStringArray(R.array.scene_device_switch_show)[index];
            holder.tvActionPower.setVisibility(View.VISIBLE);
            holder.tvActionPower.setText(powerText);
        } else holder.tvActionPower.setVisibility(View.GONE);

        // 开合 是否显示
        LinkageActionDeviceProperty positionProp = action.getLinkageActionDevicePropertys().getPOSITION();
        if (null != positionProp) {
            String pos = positionProp.getValue();
            holder.tvActionPercent.setVisibility(View.VISIBLE);
            // "0" and "100" get the closed and open words; any other value, such as "40", shows as
            // "40%".
            if (pos.equals("0"))
                holder.tvActionPercent.setText("关闭");
            else if (pos.equals("100"))
                holder.tvActionPercent.setText("打开");
            else holder.tvActionPercent.setText(pos + "%");
        } else holder.tvActionPercent.setVisibility(View.GONE);

        // 颜色 是否显示
        LinkageActionDeviceProperty color = action.getLinkageActionDevicePropertys().getCOLOR();
        LinkageActionDeviceProperty cct = action.getLinkageActionDevicePropertys().getCCT();
        // Both views start hidden, so they stay hidden when nothing below reaches setVisibility.
        // CCT is handled after COLOR, so if both are present the CCT text ends up in
        // tvActionColor.
        holder.tvActionColor.setVisibility(View.GONE);
        holder.tvActionBrightness.setVisibility(View.GONE);
        if (null != color) {
            try {
                // colorRgb
                String value = color.getValue();
                // Characters 0-1 of the color value pick the color name, and characters 4-5 are
                // read as hex and doubled for brightness. For example "32" gives 0x32 = 50, then
                // 100, and "100" is looked up in the brightness values. A short string or bad hex
                // throws, the catch logs it, and views already set keep their state.
                String subRgb = value.substring(0, 2);
                int index = CommonUtils.getIndexInArray(
                        CommonUtils.getStringArray(R.array.scene_device_light_rgb_value), subRgb);
                holder.tvActionColor.setVisibility(View.VISIBLE);
                holder.tvActionColor.setText(CommonUtils.getStringArray(R.array.scene_device_light_rgb_show)[index]);

                // light_br brightness
                subRgb = value.substring(4, 6);
                int ib = Integer.parseInt(subRgb, 16) * 2;
                subRgb = ib + "";
                index = CommonUtils.getIndexInArray(
                        CommonUtils.getStringArray(R.array.scene_device_light_brightness_value), subRgb);
                holder.tvActionBrightness.setVisibility(View.VISIBLE);
                holder.tvActionBrightness.setText(
                        CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[index]);
            } catch (Exception e) {
                LogUtils.d(e.toString());
            }
        }
        if (null != cct) {
            try {
                // colorCct
                String value = cct.getValue();
                int index = CommonUtils.getIndexInArray(
                        CommonUtils.getStringArray(R.array.scene_device_light_cct_value), value);
                holder.tvActionColor.setVisibility(View.VISIBLE);
                holder.tvActionColor.setText(CommonUtils.getStringArray(R.array.scene_device_light_cct_show)[index]);

                // light_br brightness
                value = action.getLinkageActionDevicePropertys().getBRIGHTNESS().getValue();
                index = CommonUtils.getIndexInArray(
                        CommonUtils.getStringArray(R.array.scene_device_light_brightness_value), value);
                holder.tvActionBrightness.setVisibility(View.VISIBLE);
                holder.tvActionBrightness.setText(
                        CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[index]);

            } catch (Exception e) {
                LogUtils.d(e.toString());
            }
        }
        // Color and brightness are hidden when neither COLOR nor CCT is present.
        if (null == color && null == cct) {
            holder.tvActionColor.setVisibility(View.GONE);
            holder.tvActionBrightness.setVisibility(View.GONE);
        }

        // 工作模式 是否显示
        LinkageActionDeviceProperty mode = action.getLinkageActionDevicePropertys().getMODE();
        if (null != mode) {
            // The mode value is 1-based: "1" shows entry 0 of scene_device_mode_show.
            int index = Integer.parseInt(mode.getValue());
            holder.tvActionMode.setVisibility(View.VISIBLE);
            String modeStr = CommonUtils.getStringArray(R.array.scene_device_mode_show)[index-1];
            holder.tvActionMode.setText(modeStr);
        } else holder.tvActionMode.setVisibility(View.GONE);

        // 温度 是否显示
        LinkageActionDeviceProperty temp = action.getLinkageActionDevicePropertys().getTEMP();
        if (null != temp) {
            String t = temp.getValue();
            holder.tvActionTemp.setVisibility(View.VISIBLE);
            // The temperature is shown as stored plus the unit, so "26" becomes "26℃".
            holder.tvActionTemp.setText(t + "℃");
        } else holder.tvActionTemp.setVisibility(View.GONE);

        // 出风风速 是否显示
        LinkageActionDeviceProperty sourse = action.getLinkageActionDevicePropertys().getSOURSE();
        if (null != sourse) {
            String t = sourse.getValue();
            // Same index mapping as power, using the source values and show arrays.
            int index = CommonUtils.getIndexInArray(
                    CommonUtils.getStringArray(R.array.scene_device_source_value), t);
            holder.tvActionSource.setVisibility(View.VISIBLE);
            String sourceText = CommonUtils.getStringArray(R.array.scene_device_source_show)[index];
            holder.tvActionSource.setText(sourceText);
        } else holder.tvActionSource.setVisibility(View.GONE);

        // item点击
        holder.clItem.setOnClickListener(view -> listener.onActionClick(action));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_linkage_action, parent, false);
        return new DataViewHolder(inflate);
    }

    public void replaceData(List<LinkageActionDetail> data) {
        setList(data);
        notifyDataSetChanged();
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

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through LinkageActionAdapter$DataViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLinkageActionListener {
        void onActionClick(LinkageActionDetail action);

        /**
         * Receives the LinkageActionDevice id, not the list position.
         */
        void onDeleteAction(long actionId);
    }
}
