/*
 * Fills SettingCertificationActivity's view fields from its window and sends taps on the front and
 * reverse images to onViewClicked. Both image views are kept so that unbind, which may run only
 * once, can detach their listeners.
 */
package com.mimevo.app.config.feature.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SettingCertificationActivity_ViewBinding implements Unbinder {
  public SettingCertificationActivity target;

  public View view7f09015f;

  public View view7f090174;

  public SettingCertificationActivity_ViewBinding(SettingCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and throws IllegalStateException naming the field if the id is missing
   * or the type differs.
   */
  public SettingCertificationActivity_ViewBinding(final SettingCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFrontTitle = Utils.findRequiredViewAsType(source, R.id.tv_front_title, "field 'tvFrontTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    view7f09015f = view;
    // The debouncing listener suppresses rapid repeat taps and passes the tapped view on, so the
    // activity tells front from reverse by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReverseTitle = Utils.findRequiredViewAsType(source, R.id.tv_reverse_title, "field 'tvReverseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
    target.ivReverse = Utils.castView(view, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvFrontTitle = null;
    target.ivFront = null;
    target.tvReverseTitle = null;
    target.ivReverse = null;

    // Detaching the listeners, which capture target, leaves these views no reference to the
    // activity.
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
  }
}
