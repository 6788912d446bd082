/*
 * Looks up GatewayInputActivity's four view fields in its layout and nulls them again on unbind.
 * No click handlers are attached here; the confirm action arrives through the activity's options
 * menu.
 */
package com.mimevo.app.config.feature.device.gateway;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class GatewayInputActivity_ViewBinding implements Unbinder {
  public GatewayInputActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public GatewayInputActivity_ViewBinding(GatewayInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GatewayInputActivity_ViewBinding(GatewayInputActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVerbose = Utils.findRequiredViewAsType(source, R.id.tv_verbose, "field 'tvVerbose'", TextView.class);
    target.etSerialId = Utils.findRequiredViewAsType(source, R.id.et_serial_id, "field 'etSerialId'", EditText.class);
  }

  @Override
  public void unbind() {
    GatewayInputActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvVerbose = null;
    target.etSerialId = null;
  }
}
