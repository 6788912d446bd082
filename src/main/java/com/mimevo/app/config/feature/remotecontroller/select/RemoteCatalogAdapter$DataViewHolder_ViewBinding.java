/*
 * Fills the icon, label and clickable row fields of a RemoteCatalogAdapter.DataViewHolder with
 * views from its item view, and clears them on unbind.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class RemoteCatalogAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public RemoteCatalogAdapter.DataViewHolder target;

  public RemoteCatalogAdapter$DataViewHolder_ViewBinding(RemoteCatalogAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when item_remote_catalog lacks the id or holds a different view type
    // there, so the layout must provide all three views.
    target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemoteCatalogAdapter.DataViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCatalog = null;
    target.tvCatalog = null;
    target.clItem = null;
  }
}
