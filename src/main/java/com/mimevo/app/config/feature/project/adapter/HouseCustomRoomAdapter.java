/*
 * Feeds a RecyclerView with a floor's rooms as checkboxes plus one trailing "add room" cell, and
 * forwards taps to a single OnItemClickListener. The list given to setData decides the rows: null
 * gives no rows at all, otherwise rooms fill positions 0 to size-1 and the footer sits at position
 * size. getItemViewType and onBindViewHolder both rely on that layout. A room's checked state is
 * read from its LocalRoom when binding but never written back here; the listener receives the new
 * state instead.
 */
package com.mimevo.app.config.feature.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.project.LocalRoom;

import java.util.List;

/**
 * List of the current floor's rooms, each with a checkbox, followed by an "add room" footer.
 * Nothing shows until a floor has been chosen and its rooms set.
 */
public class HouseCustomRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;

    public static final int TYPE_FOOTER = 2;

    public List<LocalRoom> data;

    public OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        // Null shows nothing, not even the footer; an empty list shows only the footer. Three
        // rooms give a count of 4.
        return data == null ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached when getItemCount is above zero, so data is not null here. With 3 rooms,
        // positions 0 to 2 are rooms and 3 is the footer.
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_project_room, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_project_house_type_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            LocalRoom room = data.get(position);
            itemHolder.cbRoom.setText(room.getName());
            itemHolder.cbRoom.setChecked(room.isChecked());
            // A click listener (not a change listener) so rebinding a recycled row reports nothing.
            itemHolder.cbRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // A CheckBox toggles itself before its click listener runs, so isChecked()
                        // is the state after the tap. Unless the caller stores it in the
                        // LocalRoom, the next bind shows the stored value again.
                        onItemClickListener.onItemClick(position, itemHolder.cbRoom.isChecked());
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.textView.setText("添加房间");
            footerHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The footer's position equals the number of rooms, e.g. 3 with three
                        // rooms.
                        onItemClickListener.onFooterClick(position);
                    }
                }
            });
        }
    }

    /**
     * Keeps the caller's list by reference, so rooms the activity adds show after
     * notifyDataSetChanged.
     */
    public void setData(List<LocalRoom> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean checked);

        void onFooterClick(int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cbRoom;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cbRoom = itemView.findViewById(R.id.cb_room);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_footer);
        }
    }
}
