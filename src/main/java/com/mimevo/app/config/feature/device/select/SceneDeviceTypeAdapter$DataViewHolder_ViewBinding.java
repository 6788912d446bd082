/*
 * Connects the single text view of a device type row to SceneDeviceTypeAdapter.DataViewHolder, and
 * clears it in unbind; unbinding twice throws.
 */
package com.mimevo.app.config.feature.device.select;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneDeviceTypeAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public SceneDeviceTypeAdapter.DataViewHolder target;

  public SceneDeviceTypeAdapter$DataViewHolder_ViewBinding(
      SceneDeviceTypeAdapter.DataViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_item is missing from the row layout or is not a TextView.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneDeviceTypeAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
