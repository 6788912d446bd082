/*
 * Grid adapter for remote categories. Each item shows the category name and an icon chosen by the
 * category id, and a tap on the row passes that id to the OnCatalogItemClickListener. The list is
 * held by reference, and replaceData swaps it whole and redraws every item.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.room.irgateway.RemoteCatelog;

import java.util.List;

public class RemoteCatalogAdapter extends BaseYwAdapter {

    public List<RemoteCatelog> list;

    public OnCatalogItemClickListener clickListener;

    public RemoteCatalogAdapter(List<RemoteCatelog> list, OnCatalogItemClickListener listener) {
        setList(list);
        clickListener = listener;
    }

    private void setList(List<RemoteCatelog> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no item is bound until data arrives.
        return (null == list ? 0 : list.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder dataViewHolder, int position) {
        DataViewHolder holder = (DataViewHolder) dataViewHolder;
        RemoteCatelog entity = list.get(position);
        holder.tvCatalog.setText(entity.getCategory_name());
        String categoryId = entity.getCategory_id();
        // Only ids "1", "2" and "5" set an icon. For any other id the image is cleared.
        if ("1".equals(categoryId)) {
            holder.ivCatalog.setImageResource(R.drawable.ic_remote_stb);
        } else if ("2".equals(categoryId)) {
            holder.ivCatalog.setImageResource(R.drawable.ic_remote_tv);
        } else if ("5".equals(categoryId)) {
            holder.ivCatalog.setImageResource(R.drawable.ic_remote_channel);
        } else {
            holder.ivCatalog.setImageDrawable(null);
        }
        // A new listener is attached on each bind, so a recycled holder reports the id of the item
        // it now shows, not the one it first showed.
        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCatalogSelected(categoryId);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_remote_catalog, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * 替换显示的数据
     *
     * @param list 源数据
     */
    public void replaceData(List<RemoteCatelog> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivCatalog;

        public TextView tvCatalog;

        public LinearLayout clItem;

        public DataViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the DataViewHolder binding class by name and fills ivCatalog,
            // tvCatalog and clItem from this view.
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Implemented by RemoteCatalogActivity's clickListener, which receives the tapped category id
     * unchanged.
     */
    public interface OnCatalogItemClickListener {
        void onCatalogSelected(String categoryId);
    }

}
