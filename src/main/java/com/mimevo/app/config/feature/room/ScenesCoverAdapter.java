/*
 * Shows a house's scenes as rows in a RecyclerView, each with a name, an icon picked by number
 * from a drawable array, and a marker whose visibility follows the scene's account id. The icon
 * list is built once in the constructor, and setData swaps in the scene list and redraws every
 * row. Taps on a row's icon or its detail text are passed, with the scene id, to the
 * OnScenesListener, which must be set before the first tap.
 */
package com.mimevo.app.config.feature.room;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ScenesCoverAdapter extends BaseYwAdapter {

    public List<SceneBean> data;
    public List<Integer> icons;

    public ScenesCoverAdapter() {
        initIcon();
    }

    /**
     * Resolves each entry of the array to a resource id, so icons.get(n) is the drawable for scene
     * icon number n; an entry that is not a resource gives -1.
     */
    private void initIcon() {
        icons = new ArrayList<>();
        //获取图标
        TypedArray iconArray = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);
        int n = iconArray.length();
        for (int i = 0; i < n; i++) {
            icons.add(iconArray.getResourceId(i, -1));
        }
        // Releases the TypedArray once its ids are copied into the list.
        iconArray.recycle();
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, the list shows no rows.
        return null == data ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DataViewHolder holder = (DataViewHolder) viewHolder;

        SceneBean bean = data.get(i);
        holder.tvItem.setText(bean.getName() + "");

        // Icon numbers outside 0..icons.size()-1 are not applied. The holder then shows no
        // image.
        if ((bean.getIcon() > -1 && bean.getIcon() < icons.size())) {
            holder.ivImage.setImageResource(icons.get(bean.getIcon()));
        } else {
            // Rows are reused, so clearing the image keeps a previous scene's icon from showing;
            // for the same reason both visibility branches below are set.
            holder.ivImage.setImageDrawable(null);
        }
        if (bean.getAccount_id() == 0) {
            holder.ivSceneMember.setVisibility(View.VISIBLE);
        } else {
            holder.ivSceneMember.setVisibility(View.INVISIBLE);
        }

        //按钮点击事件
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScenesListener.onSceneIconClick(bean.getId());
            }
        });

        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScenesListener.onSceneDetailClick(bean.getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scenes_cover, viewGroup, false);
        return new DataViewHolder(view);
    }

    public void setData(List<SceneBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImage;//图标
        public TextView tvItem;//名字
        public TextView tvDetail;//详细信息
        public ImageView ivSceneMember;//场景成员

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //接口回调方法
    public interface OnScenesListener {
        void onSceneIconClick(long id);//场景图标点击
        void onSceneDetailClick(long id);//跳转场景详情
    }

    public OnScenesListener onScenesListener;

    public void setOnScenesListener(OnScenesListener onScenesListener) {
        this.onScenesListener = onScenesListener;
    }
}
