/*
 * Binds the views of DeviceConnectingActivity. The constructors look up six views by id, either in
 * the window's decor view or in a given root, and store them in the activity's public fields.
 * unbind sets those fields back to null and drops the target, so the views are bound only between
 * construction and unbind.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceConnectingActivity_ViewBinding implements Unbinder {
  public DeviceConnectingActivity target;

  public DeviceConnectingActivity_ViewBinding(DeviceConnectingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConnectingActivity_ViewBinding(DeviceConnectingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or of another type, so the layout must hold
    // all six views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivConnecting = Utils.findRequiredViewAsType(source, R.id.iv_connecting, "field 'ivConnecting'", ImageView.class);
    target.tvConnecting = Utils.findRequiredViewAsType(source, R.id.tv_connecting, "field 'tvConnecting'", TextView.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceConnectingActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivConnecting = null;
    target.tvConnecting = null;
    target.tvFailed = null;
    target.tvSuccess = null;
  }
}
