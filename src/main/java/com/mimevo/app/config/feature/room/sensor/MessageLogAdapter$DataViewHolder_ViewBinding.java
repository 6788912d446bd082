/*
 * Binds the six view fields of MessageLogAdapter.DataViewHolder to views in a record-row layout,
 * and nulls them on unbind.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.config.R;

public class MessageLogAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public MessageLogAdapter.DataViewHolder target;

  @UiThread
  public MessageLogAdapter$DataViewHolder_ViewBinding(MessageLogAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    // The divider field is declared as a plain View, so it is found without a type cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLogAdapter.DataViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.viewDivider = null;
    target.ivDot = null;
    target.tvTime = null;
    target.tvDevice = null;
    target.tvState = null;
  }
}
