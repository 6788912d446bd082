package com.mimevo.app.config.feature.device.gateway;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Binds five fields of TuyaGatewayConnectActivity. Only tvSettingHint and tvSearchGateway get
 * click listeners; title, toolbar and tvHint are plain lookups.
 */
public class TuyaGatewayConnectActivity_ViewBinding implements Unbinder {
  public TuyaGatewayConnectActivity target;

  public View view7f090351;
  public View view7f09034f;

  public TuyaGatewayConnectActivity_ViewBinding(TuyaGatewayConnectActivity target) {
    // Uses the window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TuyaGatewayConnectActivity_ViewBinding(TuyaGatewayConnectActivity target, View source) {
    this.target = target;

    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = c_2.a(source, R.id.tv_setting_hint, "field 'tvSettingHint' and method 'onViewClicked'");
    target.tvSettingHint = c_2.a(view, R.id.tv_setting_hint, "field 'tvSettingHint'", TextView.class);
    // Kept so unbind() can detach the listener.
    view7f090351 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.tv_search_gateway, "field 'tvSearchGateway' and method 'onViewClicked'");
    target.tvSearchGateway = c_2.a(view, R.id.tv_search_gateway, "field 'tvSearchGateway'", TextView.class);
    view7f09034f = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHint is only looked up; initView writes its text.
    target.tvHint = c_2.b(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TuyaGatewayConnectActivity target = this.target;
    // Bindings can be cleared only once; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvSettingHint = null;
    target.tvSearchGateway = null;
    target.tvHint = null;

    // Detaching the listeners drops the views' references to the activity.
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
  }
}
