package com.mimevo.app.config.feature.device.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.device.switches.SwitchButtonsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per scene button of a switch: the button name and the scene bound to it. A tap
 * on a row goes to onItemClickListener, which lets the user pick the scene.
 */
public class SwitchSceneConfigAdapter extends BaseYwAdapter {

    public List<SwitchButtonsDetail> data = new ArrayList<>();

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_config_switch_scene, parent, false);
        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        SwitchButtonsDetail detail = data.get(position);
        viewHolder.tvName.setText(detail.getSmartSwitchButtonDO().getName());
        // A button with no scene yet shows a prompt instead of a scene name.
        if (detail.getSceneDO() != null) {
            viewHolder.tvScene.setText(detail.getSceneDO().getName());
        } else {
            viewHolder.tvScene.setText("请选择场景");
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * The given list is kept as is. A null list shows as empty.
     */
    public void setData(List<SwitchButtonsDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvScene;

        public DataViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScene = itemView.findViewById(R.id.tv_scene);
        }
    }
}
