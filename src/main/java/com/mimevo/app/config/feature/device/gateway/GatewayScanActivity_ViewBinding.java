/*
 * Binds GatewayScanActivity's five view fields and sends clicks on the manual-input text and the
 * flashlight text to onViewClicked through debouncing listeners. unbind clears the fields, removes
 * both listeners and drops the held views, and it may run only once.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class GatewayScanActivity_ViewBinding implements Unbinder {
  public GatewayScanActivity target;

  /**
   * Kept so unbind can detach the listeners from the input view and the flashlight view.
   */
  public View view7f09030f;
  public View view7f0902f7;

  public GatewayScanActivity_ViewBinding(GatewayScanActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GatewayScanActivity_ViewBinding(final GatewayScanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    // Each required lookup throws when the id is missing or the view is of another type.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    view7f09030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flashlight view's id is tv_flashlight while its field is tvFlash; onViewClicked switches
    // on that same tv_flashlight id.
    view = Utils.findRequiredView(source, R.id.tv_flashlight, "field 'tvFlash' and method 'onViewClicked'");
    target.tvFlash = Utils.castView(view, R.id.tv_flashlight, "field 'tvFlash'", TextView.class);
    view7f0902f7 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap flips isLightOn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GatewayScanActivity target = this.target;
    // Calling unbind a second time throws because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.flMyContainer = null;
    target.tvInput = null;
    target.tvFlash = null;

    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
