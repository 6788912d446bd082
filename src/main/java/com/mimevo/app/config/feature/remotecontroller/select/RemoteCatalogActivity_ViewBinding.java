/*
 * Fills RemoteCatalogActivity's title, toolbar and catalog list fields with views looked up by id,
 * and sets those fields back to null on unbind.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class RemoteCatalogActivity_ViewBinding implements Unbinder {
  public RemoteCatalogActivity target;

  public RemoteCatalogActivity_ViewBinding(RemoteCatalogActivity target) {
    // With no explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteCatalogActivity_ViewBinding(RemoteCatalogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // activity layout must contain all three.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemoteCatalogActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvCatalog = null;
  }
}
