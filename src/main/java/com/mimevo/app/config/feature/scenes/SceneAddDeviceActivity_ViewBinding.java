/*
 * Binds four view fields of SceneAddDeviceActivity from its layout and sends taps on tvDeviceAdd
 * to the activity's onViewClicked, which takes no arguments. unbind nulls the fields, removes that
 * listener, and throws if it is called a second time.
 */
package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneAddDeviceActivity_ViewBinding implements Unbinder {
  public SceneAddDeviceActivity target;

  /**
   * Held so that unbind can remove the click listener from the tvDeviceAdd view.
   */
  public View view7f0902ef;

  public SceneAddDeviceActivity_ViewBinding(SceneAddDeviceActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SceneAddDeviceActivity_ViewBinding(final SceneAddDeviceActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_device_add, "field 'tvDeviceAdd' and method 'onViewClicked'");
    target.tvDeviceAdd = Utils.castView(view, R.id.tv_device_add, "field 'tvDeviceAdd'", TextView.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler passes no view, because tvDeviceAdd is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneAddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvDeviceAdd = null;
    target.rvDevice = null;

    // The listener is cleared before the reference is dropped, so the view stops calling into the
    // activity.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
