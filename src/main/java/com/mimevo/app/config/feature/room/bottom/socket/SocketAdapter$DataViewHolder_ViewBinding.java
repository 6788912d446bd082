/*
 * Fills the six view fields of a socket row holder from the row's root view and clears them on
 * unbind. There is no one-argument constructor, so the row view is always passed in;
 * SocketAdapter.DataViewHolder does this through ButterKnife.bind.
 */
package com.mimevo.app.config.feature.room.bottom.socket;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SocketAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public SocketAdapter.DataViewHolder target;

  public SocketAdapter$DataViewHolder_ViewBinding(SocketAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if item_room_socket lacks one of these ids, or a view has another
    // type, binding throws when the holder is created.
    target.tvSocketName = Utils.findRequiredViewAsType(source, R.id.tv_socket_name, "field 'tvSocketName'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvKwh = Utils.findRequiredViewAsType(source, R.id.tv_kwh, "field 'tvKwh'", TextView.class);
    target.tvKwhUnit = Utils.findRequiredViewAsType(source, R.id.tv_kwh_unit, "field 'tvKwhUnit'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SocketAdapter.DataViewHolder target = this.target;
    // The target is cleared right after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tvSocketName = null;
    target.tvVoltage = null;
    target.tvCurrent = null;
    target.tvKwh = null;
    target.tvKwhUnit = null;
    target.clItem = null;
  }
}
