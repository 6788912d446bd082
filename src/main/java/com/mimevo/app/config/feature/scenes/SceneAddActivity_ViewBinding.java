package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Fills SceneAddActivity's view fields and sends clicks on tv_name and tv_auto_add to
 * onViewClicked.
 */
public class SceneAddActivity_ViewBinding implements Unbinder {
  public SceneAddActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  public View view7f090325;

  public View view7f0902c4;

  public SceneAddActivity_ViewBinding(SceneAddActivity target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SceneAddActivity_ViewBinding(final SceneAddActivity target, View source) {
    this.target = target;

    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // tv_name is both a field and a click source. The view is looked up once, then cast for the
    // field.
    view = c_2.a(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = c_2.a(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f090325 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIconTitle = c_2.b(source, R.id.tv_icon_title, "field 'tvIconTitle'", TextView.class);
    target.rvIcon = c_2.b(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
    target.scrollView = c_2.b(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvNameTitle = c_2.b(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.clName = c_2.b(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view = c_2.a(source, R.id.tv_auto_add, "field 'tvAutoAdd' and method 'onViewClicked'");
    target.tvAutoAdd = c_2.a(view, R.id.tv_auto_add, "field 'tvAutoAdd'", TextView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneAddActivity target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvIconTitle = null;
    target.rvIcon = null;
    target.scrollView = null;
    target.tvNameTitle = null;
    target.clName = null;
    target.tvAutoAdd = null;

    // Listeners are removed so the views no longer hold the activity through them.
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
