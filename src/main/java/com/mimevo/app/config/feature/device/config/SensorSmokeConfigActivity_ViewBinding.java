/*
 * Binds the smoke-sensor config screen's views to the activity's fields and sends taps on the
 * name, floor and room rows and the finish button to SensorSmokeConfigActivity.onViewClicked,
 * which tells them apart by id. Each required view is found under the given root and cast to its
 * field type. The four clickable views are also held here so that unbind can detach their
 * listeners. unbind clears the fields and listeners and may be called only once.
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

public class SensorSmokeConfigActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls it, and a second unbind call detects that and
   * throws.
   */
  public SensorSmokeConfigActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the views without listeners need no
   * handle here.
   */
  public View view7f0900c6;

  public View view7f0900b9;

  public View view7f0900cd;

  public View view7f09007f;

  public SensorSmokeConfigActivity_ViewBinding(SensorSmokeConfigActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SensorSmokeConfigActivity_ViewBinding(final SensorSmokeConfigActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is looked up once, then both cast into the activity field and given a listener. The
    // description string names both uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view7f0900c6 = view;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a rapid
    // double tap on a row opens only one dialog or request.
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
    // Unlike the rows, the finish button is cast to Button, matching the activity's btnFinish
    // field.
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
    SensorSmokeConfigActivity target = this.target;
    // target is read and nulled before anything is cleared, so a repeated unbind fails here
    // instead of touching views again.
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

    // Removing the listeners drops the anonymous handlers, which capture the activity, from the
    // views.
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
