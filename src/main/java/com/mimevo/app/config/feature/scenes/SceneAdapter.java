/*
 * Shows a list of scenes in a RecyclerView with one row per SceneBean: its name, an icon chosen
 * from a drawable array by index, and a marker when the scene's account id is 0. Rows are inflated
 * from item_scene and bound through DataViewHolder. Taps on the row or on tvActive, and long
 * presses on the row, are passed with the bound position to the listeners held by BaseYwAdapter.
 * replaceData swaps the list and redraws every row.
 */
package com.mimevo.app.config.feature.scenes;

import android.content.res.TypedArray;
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
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneAdapter extends BaseYwAdapter {
    /**
     * The list that backs the rows; it may be null, in which case getItemCount reports 0.
     */
    public List<SceneBean> data;
    /**
     * Drawable resource ids in the order of scene_icon_drawable_selected; a SceneBean icon value
     * is an index into this list.
     */
    public List<Integer> icons;

    public SceneAdapter(List<SceneBean> data) {
        setList(data);
        initIcon();
    }

    private void initIcon() {
        icons = new ArrayList<>();
        TypedArray tArray = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);
        int len = tArray.length();
        for (int i = 0; i < len; i++) {
            // An entry that is not a resource gives -1 here. The TypedArray is recycled once every
            // id has been copied out.
            icons.add(tArray.getResourceId(i, -1));
        }
        tArray.recycle();
    }

    private void setList(List<SceneBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        SceneBean sceneBean = data.get(position);
        // Concatenating with an empty string shows the text "null" for a null name instead of
        // throwing.
        dataViewHolder.tvRoom.setText("" + sceneBean.getName());
        // An index outside the icon list clears the image, so a recycled row does not keep the
        // last image it showed.
        if (sceneBean.getIcon() > -1 && sceneBean.getIcon() < icons.size()) {
            dataViewHolder.ivImage.setImageResource(icons.get(sceneBean.getIcon()));
        } else {
            dataViewHolder.ivImage.setImageDrawable(null);
        }
        // An account id of 0 shows the member marker. Any other id hides it but keeps its space,
        // because it is set to INVISIBLE rather than GONE.
        if (sceneBean.getAccount_id() == 0) {
            dataViewHolder.ivSceneMember.setVisibility(View.VISIBLE);
        } else {
            dataViewHolder.ivSceneMember.setVisibility(View.INVISIBLE);
        }


        dataViewHolder.tvActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        dataViewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, position);
                }

                // Returning true consumes the long press, even when no long-click listener is set,
                // so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene, parent, false);
        return new DataViewHolder(view);
    }


    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvRoom;
        public TextView tvActive;
        public ConstraintLayout clItem;
        public ImageView ivSceneMember;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the given list without copying it and redraws every row; passing null empties the
     * list.
     */
    public void replaceData(List<SceneBean> data) {
        setList(data);
        notifyDataSetChanged();
    }
}
