/*
 * Fills the five view fields of a SceneAdapter row holder from an inflated row, and clears them
 * again on unbind. The constructor looks up each view by id in source; unbind may run only once
 * per binding.
 */
package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public SceneAdapter.DataViewHolder target;

  public SceneAdapter$DataViewHolder_ViewBinding(SceneAdapter.DataViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, when the id is absent from source or the
    // view is not of the given class, so a mismatched row layout fails as soon as the holder is
    // built.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivSceneMember = Utils.findRequiredViewAsType(source, R.id.iv_scene_member, "field 'ivSceneMember'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneAdapter.DataViewHolder target = this.target;
    // After the first call target is null, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvRoom = null;
    target.tvActive = null;
    target.clItem = null;
    target.ivSceneMember = null;
  }
}
