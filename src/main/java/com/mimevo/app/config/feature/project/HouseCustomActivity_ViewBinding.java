/*
 * Binds six views of HouseCustomActivity by id and assigns them to its public fields. Each lookup
 * requires its view to exist and to have the expected type. unbind clears those fields and the
 * stored target, so it can run only once.
 */
package com.mimevo.app.config.feature.project;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class HouseCustomActivity_ViewBinding implements Unbinder {
  public HouseCustomActivity target;

  public HouseCustomActivity_ViewBinding(HouseCustomActivity target) {
    // Binds against the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HouseCustomActivity_ViewBinding(HouseCustomActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.rvFloorType = Utils.findRequiredViewAsType(source, R.id.rv_floor_type, "field 'rvFloorType'", RecyclerView.class);
    target.tvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tvRoomTitle'", TextView.class);
    target.rvRoomType = Utils.findRequiredViewAsType(source, R.id.rv_room_type, "field 'rvRoomType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseCustomActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTypeTitle = null;
    target.rvFloorType = null;
    target.tvRoomTitle = null;
    target.rvRoomType = null;
  }
}
