/*
 * Fills the four view fields of ProjectCoverAdapter.DataViewHolder by id from a row view, and
 * clears them again on unbind.
 */
package com.mimevo.app.config.feature.project.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class ProjectCoverAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public ProjectCoverAdapter.DataViewHolder target;

  public ProjectCoverAdapter$DataViewHolder_ViewBinding(ProjectCoverAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the row layout
    // or the view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectCoverAdapter.DataViewHolder target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.clItem = null;
    target.tvHostName = null;
  }
}
