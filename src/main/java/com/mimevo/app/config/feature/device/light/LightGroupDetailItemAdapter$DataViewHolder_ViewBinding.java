/*
 * Fills the public view fields of a list row holder from that row's view by id and clears them
 * again on unbind. It attaches no click handling; the adapter sets up the row's listeners each
 * time it binds a row.
 */
package com.mimevo.app.config.feature.device.light;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LightGroupDetailItemAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public LightGroupDetailItemAdapter.DataViewHolder target;

  public LightGroupDetailItemAdapter$DataViewHolder_ViewBinding(
      LightGroupDetailItemAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.cbLight = Utils.findRequiredViewAsType(source, R.id.cb_light, "field 'cbLight'", CheckBox.class);
    target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btnQuit'", Button.class);
    target.btnForceQuit = Utils.findRequiredViewAsType(source, R.id.btn_force_quit, "field 'btnForceQuit'", Button.class);
    // llFinish is the panel the adapter shows in place of the checkbox once a light is marked as
    // grouped.
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LightGroupDetailItemAdapter.DataViewHolder target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.ivDevice = null;
    target.tvDevice = null;
    target.cbLight = null;
    target.btnQuit = null;
    target.btnForceQuit = null;
    target.llFinish = null;
  }
}
