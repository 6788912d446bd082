/*
 * Shows one row per socket slot, with its name, an icon chosen by slot type and a switch that
 * reflects the slot's power value. The caller hands in the slot list and an OnSlotSwitchListener.
 * replaceData swaps in a new list and redraws every row. Only switch changes the user makes are
 * passed to the listener, which gets onSlotOn or onSlotOff with the slot object.
 */
package com.mimevo.app.config.feature.room.bottom.socket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.device.socket.SocketSlotDO;
import com.mimevo.app.config.bean.device.socket.SocketSlotDetail;

import java.util.List;

public class SocketDetailAdapter extends BaseYwAdapter {

    /**
     * Kept by reference, not copied; a null list shows zero rows.
     */
    public List<SocketSlotDetail> list;
    public OnSlotSwitchListener clickListener;

    public SocketDetailAdapter(List<SocketSlotDetail> list, OnSlotSwitchListener clickListener) {
        setList(list);
        this.clickListener = clickListener;
    }

    private void setList(List<SocketSlotDetail> slotList) {
        this.list = slotList;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder vh = (DataViewHolder) holder;
        // Assumes each detail has a non-null slot, properties and POWER entry, because all three
        // are dereferenced without checks.
        final SocketSlotDetail detail = list.get(position);
        vh.tvSlot.setText(detail.getSmartSocketSlot().getName());
        // Type 0 gets the slot drawable; any other type value gets the USB drawable.
        if (detail.getSmartSocketSlot().getType() == 0) {
            vh.ivSlot.setImageResource(R.drawable.ic_socket_detail_slot);
        } else {
            vh.ivSlot.setImageResource(R.drawable.ic_socket_detail_usb);
        }
        final String pro = detail.getProperties().getPOWER().getValue();
        // Only the string "1" checks the switch; any other value, including null, leaves it off.
        // setChecked runs while the previous binding's listener is still attached, and the
        // isPressed guard below keeps that call from reaching clickListener.
        vh.switchSlot.setChecked("1".equals(pro));
        // A new listener is set on every bind because holders are recycled, so it must capture
        // this position's detail.
        vh.switchSlot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    clickListener.onSlotOn(detail.getSmartSocketSlot());
                } else {
                    clickListener.onSlotOff(detail.getSmartSocketSlot());
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_room_socket_slot, parent, false);
        return new DataViewHolder(rootView);
    }

    /**
     * Replaces the list reference and redraws every row, with no diff.
     */
    public void replaceData(List<SocketSlotDetail> slots) {
        setList(slots);
        notifyDataSetChanged();
    }


    /**
     * 按通道开关的回调接口
     */
    public interface OnSlotSwitchListener {
        void onSlotOn(SocketSlotDO slot);

        void onSlotOff(SocketSlotDO slot);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clItem;
        public ImageView ivSlot;
        public Switch switchSlot;
        public TextView tvSlot;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
