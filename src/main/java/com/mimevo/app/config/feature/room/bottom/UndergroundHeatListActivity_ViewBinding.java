/*
 * Looks up the title, toolbar and device list views of UndergroundHeatListActivity by id and
 * stores them in its fields; unbind nulls them again. Each lookup is required, so a layout lacking
 * one of the ids fails when the binding is built.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class UndergroundHeatListActivity_ViewBinding implements Unbinder {
  public UndergroundHeatListActivity target;

  public UndergroundHeatListActivity_ViewBinding(UndergroundHeatListActivity target) {
    // Defaults the root to the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UndergroundHeatListActivity_ViewBinding(UndergroundHeatListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UndergroundHeatListActivity target = this.target;
    // This guard makes a second unbind throw instead of running on a target that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvDevice = null;
  }
}
