/*
 * Binds the socket detail screen's title, toolbar and slot list from a root view into the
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

public class SocketDetailActivity_ViewBinding implements Unbinder {
  public SocketDetailActivity target;

  public SocketDetailActivity_ViewBinding(SocketDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SocketDetailActivity_ViewBinding(SocketDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing rv_slot id, or a view of another type, makes this lookup throw at bind time.
    target.rvSlot = Utils.findRequiredViewAsType(source, R.id.rv_slot, "field 'rvSlot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SocketDetailActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvSlot = null;
  }
}
