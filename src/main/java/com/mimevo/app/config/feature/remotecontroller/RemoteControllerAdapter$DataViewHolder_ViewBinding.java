/*
 * Looks up the five views of one remote row inside its item view and stores them on the
 * DataViewHolder. DataViewHolder's constructor runs this through ButterKnife.bind, so a row layout
 * missing any of these ids fails when the holder is created rather than when it is bound. unbind
 * nulls the fields and throws if called a second time.
 */
package com.mimevo.app.config.feature.remotecontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class RemoteControllerAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public RemoteControllerAdapter.DataViewHolder target;

  public RemoteControllerAdapter$DataViewHolder_ViewBinding(RemoteControllerAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivRemote = Utils.findRequiredViewAsType(source, R.id.iv_remote, "field 'ivRemote'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemoteControllerAdapter.DataViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind reach the exception above.
    this.target = null;

    target.clItem = null;
    target.ivRemote = null;
    target.tvName = null;
    target.tvBrand = null;
    target.ivDetail = null;
  }
}
