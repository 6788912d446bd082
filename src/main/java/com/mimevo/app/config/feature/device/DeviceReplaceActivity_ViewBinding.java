/*
 * Binds DeviceReplaceActivity's title, toolbar, two serial inputs and three buttons from the
 * layout, and routes clicks on the three buttons to the activity's onViewClicked through
 * debouncing listeners. unbind releases everything and can succeed only once.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceReplaceActivity_ViewBinding implements Unbinder {
  public DeviceReplaceActivity target;

  /**
   * Holds each button view that received a listener so unbind can detach the listener after the
   * activity's fields are cleared.
   */
  public View view7f090070;

  public View view7f09006f;

  public View view7f09006e;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public DeviceReplaceActivity_ViewBinding(DeviceReplaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups use the required variants, so every id bound here must exist in the layout with the
   * expected view type.
   */
  public DeviceReplaceActivity_ViewBinding(final DeviceReplaceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same view is stored in the activity field, kept in view7f090070 and given the click
    // listener; all three button blocks follow this pattern.
    view = Utils.findRequiredView(source, R.id.btnScanOld, "field 'btnScanOld' and method 'onViewClicked'");
    target.btnScanOld = Utils.castView(view, R.id.btnScanOld, "field 'btnScanOld'", Button.class);
    view7f090070 = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before handing
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOldSerial = Utils.findRequiredViewAsType(source, R.id.etOldSerial, "field 'etOldSerial'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnScanNew, "field 'btnScanNew' and method 'onViewClicked'");
    target.btnScanNew = Utils.castView(view, R.id.btnScanNew, "field 'btnScanNew'", Button.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewSerial = Utils.findRequiredViewAsType(source, R.id.etNewSerial, "field 'etNewSerial'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then nulls the
   * activity's view fields and detaches each button listener so neither side keeps the other
   * reachable.
   */
  @Override
  public void unbind() {
    DeviceReplaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.btnScanOld = null;
    target.etOldSerial = null;
    target.btnScanNew = null;
    target.etNewSerial = null;
    target.btnCommit = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
  }
}
