/*
 * Wires the four views of one scene cover row into a ScenesCoverAdapter.DataViewHolder and later
 * releases them. The constructor looks each view up by id in the row's layout and casts it to its
 * widget type. unbind then sets those fields to null, and it may run only once per binding.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class ScenesCoverAdapter$DataViewHolder_ViewBinding implements Unbinder {

    public ScenesCoverAdapter.DataViewHolder target;

    public ScenesCoverAdapter$DataViewHolder_ViewBinding(ScenesCoverAdapter.DataViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.ivSceneMember = Utils.findRequiredViewAsType(source, R.id.iv_scene_member, "field 'ivSceneMember'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScenesCoverAdapter.DataViewHolder target = this.target;
        // A second unbind call ends here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvItem = null;
        target.tvDetail = null;
        target.ivSceneMember = null;
    }
}
