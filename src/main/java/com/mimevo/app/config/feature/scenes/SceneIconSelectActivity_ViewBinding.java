/*
 * Binds the icon picker screen's title, toolbar and icon grid into the activity's fields, looking
 * them up from its window or from a given view. unbind clears them and refuses a second call.
 */
package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneIconSelectActivity_ViewBinding implements Unbinder {
  public SceneIconSelectActivity target;

  public SceneIconSelectActivity_ViewBinding(SceneIconSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SceneIconSelectActivity_ViewBinding(SceneIconSelectActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneIconSelectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvIcon = null;
  }
}
