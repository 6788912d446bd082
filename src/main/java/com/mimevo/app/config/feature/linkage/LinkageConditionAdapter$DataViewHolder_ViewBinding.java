/*
 * Fills a LinkageConditionAdapter.DataViewHolder's eight view fields from one condition row view.
 * DataViewHolder's constructor calls ButterKnife.bind(this, itemView), which creates this binding
 * with the row's root as source. No click listeners are attached here, because the adapter sets
 * them on clItem itself in onBindViewHolder. That is why unbind only nulls fields.
 */
package com.mimevo.app.config.feature.linkage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LinkageConditionAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public LinkageConditionAdapter.DataViewHolder target;

  /**
   * source is the inflated item_linkage_condition root. Each id must exist in that layout with the
   * given view type, or the lookup throws while the holder is being built.
   */
  public LinkageConditionAdapter$DataViewHolder_ViewBinding(LinkageConditionAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvConditionPower = Utils.findRequiredViewAsType(source, R.id.tv_condition_power, "field 'tvConditionPower'", TextView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.tvConditionAlarm = Utils.findRequiredViewAsType(source, R.id.tv_condition_alarm, "field 'tvConditionAlarm'", TextView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    target.tvTempOrHumidity = Utils.findRequiredViewAsType(source, R.id.tv_temp_or_humidity, "field 'tvTempOrHumidity'", TextView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkageConditionAdapter.DataViewHolder target = this.target;
    // Throws if unbind is called twice on the same holder binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevice = null;
    target.tvConditionPower = null;
    target.ivChevron = null;
    target.clItem = null;
    target.tvConditionAlarm = null;
    target.tvCompare = null;
    target.tvTempOrHumidity = null;
    target.tvPropertyName = null;
  }
}
