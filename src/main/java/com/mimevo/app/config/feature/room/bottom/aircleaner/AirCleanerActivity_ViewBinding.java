/*
 * Connects AirCleanerActivity's view fields to the views in its layout and forwards clicks on the
 * power, mode, wind, function and reset views to onViewClicked. The single-argument constructor
 * searches from the window's decor view; the two-argument one searches from any given root. Each
 * clickable view is also kept in its own field so unbind can detach its listener. unbind sets the
 * fields and listeners to null and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.mimevo.app.config.feature.room.bottom.aircleaner;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirCleanerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set in the constructor and set to null in unbind, where null means
   * the bindings are already cleared.
   */
  public AirCleanerActivity target;

  /**
   * These clickable views are kept only for unbind: view7f090333 holds tv_power, view7f090322
   * tv_mode, view7f090378 tv_wind, view7f0902fc tv_function and view7f090341 tv_reset.
   */
  public View view7f0902fc;

  public View view7f090322;

  public View view7f090333;

  public View view7f090341;

  public View view7f090378;

  public AirCleanerActivity_ViewBinding(AirCleanerActivity target) {
    // Uses the whole window as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AirCleanerActivity_ViewBinding(final AirCleanerActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up by id and casts it to the given type; a missing id or a wrong type fails
    // here with the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clState = Utils.findRequiredViewAsType(source, R.id.cl_state, "field 'clState'", ConstraintLayout.class);
    // For clickable views, the view is found once, cast into the field, kept for unbind, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
    target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
    view7f090333 = view;
    // The debouncing listener drops repeated taps before calling onViewClicked, which picks the
    // action by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind, "field 'tvWind' and method 'onViewClicked'");
    target.tvWind = Utils.castView(view, R.id.tv_wind, "field 'tvWind'", TextView.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvChildLock = Utils.findRequiredViewAsType(source, R.id.tv_child_lock, "field 'tvChildLock'", TextView.class);
    target.clAirCleaner = Utils.findRequiredViewAsType(source, R.id.cl_air_cleaner, "field 'clAirCleaner'", ConstraintLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
    target.clOpen = Utils.findRequiredViewAsType(source, R.id.cl_open, "field 'clOpen'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AirCleanerActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the guard above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.clState = null;
    target.tvPower = null;
    target.tvMode = null;
    target.tvWind = null;
    target.tvFunction = null;
    target.tvReset = null;
    target.tvChildLock = null;
    target.clAirCleaner = null;
    target.tvClose = null;
    target.tvPm25 = null;
    target.clOpen = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target activity.
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
  }
}
