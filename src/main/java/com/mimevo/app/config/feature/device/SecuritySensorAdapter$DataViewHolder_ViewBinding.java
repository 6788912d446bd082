/*
 * Sets the icon, name, signal and row-container fields of a SecuritySensorAdapter.DataViewHolder
 * from views found by id under the item view, and sets them back to null in unbind.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SecuritySensorAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public SecuritySensorAdapter.DataViewHolder target;

  public SecuritySensorAdapter$DataViewHolder_ViewBinding(SecuritySensorAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // All four ids must exist in the row layout with these view types, or construction throws
    // before the holder can be used.
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tvRssi'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SecuritySensorAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, any later unbind call throws IllegalStateException.
    this.target = null;

    target.ivDevice = null;
    target.tvDevice = null;
    target.tvRssi = null;
    target.clItem = null;
  }
}
