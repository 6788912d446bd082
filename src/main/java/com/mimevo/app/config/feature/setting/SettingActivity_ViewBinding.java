package com.mimevo.app.config.feature.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds SettingActivity's views and routes five rows plus the logout button to its onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * One field per view that receives a listener, so unbind() can remove each listener. Views bound
   * without a listener have no such field.
   */
  public View view7f0900cb;

  public View view7f0900b4;

  public View view7f0900b8;

  public View view7f0900a9;

  public View view7f090083;

  public View view7f0900d2;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = c_2.b(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = c_2.b(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = c_2.b(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = c_2.a(source, R.id.cl_profile, "field 'clProfile' and method 'onViewClicked'");
    target.clProfile = c_2.a(view, R.id.cl_profile, "field 'clProfile'", ConstraintLayout.class);
    view7f0900cb = view;
    // The listener captures the final target, keeping the activity reachable until unbind()
    // removes it.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a click handler, so it gets no listener and takes no part in unbind()'s
    // listener cleanup.
    target.tvProjectCount = c_2.b(source, R.id.tv_project_count, "field 'tvProjectCount'", TextView.class);
    view = c_2.a(source, R.id.cl_constructor, "field 'clConstructor' and method 'onViewClicked'");
    target.clConstructor = c_2.a(view, R.id.cl_constructor, "field 'clConstructor'", ConstraintLayout.class);
    view7f0900b4 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = c_2.a(source, R.id.cl_feedback, "field 'clFeedback' and method 'onViewClicked'");
    target.clFeedback = c_2.a(view, R.id.cl_feedback, "field 'clFeedback'", ConstraintLayout.class);
    view7f0900b8 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = c_2.a(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
    target.clAbout = c_2.a(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
    view7f0900a9 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = c_2.a(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = c_2.a(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    view7f090083 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every click target forwards to the same onViewClicked, which switches on the view id. A new
    // target needs a matching case there, or its clicks are ignored.
    view = c_2.a(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");
    target.clTimer = c_2.a(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    view7f0900d2 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.clProfile = null;
    target.tvProjectCount = null;
    target.clConstructor = null;
    target.clFeedback = null;
    target.clAbout = null;
    target.btnLogout = null;
    target.clTimer = null;

    // Clearing the listeners drops their reference to the activity. Each view field is nulled
    // right after.
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
  }
}
