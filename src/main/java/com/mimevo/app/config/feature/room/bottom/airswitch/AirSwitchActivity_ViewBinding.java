/*
 * Binds the title, toolbar and switch list of the air switch screen into the activity's fields and
 * clears them in unbind. The one-argument constructor uses the window's decor view as the root to
 * search.
 */
package com.mimevo.app.config.feature.room.bottom.airswitch;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirSwitchActivity_ViewBinding implements Unbinder {
  public AirSwitchActivity target;

  public AirSwitchActivity_ViewBinding(AirSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirSwitchActivity_ViewBinding(AirSwitchActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list must exist in the layout; initView then gives it a layout manager and adapter.
    target.rvSwitchAndProperty = Utils.findRequiredViewAsType(source, R.id.rv_switch_and_property, "field 'rvSwitchAndProperty'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AirSwitchActivity target = this.target;
    // unbind clears target first, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvSwitchAndProperty = null;
  }
}
