/*
 * Binds TuyaGatewayConnectActivity's title, toolbar, hint text and two clickable texts from a root
 * view. Both clickable texts get a debounced listener that calls onViewClicked. It keeps the
 * target and those two views so that unbind can clear the fields and detach the listeners exactly
 * once.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TuyaGatewayConnectActivity_ViewBinding implements Unbinder {
  public TuyaGatewayConnectActivity target;

  public View view7f090351;
  public View view7f09034f;

  public TuyaGatewayConnectActivity_ViewBinding(TuyaGatewayConnectActivity target) {
    // Uses the decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TuyaGatewayConnectActivity_ViewBinding(TuyaGatewayConnectActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_setting_hint, "field 'tvSettingHint' and method 'onViewClicked'");
    target.tvSettingHint = Utils.castView(view, R.id.tv_setting_hint, "field 'tvSettingHint'", TextView.class);
    view7f090351 = view;
    // Debouncing ignores rapid repeat taps, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_gateway, "field 'tvSearchGateway' and method 'onViewClicked'");
    target.tvSearchGateway = Utils.castView(view, R.id.tv_search_gateway, "field 'tvSearchGateway'", TextView.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHint is bound even though it is not clickable, because initView writes the HTML hint into
    // it.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TuyaGatewayConnectActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvSettingHint = null;
    target.tvSearchGateway = null;
    target.tvHint = null;

    // Detaching the listeners drops their reference to the activity.
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
  }
}
