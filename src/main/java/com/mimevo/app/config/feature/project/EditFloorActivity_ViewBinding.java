/*
 * Binds EditFloorActivity's title, toolbar and floor-list fields to views found by id, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws, naming the field, when a view is missing or has another type.
 * unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.mimevo.app.config.feature.project;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class EditFloorActivity_ViewBinding implements Unbinder {
    public EditFloorActivity target;

    @UiThread
    public EditFloorActivity_ViewBinding(EditFloorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditFloorActivity_ViewBinding(EditFloorActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rvFloor'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditFloorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rvFloor = null;
    }
}
