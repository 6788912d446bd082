/*
 * Binds the timer time screen's title, toolbar, time text and time row to the activity's fields.
 * Clicks on the time row go to the activity's onViewClicked, which opens the time picker. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * throws if any id is missing. unbind clears each field and detaches the row's click listener, and
 * it may run only once.
 */
package com.mimevo.app.config.feature.timer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TimerTimeActivity_ViewBinding implements Unbinder {
  public TimerTimeActivity target;

  /**
   * Keeps the time row's view so unbind can remove its click listener after the field is cleared.
   */
  public View view7f0900b7;

  public TimerTimeActivity_ViewBinding(TimerTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimerTimeActivity_ViewBinding(final TimerTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_execute_time, "field 'clExecuteTime' and method 'onViewClicked'");
    target.clExecuteTime = Utils.castView(view, R.id.cl_execute_time, "field 'clExecuteTime'", ConstraintLayout.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimerTimeActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTime = null;
    target.clExecuteTime = null;

    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
