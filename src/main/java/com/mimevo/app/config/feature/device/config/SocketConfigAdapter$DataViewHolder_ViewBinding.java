/*
 * Looks up the six views of a socket slot row inside the row's view and stores them in the
 * holder's public fields, and unbind later clears those fields. Each lookup requires its id to be
 * present in source with the stated view type, and a binding can be unbound once.
 */
package com.mimevo.app.config.feature.device.config;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SocketConfigAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public SocketConfigAdapter.DataViewHolder target;

  public SocketConfigAdapter$DataViewHolder_ViewBinding(SocketConfigAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name in each lookup is used only in the exception message when the view is
    // missing or has another type.
    target.tvLoop = Utils.findRequiredViewAsType(source, R.id.tv_loop, "field 'tvLoop'", TextView.class);
    target.switchLoop = Utils.findRequiredViewAsType(source, R.id.switch_loop, "field 'switchLoop'", Switch.class);
    target.clLoop = Utils.findRequiredViewAsType(source, R.id.cl_loop, "field 'clLoop'", ConstraintLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSlotName = Utils.findRequiredViewAsType(source, R.id.tv_slot_name, "field 'tvSlotName'", TextView.class);
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SocketConfigAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent, so a second unbind throws instead of
    // clearing a holder twice.
    this.target = null;

    target.tvLoop = null;
    target.switchLoop = null;
    target.clLoop = null;
    target.tvType = null;
    target.tvSlotName = null;
    target.clName = null;
  }
}
