/*
 * Fills a switch row holder's name label and nested channel list from its item view and clears
 * both in unbind. The holder's constructor runs this through ButterKnife.bind before it touches
 * rvProperty, which would otherwise still be null.
 */
package com.mimevo.app.config.feature.room.bottom.airswitch;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirSwitchAndPropertyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AirSwitchAndPropertyAdapter.ViewHolder target;

  public AirSwitchAndPropertyAdapter$ViewHolder_ViewBinding(AirSwitchAndPropertyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view at this id must be a RecyclerView, or the lookup throws with the quoted field name.
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AirSwitchAndPropertyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.tvName = null;
    target.rvProperty = null;
  }
}
