/*
 * Wires MatchingAcChannelActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields, and it routes clicks on the finish button, the add button
 * and the name label to the activity's onViewClicked. The three clickable views are also kept here
 * so that unbind can detach their listeners. unbind may run only once after construction, and it
 * clears every field the constructor set.
 */
package com.mimevo.app.config.feature.device.config;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimevo.app.config.R;

public class MatchingAcChannelActivity_ViewBinding implements Unbinder {
    public MatchingAcChannelActivity target;
    /**
     * Each of these is set in the constructor only so that unbind can remove its click listener,
     * after which it is nulled.
     */
    public View view7f09007f;
    public View view7f090119;
    public View view7f090325;

    public MatchingAcChannelActivity_ViewBinding(MatchingAcChannelActivity mTarget) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(mTarget, mTarget.getWindow().getDecorView());
    }

    public MatchingAcChannelActivity_ViewBinding(final MatchingAcChannelActivity mTarget, View v) {
        target = mTarget;
        View mView;

        // Each required lookup throws when the id is absent or the view has another type, and the
        // message names the field. The layout and the field types must therefore match.
        mTarget.tvTitle = Utils.findRequiredViewAsType(v, R.id.tv_title, "field 'tvTitle'", TextView.class);
        mTarget.toolbar = Utils.findRequiredViewAsType(v, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        mTarget.tvSerial = Utils.findRequiredViewAsType(v, R.id.tv_serial, "field 'tvSerial'", TextView.class);
        mTarget.rvDetail = Utils.findRequiredViewAsType(v, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        mView = Utils.findRequiredView(v, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        mTarget.btnFinish = Utils.castView(mView, R.id.btn_finish, "field 'btnFinish'", Button.class);
        view7f09007f = mView;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself.
        // The activity tells the three click sources apart by the view's id.
        mView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mTarget.onViewClicked(v);
            }
        });
        mView = Utils.findRequiredView(v, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
        mTarget.fabAdd = Utils.castView(mView, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
        view7f090119 = mView;
        mView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mTarget.onViewClicked(v);
            }
        });
        mView = Utils.findRequiredView(v, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        mTarget.tvName = Utils.castView(mView, R.id.tv_name, "field 'tvName'", TextView.class);
        view7f090325 = mView;
        mView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mTarget.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MatchingAcChannelActivity mTarget = target;
        // A second unbind call fails here rather than touching views that were already released.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other steps marks the binding as spent even if a later step
        // throws.
        target = null;

        mTarget.tvTitle = null;
        mTarget.toolbar = null;
        mTarget.tvSerial = null;
        mTarget.rvDetail = null;
        mTarget.btnFinish = null;
        mTarget.fabAdd = null;
        mTarget.tvName = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f090119.setOnClickListener(null);
        view7f090119 = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
    }
}
