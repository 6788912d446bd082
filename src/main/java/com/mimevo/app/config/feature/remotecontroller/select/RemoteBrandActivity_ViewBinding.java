/*
 * Uses ButterKnife's required lookups to fill RemoteBrandActivity's title, toolbar, search box,
 * catalog heading and brand list fields from a source view, so a missing id or a wrong view type
 * fails at bind time. The one-argument constructor looks the views up in the activity's decor
 * view, so the content view must already be set. No click listeners are registered here. unbind
 * nulls the five fields, and calling it twice throws IllegalStateException.
 */
package com.mimevo.app.config.feature.remotecontroller.select;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class RemoteBrandActivity_ViewBinding implements Unbinder {
  public RemoteBrandActivity target;

  public RemoteBrandActivity_ViewBinding(RemoteBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteBrandActivity_ViewBinding(RemoteBrandActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchCatalog = Utils.findRequiredViewAsType(source, R.id.tv_search_catalog, "field 'tvSearchCatalog'", TextView.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemoteBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.etSearch = null;
    target.tvSearchCatalog = null;
    target.rvBrand = null;
  }
}
