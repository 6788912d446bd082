package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Binds the scan screen's views, and only the flashlight label gets a click listener.
 */
public class DeviceScanLorawanActivity_ViewBinding implements Unbinder {
  public DeviceScanLorawanActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  public View view7f0902f7;

  public DeviceScanLorawanActivity_ViewBinding(DeviceScanLorawanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The listener calls the no-argument onViewClicked, so the clicked view is not passed on.
   */
  public DeviceScanLorawanActivity_ViewBinding(final DeviceScanLorawanActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flMyContainer = c_2.b(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    view = c_2.a(source, R.id.tv_flashlight, "field 'tvFlashlight' and method 'onViewClicked'");
    target.tvFlashlight = c_2.a(view, R.id.tv_flashlight, "field 'tvFlashlight'", TextView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceScanLorawanActivity target = this.target;
    // A second unbind throws because the target is already null.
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
