/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the fragment. It gives seven of these views
 * a debouncing click listener that forwards to onViewClicked. Each of those seven views is also
 * kept in a field here so that unbind can detach its listener. unbind clears the fragment's
 * fields, removes the listeners and can succeed only once.
 */
package com.mimevo.app.config.feature.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the binding as already cleared.
     */
    public SettingFragment target;

    /**
     * The views that carry click listeners, kept only so that unbind can remove those listeners.
     */
    public View view7f0900cb;
    public View view7f0900b4;
    public View view7f0900b8;
    public View view7f0900a9;
    public View view7f090083;
    public View view7f0900d3;
    public View view7f0900d2;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain every id bound here.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The view is found first as a plain View and cast afterwards, so the same reference can
        // be stored both on the fragment and in a listener field.
        view = Utils.findRequiredView(source, R.id.cl_profile, "field 'clProfile' and method 'onViewClicked'");
        target.clProfile = Utils.castView(view, R.id.cl_profile, "field 'clProfile'", ConstraintLayout.class);
        view7f0900cb = view;
        // DebouncingOnClickListener drops clicks that follow too closely after an earlier one, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a field only; it gets no click listener.
        target.tvProjectCount = Utils.findRequiredViewAsType(source, R.id.tv_project_count, "field 'tvProjectCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_constructor, "field 'clConstructor' and method 'onViewClicked'");
        target.clConstructor = Utils.castView(view, R.id.cl_constructor, "field 'clConstructor'", ConstraintLayout.class);
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_feedback, "field 'clFeedback' and method 'onViewClicked'");
        target.clFeedback = Utils.castView(view, R.id.cl_feedback, "field 'clFeedback'", ConstraintLayout.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
        target.clAbout = Utils.castView(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
        view7f0900a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");
        target.clTimer = Utils.castView(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
        // cl_timer is kept in view7f0900d2 and cl_token in view7f0900d3, and unbind clears each
        // view by the same field name.
        view7f0900d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_token, "field 'clToken' and method 'onViewClicked'");
        target.clToken = Utils.castView(view, R.id.cl_token, "field 'clToken'", ConstraintLayout.class);
        view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // Checking and clearing target first makes a repeated call fail with a clear message,
        // instead of calling setOnClickListener on listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvPhone = null;
        target.clProfile = null;
        target.tvProjectCount = null;
        target.clConstructor = null;
        target.clFeedback = null;
        target.clAbout = null;
        target.btnLogout = null;
        target.clTimer = null;
        target.clToken = null;

        // Removing the listener drops its reference to the fragment, so the view no longer calls
        // onViewClicked.
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900a9.setOnClickListener(null);
        view7f0900a9 = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
    }
}
