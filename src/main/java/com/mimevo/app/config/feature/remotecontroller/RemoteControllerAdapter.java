/*
 * Adapter for the remote list: it holds a plain list of RemoteBean, inflates one row per item and
 * forwards name taps, detail taps and long presses to an OnRemoteClickListener. The activity swaps
 * the whole list through replaceData, which stores the given list without copying and redraws
 * every row.
 */
package com.mimevo.app.config.feature.remotecontroller;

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
import com.mimevo.app.config.bean.room.irgateway.RemoteBean;

import java.util.List;

public class RemoteControllerAdapter extends BaseYwAdapter {

    /**
     * A null list counts as zero items in getItemCount; onBindViewHolder reads it directly.
     */
    public List<RemoteBean> list;
    public OnRemoteClickListener clickListener;

    public RemoteControllerAdapter(List<RemoteBean> list, OnRemoteClickListener clickListener) {
        setList(list);
        this.clickListener = clickListener;
    }


    private void setList(List<RemoteBean> list) {
        this.list = list;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remote_controller, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        // Final so the listeners below capture this row's bean; they are replaced on every bind,
        // so a recycled holder never acts on the remote it showed before.
        final RemoteBean remote = list.get(position);
        dataViewHolder.tvName.setText(remote.getRemote_name());
        dataViewHolder.tvBrand.setText(remote.getBrand_id());
        String categoryId = remote.getCategory_id();
        // Category ids with no matching branch show no icon.
        if ("1".equals(categoryId)) {
            dataViewHolder.ivRemote.setImageResource(R.drawable.ic_remote_stb);
        } else if ("2".equals(categoryId)) {
            dataViewHolder.ivRemote.setImageResource(R.drawable.ic_remote_tv);
        } else if ("5".equals(categoryId)) {
            dataViewHolder.ivRemote.setImageResource(R.drawable.ic_remote_channel);
        } else {
            // Holders are recycled, so without clearing the image a row with an unmatched category
            // would keep the icon of the row previously bound to that holder.
            dataViewHolder.ivRemote.setImageDrawable(null);
        }
        dataViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onNameClick(remote);
            }
        });
        dataViewHolder.ivDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onDetailClick(remote);
            }
        });
        // A long press anywhere on the row asks for deletion by remote id; returning true consumes
        // the press so no click follows.
        dataViewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onDeleteClick(remote.getRemote_id());
                return true;
            }
        });
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {


        public ConstraintLayout clItem;
        public ImageView ivRemote;
        public TextView tvName;
        public TextView tvBrand;
        public ImageView ivDetail;


        /**
         * ButterKnife.bind fills the five view fields through
         * RemoteControllerAdapter$DataViewHolder_ViewBinding.
         */
        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Implemented by RemoteControllerActivity; the name and detail callbacks receive the whole
     * bean, while delete receives only the remote id.
     */
    public interface OnRemoteClickListener {
        void onNameClick(RemoteBean bean);

        void onDetailClick(RemoteBean bean);

        void onDeleteClick(String remoteId);
    }

    /**
     * Replaces the list reference and signals a full data change, so every visible row rebinds
     * instead of only the changed ones.
     */
    public void replaceData(List<RemoteBean> list) {
        setList(list);
        notifyDataSetChanged();
    }

}
