/*
 * Wires a SettingActivity to its window's views: it fills the activity's public view fields and
 * routes clicks to its onViewClicked. The constructor binds twelve fields in one pass and gives
 * six of the views a debouncing listener. Those six ids are the same ones
 * SettingActivity.onViewClicked switches on. unbind nulls the fields and detaches the listeners,
 * and may run only once.
 */
package com.mimevo.app.config.feature.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Each of these six fields holds a view that was given a listener, kept so unbind can detach it.
   */
  public View view7f0900cb;

  public View view7f0900b4;

  public View view7f0900b8;

  public View view7f0900a9;

  public View view7f090083;

  public View view7f0900d2;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and throws IllegalStateException, naming the field, if the id is
   * absent or the view has the wrong type. The first failure aborts binding, leaving the later
   * fields unset.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ivHead, tvName and tvPhone are set here and read by SettingActivity's init methods, so those
    // methods have to run after binding.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_profile, "field 'clProfile' and method 'onViewClicked'");
    target.clProfile = Utils.castView(view, R.id.cl_profile, "field 'clProfile'", ConstraintLayout.class);
    view7f0900cb = view;
    // Repeat clicks are suppressed by the debouncing listener. Every listener forwards the clicked
    // view, and the activity branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProjectCount = Utils.findRequiredViewAsType(source, R.id.tv_project_count, "field 'tvProjectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_constructor, "field 'clConstructor' and method 'onViewClicked'");
    target.clConstructor = Utils.castView(view, R.id.cl_constructor, "field 'clConstructor'", ConstraintLayout.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "field 'clFeedback' and method 'onViewClicked'");
    target.clFeedback = Utils.castView(view, R.id.cl_feedback, "field 'clFeedback'", ConstraintLayout.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
    target.clAbout = Utils.castView(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");
    target.clTimer = Utils.castView(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw on the check above.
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

    // The listeners capture target, so removing them keeps these views from holding the finished
    // activity.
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
