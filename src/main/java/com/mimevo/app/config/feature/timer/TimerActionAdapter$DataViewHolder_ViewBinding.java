/*
 * Attaches a TimerActionAdapter row holder to its item view. The constructor finds each required
 * child view by id, checks its type and stores it on the holder, and unbind nulls those fields
 * again. No click listeners are set here; the adapter attaches them each time it binds a row.
 */
package com.mimevo.app.config.feature.timer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TimerActionAdapter$DataViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the binding was already released, and a second unbind
     * then throws.
     */
    public TimerActionAdapter.DataViewHolder target;

    public TimerActionAdapter$DataViewHolder_ViewBinding(TimerActionAdapter.DataViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if item_linkage_action lacks the id or holds a different view type
        // there, so every id bound here must exist in that layout.
        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
        target.tvActionPower = Utils.findRequiredViewAsType(source, R.id.tv_action_power, "field 'tvActionPower'", TextView.class);
        target.tvActionPercent = Utils.findRequiredViewAsType(source, R.id.tv_action_percent, "field 'tvActionPercent'", TextView.class);
        target.tvActionBrightness = Utils.findRequiredViewAsType(source, R.id.tv_action_brightness, "field 'tvActionBrightness'", TextView.class);
        target.tvActionColor = Utils.findRequiredViewAsType(source, R.id.tv_action_color, "field 'tvActionColor'", TextView.class);
        target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
        target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
        target.tvActionMode = Utils.findRequiredViewAsType(source, R.id.tv_action_mode, "field 'tvActionMode'", TextView.class);
        target.tvActionTemp = Utils.findRequiredViewAsType(source, R.id.tv_action_temp, "field 'tvActionTemp'", TextView.class);
        target.tvActionSource = Utils.findRequiredViewAsType(source, R.id.tv_action_source, "field 'tvActionSource'", TextView.class);
    }

    @Override
    public void unbind() {
        TimerActionAdapter.DataViewHolder target = this.target;
        // Checked before any field is cleared, so a repeated unbind fails with this message rather
        // than partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevice = null;
        target.tvActionPower = null;
        target.tvActionPercent = null;
        target.tvActionBrightness = null;
        target.tvActionColor = null;
        target.tvDelay = null;
        target.clItem = null;
        target.ivChevron = null;
        target.tvActionMode = null;
        target.tvActionTemp = null;
        target.tvActionSource = null;
    }
}
