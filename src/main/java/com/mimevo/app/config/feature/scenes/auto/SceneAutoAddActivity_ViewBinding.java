/*
 * Binds the auto-scene screen's top image, scene list and add button into the activity's fields
 * and wires the add button to onViewClicked through a debouncing click listener. The button view
 * is kept in a field so unbind can remove that listener. unbind clears everything and throws if it
 * is called twice.
 */
package com.mimevo.app.config.feature.scenes.auto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneAutoAddActivity_ViewBinding implements Unbinder {
  public SceneAutoAddActivity target;

  public View view7f0902c4;

  public SceneAutoAddActivity_ViewBinding(SceneAutoAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneAutoAddActivity_ViewBinding(final SceneAutoAddActivity target, View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // Looked up once as a plain view so it can serve both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_auto_add, "field 'tvAutoAdd' and method 'onViewClicked'");
    target.tvAutoAdd = Utils.castView(view, R.id.tv_auto_add, "field 'tvAutoAdd'", TextView.class);
    view7f0902c4 = view;
    // Debounced, so rapid repeated taps do not open several confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SceneAutoAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.rvList = null;
    target.tvAutoAdd = null;

    // Removing the listener stops a late tap from calling into the activity after its fields are
    // cleared.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
