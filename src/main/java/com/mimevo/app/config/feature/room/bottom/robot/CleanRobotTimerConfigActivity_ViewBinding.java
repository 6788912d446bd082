/*
 * Looks up the cleaning robot timer configuration screen's views by id and stores them in the
 * activity's fields. It also routes clicks on the repeat row and the clean-mode row to the
 * activity's onViewClicked. The one-argument constructor searches the window's decor view, while
 * the two-argument one searches any root it is given. unbind undoes the binding once: it nulls the
 * activity's view fields, detaches both click listeners and drops its own references, so a second
 * call throws.
 */
package com.mimevo.app.config.feature.room.bottom.robot;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class CleanRobotTimerConfigActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  public CleanRobotTimerConfigActivity target;

  /**
   * Held only so unbind can detach the click listener from the repeat row.
   */
  public View view7f0900cc;

  /**
   * Held only so unbind can detach the click listener from the clean-mode row.
   */
  public View view7f0900b3;

  public CleanRobotTimerConfigActivity_ViewBinding(CleanRobotTimerConfigActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CleanRobotTimerConfigActivity_ViewBinding(CleanRobotTimerConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change surfaces at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPicker.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPicker.class);
    target.tvRepeatMode = Utils.findRequiredViewAsType(source, R.id.tv_repeat_mode, "field 'tvRepeatMode'", TextView.class);
    target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tvWeekday'", TextView.class);
    // The two clickable rows are first fetched as plain View, so the same object can receive both
    // the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.cl_repeat, "field 'clRepeat' and method 'onViewClicked'");
    target.clRepeat = Utils.castView(view, R.id.cl_repeat, "field 'clRepeat'", ConstraintLayout.class);
    view7f0900cc = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both rows share one handler, so the activity must tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvCleanMode = Utils.findRequiredViewAsType(source, R.id.tv_clean_mode, "field 'tvCleanMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_clean, "field 'clClean' and method 'onViewClicked'");
    target.clClean = Utils.castView(view, R.id.cl_clean, "field 'clClean'", ConstraintLayout.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CleanRobotTimerConfigActivity target = this.target;
    // The target is cleared just below, so this check fails on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.pickerHour = null;
    target.pickerMinute = null;
    target.tvRepeatMode = null;
    target.tvWeekday = null;
    target.clRepeat = null;
    target.tvCleanMode = null;
    target.clClean = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
