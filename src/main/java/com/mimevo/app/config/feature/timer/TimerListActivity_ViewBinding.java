/*
 * Binds the timer list screen's title, toolbar, list, empty image and add button to the activity's
 * fields, and sends clicks on the add button to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each view by
 * id and throws if any is missing. unbind clears every field and detaches the click listener, and
 * it may run only once.
 */
package com.mimevo.app.config.feature.timer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TimerListActivity_ViewBinding implements Unbinder {
  public TimerListActivity target;

  /**
   * Keeps the add button's view so unbind can remove the listener set on it after the activity's
   * field is cleared.
   */
  public View view7f0902bb;

  public TimerListActivity_ViewBinding(TimerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimerListActivity_ViewBinding(final TimerListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvTimer = Utils.findRequiredViewAsType(source, R.id.rv_timer, "field 'rvTimer'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", Button.class);
    view7f0902bb = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimerListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvTimer = null;
    target.ivEmpty = null;
    target.tvAdd = null;

    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
  }
}
