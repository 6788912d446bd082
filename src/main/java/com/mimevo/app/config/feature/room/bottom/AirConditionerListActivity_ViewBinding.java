/*
 * Looks up AirConditionerListActivity's title, toolbar and device list by id, throwing an
 * exception that names the field if one is missing or has another type; unbind sets them back to
 * null once.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirConditionerListActivity_ViewBinding implements Unbinder {
    public AirConditionerListActivity target;

    public AirConditionerListActivity_ViewBinding(AirConditionerListActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AirConditionerListActivity_ViewBinding(AirConditionerListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AirConditionerListActivity target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rvDevice = null;
    }
}
