/*
 * Looks up HouseTypeActivity's six screen views by resource id and stores them in its public
 * fields; unbind sets the same six fields back to null. findRequiredViewAsType fails at bind time
 * if a view is missing or has the wrong type, and the string argument names the field in that
 * error.
 */
package com.mimevo.app.config.feature.project;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class HouseTypeActivity_ViewBinding implements Unbinder {
  public HouseTypeActivity target;

  public HouseTypeActivity_ViewBinding(HouseTypeActivity target) {
    // With no source view given, the activity's window decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public HouseTypeActivity_ViewBinding(HouseTypeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.rvHouseType = Utils.findRequiredViewAsType(source, R.id.rv_house_type, "field 'rvHouseType'", RecyclerView.class);
    target.tvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tvRoomTitle'", TextView.class);
    target.rvFloorAndRoom = Utils.findRequiredViewAsType(source, R.id.rv_floor_and_room, "field 'rvFloorAndRoom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseTypeActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTypeTitle = null;
    target.rvHouseType = null;
    target.tvRoomTitle = null;
    target.rvFloorAndRoom = null;
  }
}
