/*
 * ButterKnife binding for CustomAddNextActivity. It follows the same pattern as
 * CustomAddActivity_ViewBinding but binds tv_hint_top instead of tv_hint. The constructor fills
 * the activity's view fields and routes debounced tv_next clicks to onViewClicked, which opens the
 * countdown dialog. unbind clears the fields and the listener and may run only once.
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

public class CustomAddNextActivity_ViewBinding implements Unbinder {
    public CustomAddNextActivity target;

    public View view7f090328;

    public CustomAddNextActivity_ViewBinding(CustomAddNextActivity target) {
        // Binds against the decor view, so the activity's content layout must be set before this
        // runs; a missing required id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public CustomAddNextActivity_ViewBinding(final CustomAddNextActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tvHintTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        // Kept only so unbind can detach the listener.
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
        CustomAddNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivSignal = null;
        target.toolbar = null;
        target.tvHintTop = null;
        target.tvNext = null;

        // The listener is removed after the activity's fields are nulled; the stored view
        // reference is still valid at this point.
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
    }
}
