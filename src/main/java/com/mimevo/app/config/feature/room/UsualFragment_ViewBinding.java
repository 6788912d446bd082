/*
 * Binds UsualFragment's header, tab, pager, project name and refresh views by id, and routes
 * clicks on the edit and add-scene texts to onViewClicked. The two clickable views are also kept
 * in fields of this class, so unbind can detach their listeners after clearing the fragment's
 * fields. Each lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.mimevo.app.config.feature.room;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.mimevo.app.config.R;

public class UsualFragment_ViewBinding implements Unbinder {

    public UsualFragment target;

    public View tvEditView;
    public View tvScenesAddView;

    public UsualFragment_ViewBinding(UsualFragment target, View source) {
        this.target = target;

        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        View viewtvEdit = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(viewtvEdit, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = viewtvEdit;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not open the same screen twice.
        viewtvEdit.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvScenesTitle = Utils.findRequiredViewAsType(source, R.id.tv_scenes_title, "field 'tvScenesTitle'", TextView.class);
        View viewtvScenesAdd = Utils.findRequiredView(source, R.id.tv_scenes_add, "field 'tvScenesAdd' and method 'onViewClicked'");
        target.tvScenesAdd = Utils.castView(viewtvScenesAdd, R.id.tv_scenes_add, "field 'tvScenesAdd'", TextView.class);
        tvScenesAddView = viewtvScenesAdd;
        viewtvScenesAdd.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        // rvScene is not bound here; the fragment looks it up itself.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UsualFragment target = this.target;
        // Calling unbind a second time throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTop = null;
        target.tvEdit = null;
        target.tvScenesTitle = null;
        target.tvScenesAdd = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvProjectName = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners drops their hold on the fragment through the captured target.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvScenesAddView.setOnClickListener(null);
        tvScenesAddView = null;
    }
}
