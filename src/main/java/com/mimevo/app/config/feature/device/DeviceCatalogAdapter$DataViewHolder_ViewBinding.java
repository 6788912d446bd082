/*
 * Looks up the image and three text views of one catalog row inside the row view it is given and
 * assigns them to a DataViewHolder; unbind nulls them and refuses to run twice. Unlike the
 * activity bindings, it has no one-argument constructor, so the caller must supply the row view.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceCatalogAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public DeviceCatalogAdapter.DataViewHolder target;

  public DeviceCatalogAdapter$DataViewHolder_ViewBinding(DeviceCatalogAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceCanConnect = Utils.findRequiredViewAsType(source, R.id.tv_device_can_connect, "field 'tvDeviceCanConnect'", TextView.class);
    // The add text is only looked up here; the adapter sets its click handling each time a row is
    // bound.
    target.tvDeviceAdd = Utils.findRequiredViewAsType(source, R.id.tv_device_add, "field 'tvDeviceAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceCatalogAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceCanConnect = null;
    target.tvDeviceAdd = null;
  }
}
