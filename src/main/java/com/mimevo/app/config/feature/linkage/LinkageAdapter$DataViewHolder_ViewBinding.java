/*
 * Attaches the three view fields of LinkageAdapter.DataViewHolder to the views with matching ids
 * in a row layout. Utils.findRequiredViewAsType fails if one is missing or of another class.
 * unbind clears the fields and the target, and throws if it is called a second time.
 */
package com.mimevo.app.config.feature.linkage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LinkageAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public LinkageAdapter.DataViewHolder target;

  public LinkageAdapter$DataViewHolder_ViewBinding(LinkageAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LinkageAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any repeated unbind hit the check above.
    this.target = null;

    target.tvName = null;
    target.cbSwitch = null;
    target.clItem = null;
  }
}
