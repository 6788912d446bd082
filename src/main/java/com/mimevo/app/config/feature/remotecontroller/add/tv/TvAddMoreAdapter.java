/*
 * Shows a list of RemoteKey items as text buttons and reports the key of a tapped button to an
 * OnKeyClickListener. Rows are inflated from item_panel_button, and ButterKnife binds their
 * tv_button in the holder. replaceData swaps the list and redraws every row.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.room.irgateway.RemoteKey;

import java.util.List;

public class TvAddMoreAdapter extends BaseYwAdapter {

    public List<RemoteKey> list;
    public OnKeyClickListener clickListener;
    public interface OnKeyClickListener { void onKeyClick(String key);}

    public TvAddMoreAdapter(List<RemoteKey> list, OnKeyClickListener listener) {
        this.setList(list);
        this.clickListener = listener;
    }

    private void setList(List<RemoteKey> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data does.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataViewHolder itemViewHolder = (DataViewHolder) holder;
        final RemoteKey item = list.get(position);
        itemViewHolder.tvButton.setText(item.getDesc());
        // A new listener is set on every bind because holders are reused for other positions. The
        // captured final item makes a tap send the key of the row currently shown; for example,
        // the row bound at position 2 sends list.get(2).getKey().
        itemViewHolder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onKeyClick(item.getKey());
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_panel_button,parent,false);
        return new DataViewHolder(itemView);
    }

    /**
     * 替换数据并刷新
     *
     * @param list 实体类列表
     */
    public void replaceData(List<RemoteKey> list) {
        this.setList(list);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvButton;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
