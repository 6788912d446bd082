/*
 * Binds a LinkageDetailActivity's views with ButterKnife. These are the same condition list,
 * execution list and timer views as the add-device screen, plus an editable name row. Five
 * clickable views (the name text, both add buttons, the timer button and the timer layout) all
 * call target.onViewClicked(v). The activity has to tell them apart by the id of v. unbind nulls
 * thirteen fields on the activity, then detaches the five listeners through the views kept here.
 */
package com.mimevo.app.config.feature.linkage;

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

public class LinkageDetailActivity_ViewBinding implements Unbinder {
  public LinkageDetailActivity target;

  /**
   * Holds the name text view. It and the four fields after it exist only so unbind can reach the
   * clicked views after the target's fields are cleared.
   */
  public View view7f090325;

  public View view7f09007c;

  public View view7f09007e;

  public View view7f09008b;

  public View view7f0900d2;

  public LinkageDetailActivity_ViewBinding(LinkageDetailActivity target) {
    // Looks views up from the window's decor view, so the activity must have set its content
    // first, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LinkageDetailActivity_ViewBinding(final LinkageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // The untyped lookup keeps one reference that is used both for the cast into tvName and for
    // attaching the listener below.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f090325 = view;
    // Every listener here passes v. That lets one shared handler tell the name, add, timer and
    // layout clicks apart. Debouncing drops a second tap that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_condition_add, "field 'btnConditionAdd' and method 'onViewClicked'");
    target.btnConditionAdd = Utils.castView(view, R.id.btn_condition_add, "field 'btnConditionAdd'", Button.class);
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the list views are bound. Adapters such as LinkageConditionAdapter must be attached by
    // the activity.
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rvCondition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_execution_add, "field 'btnExecutionAdd' and method 'onViewClicked'");
    target.btnExecutionAdd = Utils.castView(view, R.id.btn_execution_add, "field 'btnExecutionAdd'", Button.class);
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvExecution = Utils.findRequiredViewAsType(source, R.id.rv_execution, "field 'rvExecution'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_timer, "field 'btnTimer' and method 'onViewClicked'");
    target.btnTimer = Utils.castView(view, R.id.btn_timer, "field 'btnTimer'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTimerType and tvTimer are looked up for display only and get no listener. Their taps fall
    // through to the clTimer layout if they sit inside it.
    target.tvTimerType = Utils.findRequiredViewAsType(source, R.id.tvTimerType, "field 'tvTimerType'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");
    target.clTimer = Utils.castView(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LinkageDetailActivity target = this.target;
    // Throws on a second unbind, since target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.btnConditionAdd = null;
    target.rvCondition = null;
    target.btnExecutionAdd = null;
    target.rvExecution = null;
    target.btnTimer = null;
    target.tvTimerType = null;
    target.tvTimer = null;
    target.ivChevron = null;
    target.clTimer = null;

    // Listener removal comes last and uses this object's fields, so it still works after target
    // has been nulled. Each reference is then dropped.
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
  }
}
