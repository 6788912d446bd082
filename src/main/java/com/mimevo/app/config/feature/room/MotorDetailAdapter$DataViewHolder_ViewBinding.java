/*
 * Looks up the twelve views of a motor row by resource id and stores them on the given holder,
 * then nulls them all on unbind. The holder is kept in target so that unbind knows which fields to
 * clear. unbind may run only once: after it, target is null and another call throws
 * IllegalStateException.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class MotorDetailAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public MotorDetailAdapter.DataViewHolder target;

  public MotorDetailAdapter$DataViewHolder_ViewBinding(MotorDetailAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is absent or of another class,
    // so the row layout must contain all twelve ids with these types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.clStateTitle = Utils.findRequiredViewAsType(source, R.id.cl_state_title, "field 'clStateTitle'", ConstraintLayout.class);
    target.rbClose = Utils.findRequiredViewAsType(source, R.id.rb_close, "field 'rbClose'", RadioButton.class);
    target.rbPause = Utils.findRequiredViewAsType(source, R.id.rb_pause, "field 'rbPause'", RadioButton.class);
    target.rbOpen = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'rbOpen'", RadioButton.class);
    target.clState = Utils.findRequiredViewAsType(source, R.id.cl_state, "field 'clState'", ConstraintLayout.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.sbCurtain = Utils.findRequiredViewAsType(source, R.id.sb_curtain, "field 'sbCurtain'", SeekBar.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorDetailAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeat call fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvClose = null;
    target.tvPause = null;
    target.tvOpen = null;
    target.clStateTitle = null;
    target.rbClose = null;
    target.rbPause = null;
    target.rbOpen = null;
    target.clState = null;
    target.tvLow = null;
    target.sbCurtain = null;
    target.tvHigh = null;
  }
}
