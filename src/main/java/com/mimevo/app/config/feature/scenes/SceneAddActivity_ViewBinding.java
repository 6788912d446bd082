/*
 * Binds SceneAddActivity's view fields to the views in its layout and sends taps on tvName and
 * tvAutoAdd to the activity's onViewClicked. The one-argument constructor binds against the
 * window's decor view, and the two-argument form takes any root view. unbind clears every field,
 * detaches both listeners, and may run only once.
 */
package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneAddActivity_ViewBinding implements Unbinder {
  public SceneAddActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the tvName view.
   */
  public View view7f090325;

  /**
   * Kept only so that unbind can remove the click listener from the tvAutoAdd view.
   */
  public View view7f0902c4;

  public SceneAddActivity_ViewBinding(SceneAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SceneAddActivity_ViewBinding(final SceneAddActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView followed by castView fills the field and also keeps the plain View for the
    // listener. A missing id or a wrong type throws, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f090325 = view;
    // Passes the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIconTitle = Utils.findRequiredViewAsType(source, R.id.tv_icon_title, "field 'tvIconTitle'", TextView.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_add, "field 'tvAutoAdd' and method 'onViewClicked'");
    target.tvAutoAdd = Utils.castView(view, R.id.tv_auto_add, "field 'tvAutoAdd'", TextView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneAddActivity target = this.target;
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

    // Listeners are removed before the references are dropped, so the released views no longer
    // call into the activity.
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
