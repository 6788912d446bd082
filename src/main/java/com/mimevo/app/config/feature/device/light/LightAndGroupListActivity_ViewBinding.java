/*
 * Connects LightAndGroupListActivity's annotated fields and its add-button handler to views found
 * by id under a source view, and undoes this in unbind.
 */
package com.mimevo.app.config.feature.device.light;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LightAndGroupListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  public LightAndGroupListActivity target;

  public View view7f090073;

  @UiThread
  public LightAndGroupListActivity_ViewBinding(LightAndGroupListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightAndGroupListActivity_ViewBinding(final LightAndGroupListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.rvLight = Utils.findRequiredViewAsType(source, R.id.rv_light, "field 'rvLight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_light_group, "field 'btnAddLightGroup' and method 'onViewClicked'");
    target.btnAddLightGroup = Utils.castView(view, R.id.btn_add_light_group, "field 'btnAddLightGroup'", TextView.class);
    view7f090073 = view;
    // The debounced listener collapses rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LightAndGroupListActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroup = null;
    target.rvLight = null;
    target.btnAddLightGroup = null;

    // The listener is detached so the button no longer refers to the activity.
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
