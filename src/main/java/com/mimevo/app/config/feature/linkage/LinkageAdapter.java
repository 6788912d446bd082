/*
 * Lists linkages, each with its name and an enable switch. Each bind sets the text and checked
 * state, then attaches listeners that capture that row's Linkage. A tap opens the detail by id,
 * and a long press asks for deletion. When the user toggles the switch, the Linkage's enable flag
 * is updated in place and then reported through onChangeLinkageState.
 */
package com.mimevo.app.config.feature.linkage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.linkage.Linkage;

import java.util.List;

/**
 * 联动开放Adapter
 */
public class LinkageAdapter extends BaseYwAdapter {
    public List<Linkage> data;

    public OnLinkageItemListener itemListener;

    public LinkageAdapter(List<Linkage> d, OnLinkageItemListener itemListener) {
        setList(d);
        this.itemListener = itemListener;
    }

    private void setList(List<Linkage> d) {
        data = d;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final DataViewHolder holder = (DataViewHolder) viewHolder;
        final Linkage linkage = data.get(position);
        holder.tvName.setText(linkage.getName());
        // This call runs while the listener from the holder's previous binding is still attached;
        // see the pressed check below.
        holder.cbSwitch.setChecked(linkage.isEnable());
        holder.clItem.setOnClickListener((v) -> itemListener.onShowLinkageDetail(linkage.getId()));
        holder.clItem.setOnLongClickListener(v -> {
            // 删除
            itemListener.onDeleteLinkage(linkage.getId());
            return true;
        });
        holder.cbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 只处理用户手动切换
            if (buttonView.isPressed()) {
                // Changes the object held in the adapter's list, so the row keeps the new state
                // even before the listener responds.
                linkage.setEnable(isChecked);
                itemListener.onChangeLinkageState(linkage);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_linkage, parent, false);
        return new DataViewHolder(inflate);
    }

    public void replaceData(List<Linkage> data) {
        notifyDataSetChanged();
        setList(data);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public CheckBox cbSwitch;
        public ConstraintLayout clItem;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvName, cbSwitch and clItem through LinkageAdapter$DataViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLinkageItemListener {

        void onShowLinkageDetail(long linkageId);

        void onDeleteLinkage(long linkageId);

        void onChangeLinkageState(Linkage linkage);
    }
}
