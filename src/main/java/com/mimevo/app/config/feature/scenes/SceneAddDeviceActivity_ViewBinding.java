package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Fills SceneAddDeviceActivity's fields. A tv_device_add click calls onViewClicked with no
 * argument, unlike the other screens here.
 */
public class SceneAddDeviceActivity_ViewBinding implements Unbinder {
  public SceneAddDeviceActivity target;

  public View view7f0902ef;

  public SceneAddDeviceActivity_ViewBinding(SceneAddDeviceActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SceneAddDeviceActivity_ViewBinding(final SceneAddDeviceActivity target, View source) {
    this.target = target;

    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = c_2.a(source, R.id.tv_device_add, "field 'tvDeviceAdd' and method 'onViewClicked'");
    target.tvDeviceAdd = c_2.a(view, R.id.tv_device_add, "field 'tvDeviceAdd'", TextView.class);
    view7f0902ef = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
    target.rvDevice = c_2.b(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneAddDeviceActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvDeviceAdd = null;
    target.rvDevice = null;

    // Removing the listener drops the view's hold on the activity.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
