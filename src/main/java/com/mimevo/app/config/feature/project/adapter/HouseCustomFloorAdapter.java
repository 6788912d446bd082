package com.mimevo.app.config.feature.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.project.FloorAndRoom;

import java.util.List;

/**
 * Grid of the custom house's floors followed by an "add floor" footer cell. Positions 0 to size-1
 * are floors and position size is the footer, which shows even when there are no floors yet.
 */
public class HouseCustomFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;

    public static final int TYPE_FOOTER = 2;

    public List<FloorAndRoom> data;

    public OnItemClickListener onItemClickListener;

    /**
     * Position of the floor whose rooms are shown, or -1 before the first tap.
     */
    public int selectedItem = -1;

    @Override
    public int getItemCount() {
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return data == null || position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_project_house_type, parent, false);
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
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final FloorAndRoom item = data.get(position);
            itemHolder.textView.setText(item.getFloor().getName());
            // Selected marks a floor that will be created; activated marks the floor whose rooms
            // are shown below.
            itemHolder.textView.setSelected(item.getFloor().isChecked());
            itemHolder.textView.setActivated(position == selectedItem);
            itemHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap on a floor selects and checks it; a second tap on the floor
                    // already shown toggles its checked state.
                    boolean checked = position != selectedItem || !item.getFloor().isChecked();
                    selectedItem = position;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, checked);
                    }
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.textView.setText("添加楼层");
            footerHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onFooterClick(position);
                    }
                }
            });
        }
    }

    /**
     * Keeps the caller's list by reference, so floors the activity adds show after
     * notifyDataSetChanged.
     */
    public void setData(List<FloorAndRoom> data) {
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

        public TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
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
