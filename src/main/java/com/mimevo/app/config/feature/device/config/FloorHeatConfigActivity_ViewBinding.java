/*
 * Connects the floor-heating config activity to its layout. The constructor finds each required
 * view by id and assigns it to the activity's field. It gives the name, floor and room containers
 * and the finish button debounced click listeners that call onViewClicked. Those four clickable
 * views are also kept here so unbind can detach their listeners. unbind nulls every bound field
 * and may run only once; a second call throws.
 */
package com.mimevo.app.config.feature.device.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class FloorHeatConfigActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it, which also marks the binding as spent.
     */
    public FloorHeatConfigActivity target;

    /**
     * Kept only for unbind, which removes the listener from each of these four views.
     */
    public View clNameClickView;
    public View clFloorClickView;
    public View clRoomClickView;
    public View btnFinishClickView;

    public FloorHeatConfigActivity_ViewBinding(FloorHeatConfigActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public FloorHeatConfigActivity_ViewBinding(final FloorHeatConfigActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The container, not tvName, is the click target, so a tap anywhere in the name row
        // reaches onViewClicked with the id cl_name.
        view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
        target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        clNameClickView = view;
        // Debounced so that a quick double tap opens one dialog or one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
        target.clFloor = Utils.castView(view, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
        clFloorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
        target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
        clRoomClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The finish button goes to the same handler, which closes the activity.
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        btnFinishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FloorHeatConfigActivity target = this.target;
        // Reading target first and then nulling it makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.ivTop = null;
        target.tvSerial = null;
        target.tvName = null;
        target.clName = null;
        target.tvFloor = null;
        target.clFloor = null;
        target.tvRoom = null;
        target.clRoom = null;
        target.btnFinish = null;

        // Listeners are removed so the views stop referencing the activity through the anonymous
        // listeners.
        clNameClickView.setOnClickListener(null);
        clNameClickView = null;
        clFloorClickView.setOnClickListener(null);
        clFloorClickView = null;
        clRoomClickView.setOnClickListener(null);
        clRoomClickView = null;
        btnFinishClickView.setOnClickListener(null);
        btnFinishClickView = null;
    }
}
