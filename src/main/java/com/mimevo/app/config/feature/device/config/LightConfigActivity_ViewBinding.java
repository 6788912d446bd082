/*
 * Looks up the views of a light configuration screen inside a given root view and stores them in
 * the fields of a LightConfigActivity. Taps on five of those views are sent to the activity's
 * onViewClicked. The constructor must run after the layout is in place, because each lookup is
 * required and fails if the id is absent or the view has another type. unbind reverses this work:
 * it nulls every stored view, removes each click listener, and may be called only once per
 * instance.
 */
package com.mimevo.app.config.feature.device.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Implements Unbinder so the owner can release every view reference and listener of this screen
 * through one unbind call.
 */
public class LightConfigActivity_ViewBinding implements Unbinder {
        /**
         * The activity whose fields are filled in. unbind sets it to null, and that null also
         * marks this instance as already unbound.
         */
        public LightConfigActivity target;

        /**
         * Each of these five fields holds a view that received a click listener. They are kept
         * only so that unbind can detach those listeners later.
         */
        public View view7f0900c6;

        public View view7f0900b9;

        public View view7f0900cd;

        public View view7f09007f;

        public View view7f0900ae;


        public LightConfigActivity_ViewBinding(LightConfigActivity target) {
                // Uses the window's decor view as the search root, so any view in the activity's
                // window can be found. The content view must already be set, or the first required
                // lookup fails.
                this(target, target.getWindow().getDecorView());
        }

        public LightConfigActivity_ViewBinding(final LightConfigActivity target, View source) {
                this.target = target;


                // Butter Knife puts the description string in its error if the id is missing or
                // the view is not a TextView, so a broken layout reports which field failed.
                target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

                target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

                target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);

                target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);

                target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

                // Found as a plain View first, so the same reference can be cast into the
                // activity's field and also kept for listener removal.
                View _clName = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
                target.clName = Utils.castView(_clName, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
                view7f0900c6 = _clName;
                // The debouncing listener drops taps that arrive in quick succession, so a double
                // tap calls onViewClicked only once. All five clickable views share this one
                // handler method on the activity.
                _clName.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                                target.onViewClicked(clicked);
                        }
                });

                target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);

                View _clFloor = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
                target.clFloor = Utils.castView(_clFloor, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
                view7f0900b9 = _clFloor;
                _clFloor.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                                target.onViewClicked(clicked);
                        }
                });

                target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);

                View _clRoom = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
                target.clRoom = Utils.castView(_clRoom, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
                view7f0900cd = _clRoom;
                _clRoom.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                                target.onViewClicked(clicked);
                        }
                });

                View _btnFinish = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
                target.btnFinish = Utils.castView(_btnFinish, R.id.btn_finish, "field 'btnFinish'", Button.class);
                view7f09007f = _btnFinish;
                _btnFinish.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                                target.onViewClicked(clicked);
                        }
                });

                target.tvLoop = Utils.findRequiredViewAsType(source, R.id.tv_loop, "field 'tvLoop'", TextView.class);

                target.switchLoop = Utils.findRequiredViewAsType(source, R.id.switch_loop, "field 'switchLoop'", Switch.class);

                // Bound without a listener, so taps on this row reach no handler set here, and no
                // saved view field exists for it.
                target.clLoop = Utils.findRequiredViewAsType(source, R.id.cl_loop, "field 'clLoop'", ConstraintLayout.class);

                target.tvBindSwitch = Utils.findRequiredViewAsType(source, R.id.tv_bind_switch, "field 'tvBindSwitch'", TextView.class);

                View _clBindSwitch = Utils.findRequiredView(source, R.id.cl_bind_switch, "field 'clBindSwitch' and method 'onViewClicked'");
                target.clBindSwitch = Utils.castView(_clBindSwitch, R.id.cl_bind_switch, "field 'clBindSwitch'", ConstraintLayout.class);
                view7f0900ae = _clBindSwitch;
                _clBindSwitch.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View clicked) {
                                target.onViewClicked(clicked);
                        }
                });
        }

        @Override
        public void unbind() {
                // Reads the target into a local so the field can be cleared before the views are
                // released.
                LightConfigActivity target = this.target;
                // A second unbind call ends here, because the first call set target to null.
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
                target.tvLoop = null;
                target.switchLoop = null;
                target.clLoop = null;
                target.tvBindSwitch = null;
                target.clBindSwitch = null;



                // Each listener captures the activity, so detaching it stops the view from keeping
                // the activity reachable. The field is then nulled so this binding holds no view.
                view7f0900c6.setOnClickListener(null);
                view7f0900c6 = null;

                view7f0900b9.setOnClickListener(null);
                view7f0900b9 = null;

                view7f0900cd.setOnClickListener(null);
                view7f0900cd = null;

                view7f09007f.setOnClickListener(null);
                view7f09007f = null;

                view7f0900ae.setOnClickListener(null);
                view7f0900ae = null;

        }
}
