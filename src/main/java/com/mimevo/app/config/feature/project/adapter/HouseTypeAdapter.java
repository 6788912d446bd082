/*
 * Shows a list of house templates by name in a RecyclerView, followed by one footer row, and
 * reports taps through OnItemClickListener. The item count, getItemViewType and onCreateViewHolder
 * share one layout: positions 0 to data.size()-1 are template rows, and position data.size() is
 * the footer. Tapping a row stores its position in selectedItem, redraws the whole list so only
 * that row is drawn selected, and then tells the listener.
 */
package com.mimevo.app.config.feature.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.project.HouseTemplate;

import java.util.Collections;
import java.util.List;

public class HouseTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;

    public static final int TYPE_FOOTER = 2;

    /**
     * Starts as an empty list so counts work before setData is called; setData may replace it with
     * null, which also gives zero rows.
     */
    public List<HouseTemplate> data = Collections.emptyList();

    public OnItemClickListener onItemClickListener;

    /**
     * -1 matches no position, so no row is drawn selected until the first tap. setData leaves it
     * unchanged, so the same index stays selected in a new list.
     */
    public int selectedItem = -1;

    private HouseTemplate getItem(int position) {
        return data.get(position);
    }

    private boolean isPositionEnd(int position) {
        return position == data.size();
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when there is at least one template. Three templates give 4
        // rows (0 to 2 are items, 3 is the footer), while an empty or null list gives 0 rows and
        // no footer.
        return data == null || data.size() == 0 ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionEnd(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            HouseTemplate houseTemplate = getItem(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Set on every bind, not only on tap, because a recycled holder keeps the selected
            // state of the row it showed before.
            itemHolder.textView.setSelected(position == selectedItem);
            itemHolder.textView.setText(houseTemplate.getName());
            itemHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = position;
                    // Redraws every row so the previously selected row is rebound with
                    // setSelected(false); notifying only the tapped row would leave two rows drawn
                    // selected.
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The footer always sits at data.size(), so the position passed here
                        // equals the number of templates.
                        onItemClickListener.onFooterClick(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_project_house_type, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_project_house_type_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so any other value means the
            // two methods no longer agree.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    public void setData(List<HouseTemplate> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onFooterClick(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_footer);
        }
    }
}
