/*
 * Fills a ButtonDetailAdapter.DataViewHolder's name label, power switch and row container with
 * views from the item view, and clears them on unbind.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class ButtonDetailAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public ButtonDetailAdapter.DataViewHolder target;

  public ButtonDetailAdapter$DataViewHolder_ViewBinding(ButtonDetailAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each lookup throws if item_room_button lacks the id or the view has another type, so
    // switch_light must be a Switch.
    target.switchLight = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'switchLight'", Switch.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ButtonDetailAdapter.DataViewHolder target = this.target;
    // A repeated unbind throws, as the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.switchLight = null;
    target.clItem = null;
  }
}
