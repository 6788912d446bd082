package com.mimevo.app.config.feature.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevFloorDO;

import java.util.List;

/**
 * One row per floor of the house, showing its name and an edit button. A tap on the row opens the floor's rooms, a tap on the edit button renames it, and a long press deletes it.
 */
public class EditFloorAdapter extends BaseYwAdapter {

    public List<DevFloorDO> data;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_floor_room, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        viewHolder.tvName.setText(data.get(position).getName());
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
                return true;
            }
        });
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setData(List<DevFloorDO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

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
