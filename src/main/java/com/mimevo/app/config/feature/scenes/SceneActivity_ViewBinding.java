/*
 * Binds SceneActivity's title, toolbar, scene list and add button from its layout, and routes taps
 * on the button to onViewClicked. unbind reverses both steps and leaves the activity's view fields
 * null.
 */
package com.mimevo.app.config.feature.scenes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SceneActivity_ViewBinding implements Unbinder {
  public SceneActivity target;

  public View view7f0902bc;

  public SceneActivity_ViewBinding(SceneActivity target) {
    // With no root given, the search runs in the activity window's decor view, so the content view
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SceneActivity_ViewBinding(final SceneActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_scene, "field 'tvAddScene' and method 'onViewClicked'");
    target.tvAddScene = Utils.castView(view, R.id.tv_add_scene, "field 'tvAddScene'", Button.class);
    // Kept so that unbind can remove the click listener from the same view.
    view7f0902bc = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvScene = null;
    target.tvAddScene = null;

    // Removing the listener releases the reference it holds to the activity through target.
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
