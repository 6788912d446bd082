package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Fills the holder's fields from the row's views by id.
 */
public class SceneAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public SceneAdapter.DataViewHolder target;

  public SceneAdapter$DataViewHolder_ViewBinding(SceneAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.ivImage = c_2.b(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvRoom = c_2.b(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvActive = c_2.b(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.clItem = c_2.b(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivSceneMember = c_2.b(source, R.id.iv_scene_member, "field 'ivSceneMember'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneAdapter.DataViewHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvRoom = null;
    target.tvActive = null;
    target.clItem = null;
    target.ivSceneMember = null;
  }
}
