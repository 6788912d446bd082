/*
 * Fills the title, toolbar and log-list fields of MessageLogActivity from its view hierarchy, and
 * clears them on unbind.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.config.R;

public class MessageLogActivity_ViewBinding implements Unbinder {
  public MessageLogActivity target;

  @UiThread
  public MessageLogActivity_ViewBinding(MessageLogActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLogActivity_ViewBinding(MessageLogActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvHeadAndLog = Utils.findRequiredViewAsType(source, R.id.rv_head_and_log, "field 'rvHeadAndLog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLogActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvHeadAndLog = null;
  }
}
