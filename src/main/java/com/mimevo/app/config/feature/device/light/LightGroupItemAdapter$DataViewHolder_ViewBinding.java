/*
 * Connects each child view of a light-group list row to the matching field of
 * LightGroupItemAdapter.DataViewHolder, and later releases those references. The constructor looks
 * up six views by resource id inside the row's root view, and unbind clears them again.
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

public class LightGroupItemAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public LightGroupItemAdapter.DataViewHolder target;

  public LightGroupItemAdapter$DataViewHolder_ViewBinding(LightGroupItemAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is absent from the row
    // layout or the view has a different type, so a layout edit fails here rather than later.
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.cbLight = Utils.findRequiredViewAsType(source, R.id.cb_light, "field 'cbLight'", CheckBox.class);
    target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btnQuit'", Button.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LightGroupItemAdapter.DataViewHolder target = this.target;
    // A second call to unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so the binding no longer holds the holder
    // once unbind has started.
    this.target = null;

    target.clItem = null;
    target.ivDevice = null;
    target.tvDevice = null;
    target.cbLight = null;
    target.btnQuit = null;
    target.llFinish = null;
  }
}
