/*
 * Connects AirConditionerActivity's view fields to the views of its layout and routes clicks on
 * seven control views to onViewClicked. Each lookup throws an exception naming the field if the id
 * is missing or, for the typed lookups, if the view has another type. The clickable views are also
 * kept in this binder's own View fields so unbind can later remove their listeners; unbind then
 * clears every field and may run only once.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class AirConditionerActivity_ViewBinding implements Unbinder {
    public AirConditionerActivity target;

    /**
     * Each of these View fields holds one clickable view from the constructor until unbind removes
     * its listener and clears it.
     */
    public View view7f09013e;

    public View view7f090140;

    public View view7f090141;

    public View view7f09013b;

    public View view7f09013c;

    public View view7f090333;

    public View view7f090139;

    public AirConditionerActivity_ViewBinding(AirConditionerActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AirConditionerActivity_ViewBinding(final AirConditionerActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvRoomTemperature = Utils.findRequiredViewAsType(source, R.id.tv_room_temperature, "field 'tvRoomTemperature'", TextView.class);
        target.tvSchema = Utils.findRequiredViewAsType(source, R.id.tv_schema, "field 'tvSchema'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        // Clickable views take two steps, a plain lookup and then a cast to the field type, so the
        // uncast view can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.ib_schema_cold, "field 'ibSchemaCold' and method 'onViewClicked'");
        target.ibSchemaCold = Utils.castView(view, R.id.ib_schema_cold, "field 'ibSchemaCold'", ImageButton.class);
        view7f09013e = view;
        // A DebouncingOnClickListener ignores further clicks until a reset posted to the main
        // thread has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onViewClicked, which picks the action by the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_schema_heat, "field 'ibSchemaHeat' and method 'onViewClicked'");
        target.ibSchemaHeat = Utils.castView(view, R.id.ib_schema_heat, "field 'ibSchemaHeat'", ImageButton.class);
        view7f090140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_speed, "field 'ibSpeed' and method 'onViewClicked'");
        target.ibSpeed = Utils.castView(view, R.id.ib_speed, "field 'ibSpeed'", ImageButton.class);
        view7f090141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_lock, "field 'ibLock' and method 'onViewClicked'");
        target.ibLock = Utils.castView(view, R.id.ib_lock, "field 'ibLock'", ImageButton.class);
        view7f09013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_minus, "field 'ibMinus' and method 'onViewClicked'");
        target.ibMinus = Utils.castView(view, R.id.ib_minus, "field 'ibMinus'", ImageButton.class);
        view7f09013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The power text is clickable as well, and unlike the image buttons it stays enabled while
        // the device is off.
        view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
        target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
        view7f090333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
        target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.clTopOff = Utils.findRequiredViewAsType(source, R.id.cl_top_off, "field 'clTopOff'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AirConditionerActivity target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.ivTop = null;
        target.tvTemperature = null;
        target.tvRoomTemperature = null;
        target.tvSchema = null;
        target.tvSpeed = null;
        target.clTop = null;
        target.ibSchemaCold = null;
        target.ibSchemaHeat = null;
        target.ibSpeed = null;
        target.ibLock = null;
        target.ibMinus = null;
        target.tvPower = null;
        target.ibAdd = null;
        target.llMain = null;
        target.clTopOff = null;

        // Removing each listener drops the reference from the view back to the activity before the
        // field itself is cleared.
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f090140.setOnClickListener(null);
        view7f090140 = null;
        view7f090141.setOnClickListener(null);
        view7f090141 = null;
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f09013c.setOnClickListener(null);
        view7f09013c = null;
        view7f090333.setOnClickListener(null);
        view7f090333 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
    }
}
