/*
 * Stores the name label and the row container of an item view in an
 * UndergroundHeatListAdapter.DataViewHolder, and clears them on unbind. The adapter's
 * onBindViewHolder uses both, so both lookups are required and a layout missing either id fails
 * when the holder is built.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class UndergroundHeatListAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public UndergroundHeatListAdapter.DataViewHolder target;

  public UndergroundHeatListAdapter$DataViewHolder_ViewBinding(
      UndergroundHeatListAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UndergroundHeatListAdapter.DataViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.clItem = null;
  }
}
