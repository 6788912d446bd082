/*
 * ButterKnife binding for TvAddActivity. The constructor looks up every required view, fills the
 * activity's public fields, and gives four of them (iv_num, iv_more, tv_can_use, tv_next) a
 * debounced listener that passes the clicked view to onViewClicked, which dispatches on its id.
 * The four listener views are kept in the view7f fields so unbind can detach them after nulling
 * the activity's fields. unbind may run only once.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class TvAddActivity_ViewBinding implements Unbinder {
    public TvAddActivity target;

    /**
     * One field per clickable view, held only so unbind can remove its listener.
     */
    public View view7f09016e;
    public View view7f09016c;
    public View view7f0902ca;
    public View view7f090328;

    public TvAddActivity_ViewBinding(TvAddActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set; a missing required id throws with the quoted field description.
        this(target, target.getWindow().getDecorView());
    }

    public TvAddActivity_ViewBinding(final TvAddActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // Each clickable view is found as a plain View, cast into its typed field, and remembered
        // before its listener is set.
        view = Utils.findRequiredView(source, R.id.iv_num, "field 'ivNum' and method 'onViewClicked'");
        target.ivNum = Utils.castView(view, R.id.iv_num, "field 'ivNum'", ImageView.class);
        view7f09016e = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable task runs on
        // the main thread, which keeps a fast double tap from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the single onViewClicked switch tell the buttons apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view7f09016c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_can_use, "field 'tvCanUse' and method 'onViewClicked'");
        target.tvCanUse = Utils.castView(view, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
        view7f0902ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // clBottom is bound but gets no listener.
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TvAddActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivSignal = null;
        target.toolbar = null;
        target.flContent = null;
        target.ivNum = null;
        target.ivMore = null;
        target.tvHint = null;
        target.tvCanUse = null;
        target.tvNext = null;
        target.clBottom = null;

        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
        view7f09016c.setOnClickListener(null);
        view7f09016c = null;
        view7f0902ca.setOnClickListener(null);
        view7f0902ca = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
    }
}
