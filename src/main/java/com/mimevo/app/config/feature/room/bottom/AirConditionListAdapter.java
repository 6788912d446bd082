/*
 * Feeds a RecyclerView with rows for a list of DevConditioner items, each showing the item's name
 * and reporting taps on its container to an OnConditionerClickListener. onCreateViewHolder
 * inflates item_room_conditioner and binds its views through ButterKnife, onBindViewHolder fills
 * one row from the list by position, and replaceData swaps the whole list and redraws.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevConditioner;

import java.util.List;

public class AirConditionListAdapter extends BaseYwAdapter {

    public List<DevConditioner> list;
    public OnConditionerClickListener clickListener;

    public AirConditionListAdapter(List<DevConditioner> list, OnConditionerClickListener listener) {
        setList(list);
        clickListener = listener;
    }

    private void setList(List<DevConditioner> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder item = (DataViewHolder) holder;
        final DevConditioner data = list.get(position);
        item.tvName.setText(data.getName());
        // A new listener replaces the old one on every bind, so a recycled row reports the item it
        // now shows, not the one it first held.
        item.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(data);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_room_conditioner, parent, false);
        final DataViewHolder viewHolder = new DataViewHolder(view);
        return viewHolder;
    }

    public void replaceData(List<DevConditioner> list) {
        setList(list);
        // Redraws every row, because no per-item change is worked out when the list is swapped.
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ConstraintLayout clItem;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnConditionerClickListener {
        void onItemClick(DevConditioner item);
    }
}
