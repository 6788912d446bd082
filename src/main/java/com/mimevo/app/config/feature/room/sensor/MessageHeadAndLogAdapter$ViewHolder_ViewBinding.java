/*
 * Binds the six view fields of MessageHeadAndLogAdapter.ViewHolder to views in a day-row layout,
 * looking each up by id under the given root, and clears them again on unbind. The constructor has
 * to run before any of those holder fields are read.
 */
package com.mimevo.app.config.feature.room.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.config.R;

public class MessageHeadAndLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public MessageHeadAndLogAdapter.ViewHolder target;

  @UiThread
  public MessageHeadAndLogAdapter$ViewHolder_ViewBinding(MessageHeadAndLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.ivSensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'ivSensor'", ImageView.class);
    target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tvWeekday'", TextView.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_head_and_log, "field 'rvLog'", RecyclerView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHeadAndLogAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps nothing of the
    // holder once unbind returns.
    this.target = null;

    target.tvToday = null;
    target.ivSensor = null;
    target.tvWeekday = null;
    target.clHeader = null;
    target.rvLog = null;
    target.clItem = null;
  }
}
