/*
 * Lists a room's smart-switch buttons, each with a shortened name and an on/off switch that
 * mirrors the button's POWER property. A user toggle first calls the OnButtonItemListener with the
 * button and "1" or "0". It then writes the same value into the held POWER property and redraws,
 * so later binds show the new state without a reload. replaceData swaps the whole list by
 * reference.
 */
package com.mimevo.app.config.feature.room;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.List;

public class ButtonDetailAdapter extends BaseYwAdapter {

    public List<RoomDetail.SmartSwitchButtonDetailsBean> buttonDetails;

    public OnButtonItemListener itemListener;

    public ButtonDetailAdapter(List<RoomDetail.SmartSwitchButtonDetailsBean> list, OnButtonItemListener itemListener) {
        setList(list);
        this.itemListener = itemListener;
    }

    private void setList(List<RoomDetail.SmartSwitchButtonDetailsBean> list) {
        this.buttonDetails = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null == buttonDetails ? 0 : buttonDetails.size());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder dataViewHolder, int position) {
        DataViewHolder holder = (DataViewHolder) dataViewHolder;
        final RoomDetail.SmartSwitchButtonDetailsBean buttonDetail = buttonDetails.get(position);
        String name = buttonDetail.getSmartSwitchButton().getName();
        String nameStr = CommonUtils.getLengthTenString(name);
        holder.tvName.setText(nameStr);
        DevProperty powerDevProperty = buttonDetail.getProperties().getPOWER();
        // Without a POWER property the switch is shown as off, so a recycled holder's state does
        // not carry over.
        if (powerDevProperty != null) {
            // Only the exact value "1" counts as on; "0" or any other string shows off. getValue
            // must not return null here.
            boolean isPower = powerDevProperty.getValue().equals("1");
            holder.switchLight.setChecked(isPower);
        } else {
            holder.switchLight.setChecked(false);
        }

        // Replaced on every bind so it refers to this position's bean. The setChecked calls above
        // run while the previous bind's listener is still attached, which is why the isPressed
        // check below is needed.
        holder.switchLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes only changes made while the user is pressing the switch. Changes from
                // setChecked during binding, or from the rebinding that notifyDataSetChanged
                // triggers, return here and send no command.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Right after the listener is told, the stored POWER value is set to match and
                    // the list redrawn, so the switch keeps this state when rebound. Without a
                    // POWER property nothing is stored and no redraw happens.
                    itemListener.onOperateSwitchPowerOn(buttonDetail.getSmartSwitchButton(), "1");
                    DevProperty powerDevProperty = buttonDetail.getProperties().getPOWER();
                    if (powerDevProperty != null) {
                        powerDevProperty.setValue("1");
                        notifyDataSetChanged();
                    }
                } else {
                    // Same steps as the on branch, with "0".
                    itemListener.onOperateSwitchPowerOff(buttonDetail.getSmartSwitchButton(), "0");
                    DevProperty powerDevProperty = buttonDetail.getProperties().getPOWER();
                    if (powerDevProperty != null) {
                        powerDevProperty.setValue("0");
                        notifyDataSetChanged();
                    }
                }
            }

        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_room_button, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * 替换显示的数据
     *
     * @param list 源数据
     */
    public void replaceData(List<RoomDetail.SmartSwitchButtonDetailsBean> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;

        public Switch switchLight;

        public ConstraintLayout clItem;

        /**
         * ButterKnife.bind fills tvName, switchLight and clItem through
         * ButtonDetailAdapter$DataViewHolder_ViewBinding, found by this class's name.
         */
        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives user toggles only. The switch listener passes "1" to onOperateSwitchPowerOn and "0"
     * to onOperateSwitchPowerOff.
     */
    public interface OnButtonItemListener {
        void onOperateSwitchPowerOn(SmartSwitchButton smartSwitchButton, String value);

        void onOperateSwitchPowerOff(SmartSwitchButton smartSwitchButton, String value);
    }

}
