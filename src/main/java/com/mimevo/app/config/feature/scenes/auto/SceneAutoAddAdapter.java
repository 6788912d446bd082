/*
 * Shows a list of SceneAuto entries, each with an icon taken from a resource array, a name and a
 * checkbox, and reports taps to an OnSceneActionListener. Checked state is not kept on the scenes:
 * the adapter stores only the unchecked ones in uncheckedScenes, so a row shows checked unless its
 * scene is in that list. A checkbox click updates that list before telling the listener.
 * replaceData swaps the list and clears uncheckedScenes, so every row shows checked again. Icons
 * are loaded once, in the constructor.
 */
package com.mimevo.app.config.feature.scenes.auto;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.scene.auto.SceneAuto;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自动生成场景列表. One row per suggested scene with its icon, name and a checkbox. Every
 * scene starts checked, matching the activity's checkedScenes.
 */
public class SceneAutoAddAdapter extends BaseYwAdapter {

    /**
     * Held by reference; null is allowed and gives an empty list.
     */
    public List<SceneAuto> data;
    /**
     * Resource ids indexed by a scene's icon number; an array entry that is not a resource holds
     * -1.
     */
    public List<Integer> icons;
    /**
     * Scenes the user has unchecked; all others show checked.
     */
    public List<SceneAuto> uncheckedScenes = new ArrayList<>();
    public OnSceneActionListener listener;

    public SceneAutoAddAdapter(List<SceneAuto> data, OnSceneActionListener listener) {
        this.data = data;
        this.listener = listener;
        // Loaded before any bind, since onBindViewHolder reads icons without a null check.
        initIcon();
    }

    /**
     * Position i in the resource array is the icon index a scene stores.
     */
    private void initIcon() {
        icons = new ArrayList<>();
        TypedArray tArray = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);
        int len = tArray.length();
        for (int i = 0; i < len; i++) {
            icons.add(tArray.getResourceId(i, -1));
        }
        // The TypedArray must be recycled after use, so the ids are copied into icons first.
        tArray.recycle();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_auto, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder viewHolder = (DataViewHolder) holder;
        final SceneAuto scene = data.get(position);
        viewHolder.tvName.setText(scene.getName());
        // An icon index outside 0..icons.size()-1 shows no image, e.g. 7 when there are 6 icons.
        // Clearing the image keeps a recycled row from showing the previous scene's icon.
        if (scene.getIcon() > -1 && scene.getIcon() < icons.size()) {
            viewHolder.ivIcon.setImageResource(icons.get(scene.getIcon()));
        } else {
            viewHolder.ivIcon.setImageDrawable(null);
        }
        // Uses contains, so which entry matches depends on SceneAuto's equals.
        viewHolder.cbScene.setChecked(!uncheckedScenes.contains(scene));
        viewHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIconClick(scene);
                }
            }
        });
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNameClick(scene);
                }
            }
        });
        // A click listener (not a change listener) so rebinding a recycled row reports nothing.
        viewHolder.cbScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so isChecked() here is
                // already the new state.
                if (viewHolder.cbScene.isChecked()) {
                    uncheckedScenes.remove(scene);
                    if (listener != null) {
                        listener.onChecked(scene);
                    }
                } else {
                    uncheckedScenes.add(scene);
                    if (listener != null) {
                        listener.onUnchecked(scene);
                    }
                }
            }
        });
    }

    /**
     * Keeps the caller's list by reference; every scene of the new list starts checked.
     */
    public void replaceData(List<SceneAuto> data) {
        this.data = data;
        uncheckedScenes.clear();
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public CheckBox cbScene;

        public DataViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            cbScene = itemView.findViewById(R.id.cb_scene);
        }
    }

    public interface OnSceneActionListener {
        void onIconClick(SceneAuto scene);

        void onUnchecked(SceneAuto scene);

        void onChecked(SceneAuto scene);

        void onNameClick(SceneAuto scene);
    }
}
