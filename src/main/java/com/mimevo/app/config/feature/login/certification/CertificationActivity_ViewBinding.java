/*
 * Binds CertificationActivity's views by id into its public fields and routes clicks on the front
 * image, back image, finish button and previous link to its single onViewClicked method. Each of
 * these four clickable views is also kept in this binding's own fields so unbind can detach their
 * listeners. unbind nulls the activity's fields, then removes the listeners and drops those
 * references. After that the binding cannot be reused: a second unbind throws.
 */
package com.mimevo.app.config.feature.login.certification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

public class CertificationActivity_ViewBinding implements Unbinder {
    public CertificationActivity target;

    /**
     * Held here rather than read back from the activity, because unbind clears the activity's
     * fields before it removes these listeners.
     */
    public View viewIvFront;
    public View viewIvReverse;
    public View viewBtnFinish;
    public View viewTvPrevious;

    /**
     * The root is the window's decor view, so the activity's content view must already be set when
     * this runs.
     */
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; each one forwards to the
     * activity, not to this binding.
     */
    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;

        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvFrontTitle = Utils.findRequiredViewAsType(source, R.id.tv_front_title, "field 'tvFrontTitle'", TextView.class);
        // findRequiredView throws if the id is absent, and the description naming both the field
        // and the method goes into that error. castView then checks that the found view is an
        // ImageView.
        View viewIvFront = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
        target.ivFront = Utils.castView(viewIvFront, R.id.iv_front, "field 'ivFront'", ImageView.class);
        this.viewIvFront = viewIvFront;
        // ButterKnife's DebouncingOnClickListener collapses rapid repeat taps into one. All four
        // listeners call the same onViewClicked, which tells them apart by view id.
        viewIvFront.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReverseTitle = Utils.findRequiredViewAsType(source, R.id.tv_reverse_title, "field 'tvReverseTitle'", TextView.class);
        View viewIvReverse = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
        target.ivReverse = Utils.castView(viewIvReverse, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
        this.viewIvReverse = viewIvReverse;
        viewIvReverse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewBtnFinish = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(viewBtnFinish, R.id.btn_finish, "field 'btnFinish'", Button.class);
        this.viewBtnFinish = viewBtnFinish;
        viewBtnFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewTvPrevious = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
        target.tvPrevious = Utils.castView(viewTvPrevious, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        this.viewTvPrevious = viewTvPrevious;
        viewTvPrevious.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for access only; no click listener is attached.
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        // target is nulled just below, so this check makes a repeated unbind fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTop = null;
        target.tvFrontTitle = null;
        target.ivFront = null;
        target.tvReverseTitle = null;
        target.ivReverse = null;
        target.btnFinish = null;
        target.tvPrevious = null;
        target.clTop = null;

        // Removing each listener drops the views' reference to the anonymous class and, through
        // it, to the activity.
        viewIvFront.setOnClickListener(null);
        viewIvFront = null;
        viewIvReverse.setOnClickListener(null);
        viewIvReverse = null;
        viewBtnFinish.setOnClickListener(null);
        viewBtnFinish = null;
        viewTvPrevious.setOnClickListener(null);
        viewTvPrevious = null;
    }
}
