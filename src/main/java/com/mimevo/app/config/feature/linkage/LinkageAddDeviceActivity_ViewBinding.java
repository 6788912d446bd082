/*
 * Binds a LinkageAddDeviceActivity's views with ButterKnife. There are two lists (conditions and
 * executions), add buttons for each, and a timer section. Four clickable views (both add buttons,
 * the timer button and the timer layout) all call the same target.onViewClicked(v). The activity
 * therefore has to tell them apart by the id of v. unbind nulls every bound field, then detaches
 * the four listeners through the views kept in this object's fields.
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

public class LinkageAddDeviceActivity_ViewBinding implements Unbinder {
  public LinkageAddDeviceActivity target;

  /**
   * The next four fields hold, in binding order, the condition add button, the execution add
   * button, the timer button and the timer layout. Each is kept only so unbind can clear its
   * listener.
   */
  public View view7f09007c;

  public View view7f09007e;

  public View view7f09008b;

  public View view7f0900d2;

  public LinkageAddDeviceActivity_ViewBinding(LinkageAddDeviceActivity target) {
    // Looks views up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LinkageAddDeviceActivity_ViewBinding(final LinkageAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView is used instead of the typed lookup because the same untyped view is needed
    // both for the cast into the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_condition_add, "field 'btnConditionAdd' and method 'onViewClicked'");
    target.btnConditionAdd = Utils.castView(view, R.id.btn_condition_add, "field 'btnConditionAdd'", Button.class);
    view7f09007c = view;
    // Passing v lets the shared onViewClicked handler switch on v.getId(). Debouncing drops a
    // second tap that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the two RecyclerViews are bound here. Their adapters and layout managers must be set by
    // the activity itself.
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
    // If any required id is absent from the layout, binding stops with an exception at that
    // lookup, and the fields after it stay unset.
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
    LinkageAddDeviceActivity target = this.target;
    // Throws on a second unbind, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.btnConditionAdd = null;
    target.rvCondition = null;
    target.btnExecutionAdd = null;
    target.rvExecution = null;
    target.btnTimer = null;
    target.tvTimerType = null;
    target.tvTimer = null;
    target.ivChevron = null;
    target.clTimer = null;

    // Listeners are removed after the fields are nulled. This works because the views are reached
    // through this object's own fields, not through target.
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
