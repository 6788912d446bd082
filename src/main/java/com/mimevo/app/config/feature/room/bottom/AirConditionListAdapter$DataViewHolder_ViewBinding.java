/*
 * Wires one list row's views into an AirConditionListAdapter.DataViewHolder and later releases
 * them. The constructor looks up the name text and the clickable container in the row's view by
 * id, and unbind sets both holder fields back to null.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirConditionListAdapter$DataViewHolder_ViewBinding implements Unbinder {
    public AirConditionListAdapter.DataViewHolder target;

    public AirConditionListAdapter$DataViewHolder_ViewBinding(AirConditionListAdapter.DataViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AirConditionListAdapter.DataViewHolder target = this.target;
        // Clearing target on the first call makes any second unbind throw here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.clItem = null;
    }
}
