/*
 * Binds the timer-config activity's views into its public fields and wires the power row's click
 * to onViewClicked; unbind undoes all of it. The one-argument constructor searches the window's
 * decor view, while the two-argument form accepts any root view. unbind may run once: it clears
 * target first, so a second call throws.
 */
package com.mimevo.app.config.feature.room.bottom.aircleaner;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirCleanerTimerConfigActivity_ViewBinding implements Unbinder {
  public AirCleanerTimerConfigActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View clPowerView;

  public AirCleanerTimerConfigActivity_ViewBinding(AirCleanerTimerConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirCleanerTimerConfigActivity_ViewBinding(final AirCleanerTimerConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPicker.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPicker.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    // The view is looked up once and used both for the clPower field and for the click handler.
    view = Utils.findRequiredView(source, R.id.cl_power, "field 'clPower' and method 'onViewClicked'");
    target.clPower = Utils.castView(view, R.id.cl_power, "field 'clPower'", ConstraintLayout.class);
    clPowerView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before a previous one has
    // been handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AirCleanerTimerConfigActivity target = this.target;
    // Guards against a second unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.pickerHour = null;
    target.pickerMinute = null;
    target.tvPower = null;
    target.clPower = null;

    // Removing the listener drops the reference from the view back to target through the anonymous
    // class.
    clPowerView.setOnClickListener(null);
    clPowerView = null;
  }
}
