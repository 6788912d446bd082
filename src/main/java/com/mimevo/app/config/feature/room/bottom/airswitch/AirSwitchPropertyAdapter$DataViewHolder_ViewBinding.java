/*
 * Binds a channel row's name label, power label and switch into the holder's fields and clears
 * them in unbind. A second unbind throws because target is cleared first.
 */
package com.mimevo.app.config.feature.room.bottom.airswitch;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirSwitchPropertyAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public AirSwitchPropertyAdapter.DataViewHolder target;

  public AirSwitchPropertyAdapter$DataViewHolder_ViewBinding(
      AirSwitchPropertyAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    // The view at this id must be a Switch, matching the field's type, or the lookup throws.
    target.switchProperty = Utils.findRequiredViewAsType(source, R.id.switch_property, "field 'switchProperty'", Switch.class);
  }

  @Override
  public void unbind() {
    AirSwitchPropertyAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPower = null;
    target.switchProperty = null;
  }
}
