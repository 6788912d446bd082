/*
 * Binds a list of items to rows of item_edit_floor_room, taking each row's text from the
 * subclass's nameOf. setData stores the caller's list and redraws every row, and getItemCount
 * treats a null list as empty. Each bind wires the row and its edit button to onItemClickListener,
 * and a long press on the row to onItemLongClickListener, all with the bound position.
 */
package com.mimevo.app.config.feature.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;

import java.util.List;

/**
 * One row per floor or room, showing its name and an edit button, for EditFloorAdapter and
 * EditRoomAdapter.
 */
public abstract class EditNameAdapter<T> extends BaseYwAdapter {

    /**
     * Kept by reference, not copied; null until setData, which shows zero rows.
     */
    public List<T> data;

    /** The name the row shows. */
    protected abstract String nameOf(T item);

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_floor_room, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * The listeners capture this bind's position, which stays accurate while every change to data
     * goes through setData, since it rebinds all rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        viewHolder.tvName.setText(nameOf(data.get(position)));
        // The row and its edit button report the same position; the listener tells them apart
        // by the clicked view's id (cl_item or tv_edit).
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        };
        viewHolder.clItem.setOnClickListener(clickListener);
        viewHolder.tvEdit.setOnClickListener(clickListener);
        viewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, position);
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire when the finger lifts.
                return true;
            }
        });
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Views are looked up once per holder and reused on every rebind.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public View clItem;
        public TextView tvName;
        public TextView tvEdit;

        public DataViewHolder(View itemView) {
            super(itemView);
            clItem = itemView.findViewById(R.id.cl_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvEdit = itemView.findViewById(R.id.tv_edit);
        }
    }
}
