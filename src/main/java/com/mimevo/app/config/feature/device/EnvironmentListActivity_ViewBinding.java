/*
 * Binds EnvironmentListActivity's title, toolbar and two RecyclerViews by view id, and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given view and fills the activity's public fields. unbind nulls those fields
 * and drops the target, so a second call throws.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class EnvironmentListActivity_ViewBinding implements Unbinder {
    public EnvironmentListActivity target;

    public EnvironmentListActivity_ViewBinding(EnvironmentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredViewAsType throws if an id is missing from source or the view has another
     * type. A layout change that drops rv_humidity or rv_airmonitor therefore fails here rather
     * than later in the activity.
     */
    public EnvironmentListActivity_ViewBinding(EnvironmentListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvHumidity = Utils.findRequiredViewAsType(source, R.id.rv_humidity, "field 'rvHumidity'", RecyclerView.class);
        target.rvAirmonitor = Utils.findRequiredViewAsType(source, R.id.rv_airmonitor, "field 'rvAirmonitor'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EnvironmentListActivity target = this.target;
        // this.target is cleared below, so this check turns a repeated unbind into an
        // IllegalStateException instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rvHumidity = null;
        target.rvAirmonitor = null;
    }
}
