/*
 * Fills each view field of a light row holder from its inflated item view by resource id, and
 * nulls those fields again on unbind. The constructor runs when the holder binds itself with
 * ButterKnife in its own constructor. unbind can run only once: the first call clears target, so a
 * second call throws IllegalStateException.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class LightDetailAdapter$DataViewHolder_ViewBinding implements Unbinder {
  public LightDetailAdapter.DataViewHolder target;

  public LightDetailAdapter$DataViewHolder_ViewBinding(LightDetailAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view tree or the view is not of
    // the given class, and the quoted field text appears in that error; the row layout must
    // therefore contain all seven ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.switchLight = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'switchLight'", Switch.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.ivColorThumb = Utils.findRequiredViewAsType(source, R.id.iv_color_thumb, "field 'ivColorThumb'", ImageView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'sbBrightness'", SeekBar.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
  }

  @Override
  public void unbind() {
    LightDetailAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeat call fails at the check above instead
    // of touching the holder again.
    this.target = null;

    target.tvName = null;
    target.switchLight = null;
    target.tvColor = null;
    target.ivColorThumb = null;
    target.tvLow = null;
    target.sbBrightness = null;
    target.tvHigh = null;
  }
}
