/*
 * Connects SensorDoorConfigTimeActivity's view fields to the views in its layout and routes clicks
 * on the two time rows to onViewClicked. The one-argument constructor searches the activity's
 * decor view, while the two-argument one takes any root view. Every lookup is required, so a
 * missing view or a view of the wrong type fails during construction. unbind clears the fields and
 * listeners and may run only once.
 */
package com.mimevo.app.config.feature.device.config;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SensorDoorConfigTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses it to detect a second call.
   */
  public SensorDoorConfigTimeActivity target;

  /**
   * Kept so unbind can remove the click listener set on the start-time row.
   */
  public View view7f0900c2;

  /**
   * Kept so unbind can remove the click listener set on the end-time row.
   */
  public View view7f0900c1;

  public SensorDoorConfigTimeActivity_ViewBinding(SensorDoorConfigTimeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SensorDoorConfigTimeActivity_ViewBinding(final SensorDoorConfigTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvIntervalStart = Utils.findRequiredViewAsType(source, R.id.tv_interval_start, "field 'tvIntervalStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_interval_start, "field 'clIntervalStart' and method 'onViewClicked'");
    target.clIntervalStart = Utils.castView(view, R.id.cl_interval_start, "field 'clIntervalStart'", ConstraintLayout.class);
    view7f0900c2 = view;
    // A debouncing listener is used so that rapid repeated taps on the row do not each reach
    // onViewClicked and open several pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntervalEnd = Utils.findRequiredViewAsType(source, R.id.tv_interval_end, "field 'tvIntervalEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_interval_end, "field 'clIntervalEnd' and method 'onViewClicked'");
    target.clIntervalEnd = Utils.castView(view, R.id.cl_interval_end, "field 'clIntervalEnd'", ConstraintLayout.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SensorDoorConfigTimeActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvIntervalStart = null;
    target.clIntervalStart = null;
    target.tvIntervalEnd = null;
    target.clIntervalEnd = null;

    // Listeners are detached so the views stop calling back into the activity.
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
  }
}
