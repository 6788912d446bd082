/*
 * Wires the air-conditioner panel config activity to its layout. The constructor looks up each
 * required view by id and stores it in the activity's public fields. It also gives three views
 * debounced click listeners that all forward to the activity's single onViewClicked handler, which
 * tells them apart by id. Those clickable views are also kept in this binding so unbind can detach
 * their listeners later. Every lookup is required, and unbind may run only once; a second call
 * throws.
 */
package com.mimevo.app.config.feature.device.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * Holds the bound activity until unbind clears it, which also marks the binding as spent.
 */
public class ConditionerModuleConfigActivity_ViewBinding implements Unbinder {
    public ConditionerModuleConfigActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity's own field holds the same view
     * cast to its type.
     */
    public View tvNameClickView;
    public View fabRefreshClickView;
    public View btnFinishClickView;

    public ConditionerModuleConfigActivity_ViewBinding(ConditionerModuleConfigActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConditionerModuleConfigActivity_ViewBinding(final ConditionerModuleConfigActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
        // Found as a plain View first because the same object both fills tvName and receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameClickView = view;
        // ButterKnife's debouncing listener drops taps that arrive before an earlier one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rvButton'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab_refresh, "field 'fabRefresh' and method 'onViewClicked'");
        // The refresh control is bound as a TextView, so the layout's view at fab_refresh must be
        // a TextView or a subclass.
        target.fabRefresh = Utils.castView(view, R.id.fab_refresh, "field 'fabRefresh'", TextView.class);
        fabRefreshClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        ConditionerModuleConfigActivity target = this.target;
        // Reading target first and then nulling it makes a repeat call fail here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.ivTop = null;
        target.tvSerial = null;
        target.tvName = null;
        target.rvButton = null;
        target.fabRefresh = null;
        target.btnFinish = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which reference
        // the activity.
        tvNameClickView.setOnClickListener(null);
        tvNameClickView = null;
        fabRefreshClickView.setOnClickListener(null);
        fabRefreshClickView = null;
        btnFinishClickView.setOnClickListener(null);
        btnFinishClickView = null;
    }
}
