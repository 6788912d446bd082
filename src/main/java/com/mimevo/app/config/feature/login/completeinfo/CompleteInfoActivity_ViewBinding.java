/*
 * Looks up the activity's views by id in a source view, the window's decor view by default, and
 * assigns them to its public fields. It routes clicks on four of them to onViewClicked through
 * debouncing listeners. The clickable views are kept so that unbind can remove their listeners and
 * null every field. A second unbind call throws.
 */
package com.mimevo.app.config.feature.login.completeinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mimevo.app.config.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompleteInfoActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    public CompleteInfoActivity target;
    public View headClickView;
    public View genderClickView;
    public View birthdayClickView;
    public View nextClickView;

    public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity activity) {
        // Binding against the decor view requires the content view to be set already, or the
        // required lookups below fail.
        this(activity, activity.getWindow().getDecorView());
    }

    public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity activity, View source) {
        this.target = activity;

        activity.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        // The description string only feeds the exception message when the id is missing from the
        // source view.
        View view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        activity.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        headClickView = view;
        // The debouncing listener drops further clicks until its reset is posted to the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvSexual' and method 'onViewClicked'");
        activity.tvSexual = Utils.castView(view2, R.id.tv_gender, "field 'tvSexual'", TextView.class);
        genderClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        activity.tvBirthday = Utils.castView(view3, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        birthdayClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        activity.btnNext = Utils.castView(view4, R.id.btn_next, "field 'btnNext'", Button.class);
        nextClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompleteInfoActivity activity = target;
        // Throws rather than nulling fields twice, so misuse shows up at once.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;
        activity.tvTop = null;
        activity.ivHead = null;
        activity.etNickname = null;
        activity.tvSexual = null;
        activity.tvBirthday = null;
        activity.btnNext = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        headClickView.setOnClickListener(null);
        headClickView = null;
        genderClickView.setOnClickListener(null);
        genderClickView = null;
        birthdayClickView.setOnClickListener(null);
        birthdayClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
