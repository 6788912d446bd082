/*
 * Connects ChannelAddActivity's view fields and click handling to its inflated layout using
 * ButterKnife's helpers. The constructor looks up each required view by id and casts it into the
 * matching activity field. For clickable views it also installs a debouncing listener that
 * forwards to onViewClicked. Those clickable views are kept in this object's fields so that unbind
 * can detach their listeners and clear every reference, and unbind may run only once.
 */
package com.mimevo.app.config.feature.remotecontroller.add.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Holds the target activity until unbind, plus one reference for each view that received a click
 * listener.
 */
public class ChannelAddActivity_ViewBinding implements Unbinder {
  public ChannelAddActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the following fields follow the same
   * pattern for the other clickable views.
   */
  public View view7f09033e;

  public View view7f0902bb;

  public View view7f090333;

  public View view7f09034c;

  public View view7f090359;

  public View view7f090323;

  public View view7f0902ca;

  public View view7f090328;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public ChannelAddActivity_ViewBinding(ChannelAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type makes binding fail with an
   * exception that names the field.
   */
  public ChannelAddActivity_ViewBinding(final ChannelAddActivity target, View source) {
    this.target = target;

    View view;
    // tv_reduce both fills tvReduce and routes its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    view7f09033e = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap does not step the state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without a listener.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
    target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schema, "field 'tvSchema' and method 'onViewClicked'");
    target.tvSchema = Utils.castView(view, R.id.tv_schema, "field 'tvSchema'", TextView.class);
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from tvTitle through tvHint only get a field and no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_can_use, "field 'tvCanUse' and method 'onViewClicked'");
    target.tvCanUse = Utils.castView(view, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clBottom is bound as a field only, with no listener.
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  /**
   * Throws if called a second time, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    ChannelAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the views.
    target.tvReduce = null;
    target.tvTemperature = null;
    target.tvAdd = null;
    target.tvPower = null;
    target.tvSchema = null;
    target.tvSpeed = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.ivSignal = null;
    target.toolbar = null;
    target.tvHint = null;
    target.tvCanUse = null;
    target.tvNext = null;
    target.clBottom = null;

    // Listeners are removed before the references are dropped, so the views no longer reach back
    // to the target activity through them.
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
