/*
 * Connects the motor configuration screen's widgets to MotorConfigActivity's fields by resource
 * id. Clicks on seven of those widgets go to the activity's onViewClicked. The constructor looks
 * up each view, casts it to the field's type and, for clickable ones, keeps the view in a
 * view-prefixed field and attaches a debouncing listener. unbind undoes this by clearing every
 * activity field and detaching each stored listener, and it may run only once per binding.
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

/**
 * Holds the activity whose fields were filled so unbind can clear them; a null target marks the
 * binding as already cleared.
 */
public class MotorConfigActivity_ViewBinding implements Unbinder {
  public MotorConfigActivity target;

  /**
   * The seven View fields keep the clickable views so unbind can remove their listeners without
   * looking the views up again.
   */
  public View view7f0900c6;

  public View view7f0900b9;

  public View view7f0900cd;

  public View view7f09007f;

  public View view7f0902d6;

  public View view7f09032d;

  public View view7f090329;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set; a
   * required id absent from the hierarchy makes the lookup throw instead of leaving a null field.
   */
  public MotorConfigActivity_ViewBinding(MotorConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the ids are looked up under; it need not be the decor view as long as it
   * contains every id bound below.
   */
  public MotorConfigActivity_ViewBinding(final MotorConfigActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable rows are found first as plain Views and then cast, so the same reference can be
    // assigned to the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view7f0900c6 = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing base class drops a repeat click that arrives before the next main-loop pass, so a
    // fast double tap triggers one action.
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
    target.tvCloseTitle = Utils.findRequiredViewAsType(source, R.id.tv_close_title, "field 'tvCloseTitle'", TextView.class);
    target.tvPauseTitle = Utils.findRequiredViewAsType(source, R.id.tv_pause_title, "field 'tvPauseTitle'", TextView.class);
    target.tvOpenTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_title, "field 'tvOpenTitle'", TextView.class);
    target.clStateTitle = Utils.findRequiredViewAsType(source, R.id.cl_state_title, "field 'clStateTitle'", ConstraintLayout.class);
    // The close, pause and open controls are TextViews rather than Buttons, yet they are wired to
    // the same click handler as the rows above.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause, "field 'tvPause' and method 'onViewClicked'");
    target.tvPause = Utils.castView(view, R.id.tv_pause, "field 'tvPause'", TextView.class);
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clState = Utils.findRequiredViewAsType(source, R.id.cl_state, "field 'clState'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MotorConfigActivity target = this.target;
    // A second unbind call fails here, before any field is touched, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the views even if the activity
    // object outlives its layout.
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
    target.tvCloseTitle = null;
    target.tvPauseTitle = null;
    target.tvOpenTitle = null;
    target.clStateTitle = null;
    target.tvClose = null;
    target.tvPause = null;
    target.tvOpen = null;
    target.clState = null;

    // Listeners are detached through the stored view references, because the matching activity
    // fields were nulled just above.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}
