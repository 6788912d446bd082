/*
 * Connects LinkageTimerActivity to its layout: it looks up each view by id, stores it in the
 * activity's public fields, and routes clicks on both interval rows to onViewClicked through a
 * debouncing listener. unbind reverses this, clearing the fields and removing the listeners, and
 * may run only once.
 */
package com.mimevo.app.config.feature.linkage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.config.R;

public class LinkageTimerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null in unbind, which marks the binding as cleared.
   */
  public LinkageTimerActivity target;

  /**
   * Start-row view kept so unbind can remove its click listener.
   */
  public View view7f0900c2;

  /**
   * End-row view kept for the same reason.
   */
  public View view7f0900c1;

  @UiThread
  public LinkageTimerActivity_ViewBinding(LinkageTimerActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageTimerActivity_ViewBinding(final LinkageTimerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvIntervalStart = Utils.findRequiredViewAsType(source, R.id.tv_interval_start, "field 'tvIntervalStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_interval_start, "field 'clIntervalStart' and method 'onViewClicked'");
    target.clIntervalStart = Utils.castView(view, R.id.cl_interval_start, "field 'clIntervalStart'", ConstraintLayout.class);
    view7f0900c2 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens a single picker.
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
    LinkageTimerActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvIntervalStart = null;
    target.clIntervalStart = null;
    target.tvIntervalEnd = null;
    target.clIntervalEnd = null;

    // Listeners are removed so the detached rows no longer call back into the activity.
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
  }
}
