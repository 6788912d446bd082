/*
 * Binds TimerDetailActivity's views with ButterKnife. These are the timer and execution views that
 * the add-device binding also wires, plus a name title and a tappable name. tv_name, btn_timer,
 * cl_timer and btn_execution_add are all wired to target.onViewClicked(View), which is passed the
 * tapped view. unbind nulls the eleven bound fields and removes the four listeners, and a second
 * call throws.
 */
package com.mimevo.app.config.feature.timer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TimerDetailActivity_ViewBinding implements Unbinder {
  public TimerDetailActivity target;

  public View view7f090325;
  public View view7f09008b;
  public View view7f0900d2;
  public View view7f09007e;

  public TimerDetailActivity_ViewBinding(TimerDetailActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TimerDetailActivity_ViewBinding(final TimerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // Clickable views are fetched untyped and then cast for the field, so the same reference
    // carries the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");

    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    // view7f090325 and the three similar fields below each hold one clicked view, so unbind can
    // detach listeners after the activity's fields are nulled.
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here the name tap passes the tapped view, so it reaches the same onViewClicked(View) as
        // the buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_timer, "field 'btnTimer' and method 'onViewClicked'");

    target.btnTimer = Utils.castView(view, R.id.btn_timer, "field 'btnTimer'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels, chevron and list have no click binding and are looked up and cast in one call; a
    // missing or mistyped view throws.
    target.tvTimerType = Utils.findRequiredViewAsType(source, R.id.tvTimerType, "field 'tvTimerType'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");

    target.clTimer = Utils.castView(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_execution_add, "field 'btnExecutionAdd' and method 'onViewClicked'");

    target.btnExecutionAdd = Utils.castView(view, R.id.btn_execution_add, "field 'btnExecutionAdd'", Button.class);
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvExecution = Utils.findRequiredViewAsType(source, R.id.rv_execution, "field 'rvExecution'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimerDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.btnTimer = null;
    target.tvTimerType = null;
    target.tvTimer = null;
    target.ivChevron = null;
    target.clTimer = null;
    target.btnExecutionAdd = null;
    target.rvExecution = null;

    // Setting each listener to null drops the anonymous listener, which holds the activity as
    // target.
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
