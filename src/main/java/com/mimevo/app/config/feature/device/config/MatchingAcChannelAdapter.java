/*
 * Feeds a RecyclerView with one row per AcChannelDetail. Each row shows a numbered label, the
 * channel name, a floor and a room name taken from two parallel string lists, and the indoor and
 * outdoor numbers. Callers supply the channel list, both name lists and the optional switch
 * listener through the setters before rows are bound, and the row count comes from the channel
 * list alone. Toggling a row's switch reports the channel's handler id, its channel id and 1 or 0.
 * Taps on the name, floor, room, inner, outer and delete areas all go to the inherited item-click
 * listener with the row position.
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
import com.mimevo.app.config.bean.device.ac.AcChannelDetail;

import java.util.List;

public class MatchingAcChannelAdapter extends BaseYwAdapter {
    /**
     * Null is allowed and gives zero rows. btnFloorNames and btnRoomNames are read at the same
     * index, so each must hold at least as many entries as this list.
     */
    public List<AcChannelDetail> data;
    public List<String> btnFloorNames;
    public List<String> btnRoomNames;

    /**
     * Optional; while it is null, switch changes are ignored.
     */
    public OnCheckedChangeListener onCheckedChangeListener;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matching_channel_property, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder vh = (DataViewHolder) holder;

        final AcChannelDetail channelDetail = data.get(position);
        // Label numbers start at one: position 0 shows the prefix followed by 1, and position 2
        // shows it followed by 3.
        vh.tvLoop.setText("开关" + (position + 1));
        vh.tvName.setText(channelDetail.getAcChannel().getName());
        vh.tvFloor.setText(btnFloorNames.get(position));
        vh.tvRoom.setText(btnRoomNames.get(position));
        vh.tvInner.setText(channelDetail.getAcChannel().getIndoor_no());
        vh.tvOuter.setText(channelDetail.getAcChannel().getOutdoor_no());

        // Each bind replaces the listener left from the row's previous use, so a recycled switch
        // reports for the channel it now shows.
        vh.switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is read when the switch is toggled, so a listener set after binding
                // still receives events.
                if (onCheckedChangeListener != null)
                    onCheckedChangeListener.onCheckedChanged(channelDetail.getAcChannel().getAchandler_id(), channelDetail.getAcChannel().getId(), isChecked ? 1 : 0);
            }
        });
        // Item clicks are wired only if a listener exists when the row is bound. A listener set
        // later reaches only rows bound after that point.
        if (onItemClickListener != null) {
            vh.clName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is passed, and the receiver tells the
                    // tapped area apart by the view in v.
                    onItemClickListener.onItemClick(v, position);
                }
            });
            vh.clFloor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            vh.clRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            vh.clInner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            vh.clOuter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            // Delete uses the same callback as the edit areas, so the receiver has to check the
            // view's id to separate a delete from an edit.
            vh.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    /**
     * Only stores the list; the caller has to notify the adapter for the rows to redraw.
     */
    public void setData(List<AcChannelDetail> data) {
        this.data = data;
    }

    public void setBtnFloorNames(List<String> btnFloorNames) {
        this.btnFloorNames = btnFloorNames;
    }

    public void setBtnRoomNames(List<String> btnRoomNames) {
        this.btnRoomNames = btnRoomNames;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, so they are ready as soon
     * as onCreateViewHolder returns.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLoop;
        public Switch switchLoop;
        public ConstraintLayout clLoop;
        public TextView tvName;
        public ConstraintLayout clName;
        public TextView tvFloor;
        public ConstraintLayout clFloor;
        public TextView tvRoom;
        public ConstraintLayout clRoom;
        public TextView tvInner;
        public ConstraintLayout clInner;
        public TextView tvOuter;
        public ConstraintLayout clOuter;
        public TextView tvDelete;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCheckedChangeListener {
        /**
         * on_off is 1 for checked and 0 for unchecked, as mapped in onBindViewHolder.
         */
        void onCheckedChanged(long achandler_id, long acchannel_id, int on_off);
    }
}
