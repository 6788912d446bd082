/*
 * Connects GatewayConfigActivity's view fields to its layout, following the ButterKnife Unbinder
 * contract, and routes clicks on the name row and the finish button to the activity's
 * onViewClicked. The constructor looks up each id in the source view. unbind reverses this by
 * clearing the activity fields and removing both listeners.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class GatewayConfigActivity_ViewBinding implements Unbinder {
  public GatewayConfigActivity target;

  /**
   * These views are held so unbind can remove the click listeners from the name row and the finish
   * button.
   */
  public View view7f0900c6;
  public View view7f09007f;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this runs.
   */
  public GatewayConfigActivity_ViewBinding(GatewayConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GatewayConfigActivity_ViewBinding(final GatewayConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, instead of
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view7f0900c6 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on finish does
    // not start two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
  }

  @Override
  public void unbind() {
    GatewayConfigActivity target = this.target;
    // A second unbind throws, so each binding can be unbound only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivTop = null;
    target.tvName = null;
    target.clName = null;
    target.btnFinish = null;
    target.tvSerial = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // listener classes.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
