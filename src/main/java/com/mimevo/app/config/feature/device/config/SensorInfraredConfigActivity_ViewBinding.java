/*
 * Binds the infrared-sensor config screen's views to the activity's fields and routes taps on the
 * name, floor and room rows and on the finish button to the activity's onViewClicked. The
 * constructor finds each required view by resource id under a root view and casts it to the
 * field's type. It also keeps the four clickable views in its own fields so that unbind can detach
 * their listeners later. unbind clears the activity's view fields and those listeners, and works
 * only once per binding.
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

public class SensorInfraredConfigActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  public SensorInfraredConfigActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their click listeners; the other views
   * need no handle after binding.
   */
  public View view7f0900c6;

  public View view7f0900b9;

  public View view7f0900cd;

  public View view7f09007f;

  public SensorInfraredConfigActivity_ViewBinding(SensorInfraredConfigActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  public SensorInfraredConfigActivity_ViewBinding(final SensorInfraredConfigActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the same view is
    // both stored in a field and given a listener. The description string names both, for the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view7f0900c6 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onViewClicked once. All four clickable views share that handler,
    // which tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and without a listener; unbind clears it along with the other fields.
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
  }

  @Override
  public void unbind() {
    SensorInfraredConfigActivity target = this.target;
    // Nulling target before clearing means a repeated unbind fails fast with this exception
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.ivBattery = null;

    // Listeners are removed because the anonymous handlers capture the activity, and the views
    // would otherwise keep holding them.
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
