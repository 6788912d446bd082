package com.mimevo.app.config.feature.device.config;

import android.content.Context;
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
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the buttons of a smart switch as a list, one row per SwitchButtonsDetail, showing a
 * numbered circuit label, the button's name, its optional floor and room, and a power switch.
 * setData replaces the list and redraws every row. Power changes made by a user press go to
 * onPowerSwitchListener with the button's switch id and endpoint. Taps on the name, floor or room
 * areas all go to the onItemClickListener inherited from BaseYwAdapter, with the same row
 * position.
 */
public class SwitchConfigAdapter extends BaseYwAdapter {

    public List<SwitchButtonsDetail> data = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null list set through setData counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DataViewHolder holder1 = (DataViewHolder) holder;
        SwitchButtonsDetail detail = data.get(i);

        // Circuits are numbered by 1-based row position, so position 0 shows "回路1".
        holder1.tvLoop.setText("回路" + (i + 1));
        holder1.tvName.setText(detail.getSmartSwitchButtonDO().getName());

        // Floor and room are optional, and their text is cleared when they are absent.
        if (detail.getFloorDO() != null) {
            // Setting "" in the else branches matters because holders are recycled; without it, a
            // row lacking a floor would keep the floor text of the row it showed before.
            holder1.tvFloor.setText(detail.getFloorDO().getName());
        } else {
            holder1.tvFloor.setText("");
        }

        if (detail.getRoomDO() != null) {
            holder1.tvRoom.setText(detail.getRoomDO().getName());
        } else {
            holder1.tvRoom.setText("");
        }

        // Only a POWER value of exactly "1" checks the switch. A listener still attached from this
        // recycled holder's earlier bind ignores the change because it is not a user press.
        holder1.switchLoop.setChecked(detail.getProperties().getPOWER().getValue().equals("1"));

        // A new listener on every bind ties the callback to this row's position and button rather
        // than to an earlier row.
        holder1.switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {//如果不是用户点击，则拦截
                    return;
                }
                String status = isChecked ? "1" : "0";

                if (onPowerSwitchListener != null) {
                    // The instruction set is always "POWER", and the status is "1" or "0".
                    onPowerSwitchListener.onPowerSwitch(i, detail.getSmartSwitchButtonDO().getSwitch_id(), detail.getSmartSwitchButtonDO().getEndpoint(), "POWER", status);
                }
            }
        });

        holder1.clName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three containers report the same position, so the receiver tells name, floor
                // and room taps apart by the view passed in, which is clName, clFloor or clRoom.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, i);
                }
            }
        });

        holder1.clFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, i);
                }
            }
        });

        holder1.clRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, i);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_config_switch_property, viewGroup, false);
        return new DataViewHolder(itemView);
    }

    public void setData(List<SwitchButtonsDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLoop;
        public Switch switchLoop;
        public ConstraintLayout clName;
        public ConstraintLayout clFloor;
        public ConstraintLayout clRoom;
        public TextView tvName;
        public TextView tvFloor;
        public TextView tvRoom;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPowerSwitchListener {
        void onPowerSwitch(int position, long switch_id, String endpoint, String instruction_set, String value);
    }

    /**
     * Stays null until setOnPowerSwitchListener is called, and user switch changes made before
     * then are not reported anywhere.
     */
    public OnPowerSwitchListener onPowerSwitchListener;

    public void setOnPowerSwitchListener(OnPowerSwitchListener onPowerSwitchListener) {
        this.onPowerSwitchListener = onPowerSwitchListener;
    }
}
