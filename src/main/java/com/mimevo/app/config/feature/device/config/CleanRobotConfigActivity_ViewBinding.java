/*
 * Wires the activity's view fields to views found in a layout and routes clicks on the name, floor
 * and room rows and the finish button to onViewClicked. The constructor must run after the
 * activity's content view is set, because each lookup is required and throws when the id is
 * absent. unbind reverses the wiring once, clearing fields and listeners, and throws if called
 * again.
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

public class CleanRobotConfigActivity_ViewBinding implements Unbinder {
  public CleanRobotConfigActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  public View clNameView;
  public View clFloorView;
  public View clRoomView;
  public View btnFinishView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  public CleanRobotConfigActivity_ViewBinding(CleanRobotConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanRobotConfigActivity_ViewBinding(final CleanRobotConfigActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // The view is found once, then cast and given the listener; the description names both the
    // field and the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    clNameView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a double tap does not open two dialogs or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
    target.clFloor = Utils.castView(view, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
    clFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
    target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    clRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CleanRobotConfigActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching already cleared
    // fields.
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

    // Listeners are removed so the views no longer hold a reference back to the activity.
    clNameView.setOnClickListener(null);
    clNameView = null;
    clFloorView.setOnClickListener(null);
    clFloorView = null;
    clRoomView.setOnClickListener(null);
    clRoomView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
