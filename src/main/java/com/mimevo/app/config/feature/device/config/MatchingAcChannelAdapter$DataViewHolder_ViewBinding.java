/*
 * Looks up the fourteen views of one channel row inside the given item view and stores them in a
 * MatchingAcChannelAdapter.DataViewHolder, and unbind later nulls the same fields. No click
 * handling is set up here. The adapter attaches its listeners each time a row is bound.
 */
package com.mimevo.app.config.feature.device.config;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class MatchingAcChannelAdapter$DataViewHolder_ViewBinding implements Unbinder {
    public MatchingAcChannelAdapter.DataViewHolder target;

    /**
     * Reached through ButterKnife.bind in the holder's constructor. Each row's views are therefore
     * resolved once, when the holder is created, and not on every bind.
     */
    public MatchingAcChannelAdapter$DataViewHolder_ViewBinding(MatchingAcChannelAdapter.DataViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. If the row layout lacks one of these ids, or has a view of
        // another type under it, the constructor throws and holder creation fails.
        target.tvLoop = Utils.findRequiredViewAsType(source, R.id.tv_loop, "field 'tvLoop'", TextView.class);
        target.switchLoop = Utils.findRequiredViewAsType(source, R.id.switch_loop, "field 'switchLoop'", Switch.class);
        target.clLoop = Utils.findRequiredViewAsType(source, R.id.cl_loop, "field 'clLoop'", ConstraintLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.clFloor = Utils.findRequiredViewAsType(source, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.clRoom = Utils.findRequiredViewAsType(source, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
        target.tvInner = Utils.findRequiredViewAsType(source, R.id.tv_inner, "field 'tvInner'", TextView.class);
        target.clInner = Utils.findRequiredViewAsType(source, R.id.cl_inner, "field 'clInner'", ConstraintLayout.class);
        target.tvOuter = Utils.findRequiredViewAsType(source, R.id.tv_outer, "field 'tvOuter'", TextView.class);
        target.clOuter = Utils.findRequiredViewAsType(source, R.id.cl_outer, "field 'clOuter'", ConstraintLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchingAcChannelAdapter.DataViewHolder target = this.target;
        // Refuses a second unbind, because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the holder's fields are cleared. The views themselves, and any listeners the
        // adapter set on them, are left as they are.
        target.tvLoop = null;
        target.switchLoop = null;
        target.clLoop = null;
        target.tvName = null;
        target.clName = null;
        target.tvFloor = null;
        target.clFloor = null;
        target.tvRoom = null;
        target.clRoom = null;
        target.tvInner = null;
        target.clInner = null;
        target.tvOuter = null;
        target.clOuter = null;
        target.tvDelete = null;
    }
}
