package com.mimevo.app.config.feature.room.bottom.robot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Binds CleanRobotActivity fields to views of its layout. Clicks on twelve of those views are
 * routed to onViewClicked.
 */
public class CleanRobotActivity_ViewBinding implements Unbinder {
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

  /**
   * Uses the window's decor view as root, so ids are looked up across the whole activity layout.
   */
  public CleanRobotActivity_ViewBinding(CleanRobotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is looked up once, kept in its field for unbind, and given a listener that
   * forwards to target.onViewClicked. The quoted strings name the field and method being bound.
   */
  public CleanRobotActivity_ViewBinding(final CleanRobotActivity target, View source) {
    // A non-null target marks the binding as active. unbind sets it back to null.
    this.target = target;

    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View ivLeft = c_2.a(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = c_2.a(ivLeft, R.id.iv_left, "field 'ivLeft'", ImageButton.class);
    ivLeftView = ivLeft;
    ivLeft.setOnClickListener(new b_2() {
      public void a(View v) {
        // Captures the final constructor parameter, not this.target, so the listener keeps the
        // activity reachable until unbind removes it.
        target.onViewClicked(v);
      }
    });
    View ivTop = c_2.a(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = c_2.a(ivTop, R.id.iv_top, "field 'ivTop'", ImageButton.class);
    ivTopView = ivTop;
    ivTop.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View ivAction = c_2.a(source, R.id.iv_action, "field 'ivAction' and method 'onViewClicked'");
    target.ivAction = c_2.a(ivAction, R.id.iv_action, "field 'ivAction'", ImageButton.class);
    ivActionView = ivAction;
    ivAction.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View ivRight = c_2.a(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = c_2.a(ivRight, R.id.iv_right, "field 'ivRight'", ImageButton.class);
    ivRightView = ivRight;
    ivRight.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View ivBottom = c_2.a(source, R.id.iv_bottom, "field 'ivBottom' and method 'onViewClicked'");
    target.ivBottom = c_2.a(ivBottom, R.id.iv_bottom, "field 'ivBottom'", ImageButton.class);
    ivBottomView = ivBottom;
    ivBottom.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // The panel, battery row, hint and battery bar are bound as plain fields with no click
    // handling.
    target.clPanel = c_2.b(source, R.id.cl_panel, "field 'clPanel'", ConstraintLayout.class);
    target.clBattery = c_2.b(source, R.id.cl_battery, "field 'clBattery'", LinearLayout.class);
    target.tvStateHint = c_2.b(source, R.id.tv_state_hint, "field 'tvStateHint'", TextView.class);
    View tvBow = c_2.a(source, R.id.tv_bow, "field 'tvBow' and method 'onViewClicked'");
    target.tvBow = c_2.a(tvBow, R.id.tv_bow, "field 'tvBow'", TextView.class);
    tvBowView = tvBow;
    tvBow.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View tvScrew = c_2.a(source, R.id.tv_screw, "field 'tvScrew' and method 'onViewClicked'");
    target.tvScrew = c_2.a(tvScrew, R.id.tv_screw, "field 'tvScrew'", TextView.class);
    tvScrewView = tvScrew;
    tvScrew.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View tvTimer = c_2.a(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = c_2.a(tvTimer, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    tvTimerView = tvTimer;
    tvTimer.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View tvAuto = c_2.a(source, R.id.tv_auto, "field 'tvAuto' and method 'onViewClicked'");
    target.tvAuto = c_2.a(tvAuto, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    tvAutoView = tvAuto;
    tvAuto.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View tvPart = c_2.a(source, R.id.tv_part, "field 'tvPart' and method 'onViewClicked'");
    target.tvPart = c_2.a(tvPart, R.id.tv_part, "field 'tvPart'", TextView.class);
    tvPartView = tvPart;
    tvPart.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View tvWall = c_2.a(source, R.id.tv_wall, "field 'tvWall' and method 'onViewClicked'");
    target.tvWall = c_2.a(tvWall, R.id.tv_wall, "field 'tvWall'", TextView.class);
    tvWallView = tvWall;
    tvWall.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    View tvRecharge = c_2.a(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = c_2.a(tvRecharge, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = tvRecharge;
    tvRecharge.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.pbBattery = c_2.b(source, R.id.pb_battery, "field 'pbBattery'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared while the activity's fields are still nulled
    // through it.
    CleanRobotActivity target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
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

      // Removing the listeners drops the views' references to the anonymous listeners, which hold
      // the activity.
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
