/*
 * Binds DeviceScanNbActivity's title, toolbar, container and flashlight text, and forwards
 * debounced flashlight taps to onViewClicked without passing the view.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceScanNbActivity_ViewBinding implements Unbinder {
  public DeviceScanNbActivity target;

  public View view7f0902f7;

  /**
   * The decor view is the lookup root, so setContentView must already have run.
   */
  public DeviceScanNbActivity_ViewBinding(DeviceScanNbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceScanNbActivity_ViewBinding(final DeviceScanNbActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    // The flashlight view goes both into the activity field and into view7f0902f7, the reference
    // unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_flashlight, "field 'tvFlashlight' and method 'onViewClicked'");
    target.tvFlashlight = Utils.castView(view, R.id.tv_flashlight, "field 'tvFlashlight'", TextView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * A second call throws because target is nulled first. The first call clears all four activity
   * fields and removes the flashlight listener.
   */
  @Override
  public void unbind() {
    DeviceScanNbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.flMyContainer = null;
    target.tvFlashlight = null;

    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
