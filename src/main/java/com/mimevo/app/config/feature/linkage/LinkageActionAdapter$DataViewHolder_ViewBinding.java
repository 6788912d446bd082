/*
 * Connects the eleven view fields of LinkageActionAdapter.DataViewHolder to the views in an
 * inflated item layout, and later clears them. The constructor looks up each id under source with
 * Utils.findRequiredViewAsType, which fails when a view is missing or of another class. The quoted
 * field name is used in that failure message. unbind reverses the binding and may succeed only
 * once per instance.
 */
package com.mimevo.app.config.feature.linkage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LinkageActionAdapter$DataViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  public LinkageActionAdapter.DataViewHolder target;

  public LinkageActionAdapter$DataViewHolder_ViewBinding(LinkageActionAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvActionPower = Utils.findRequiredViewAsType(source, R.id.tv_action_power, "field 'tvActionPower'", TextView.class);
    target.tvActionPercent = Utils.findRequiredViewAsType(source, R.id.tv_action_percent, "field 'tvActionPercent'", TextView.class);
    target.tvActionBrightness = Utils.findRequiredViewAsType(source, R.id.tv_action_brightness, "field 'tvActionBrightness'", TextView.class);
    target.tvActionColor = Utils.findRequiredViewAsType(source, R.id.tv_action_color, "field 'tvActionColor'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    target.tvActionMode = Utils.findRequiredViewAsType(source, R.id.tv_action_mode, "field 'tvActionMode'", TextView.class);
    target.tvActionTemp = Utils.findRequiredViewAsType(source, R.id.tv_action_temp, "field 'tvActionTemp'", TextView.class);
    target.tvActionSource = Utils.findRequiredViewAsType(source, R.id.tv_action_source, "field 'tvActionSource'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkageActionAdapter.DataViewHolder target = this.target;
    // A second unbind call on the same binding throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call fails at the check
    // above.
    this.target = null;

    target.tvDevice = null;
    target.tvActionPower = null;
    target.tvActionPercent = null;
    target.tvActionBrightness = null;
    target.tvActionColor = null;
    target.tvDelay = null;
    target.clItem = null;
    target.ivChevron = null;
    target.tvActionMode = null;
    target.tvActionTemp = null;
    target.tvActionSource = null;
  }
}
