/*
 * Shows a list of scene icons, each with its name and drawable, and tracks one selected position.
 * setData replaces the list. A tap on a row's image makes that row the selection, redraws every
 * row so only that one shows as selected, and then passes the position to the click listener if
 * one is set. setSelectedItem changes the selection from code and redraws only the rows it
 * affects.
 */
package com.mimevo.app.config.feature.scenes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.scene.ScenesIcon;

import java.util.List;

/**
 * 描述：场景图标Adapter
 */
public class SceneIconAdapter extends BaseYwAdapter {

    public List<ScenesIcon> data;

    /**
     * Position of the selected icon in data; -1 means no icon is selected.
     */
    public int selectedItem = -1;

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivItem;

        public TextView tvItem;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenes_icon, parent, false);
        return new DataViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        // Sets the selected state for a match and clears it for every other position, so a
        // recycled row never keeps the mark of the row it showed before.
        viewHolder.ivItem.setSelected(position == selectedItem);
        ScenesIcon icon = data.get(position);
        viewHolder.tvItem.setText(icon.getIconName());
        viewHolder.ivItem.setImageResource(icon.getDrawableRes());
        viewHolder.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = position;
                // Redraws all rows because the row that was selected before the tap is not known
                // here.
                notifyDataSetChanged();
                // The listener field is inherited and may be null, so the click still moves the
                // selection when no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero until setData is called, so the list stays empty instead of failing on a null list.
        return data == null ? 0 : data.size();
    }


    public void setData(List<ScenesIcon> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int selectedItem) {
        int previous = this.selectedItem;
        this.selectedItem = selectedItem;
        // E.g. moving from 2 to 5 refreshes rows 2 and 5; setting 5 again refreshes only row 5;
        // setting -1 refreshes only the old row.
        if (previous >= 0 && previous != selectedItem) {
            notifyItemChanged(previous);
        }
        if (this.selectedItem >= 0) {
            notifyItemChanged(this.selectedItem);
        }
    }


}
