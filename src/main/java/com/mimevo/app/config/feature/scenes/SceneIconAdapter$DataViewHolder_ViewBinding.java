/*
 * Looks up the icon image and the label of one icon-grid row inside that row's view and stores
 * them in the holder's fields; unbind clears them once and throws if it is called a second time.
 */
package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneIconAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public SceneIconAdapter.DataViewHolder target;

  public SceneIconAdapter$DataViewHolder_ViewBinding(SceneIconAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row layout has no view with this id, or if
    // that view is not an ImageView.
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneIconAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.tvItem = null;
  }
}
