/*
 * Looks up the name label and the clickable row container in an item view and stores them in a
 * SmartAudioListAdapter.DataViewHolder, then clears them again on unbind. Both lookups are
 * required, so a layout missing either id fails as soon as the holder is built.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SmartAudioListAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public SmartAudioListAdapter.DataViewHolder target;

  public SmartAudioListAdapter$DataViewHolder_ViewBinding(SmartAudioListAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SmartAudioListAdapter.DataViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.clItem = null;
  }
}
