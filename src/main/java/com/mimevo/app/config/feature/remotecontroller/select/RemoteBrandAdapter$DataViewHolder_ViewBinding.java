/*
 * Fills a brand row holder's text field and clickable container field from its item view. It uses
 * ButterKnife's required lookups, which fail at bind time if either id is missing or has another
 * view type. RemoteBrandAdapter.DataViewHolder reaches this class through ButterKnife.bind. unbind
 * clears both fields, and a second call throws IllegalStateException.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class RemoteBrandAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public RemoteBrandAdapter.DataViewHolder target;

  public RemoteBrandAdapter$DataViewHolder_ViewBinding(RemoteBrandAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RemoteBrandAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.clItem = null;
  }
}
