/*
 * Connects a ProjectDetailActivity to the views in its window so that its fields point at real
 * widgets and its clicks reach it. The constructor looks up every required view once and stores it
 * in the activity's public fields. It also gives four rows and buttons a debouncing click listener
 * that forwards to the activity's onViewClicked. unbind reverses all of this and may be called
 * only once.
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

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  public ProjectDetailActivity target;

  /**
   * Each of these four fields holds a view that was given a click listener, so unbind can detach
   * that listener later.
   */
  public View view7f0900c6;

  public View view7f0900ac;

  public View view7f09007b;

  public View view7f090088;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup throws.
   */
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if source lacks the id or the view has another type, Utils throws
   * IllegalStateException with a message naming the field string passed here.
   */
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'tvProjectState'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are found untyped first and then cast, so the same View object can both fill
    // the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    view7f0900c6 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Each listener in this class passes
    // the clicked view on, so onViewClicked has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The address, host and host-phone rows are bound without listeners, so clicks on them reach
    // no handler from this binding.
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
    target.clHost = Utils.findRequiredViewAsType(source, R.id.cl_host, "field 'clHost'", ConstraintLayout.class);
    target.tvHostPhone = Utils.findRequiredViewAsType(source, R.id.tv_host_phone, "field 'tvHostPhone'", TextView.class);
    target.clHostPhone = Utils.findRequiredViewAsType(source, R.id.cl_host_phone, "field 'clHostPhone'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_alert, "field 'clAlert' and method 'onViewClicked'");
    target.clAlert = Utils.castView(view, R.id.cl_alert, "field 'clAlert'", ConstraintLayout.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_acceptance, "field 'btnCommitAcceptance' and method 'onViewClicked'");
    target.btnCommitAcceptance = Utils.castView(view, R.id.btn_commit_acceptance, "field 'btnCommitAcceptance'", Button.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onViewClicked'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", Button.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind fails on this check instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvProjectName = null;
    target.tvProjectState = null;
    target.clTop = null;
    target.tvName = null;
    target.clName = null;
    target.tvAddress = null;
    target.clAddress = null;
    target.tvHost = null;
    target.clHost = null;
    target.tvHostPhone = null;
    target.clHostPhone = null;
    target.clAlert = null;
    target.btnCommitAcceptance = null;
    target.btnQuit = null;

    // The listeners are anonymous classes that capture target, so detaching them stops these views
    // from keeping the activity reachable after unbind.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
