/*
 * Binds OtherListActivity's title, toolbar and three RecyclerViews by view id. Construction looks
 * each id up in the source view, by default the window's decor view, and writes the result into
 * the activity's public field. unbind sets those fields to null and forgets the activity, after
 * which a second unbind throws.
 */
package com.mimevo.app.config.feature.device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class OtherListActivity_ViewBinding implements Unbinder {
    public OtherListActivity target;

    public OtherListActivity_ViewBinding(OtherListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws when an id is absent or the view is of another type, so a
     * mismatch between activity_other_list and these ids surfaces as soon as binding runs.
     */
    public OtherListActivity_ViewBinding(OtherListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvInfraredGateway = Utils.findRequiredViewAsType(source, R.id.rv_infrared_gateway, "field 'rvInfraredGateway'", RecyclerView.class);
        target.rvCleanRobot = Utils.findRequiredViewAsType(source, R.id.rv_clean_robot, "field 'rvCleanRobot'", RecyclerView.class);
        target.rvAirCleaner = Utils.findRequiredViewAsType(source, R.id.rv_air_cleaner, "field 'rvAirCleaner'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OtherListActivity target = this.target;
        // Guards against unbinding twice: the target reference is the only sign that the binding
        // is still live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rvInfraredGateway = null;
        target.rvCleanRobot = null;
        target.rvAirCleaner = null;
    }
}
