/*
 * Binds the single name TextView of a room cover holder by id and nulls it on unbind; a second
 * unbind throws IllegalStateException because the first one clears target.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class RoomCoverAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public RoomCoverAdapter.DataViewHolder target;

  public RoomCoverAdapter$DataViewHolder_ViewBinding(RoomCoverAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomCoverAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
