/*
 * Uses ButterKnife to fill TvPanelActivity's view fields from a source view and to connect its
 * number and more buttons to onViewClicked. Every lookup is required, so a layout missing one of
 * these ids fails in the constructor rather than later. The one-argument constructor binds against
 * the activity's decor view, so the content view must already be set. unbind nulls each field and
 * detaches both click listeners, and a second call throws IllegalStateException.
 */
package com.mimevo.app.config.feature.remotecontroller.panel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TvPanelActivity_ViewBinding implements Unbinder {
  public TvPanelActivity target;

  /**
   * Holds the iv_num view so that unbind can remove its click listener.
   */
  public View view7f09016e;

  /**
   * Holds the iv_more view so that unbind can remove its click listener.
   */
  public View view7f09016c;

  public TvPanelActivity_ViewBinding(TvPanelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TvPanelActivity_ViewBinding(final TvPanelActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_num, "field 'ivNum' and method 'onViewClicked'");
    target.ivNum = Utils.castView(view, R.id.iv_num, "field 'ivNum'", ImageView.class);
    view7f09016e = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // fast double tap toggles the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TvPanelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSignal = null;
    target.toolbar = null;
    target.flContent = null;
    target.ivNum = null;
    target.ivMore = null;

    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
  }
}
