/*
 * Connects AirCleanerConfigActivity to its layout. The constructor looks up eleven views under a
 * root view and stores each one in a public field of the activity. It also attaches click
 * listeners to the name, floor and room rows and to the finish button, and all four forward to the
 * activity's single onViewClicked, which tells them apart by view id. unbind reverses this by
 * clearing those fields and listeners; it may run only once, and a second call throws.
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

public class AirCleanerConfigActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public AirCleanerConfigActivity target;

  /**
   * Each of the four ...ClickView fields holds the clicked view itself, so unbind can still remove
   * its listener after the activity's fields have been nulled.
   */
  public View clNameClickView;

  public View clFloorClickView;

  public View clRoomClickView;

  public View btnFinishClickView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public AirCleanerConfigActivity_ViewBinding(AirCleanerConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirCleanerConfigActivity_ViewBinding(final AirCleanerConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each clickable row is found once as a plain View, cast for the activity's field, and also
    // kept here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    clNameClickView = view;
    // The debouncing listener suppresses a rapid repeated click, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
    target.clFloor = Utils.castView(view, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
    clFloorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
    target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    clRoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AirCleanerConfigActivity target = this.target;
    // Fails fast on a second call instead of dereferencing click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer refers to the activity.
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

    // Each anonymous listener captures target, so removing it drops the view's last reference to
    // the activity held through this binding.
    clNameClickView.setOnClickListener(null);
    clNameClickView = null;
    clFloorClickView.setOnClickListener(null);
    clFloorClickView = null;
    clRoomClickView.setOnClickListener(null);
    clRoomClickView = null;
    btnFinishClickView.setOnClickListener(null);
    btnFinishClickView = null;
  }
}
