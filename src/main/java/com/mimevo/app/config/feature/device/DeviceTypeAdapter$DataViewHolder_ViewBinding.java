/*
 * Looks up a device type row's container, icon and label inside the row view and stores them on
 * DataViewHolder. unbind nulls them and may succeed only once.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceTypeAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public DeviceTypeAdapter.DataViewHolder target;

  /**
   * source is the row view handed to ButterKnife.bind in the holder's constructor, and each lookup
   * is required, so item_device_type must contain all three ids.
   */
  public DeviceTypeAdapter$DataViewHolder_ViewBinding(DeviceTypeAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  /**
   * No listeners are attached here, so unbinding only clears the target and the three fields.
   */
  @Override
  public void unbind() {
    DeviceTypeAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.ivItem = null;
    target.tvItem = null;
  }
}
