/*
 * Shows a list of HandlerType entries as rows with an icon and a label, inflated from
 * item_device_type and bound through DataViewHolder. setData replaces the list and refreshes all
 * rows. A tap on a row's container is reported through the inherited onItemClickListener with the
 * row position.
 */
package com.mimevo.app.config.feature.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.device.HandlerType;

import java.util.List;

public class DeviceTypeAdapter extends BaseYwAdapter {


    /**
     * Shared by reference with the caller of setData, and null counts as an empty list.
     */
    public List<HandlerType> data; // source data

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder_, final int position) {
        // The cast holds because onCreateViewHolder only creates DataViewHolder.
        final DataViewHolder holder = (DataViewHolder) holder_;
        HandlerType handlerType = data.get(position);
        holder.tvItem.setText(handlerType.getIconName());
        holder.ivItem.setImageResource(handlerType.getDrawableRes());

        // Each bind replaces the container's listener, and the position captured is the one at
        // bind time. With no onItemClickListener set the tap does nothing.
        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_device_type, parent, false);

        return new DataViewHolder(itemView);
    }

    /**
     * Replaces the whole list and redraws every row, and passing null empties the list.
     */
    public void setData(List<HandlerType> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clItem;
        public ImageView ivItem;
        public TextView tvItem;


        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
