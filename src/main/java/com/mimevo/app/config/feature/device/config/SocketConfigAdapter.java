/*
 * Displays the slots of a smart socket as a list, one row per SocketSlotDetail, each with a label,
 * a name and a power switch. setData swaps in the list and redraws all rows. Each bind reads the
 * slot from data and wires the switch and the name area to the shared onItemListener, which
 * receives the row position along with the slot's socket id and endpoint. Only switch changes made
 * by a user press are reported, so refreshing rows from data never echoes back as a power command.
 */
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
import com.mimevo.app.config.bean.device.socket.SocketSlotDetail;

import java.util.ArrayList;
import java.util.List;

public class SocketConfigAdapter extends BaseYwAdapter {

    public List<SocketSlotDetail> data = new ArrayList<>();
    public OnItemListener onItemListener;

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as zero rows rather than failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DataViewHolder holder1 = (DataViewHolder) holder;
        SocketSlotDetail detail = data.get(i);

        // Type 0 gets a plug label numbered by 1-based row position, so position 2 shows "插头3";
        // the number counts all rows, including any USB rows before it. Every other type gets the
        // same USB label.
        if (detail.getSmartSocketSlot().getType() == 0) { //插头
            holder1.tvLoop.setText("插头" + (i + 1));
        } else {
            holder1.tvLoop.setText("USB口");
        }

        holder1.tvSlotName.setText(detail.getSmartSocketSlot().getName());

        // Only a POWER value of exactly "1" shows as on. This runs while a listener from an
        // earlier bind of this recycled holder may still be attached, and that listener's press
        // check keeps this programmatic change from being reported.
        holder1.switchLoop.setChecked(detail.getProperties().getPOWER().getValue().equals("1"));

        // The listener is replaced on every bind so the callback carries this row's position and
        // slot rather than those of the row the holder showed before.
        holder1.switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {//如果不是用户点击，则拦截
                    return;
                }
                String status = isChecked ? "1" : "0";

                if (onItemListener != null) {
                    onItemListener.onPowerSwitch(i, detail.getSmartSocketSlot().getSocket_id(), detail.getSmartSocketSlot().getEndpoint(), "POWER", status);
                }
            }
        });

        holder1.clName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // Passes the current slot name, presumably so the receiver can prefill an
                    // editor; the adapter itself does not change the name.
                    onItemListener.onEditName(i, detail.getSmartSocketSlot().getName());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_device_socket_slot, viewGroup, false);
        return new DataViewHolder(itemView);
    }

    public void setData(List<SocketSlotDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLoop;
        public Switch switchLoop;
        public ConstraintLayout clLoop;

        public TextView tvType;

        public TextView tvSlotName;

        public ConstraintLayout clName;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemListener {
        /**
         * This adapter always passes "POWER" as instruction_set, and value carries the new state,
         * "1" or "0".
         */
        void onPowerSwitch(int position, long socket_id, String endpoint, String instruction_set, String value);

        void onEditName(int position, String name);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
