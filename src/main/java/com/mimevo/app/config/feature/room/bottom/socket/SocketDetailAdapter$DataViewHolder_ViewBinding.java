/*
 * Fills the four view fields of a SocketDetailAdapter.DataViewHolder from a row's root view, and
 * clears them again on unbind. The constructor looks each view up by id, and ButterKnife fails the
 * lookup if a view is missing or has the wrong type. unbind nulls the holder's fields and the
 * stored target, so a second call throws.
 */
package com.mimevo.app.config.feature.room.bottom.socket;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class SocketDetailAdapter$DataViewHolder_ViewBinding implements Unbinder {
    public SocketDetailAdapter.DataViewHolder target;

    /**
     * Runs when the holder calls ButterKnife.bind, which happens once per inflated row.
     */
    public SocketDetailAdapter$DataViewHolder_ViewBinding(SocketDetailAdapter.DataViewHolder target, View source) {
        this.target = target;

        target.ivSlot = Utils.findRequiredViewAsType(source, R.id.iv_slot, "field 'ivSlot'", ImageView.class);
        target.tvSlot = Utils.findRequiredViewAsType(source, R.id.tv_slot, "field 'tvSlot'", TextView.class);
        target.switchSlot = Utils.findRequiredViewAsType(source, R.id.switch_slot, "field 'switchSlot'", Switch.class);
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first so that this.target can be cleared before the
        // fields are nulled.
        SocketDetailAdapter.DataViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSlot = null;
        target.tvSlot = null;
        target.switchSlot = null;
        target.clItem = null;
    }
}
