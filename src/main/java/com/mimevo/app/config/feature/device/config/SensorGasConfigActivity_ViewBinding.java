/*
 * Binds SensorGasConfigActivity's view fields to its layout and sends clicks on the name, floor
 * and room rows and on the finish button to the activity's onViewClicked, which tells them apart
 * by view id. Construction looks up each view as required and fails if one is missing or of
 * another type. unbind undoes the binding and may be called only once.
 */
package com.mimevo.app.config.feature.device.config;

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

public class SensorGasConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses it to reject a second call.
   */
  public SensorGasConfigActivity target;

  /**
   * Name row, kept so unbind can detach its click listener.
   */
  public View view7f0900c6;

  /**
   * Floor row, kept so unbind can detach its click listener.
   */
  public View view7f0900b9;

  /**
   * Room row, kept so unbind can detach its click listener.
   */
  public View view7f0900cd;

  /**
   * Finish button, kept so unbind can detach its click listener.
   */
  public View view7f09007f;

  public SensorGasConfigActivity_ViewBinding(SensorGasConfigActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is stored both in the activity's field and in a member here, because
   * unbind still needs the view after it clears the activity's field.
   */
  public SensorGasConfigActivity_ViewBinding(final SensorGasConfigActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view7f0900c6 = view;
    // A debouncing listener is used so that rapid repeated taps trigger the handler once rather
    // than opening several dialogs or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
    target.clFloor = Utils.castView(view, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
    target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish button shares the same handler, and onViewClicked closes the screen for it.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SensorGasConfigActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.tvTitle = null;
    target.toolbar = null;
    target.ivTop = null;
    target.tvSerial = null;
    target.tvName = null;
    target.clName = null;
    target.tvFloor = null;
    target.clFloor = null;
    target.tvRoom = null;
    target.clRoom = null;
    target.btnFinish = null;

    // Listeners are detached so the views no longer call back into the activity.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
