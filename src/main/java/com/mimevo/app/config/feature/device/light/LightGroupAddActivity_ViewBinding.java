/*
 * Connects LightGroupAddActivity's annotated view fields to views found by id under a source view,
 * and routes clicks on the gateway and channel labels to its onViewClicked handler. unbind
 * reverses all of it. Each lookup is required, so a missing id or a view of the wrong type fails
 * when binding, with a message that names the field.
 */
package com.mimevo.app.config.feature.device.light;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LightGroupAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  public LightGroupAddActivity target;

  /**
   * Kept so unbind can detach the listener set on the gateway label; view7f0902cf does the same
   * for the channel label.
   */
  public View view7f0902fd;

  public View view7f0902cf;

  @UiThread
  public LightGroupAddActivity_ViewBinding(LightGroupAddActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightGroupAddActivity_ViewBinding(final LightGroupAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tvGatewayTitle = Utils.findRequiredViewAsType(source, R.id.tv_gateway_title, "field 'tvGatewayTitle'", TextView.class);
    // The view is looked up once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_gateway, "field 'tvGateway' and method 'onViewClicked'");
    target.tvGateway = Utils.castView(view, R.id.tv_gateway, "field 'tvGateway'", TextView.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the gateway label from the
        // channel label by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvChannelTitle = Utils.findRequiredViewAsType(source, R.id.tv_channel_title, "field 'tvChannelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LightGroupAddActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity holds no views after unbind.
    target.tvTitle = null;
    target.toolbar = null;
    target.etName = null;
    target.tvType = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rgType = null;
    target.tvGatewayTitle = null;
    target.tvGateway = null;
    target.tvChannelTitle = null;
    target.tvChannel = null;

    // The listeners are removed so neither label keeps a reference to the activity.
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
  }
}
