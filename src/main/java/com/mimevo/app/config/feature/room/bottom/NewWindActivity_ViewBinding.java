/*
 * Binds the views of NewWindActivity's layout to its public fields and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id and casts it, throwing if a view is missing or has another type. unbind nulls
 * the same fields and may run only once.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;
import com.mimevo.app.config.view.NumberPickerView;

public class NewWindActivity_ViewBinding implements Unbinder {
  public NewWindActivity target;

  public NewWindActivity_ViewBinding(NewWindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWindActivity_ViewBinding(NewWindActivity target, View source) {
    this.target = target;

    // Each description string names the field for the exception raised when the view is absent or
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.npvWind = Utils.findRequiredViewAsType(source, R.id.npv_wind, "field 'npvWind'", NumberPickerView.class);
    target.clCircle = Utils.findRequiredViewAsType(source, R.id.cl_circle, "field 'clCircle'", LinearLayout.class);
    target.rbOff = Utils.findRequiredViewAsType(source, R.id.rb_off, "field 'rbOff'", RadioButton.class);
    target.rbOn = Utils.findRequiredViewAsType(source, R.id.rb_on, "field 'rbOn'", RadioButton.class);
    target.rgOpenState = Utils.findRequiredViewAsType(source, R.id.rg_open_state, "field 'rgOpenState'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    NewWindActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.npvWind = null;
    target.clCircle = null;
    target.rbOff = null;
    target.rbOn = null;
    target.rgOpenState = null;
  }
}
