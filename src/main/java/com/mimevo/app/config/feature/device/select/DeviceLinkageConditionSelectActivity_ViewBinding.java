/*
 * Connects the title, toolbar, type heading and two RecyclerViews of
 * DeviceLinkageConditionSelectActivity to the activity's fields, and later clears them. The
 * single-argument constructor searches the activity's whole window, while the two-argument one
 * searches any given root view.
 */
package com.mimevo.app.config.feature.device.select;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceLinkageConditionSelectActivity_ViewBinding implements Unbinder {
  public DeviceLinkageConditionSelectActivity target;

  public DeviceLinkageConditionSelectActivity_ViewBinding(
      DeviceLinkageConditionSelectActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's layout
    // can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLinkageConditionSelectActivity_ViewBinding(
      DeviceLinkageConditionSelectActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when an id is missing from the layout or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceLinkageConditionSelectActivity target = this.target;
    // Calling unbind twice fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTypeTitle = null;
    target.rvType = null;
    target.rvDevice = null;
  }
}
