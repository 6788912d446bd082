/*
 * Binds the device fragment's header views from its inflated layout into the fragment's public
 * fields. It also gives the three clickable views debounced listeners that forward to
 * onViewClicked. unbind reverses this: it clears the fields and removes the listeners, and calling
 * it a second time throws.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  public DeviceFragment target;

  /**
   * The clickable views are kept here as well, so their listeners can still be removed in unbind
   * after the target's fields are cleared.
   */
  public View viewTvDeviceAdd;

  public View viewTvLinkageAdd;

  public View viewTvDeviceReplace;

  /**
   * The description strings name the field and method in the error that ButterKnife raises when a
   * required view is absent from the layout.
   */
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    View view;
    // The view is looked up once and then used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_device_add, "field 'tvDeviceAdd' and method 'onViewClicked'");
    target.tvDeviceAdd = Utils.castView(view, R.id.tv_device_add, "field 'tvDeviceAdd'", TextView.class);
    viewTvDeviceAdd = view;
    // The debouncing listener ignores a click that comes right after another. It passes the view
    // so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.tvLinkageTitle = Utils.findRequiredViewAsType(source, R.id.tv_linkage_title, "field 'tvLinkageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_linkage_add, "field 'tvLinkageAdd' and method 'onViewClicked'");
    target.tvLinkageAdd = Utils.castView(view, R.id.tv_linkage_add, "field 'tvLinkageAdd'", TextView.class);
    viewTvLinkageAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_replace, "field 'tvDeviceReplace' and method 'onViewClicked'");
    target.tvDeviceReplace = Utils.castView(view, R.id.tv_device_replace, "field 'tvDeviceReplace'", TextView.class);
    viewTvDeviceReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // Clearing target first makes any later unbind call fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvDeviceAdd = null;
    target.viewDivide = null;
    target.tvLinkageTitle = null;
    target.tvLinkageAdd = null;
    target.tvProjectName = null;
    target.tvDeviceReplace = null;

    // The listeners are removed through the saved references, so the views no longer call back
    // into the fragment.
    viewTvDeviceAdd.setOnClickListener(null);
    viewTvDeviceAdd = null;
    viewTvLinkageAdd.setOnClickListener(null);
    viewTvLinkageAdd = null;
    viewTvDeviceReplace.setOnClickListener(null);
    viewTvDeviceReplace = null;
  }
}
