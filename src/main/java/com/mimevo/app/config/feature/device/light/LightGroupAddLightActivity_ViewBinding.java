/*
 * Looks up the add-light screen's views by id in a root view, stores them in the activity's public
 * fields, and routes the add button's clicks to onViewClicked through a debouncing listener.
 * unbind nulls those fields and detaches the listener. A second unbind throws.
 */
package com.mimevo.app.config.feature.device.light;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LightGroupAddLightActivity_ViewBinding implements Unbinder {
  public LightGroupAddLightActivity target;

  /**
   * Holds the add button so unbind can remove its click listener after the activity's field has
   * been nulled.
   */
  public View view7f090074;

  public LightGroupAddLightActivity_ViewBinding(LightGroupAddLightActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LightGroupAddLightActivity_ViewBinding(final LightGroupAddLightActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLightGroup = Utils.findRequiredViewAsType(source, R.id.tv_light_group, "field 'tvLightGroup'", TextView.class);
    target.rvLight = Utils.findRequiredViewAsType(source, R.id.rv_light, "field 'rvLight'", RecyclerView.class);
    // findRequiredView throws if the id is absent, so a layout without this button fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_add_lights, "field 'btnAddLights' and method 'onViewClicked'");
    target.btnAddLights = Utils.castView(view, R.id.btn_add_lights, "field 'btnAddLights'", Button.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
		  public void doClick(View v) {
            target.onViewClicked();
          }
        });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LightGroupAddLightActivity target = this.target;
    // The target is nulled next, so this guard makes any later unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLightGroup = null;
    target.rvLight = null;
    target.btnAddLights = null;
    target.tvTitle = null;
    target.toolbar = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
