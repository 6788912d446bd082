package com.mimevo.app.config.feature.project.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Binds the activity's view fields and sends clicks on iv_setting and tv_add to onViewClicked.
 */
public class ProjectActivity_ViewBinding implements Unbinder {
  public ProjectActivity target;

  public View ivSettingView;

  public View tvAddView;

  public ProjectActivity_ViewBinding(ProjectActivity target) {
    // When no root is given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.a(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = c_2.a(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    ivSettingView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvProject = c_2.b(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    view = c_2.a(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = c_2.a(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectActivity target = this.target;
    // A binding can be unbound only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvProject = null;
    target.tvAdd = null;

    // Listeners are removed so the views stop calling back into the released activity.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
