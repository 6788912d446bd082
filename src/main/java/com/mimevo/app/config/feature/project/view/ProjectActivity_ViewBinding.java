/*
 * Looks up ProjectActivity's five view fields by id and connects the settings icon and add button
 * to onViewClicked; unbind reverses both steps. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches the given source view. The settings
 * and add views are also kept in ivSettingView and tvAddView so unbind can remove their click
 * listeners after the activity fields are cleared.
 */
package com.mimevo.app.config.feature.project.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  public ProjectActivity target;

  public View ivSettingView;

  public View tvAddView;

  public ProjectActivity_ViewBinding(ProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately because it serves both as the ivSetting field
    // and as a click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    // The library's debouncing listener drops taps that arrive together, so a quick double tap
    // starts one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectActivity target = this.target;
    // A second call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvProject = null;
    target.tvAdd = null;

    // The listeners are removed through the kept views because the activity fields were already
    // cleared above.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
