/*
 * Binds CleanRobotActivity's view fields to its layout and routes clicks on twelve of those views
 * to the activity's onViewClicked. The one-argument constructor searches the activity's decor
 * view. The two-argument constructor looks up each id under the given root and casts it to the
 * field's type. For clickable views it also keeps a second reference here, so that unbind can
 * remove the listener later. unbind may run once per binding: it clears the target and the
 * activity's fields, detaches every listener, and throws if called again.
 */
package com.mimevo.app.config.feature.room.bottom.robot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class CleanRobotActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  public CleanRobotActivity target;

  // Views holding click listeners, released in unbind()
  public View ivLeftView;
  public View ivTopView;
  public View ivActionView;
  public View ivRightView;
  public View ivBottomView;
  public View tvBowView;
  public View tvScrewView;
  public View tvTimerView;
  public View tvAutoView;
  public View tvPartView;
  public View tvWallView;
  public View tvRechargeView;

  public CleanRobotActivity_ViewBinding(CleanRobotActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CleanRobotActivity_ViewBinding(final CleanRobotActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent or has another
    // type. A layout change that drops or retypes a view therefore fails here, at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are first fetched as a plain View and then cast for the field, because the
    // listener and the kept reference only need View.
    View ivLeft = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(ivLeft, R.id.iv_left, "field 'ivLeft'", ImageButton.class);
    ivLeftView = ivLeft;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // dispatched. This keeps a quick double tap from sending two robot commands.
    ivLeft.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ivTop = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(ivTop, R.id.iv_top, "field 'ivTop'", ImageButton.class);
    ivTopView = ivTop;
    ivTop.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ivAction = Utils.findRequiredView(source, R.id.iv_action, "field 'ivAction' and method 'onViewClicked'");
    target.ivAction = Utils.castView(ivAction, R.id.iv_action, "field 'ivAction'", ImageButton.class);
    ivActionView = ivAction;
    ivAction.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ivRight = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(ivRight, R.id.iv_right, "field 'ivRight'", ImageButton.class);
    ivRightView = ivRight;
    ivRight.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View ivBottom = Utils.findRequiredView(source, R.id.iv_bottom, "field 'ivBottom' and method 'onViewClicked'");
    target.ivBottom = Utils.castView(ivBottom, R.id.iv_bottom, "field 'ivBottom'", ImageButton.class);
    ivBottomView = ivBottom;
    ivBottom.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are bound directly with the typed lookup, and no extra
    // reference is kept for them.
    target.clPanel = Utils.findRequiredViewAsType(source, R.id.cl_panel, "field 'clPanel'", ConstraintLayout.class);
    target.clBattery = Utils.findRequiredViewAsType(source, R.id.cl_battery, "field 'clBattery'", LinearLayout.class);
    target.tvStateHint = Utils.findRequiredViewAsType(source, R.id.tv_state_hint, "field 'tvStateHint'", TextView.class);
    View tvBow = Utils.findRequiredView(source, R.id.tv_bow, "field 'tvBow' and method 'onViewClicked'");
    target.tvBow = Utils.castView(tvBow, R.id.tv_bow, "field 'tvBow'", TextView.class);
    tvBowView = tvBow;
    tvBow.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tvScrew = Utils.findRequiredView(source, R.id.tv_screw, "field 'tvScrew' and method 'onViewClicked'");
    target.tvScrew = Utils.castView(tvScrew, R.id.tv_screw, "field 'tvScrew'", TextView.class);
    tvScrewView = tvScrew;
    tvScrew.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tvTimer = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = Utils.castView(tvTimer, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    tvTimerView = tvTimer;
    tvTimer.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tvAuto = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onViewClicked'");
    target.tvAuto = Utils.castView(tvAuto, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    tvAutoView = tvAuto;
    tvAuto.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tvPart = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onViewClicked'");
    target.tvPart = Utils.castView(tvPart, R.id.tv_part, "field 'tvPart'", TextView.class);
    tvPartView = tvPart;
    tvPart.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tvWall = Utils.findRequiredView(source, R.id.tv_wall, "field 'tvWall' and method 'onViewClicked'");
    target.tvWall = Utils.castView(tvWall, R.id.tv_wall, "field 'tvWall'", TextView.class);
    tvWallView = tvWall;
    tvWall.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tvRecharge = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(tvRecharge, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = tvRecharge;
    tvRecharge.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pbBattery = Utils.findRequiredViewAsType(source, R.id.pb_battery, "field 'pbBattery'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CleanRobotActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target first is what marks this binding as released for the check above.
      this.target = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.ivLeft = null;
      target.ivTop = null;
      target.ivAction = null;
      target.ivRight = null;
      target.ivBottom = null;
      target.clPanel = null;
      target.clBattery = null;
      target.tvStateHint = null;
      target.tvBow = null;
      target.tvScrew = null;
      target.tvTimer = null;
      target.tvAuto = null;
      target.tvPart = null;
      target.tvWall = null;
      target.tvRecharge = null;
      target.pbBattery = null;

      // Listeners are removed through the references kept here, because the activity's own fields
      // were just set to null. This also drops the anonymous listeners, which hold the activity.
      this.ivLeftView.setOnClickListener(null);
      this.ivLeftView = null;
      this.ivTopView.setOnClickListener(null);
      this.ivTopView = null;
      this.ivActionView.setOnClickListener(null);
      this.ivActionView = null;
      this.ivRightView.setOnClickListener(null);
      this.ivRightView = null;
      this.ivBottomView.setOnClickListener(null);
      this.ivBottomView = null;
      this.tvBowView.setOnClickListener(null);
      this.tvBowView = null;
      this.tvScrewView.setOnClickListener(null);
      this.tvScrewView = null;
      this.tvTimerView.setOnClickListener(null);
      this.tvTimerView = null;
      this.tvAutoView.setOnClickListener(null);
      this.tvAutoView = null;
      this.tvPartView.setOnClickListener(null);
      this.tvPartView = null;
      this.tvWallView.setOnClickListener(null);
      this.tvWallView = null;
      this.tvRechargeView.setOnClickListener(null);
      this.tvRechargeView = null;
    }
  }
}
