/*
 * Backs the list of air-conditioner panels. setData stores the caller's list itself, not a copy,
 * and redraws; onCreateViewHolder inflates one row layout per item. onBindViewHolder fills each
 * row with its label, name, floor, room and power switch. User toggles of the switch go out
 * through OnPowerSwitchListener with the device id, endpoint and new value. Taps on the name,
 * floor or room areas go to the inherited item-click listener together with the row position.
 */
package com.mimevo.app.config.feature.device.config;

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
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleButtonDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 空调面板列表页面的 RecyclerView 适配器
 */

public class ConditionerModuleConfigAdapter extends BaseYwAdapter {
    /**
     * Optional; when unset, switch toggles change only the switch on screen and nothing is
     * reported.
     */
    public OnPowerSwitchListener onPowerSwitchListener;
    /**
     * Replaced wholesale by setData and may become null there, which getItemCount treats as an
     * empty list.
     */
    public List<ConditionerModuleButtonDetail> data = new ArrayList<>();

    public void setOnPowerSwitchListener(OnPowerSwitchListener onPowerSwitchListener) {
        this.onPowerSwitchListener = onPowerSwitchListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DataViewHolder viewHolder = (DataViewHolder) holder;
        final ConditionerModuleButtonDetail detail = data.get(position);

        // Rows are numbered from 1; for example, position 0 shows 空调1.
        viewHolder.tvLoop.setText("空调" + (position + 1));
        viewHolder.tvName.setText(detail.getConditionerModuleAddress().getName());
        // Floor and room are optional and are cleared when absent.
        if (detail.getFloorDO() != null) {
            viewHolder.tvFloor.setText(detail.getFloorDO().getName());
        } else {
            viewHolder.tvFloor.setText("");
        }
        if (detail.getRoomDO() != null) {
            viewHolder.tvRoom.setText(detail.getRoomDO().getName());
        } else {
            viewHolder.tvRoom.setText("");
        }

        // The switch is on only when the POWER value is exactly the string "1"; any other value,
        // such as "0", shows it as off.
        viewHolder.switchLoop.setChecked(detail.getProperties().getPOWER().getValue().equals("1"));
        viewHolder.switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked above runs before this listener replaces the old one, so a recycled
                // row's previous listener can fire with a stale position and detail. Requiring a
                // pressed button drops that case and any other programmatic change, leaving only
                // user toggles.
                if (!buttonView.isPressed()){
                    return;
                }
                // The new state is sent as "1" or "0", the same strings the switch reads from
                // POWER.
                String stateValue = isChecked ? "1" : "0";
                if (onPowerSwitchListener != null) {
                    onPowerSwitchListener.onPowerSwitch(position,
                            detail.getConditionerModuleAddress().getDevice_id(),
                            detail.getConditionerModuleAddress().getEndpoint(),
                            "POWER",
                            stateValue);
                }
            }
        });

        // The name, floor and room areas all report the clicked view along with the position, so
        // the listener tells them apart by the view's id.
        viewHolder.clName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        viewHolder.clFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        viewHolder.clRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row gets matching layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_config_switch_property, parent, false);
        return new DataViewHolder(view);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLoop;
        public Switch switchLoop;
        public TextView tvName;
        public ConstraintLayout clName;
        public TextView tvFloor;
        public ConstraintLayout clFloor;
        public TextView tvRoom;
        public ConstraintLayout clRoom;

        public DataViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields above through the generated DataViewHolder binding
            // class.
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<ConditionerModuleButtonDetail> data) {
        this.data = data;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public interface OnPowerSwitchListener {
        /**
         * Gets the row position, device id, endpoint, the property name "POWER" and the new value
         * "1" or "0".
         */
        void onPowerSwitch(int position, long device_id, String endpoint, String property, String power);
    }
}
