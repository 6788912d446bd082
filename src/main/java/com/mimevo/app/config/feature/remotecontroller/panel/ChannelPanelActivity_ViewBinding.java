/*
 * Connects ChannelPanelActivity's view fields to its layout and sends clicks on five of those
 * views to the activity's onViewClicked. The constructor looks up each view by id, assigns it to
 * the activity, and for the clickable views keeps a reference here and adds a debouncing listener.
 * unbind clears the activity's fields and those listeners, and it may be called only once.
 */
package com.mimevo.app.config.feature.remotecontroller.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class ChannelPanelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a later call is detected.
   */
  public ChannelPanelActivity target;

  /**
   * Only the five clickable views are kept here, because only they have listeners that unbind
   * needs to remove.
   */
  public View view7f09033e;

  public View view7f0902bb;

  public View view7f090333;

  public View view7f09034c;

  public View view7f090359;

  /**
   * Binds against the activity's window decor view, so the layout must already be set on the
   * activity before this runs.
   */
  public ChannelPanelActivity_ViewBinding(ChannelPanelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelPanelActivity_ViewBinding(final ChannelPanelActivity target, View source) {
    this.target = target;

    View view;
    // Views found with findRequiredViewAsType are only assigned and get no listener, which is why
    // they have no matching field in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The temperature label sits between the minus and plus buttons but is display-only and gets
    // no click handler.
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
    // tvMore is bound without a listener, so clicks on it never reach onViewClicked.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelPanelActivity target = this.target;
    // A second unbind throws here instead of failing on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSignal = null;
    target.toolbar = null;
    target.tvReduce = null;
    target.tvTemperature = null;
    target.tvAdd = null;
    target.tvPower = null;
    target.tvSchema = null;
    target.tvSpeed = null;
    target.tvMore = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to the activity through the listener.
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
  }
}
