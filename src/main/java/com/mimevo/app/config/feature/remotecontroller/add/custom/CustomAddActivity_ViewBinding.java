/*
 * ButterKnife binding for CustomAddActivity. The constructor looks up each required view in
 * source, stores it on the activity's public fields, and gives tv_next a debounced click listener
 * that calls onViewClicked. unbind reverses this once, nulling the fields and removing the
 * listener.
 */
package com.mimevo.app.config.feature.remotecontroller.add.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class CustomAddActivity_ViewBinding implements Unbinder {
    public CustomAddActivity target;

    public View view7f090328;

    public CustomAddActivity_ViewBinding(CustomAddActivity target) {
        // The one-argument form searches the window's decor view, so the activity's layout must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CustomAddActivity_ViewBinding(final CustomAddActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // tv_next is fetched as a plain View first. That one reference is both cast into tvNext
        // and kept in view7f090328 so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CustomAddActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivSignal = null;
        target.toolbar = null;
        target.tvHint = null;
        target.tvNext = null;

        view7f090328.setOnClickListener(null);
        view7f090328 = null;
    }
}
