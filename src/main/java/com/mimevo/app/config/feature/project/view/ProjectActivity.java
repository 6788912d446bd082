/*
 * Screen that lists the user's projects and switches between two states. With projects, it hides
 * the add button and settings icon and shows an add item in the options menu; without projects, it
 * does the reverse. It owns a ProjectPresenterImpl, attached in initData and detached in
 * onDestroy. The presenter calls back through the ProjectView methods, and taps on a project row
 * go from ProjectCoverAdapter to presenter.clickProjectItem.
 */
package com.mimevo.app.config.feature.project.view;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.project.ProjectBean;
import com.mimevo.app.config.feature.project.ProjectAddActivity;
import com.mimevo.app.config.feature.project.adapter.ProjectCoverAdapter;
import com.mimevo.app.config.feature.project.presenter.ProjectPresenter;
import com.mimevo.app.config.feature.project.presenter.ProjectPresenterImpl;
import com.mimevo.app.config.feature.setting.SettingActivity;

import java.util.List;

public class ProjectActivity extends BaseActivity implements ProjectView {

    /**
     * ProjectActivity_ViewBinding assigns these fields and sends taps on ivSetting and tvAdd to
     * onViewClicked.
     */
    public ImageView ivSetting;
    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvProject;
    public TextView tvAdd;

    public ProjectPresenter presenter;

    /**
     * Read by onCreateOptionsMenu. It starts false, so the add menu item stays hidden until a load
     * returns projects.
     */
    public boolean menuShow;

    @Override
    public Context getContext() {
        // The presenter starts MainActivity with this context.
        return this;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_project;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initData() {
        presenter = new ProjectPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            tvTitle.setText("项目");
            // The toolbar's own title is turned off, and the title text is shown in tvTitle
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The adapter starts with no data. setProjectData later takes it back from rvProject, so
        // rvProject must keep this adapter.
        ProjectCoverAdapter adapter = new ProjectCoverAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.clickProjectItem(position);
            }
        });
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvProject.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start and on every return to this screen, so a project added in
        // ProjectAddActivity shows up when the user comes back.
        presenter.loadProjectData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view so late network replies no longer reach this destroyed
        // activity.
        presenter.detachView();
    }

    @Override
    public void showWithoutProjectView() {
        showAddView();
        showSettingView();
        hideMenuView();
    }

    @Override
    public void showHasProjectView() {
        hideAddView();
        hideSettingView();
        showMenuView();
    }

    private void hideAddView() {
        tvAdd.setVisibility(View.GONE);
    }

    private void showAddView() {
        tvAdd.setVisibility(View.VISIBLE);
    }

    private void hideSettingView() {
        ivSetting.setVisibility(View.GONE);
    }

    private void showSettingView() {
        ivSetting.setVisibility(View.VISIBLE);
    }

    private void hideMenuView() {
        menuShow = false;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which reads
        // menuShow to show or hide the add item.
        invalidateOptionsMenu();
    }

    private void showMenuView() {
        menuShow = true;
        invalidateOptionsMenu();
    }

    @Override
    public void setProjectData(List<ProjectBean> list) {
        LogUtils.v(list.toString());
        // The cast relies on initView having set a ProjectCoverAdapter on rvProject.
        ProjectCoverAdapter adapter = (ProjectCoverAdapter) rvProject.getAdapter();
        adapter.setData(list);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
    }

    /**
     * Shared by the settings icon and the add button; their ids lead to SettingActivity and
     * ProjectAddActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                SettingActivity.actionStart(this);
                break;
            case R.id.tv_add:
                ProjectAddActivity.actionStart(this);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_project, menu);
        MenuItem menuItem = menu.findItem(R.id.action_add_project);
        if (menuShow) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_project) {
            ProjectAddActivity.actionStart(this);
        }
        // The superclass still receives every item, including the add item after it has started
        // ProjectAddActivity.
        return super.onOptionsItemSelected(item);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProjectActivity.class);
        context.startActivity(intent);
    }
}
