/*
 * Binds the title, toolbar and device list of SmartAudioListActivity by id, throwing if any view
 * is missing, and nulls those fields in unbind, which may run only once.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SmartAudioListActivity_ViewBinding implements Unbinder {
  public SmartAudioListActivity target;

  /**
   * Uses the window's decor view as the root in which the ids are looked up.
   */
  public SmartAudioListActivity_ViewBinding(SmartAudioListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartAudioListActivity_ViewBinding(SmartAudioListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartAudioListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvDevice = null;
  }
}
