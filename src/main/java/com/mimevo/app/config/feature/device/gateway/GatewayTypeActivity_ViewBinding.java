/*
 * Binds GatewayTypeActivity's views from a root view with ButterKnife's helpers. It fills the
 * title, toolbar and three option fields, and gives each option a debounced listener that calls
 * onViewClicked. It keeps the target and the three clickable views so that unbind can null the
 * activity's fields and detach the listeners. unbind may run only once.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class GatewayTypeActivity_ViewBinding implements Unbinder {
  public GatewayTypeActivity target;

  public View view7f09031c;
  public View view7f090379;
  public View view7f09031d;

  public GatewayTypeActivity_ViewBinding(GatewayTypeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GatewayTypeActivity_ViewBinding(GatewayTypeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, so the
    // layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_lora, "field 'tvLora' and method 'onViewClicked'");
    target.tvLora = Utils.castView(view, R.id.tv_lora, "field 'tvLora'", TextView.class);
    view7f09031c = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not start
    // two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zigbee, "field 'tvZigbee' and method 'onViewClicked'");
    target.tvZigbee = Utils.castView(view, R.id.tv_zigbee, "field 'tvZigbee'", TextView.class);
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lorawan, "field 'tvLorawan' and method 'onViewClicked'");
    target.tvLorawan = Utils.castView(view, R.id.tv_lorawan, "field 'tvLorawan'", TextView.class);
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GatewayTypeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvLora = null;
    target.tvZigbee = null;
    target.tvLorawan = null;

    // Removing the listeners drops their reference to target, so the views no longer hold the
    // activity.
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
  }
}
