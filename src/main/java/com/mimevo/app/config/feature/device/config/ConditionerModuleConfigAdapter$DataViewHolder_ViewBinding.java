/*
 * Binds one row of the air-conditioner list. The constructor fills the holder's eight view fields
 * from the row's inflated layout, and fails if any id is missing or has another type. unbind
 * clears those fields again. No listeners are attached here; the adapter sets all click and switch
 * handling in onBindViewHolder.
 */
package com.mimevo.app.config.feature.device.config;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class ConditionerModuleConfigAdapter$DataViewHolder_ViewBinding implements Unbinder {
    public ConditionerModuleConfigAdapter.DataViewHolder target;

    /**
     * Each lookup searches only inside this row's view, so ids such as tv_name can repeat across
     * rows and in the activity.
     */
    public ConditionerModuleConfigAdapter$DataViewHolder_ViewBinding(ConditionerModuleConfigAdapter.DataViewHolder target, View source) {
        this.target = target;

        target.tvLoop = Utils.findRequiredViewAsType(source, R.id.tv_loop, "field 'tvLoop'", TextView.class);
        target.switchLoop = Utils.findRequiredViewAsType(source, R.id.switch_loop, "field 'switchLoop'", Switch.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.clFloor = Utils.findRequiredViewAsType(source, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.clRoom = Utils.findRequiredViewAsType(source, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ConditionerModuleConfigAdapter.DataViewHolder target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoop = null;
        target.switchLoop = null;
        target.tvName = null;
        target.clName = null;
        target.tvFloor = null;
        target.clFloor = null;
        target.tvRoom = null;
        target.clRoom = null;
    }
}
