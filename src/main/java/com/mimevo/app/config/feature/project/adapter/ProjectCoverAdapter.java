/*
 * Lists the user's projects as cards in a RecyclerView, using one layout for every row, and
 * forwards card taps with the row position to the listener held by BaseYwAdapter. Data arrives
 * through setData, which redraws the whole list. Each card shows the project name, a fixed state
 * label and a background picked from four drawables by position.
 */
package com.mimevo.app.config.feature.project.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.project.ProjectBean;

import java.util.List;

public class ProjectCoverAdapter extends BaseYwAdapter {

    public List<ProjectBean> data;

    public void setData(List<ProjectBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, the state before setData, gives no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only DataViewHolder instances.
        DataViewHolder dataHolder = (DataViewHolder) holder;
        final ProjectBean projectBean = data.get(position);
        // The empty-string prefix converts the name to a String, so a null name shows as the text
        // null.
        dataHolder.tvName.setText("" + projectBean.getProject_name());
        // Every card shows the same state label, whatever the project.
        dataHolder.tvState.setText("进行中");
        // Backgrounds repeat every four rows: position 5 gives 5 % 4 = 1 and bg_project_item3, and
        // position 8 gives 0 and bg_project_item2.
        switch (position % 4) {
            case 0:
                dataHolder.clItem.setBackgroundResource(R.drawable.bg_project_item2);
                break;
            case 1:
                dataHolder.clItem.setBackgroundResource(R.drawable.bg_project_item3);
                break;
            case 2:
                dataHolder.clItem.setBackgroundResource(R.drawable.bg_project_item);
                break;
            default:
                dataHolder.clItem.setBackgroundResource(R.drawable.bg_project_item4);
                break;
        }
        dataHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // ProjectActivity passes this position to the presenter as an index into its
                    // own list. That is the same list given to setData, so the indexes match.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project_cover, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * ButterKnife.bind fills its fields through ProjectCoverAdapter$DataViewHolder_ViewBinding,
     * which looks each view up by id.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvState;
        public ConstraintLayout clItem;
        public TextView tvHostName;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
