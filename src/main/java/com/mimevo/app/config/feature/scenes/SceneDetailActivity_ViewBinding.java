/*
 * Binds SceneDetailActivity's view fields and sends taps on ivIcon, tvName and tvDeviceAdd to a
 * single onViewClicked(View), which tells them apart by id. Missing or mistyped views throw during
 * construction, and unbind may run only once.
 */
package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneDetailActivity_ViewBinding implements Unbinder {
  public SceneDetailActivity target;

  /**
   * This field and the two below it exist only so that unbind can detach the listeners from
   * ivIcon, tvName and tvDeviceAdd.
   */
  public View view7f090163;

  public View view7f090325;

  public View view7f0902ef;

  public SceneDetailActivity_ViewBinding(SceneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneDetailActivity_ViewBinding(final SceneDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // ivIcon is bound as an ImageView and is also made clickable.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_add, "field 'tvDeviceAdd' and method 'onViewClicked'");
    target.tvDeviceAdd = Utils.castView(view, R.id.tv_device_add, "field 'tvDeviceAdd'", TextView.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvDevice is bound only as a field and gets no listener.
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneDetailActivity target = this.target;
    // Once target is null, a repeated call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivIcon = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvDeviceAdd = null;
    target.rvDevice = null;

    // Each listener is cleared before its reference is dropped, so the released views do not call
    // back into the activity.
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
