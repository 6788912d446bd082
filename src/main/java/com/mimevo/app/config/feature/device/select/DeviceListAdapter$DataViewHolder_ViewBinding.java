/*
 * Connects the icon, name, signal label and container of a device list row to the fields of
 * DeviceListAdapter.DataViewHolder, and clears them again in unbind.
 */
package com.mimevo.app.config.feature.device.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceListAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public DeviceListAdapter.DataViewHolder target;

  public DeviceListAdapter$DataViewHolder_ViewBinding(DeviceListAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks the id or the view has another type.
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tvRssi'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.DataViewHolder target = this.target;
    // Calling unbind twice fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevice = null;
    target.tvDevice = null;
    target.tvRssi = null;
    target.clItem = null;
  }
}
