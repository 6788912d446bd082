/*
 * Looks up the eight view fields of GatewayRecognitionActivity in its layout and nulls them again
 * on unbind, following the ButterKnife Unbinder contract. No click listeners are attached, so
 * unbind only has fields to clear.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class GatewayRecognitionActivity_ViewBinding implements Unbinder {
  public GatewayRecognitionActivity target;

  /**
   * Uses the window's decor view as the source, so the layout must be set before binding.
   */
  public GatewayRecognitionActivity_ViewBinding(GatewayRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GatewayRecognitionActivity_ViewBinding(GatewayRecognitionActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Required lookups throw if an id is absent or has the wrong type, so the layout must contain
    // the matching, success and failed image and text views.
    target.ivMatching = Utils.findRequiredViewAsType(source, R.id.iv_matching, "field 'ivMatching'", ImageView.class);
    target.tvMatching = Utils.findRequiredViewAsType(source, R.id.tv_matching, "field 'tvMatching'", TextView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.ivFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'ivFailed'", ImageView.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
  }

  @Override
  public void unbind() {
    GatewayRecognitionActivity target = this.target;
    // A second unbind throws; each binding is released exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivMatching = null;
    target.tvMatching = null;
    target.ivSuccess = null;
    target.tvSuccess = null;
    target.ivFailed = null;
    target.tvFailed = null;
  }
}
