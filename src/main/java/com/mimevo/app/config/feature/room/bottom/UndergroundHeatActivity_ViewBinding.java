/*
 * Connects UndergroundHeatActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's public field. It attaches debounced click listeners to the lock,
 * minus, power and add views, and all four forward to onViewClicked. unbind reverses this by
 * nulling the activity's fields and detaching those four listeners, and it can run only once.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class UndergroundHeatActivity_ViewBinding implements Unbinder {
  public UndergroundHeatActivity target;

  /**
   * These four references are kept so that unbind can remove each click listener from the exact
   * view it was attached to, after the activity's fields have been nulled.
   */
  public View ibLockView;

  public View ibMinusView;

  public View tvPowerView;

  public View ibAddView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity content.
   */
  public UndergroundHeatActivity_ViewBinding(UndergroundHeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UndergroundHeatActivity_ViewBinding(final UndergroundHeatActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvRoomTemperature = Utils.findRequiredViewAsType(source, R.id.tv_room_temperature, "field 'tvRoomTemperature'", TextView.class);
    target.tvSchema = Utils.findRequiredViewAsType(source, R.id.tv_schema, "field 'tvSchema'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.clTopOff = Utils.findRequiredViewAsType(source, R.id.cl_top_off, "field 'clTopOff'", ConstraintLayout.class);
    // The view is found as a plain View first, so the same reference can carry the listener and be
    // kept in ibLockView. castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_lock, "field 'ibLock' and method 'onViewClicked'");
    target.ibLock = Utils.castView(view, R.id.ib_lock, "field 'ibLock'", ImageButton.class);
    ibLockView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a click that follows another too quickly,
    // so a fast double tap does not send two commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_minus, "field 'ibMinus' and method 'onViewClicked'");
    target.ibMinus = Utils.castView(view, R.id.ib_minus, "field 'ibMinus'", ImageButton.class);
    ibMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The power toggle is a TextView rather than an ImageButton, but it goes to the same handler.
    // onViewClicked tells the four views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
    target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
    tvPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llMain gets no listener; the activity only enables or disables it.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UndergroundHeatActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivTop = null;
    target.tvTemperature = null;
    target.tvRoomTemperature = null;
    target.tvSchema = null;
    target.tvSpeed = null;
    target.clTop = null;
    target.clTopOff = null;
    target.ibLock = null;
    target.ibMinus = null;
    target.tvPower = null;
    target.ibAdd = null;
    target.llMain = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    ibLockView.setOnClickListener(null);
    ibLockView = null;
    ibMinusView.setOnClickListener(null);
    ibMinusView = null;
    tvPowerView.setOnClickListener(null);
    tvPowerView = null;
    ibAddView.setOnClickListener(null);
    ibAddView = null;
  }
}
