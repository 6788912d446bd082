/*
 * Connects AirCleanerFunctionActivity's view fields to its layout and forwards clicks on the
 * timer, contact and introduce views to onViewClicked. The lock switch is bound only as a field;
 * its change listener is set in the activity's initView. unbind clears the fields and detaches the
 * three click listeners, and throws IllegalStateException if called again.
 */
package com.mimevo.app.config.feature.room.bottom.aircleaner;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirCleanerFunctionActivity_ViewBinding implements Unbinder {
  public AirCleanerFunctionActivity target;

  /**
   * Kept only so unbind can detach the listeners: view7f0900d2 holds cl_timer, view7f0900b5
   * cl_contact and view7f0900c3 cl_introduce.
   */
  public View view7f0900d2;

  public View view7f0900b5;

  public View view7f0900c3;

  public AirCleanerFunctionActivity_ViewBinding(AirCleanerFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirCleanerFunctionActivity_ViewBinding(final AirCleanerFunctionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // No click listener is attached to the switch here; toggles are handled by the change listener
    // set in initView.
    target.switchChildLock = Utils.findRequiredViewAsType(source, R.id.switch_child_lock, "field 'switchChildLock'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");
    target.clTimer = Utils.castView(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_contact, "field 'clContact' and method 'onViewClicked'");
    target.clContact = Utils.castView(view, R.id.cl_contact, "field 'clContact'", ConstraintLayout.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_introduce, "field 'clIntroduce' and method 'onViewClicked'");
    target.clIntroduce = Utils.castView(view, R.id.cl_introduce, "field 'clIntroduce'", ConstraintLayout.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AirCleanerFunctionActivity target = this.target;
    // A second unbind fails here because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.switchChildLock = null;
    target.clTimer = null;
    target.clContact = null;
    target.clIntroduce = null;

    // Detaching each listener drops the views' references to the anonymous listeners, which hold
    // the target activity.
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
