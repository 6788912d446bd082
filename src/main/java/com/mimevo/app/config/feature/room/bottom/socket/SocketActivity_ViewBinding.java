/*
 * Binds the socket list screen's title, toolbar and recycler view from a root view into the
 * activity's fields, and unbind clears them again. A binding can be unbound only once.
 */
package com.mimevo.app.config.feature.room.bottom.socket;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SocketActivity_ViewBinding implements Unbinder {
  public SocketActivity target;

  public SocketActivity_ViewBinding(SocketActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SocketActivity_ViewBinding(SocketActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SocketActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvDetail = null;
  }
}
