/*
 * Binds TimerAddActivity's title, toolbar, name title and name views with ButterKnife, and routes
 * taps on the name view to onViewClicked. unbind releases the views and the listener. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 */
package com.mimevo.app.config.feature.timer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TimerAddActivity_ViewBinding implements Unbinder {
  public TimerAddActivity target;

  /**
   * view7f090325 keeps the tv_name view so that unbind can remove its click listener after the
   * activity's field is nulled.
   */
  public View view7f090325;

  public TimerAddActivity_ViewBinding(TimerAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimerAddActivity_ViewBinding(final TimerAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");

    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f090325 = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimerAddActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvNameTitle = null;
    target.tvName = null;

    view7f090325.setOnClickListener(null);
    view7f090325 = null;
  }
}
