/*
 * Wires ProjectAddActivity's fourteen screen views into its public fields by resource id and
 * routes clicks on the location icon to onViewClicked. The icon's view is kept in view7f090168 so
 * unbind can detach its listener. unbind sets all fourteen fields to null and may run only once.
 */
package com.mimevo.app.config.feature.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class ProjectAddActivity_ViewBinding implements Unbinder {
  public ProjectAddActivity target;

  /**
   * Holds the location icon view so unbind can remove the click listener set on it.
   */
  public View view7f090168;

  public ProjectAddActivity_ViewBinding(ProjectAddActivity target) {
    // With no source view given, the window decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectAddActivity_ViewBinding(ProjectAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCreateProject = Utils.findRequiredViewAsType(source, R.id.tv_create_project, "field 'tvCreateProject'", TextView.class);
    target.tvProjectNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_name_title, "field 'tvProjectNameTitle'", TextView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvProjectAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_address_title, "field 'tvProjectAddressTitle'", TextView.class);
    target.etProjectAddress = Utils.findRequiredViewAsType(source, R.id.et_project_address, "field 'etProjectAddress'", EditText.class);
    // The lookup and the cast are two steps, so the same view can be both kept for listener
    // cleanup and stored as an ImageView. The description string names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view7f090168 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The divider fields are typed as plain View, so findRequiredView is used without a cast.
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    target.tvProjectHostTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_host_title, "field 'tvProjectHostTitle'", TextView.class);
    target.etProjectHost = Utils.findRequiredViewAsType(source, R.id.et_project_host, "field 'etProjectHost'", EditText.class);
    target.viewDivider3 = Utils.findRequiredView(source, R.id.view_divider3, "field 'viewDivider3'");
    target.tvHostPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_host_phone_title, "field 'tvHostPhoneTitle'", TextView.class);
    target.etHostPhone = Utils.findRequiredViewAsType(source, R.id.et_host_phone, "field 'etHostPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    ProjectAddActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvCreateProject = null;
    target.tvProjectNameTitle = null;
    target.etProjectName = null;
    target.tvProjectAddressTitle = null;
    target.etProjectAddress = null;
    target.ivLocation = null;
    target.viewDivider2 = null;
    target.tvProjectHostTitle = null;
    target.etProjectHost = null;
    target.viewDivider3 = null;
    target.tvHostPhoneTitle = null;
    target.etHostPhone = null;

    // The listener refers to the activity it was bound to, so removing it and dropping the view
    // stops the icon from holding onto that activity.
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
