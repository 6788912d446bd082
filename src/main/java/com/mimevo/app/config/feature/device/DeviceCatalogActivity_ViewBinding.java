/*
 * Fills the title, toolbar and catalog-list fields of a DeviceCatalogActivity from its layout and
 * nulls them again in unbind. The one-argument constructor searches the window's decor view, and a
 * second unbind throws.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceCatalogActivity_ViewBinding implements Unbinder {
  public DeviceCatalogActivity target;

  public DeviceCatalogActivity_ViewBinding(DeviceCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceCatalogActivity_ViewBinding(DeviceCatalogActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // No click listeners are bound on this screen, so unbind has only fields to clear.
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvCatalog = null;
  }
}
