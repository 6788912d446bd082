/*
 * Shows one row per light in a room, with its name, an on/off switch, a brightness bar and a
 * colour swatch, and turns user actions on those controls into calls on an OnLightItemListener.
 * Each bind re-sets the switch, bar and swatch from the bean's properties. It then attaches fresh
 * listeners that capture that row's bean, so a recycled holder acts on the light it now shows. The
 * listener is called without a null check, so one must be supplied to the constructor.
 */
package com.mimevo.app.config.feature.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.utils.ColorUtil;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.List;

/**
 * 房间灯具adapter
 */
public class LightDetailAdapter extends BaseYwAdapter {
    /**
     * Held as given, by reference; null makes getItemCount report zero, so no row is bound.
     */
    public List<RoomDetail.LightDetailsBean> lightDetails;
    public OnLightItemListener itemListener;

    public LightDetailAdapter(List<RoomDetail.LightDetailsBean> lightDetails, OnLightItemListener itemListener) {
        setList(lightDetails);
        this.itemListener = itemListener;
    }

    private void setList(List<RoomDetail.LightDetailsBean> list) {
        lightDetails = list;
    }

    /**
     * Swaps the list reference and asks RecyclerView to rebind every row; no item-level change
     * notices are sent.
     */
    public void replaceData(List<RoomDetail.LightDetailsBean> list) {
        setList(list);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lightDetails == null ? 0 : lightDetails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder dataViewHolder = (DataViewHolder) holder;
        final RoomDetail.LightDetailsBean lightBean = lightDetails.get(position);
        final String name = CommonUtils.getLengthTenString(lightBean.getSmartLight().getName());
        dataViewHolder.tvName.setText(name);

        // 默认设置开关是开还是关
        DevProperty power = lightBean.getSmartLightProperties().getPOWER();
        // With no POWER property, the row shows off.
        if (power != null) {
            // Only the exact string "1" counts as on; any other value, including null, shows the
            // switch off and disables the brightness bar.
            boolean on = "1".equals(power.getValue());
            dataViewHolder.switchLight.setChecked(on);
            if (on) {
                dataViewHolder.sbBrightness.setEnabled(true);
            } else {
                dataViewHolder.sbBrightness.setEnabled(false);
            }
        } else {
            dataViewHolder.switchLight.setChecked(false);
            dataViewHolder.sbBrightness.setEnabled(false);
        }

        dataViewHolder.switchLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked near the top of a rebind fires the listener left from the holder's
                // previous bean; the isPressed check drops such programmatic changes, so only a
                // user touch sends a power command.
                if (!compoundButton.isPressed()) {
                    return;
                }

                if (b) {
                    itemListener.onOperatePowerOn(lightBean.getSmartLight().getId());
                    dataViewHolder.sbBrightness.setEnabled(true);
                } else {
                    itemListener.onOperatePowerOff(lightBean.getSmartLight().getId());
                    dataViewHolder.sbBrightness.setEnabled(false);
                }
            }
        });

        // The brightness is sent once per drag, when the finger lifts.
        dataViewHolder.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress goes out as a decimal string, e.g. a bar released at 40 calls
                // onBrightnessChange(id, "40").
                itemListener.onBrightnessChange(lightBean.getSmartLight().getId(), seekBar.getProgress() + "");
            }
        });

        dataViewHolder.ivColorThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch's current state decides, not the stored POWER value, so a light the
                // user has just switched on can open the picker at once.
                if (dataViewHolder.switchLight.isChecked()) {
                    itemListener.onColorPickerClick(lightBean.getSmartLight().getId());
                } else {
                    ToastUtils.showShort("请先打开灯");
                }

            }
        });

        // 默认色彩（灯有智能色彩 和 色温的）
        DevProperty properties = lightBean.getSmartLightProperties().getCOLOR();
        DevProperty ct = lightBean.getSmartLightProperties().getCCT();
        // Lights with neither a COLOR nor a CCT property hide both the colour label and the
        // swatch.
        if (properties == null && ct == null) {
            dataViewHolder.tvColor.setVisibility(View.GONE);
            dataViewHolder.ivColorThumb.setVisibility(View.GONE);
        } else {
            dataViewHolder.tvColor.setVisibility(View.VISIBLE);
            dataViewHolder.ivColorThumb.setVisibility(View.VISIBLE);
            // The filter is cleared first so that a recycled swatch does not keep the previous
            // light's tint.
            dataViewHolder.ivColorThumb.clearColorFilter();
            // A CCT-only light stops here and shows the swatch with no tint.
            if (properties == null) return;

            try {
                String value = properties.getValue();

                // Values shorter than six characters are replaced by "000000"; a null value throws
                // here instead and is caught below.
                if (value.length() < 6) {
                    value = "000000";
                }

                // 色彩
                com.mimevo.app.config.utils.ColorFakeHsl hslFromServer = ColorUtil.getFakeHslFromServer(value);
                // The server string is turned by ColorUtil into an HSL-style value and then into a
                // colour int, which tints the swatch.
                int colorFromHsl = ColorUtil.getColorFromHsl(hslFromServer);
                dataViewHolder.ivColorThumb.setColorFilter(colorFromHsl);

            } catch (Exception e) {
                // Conversion failures are only logged, and the row stays with an untinted swatch.
                LogUtils.i(e.toString());

            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_light, viewGroup, false);
        return new DataViewHolder(view);
    }

    /**
     * The view fields are null until ButterKnife.bind in the constructor returns.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public Switch switchLight;
        public TextView tvColor;
        public ImageView ivColorThumb;
        public TextView tvLow;
        public SeekBar sbBrightness;
        public TextView tvHigh;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every callback receives the id from getSmartLight().getId(); power calls come only from user
     * touches, and brightness calls come once per drag.
     */
    public interface OnLightItemListener {
        void onColorPickerClick(long smartLightId);

        void onOperatePowerOn(long smartLightId);

        void onOperatePowerOff(long smartLightId);

        void onBrightnessChange(long smartLightId, String value);
    }
}
