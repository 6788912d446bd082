/*
 * Binds a timer row's name label, on/off switch and clickable container into a
 * TimerAdapter.DataViewHolder with ButterKnife, and clears those fields again on unbind.
 */
package com.mimevo.app.config.feature.timer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TimerAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public TimerAdapter.DataViewHolder target;

  public TimerAdapter$DataViewHolder_ViewBinding(TimerAdapter.DataViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view has another type; the
    // quoted string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TimerAdapter.DataViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the holder's fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbSwitch = null;
    target.clItem = null;
  }
}
