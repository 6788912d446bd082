/*
 * Connects the title, toolbar, type heading and two RecyclerViews of DeviceActionSelectActivity to
 * the activity's fields, and later clears them. The single-argument constructor searches the
 * activity's whole window, while the two-argument one searches any given root view.
 */
package com.mimevo.app.config.feature.device.select;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceActionSelectActivity_ViewBinding implements Unbinder {
  public DeviceActionSelectActivity target;

  public DeviceActionSelectActivity_ViewBinding(DeviceActionSelectActivity target) {
    // The decor view is the window's top view, so the lookup covers the toolbar as well as the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceActionSelectActivity_ViewBinding(DeviceActionSelectActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is absent from the layout or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceActionSelectActivity target = this.target;
    // Calling unbind twice fails rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTypeTitle = null;
    target.rvType = null;
    target.rvDevice = null;
  }
}
