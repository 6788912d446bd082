/*
 * Binds the title, toolbar and five RecyclerView fields of a SecurityListActivity to views found
 * by id under a source view, and nulls them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that source, so the activity's content must already be set when
 * it runs.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SecurityListActivity_ViewBinding implements Unbinder {
  public SecurityListActivity target;

  public SecurityListActivity_ViewBinding(SecurityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityListActivity_ViewBinding(SecurityListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field given here, so a layout change fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDoor = Utils.findRequiredViewAsType(source, R.id.rv_door, "field 'rvDoor'", RecyclerView.class);
    target.rvGas = Utils.findRequiredViewAsType(source, R.id.rv_gas, "field 'rvGas'", RecyclerView.class);
    target.rvInfrared = Utils.findRequiredViewAsType(source, R.id.rv_infrared, "field 'rvInfrared'", RecyclerView.class);
    target.rvSmoke = Utils.findRequiredViewAsType(source, R.id.rv_smoke, "field 'rvSmoke'", RecyclerView.class);
    target.rvWater = Utils.findRequiredViewAsType(source, R.id.rv_water, "field 'rvWater'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SecurityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind fail the null check above
    // instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvDoor = null;
    target.rvGas = null;
    target.rvInfrared = null;
    target.rvSmoke = null;
    target.rvWater = null;
  }
}
