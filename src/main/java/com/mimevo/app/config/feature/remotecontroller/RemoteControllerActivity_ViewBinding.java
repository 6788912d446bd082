/*
 * Binds RemoteControllerActivity's views by id with ButterKnife's helpers and wires the add-remote
 * panel to onViewClicked through a debouncing click listener. The one-argument constructor binds
 * against the window's decor view. unbind clears the view fields and the panel's listener, and a
 * second call throws.
 */
package com.mimevo.app.config.feature.remotecontroller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class RemoteControllerActivity_ViewBinding implements Unbinder {
  public RemoteControllerActivity target;

  /**
   * Keeps the add-remote panel so unbind can remove the click listener it sets.
   */
  public View view7f090196;

  public RemoteControllerActivity_ViewBinding(RemoteControllerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteControllerActivity_ViewBinding(final RemoteControllerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The panel fills a field and also carries a click handler, so it is found once and then cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_add_remote, "field 'llAddRemote' and method 'onViewClicked'");
    target.llAddRemote = Utils.castView(view, R.id.ll_add_remote, "field 'llAddRemote'", LinearLayout.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvRemote = Utils.findRequiredViewAsType(source, R.id.rv_remote, "field 'rvRemote'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemoteControllerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.llAddRemote = null;
    target.rvRemote = null;

    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
