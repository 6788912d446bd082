/*
 * Shows a list of scenes in a RecyclerView, followed by one footer row. The item count is the list
 * size plus one, and getItemViewType marks the position equal to scenes.size() as the footer.
 * onCreateViewHolder and onBindViewHolder then pick SceneViewHolder or FooterViewHolder from that
 * type. Icon resource ids are read once in the constructor into icons, and each scene's icon
 * number is used as an index into that list. Taps on a scene icon and on the footer text go to the
 * OnSceneItemListener; replaceData swaps the list and redraws every row.
 */
package com.mimevo.app.config.feature.home;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 : 场景Pull adapter
 */
public class HomePullSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder, where any
     * other value throws.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public List<SceneBean> scenes;
    /**
     * Drawable resource ids in the order of scene_icon_drawable_selected; entry i holds -1 when
     * that array entry has no resource id.
     */
    public List<Integer> icons;

    public OnSceneItemListener itemListener;

    public HomePullSceneAdapter(List<SceneBean> db, OnSceneItemListener itemListener) {
        this.itemListener = itemListener;
        setList(db);
        initIcon();
    }

    /**
     * Copies every id out of the TypedArray before recycle is called, because the TypedArray must
     * not be read after it is recycled.
     */
    private void initIcon() {
        icons = new ArrayList<>();
        TypedArray icon_array = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);
        int len = icon_array.length();
        for (int i = 0; i < len; i++) {
            icons.add(icon_array.getResourceId(i, -1));
        }
        icon_array.recycle();
    }

    // 最后一个位置为footer
    private boolean isPositionEnd(int position) {
        // With 3 scenes, positions 0 to 2 are scenes and position 3 is the footer.
        return position == scenes.size();
    }

    private void setList(List<SceneBean> list) {
        this.scenes = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer; an empty list gives exactly one
        // row, the footer.
        return null == scenes ? 0 : scenes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionEnd(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which follows from the view type chosen for this
        // position.
        if (holder instanceof SceneViewHolder) {
            // 场景holder
            final SceneBean scene = scenes.get(position);
            SceneViewHolder sceneHolder = (SceneViewHolder) holder;
            sceneHolder.tvName.setText(scene.getName());
            // Only icon numbers within the loaded array set an image. Negative or too-large
            // numbers clear the image, not looked up.
            if (scene.getIcon() > -1 && scene.getIcon() < icons.size())
                sceneHolder.ivIcon.setImageResource(icons.get(scene.getIcon()));
            else
                sceneHolder.ivIcon.setImageDrawable(null);
            // The lambda captures the scene bound now; a rebind of this holder replaces the
            // listener, so a tap always reports the current row.
            sceneHolder.ivIcon.setOnClickListener((v) -> {
                itemListener.onScenesActive(scene);
            });
            // Both branches set visibility because holders are reused; INVISIBLE keeps the
            // marker's space so the layout does not shift.
            if (scene.getAccount_id() == 0) {
                sceneHolder.ivMember.setVisibility(View.VISIBLE);
            }else {
                sceneHolder.ivMember.setVisibility(View.INVISIBLE);
            }
        }else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).tvFooter.setOnClickListener(v -> itemListener.onFooterClick());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_ITEM == viewType) {
            View item_view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_scene, parent, false);
            return new SceneViewHolder(item_view);
        }else if (TYPE_FOOTER == viewType) {
            View item_view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_scene_footer, parent, false);
            return new FooterViewHolder(item_view);
        }else {
            // Reached only if getItemViewType returns a value other than the two type constants.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType+ " + make sure your using types correctly");
        }
    }

    /**
     * Keeps the given list by reference and redraws every row, footer included.
     */
    public void replaceData(List<SceneBean> scenes) {
        setList(scenes);
        notifyDataSetChanged();
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFooter;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFooter = itemView.findViewById(R.id.tv_footer);
        }

    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivIcon;
        public ImageView ivMember;

        public SceneViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item);
            ivIcon = itemView.findViewById(R.id.iv_item);
            ivMember = itemView.findViewById(R.id.iv_scene_member);
        }
    }

    public interface OnSceneItemListener {
        void onFooterClick();

        void onScenesActive(SceneBean scene);
    }
}
