/*
 * Binds the views of a device-adding screen to fields of a DeviceAddActivity and sends clicks on
 * seven of them to the activity's onViewClicked, then undoes this in unbind. The constructor looks
 * up each required view by id under the source view and casts it to the field's type. Each
 * clickable view is also kept in a field of this object, so its listener can still be removed
 * after the activity's fields are nulled. The one-argument constructor uses the activity window's
 * decor view as the source. unbind works only once, because it clears target and a second call
 * then throws.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public DeviceAddActivity target;

  /**
   * Each view7f field holds one clickable view so unbind can reach it directly and detach its
   * listener.
   */
  public View view7f0902fd;

  public View view7f090076;

  public View view7f0902cf;

  public View view7f090089;

  public View view7f090075;

  public View view7f090084;

  public View view7f090073;

  public DeviceAddActivity_ViewBinding(DeviceAddActivity target) {
    // The decor view is the root of the whole window, so each id may sit anywhere in the
    // activity's content; that content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAddActivity_ViewBinding(final DeviceAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivGateway = Utils.findRequiredViewAsType(source, R.id.iv_gateway, "field 'ivGateway'", ImageView.class);
    target.tvGatewayTitle = Utils.findRequiredViewAsType(source, R.id.tv_gateway_title, "field 'tvGatewayTitle'", TextView.class);
    // A plain View is looked up first because the same object is needed twice, once cast into the
    // activity field and once to take the click listener; the description string names both uses
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_gateway, "field 'tvGateway' and method 'onViewClicked'");
    target.tvGateway = Utils.castView(view, R.id.tv_gateway, "field 'tvGateway'", TextView.class);
    view7f0902fd = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled. All seven views forward to the same onViewClicked, so that method has to tell
    // them apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_wifi, "field 'btnAddWifi' and method 'onViewClicked'");
    target.btnAddWifi = Utils.castView(view, R.id.btn_add_wifi, "field 'btnAddWifi'", Button.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.btn_scan_lorawan, "field 'btnScanLorawan' and method 'onViewClicked'");
    target.btnScanLorawan = Utils.castView(view, R.id.btn_scan_lorawan, "field 'btnScanLorawan'", Button.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_nb, "field 'btnAddNb' and method 'onViewClicked'");
    target.btnAddNb = Utils.castView(view, R.id.btn_add_nb, "field 'btnAddNb'", Button.class);
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_match_lora_zigbee, "field 'btnMatchLoraZigbee' and method 'onViewClicked'");
    target.btnMatchLoraZigbee = Utils.castView(view, R.id.btn_match_lora_zigbee, "field 'btnMatchLoraZigbee'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_light_group, "field 'btnAddLightGroup' and method 'onViewClicked'");
    target.btnAddLightGroup = Utils.castView(view, R.id.btn_add_light_group, "field 'btnAddLightGroup'", Button.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceAddActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivGateway = null;
    target.tvGatewayTitle = null;
    target.tvGateway = null;
    target.btnAddWifi = null;
    target.tvSubtitle = null;
    target.tvChannelTitle = null;
    target.tvChannel = null;
    target.btnScanLorawan = null;
    target.btnAddNb = null;
    target.btnMatchLoraZigbee = null;
    target.btnAddLightGroup = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled; this drops the anonymous listeners, which hold a reference to the activity.
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
