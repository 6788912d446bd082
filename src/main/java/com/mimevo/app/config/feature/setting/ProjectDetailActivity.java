/*
 * Shows the project named by App's current project id: its name twice, the address, and the host's
 * name and phone, loaded from the server when the screen starts. The loaded project is kept in
 * projectBean, which the rename dialog needs for the project id. The menu opens the project list,
 * the alert row opens AlertActivity, and the quit and acceptance buttons only show messages or a
 * confirmation dialog.
 */
package com.mimevo.app.config.feature.setting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.project.ProjectBase;
import com.mimevo.app.config.bean.project.ProjectBean;
import com.mimevo.app.config.bean.project.ProjectDetail;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.DialogUtils;

import io.reactivex.functions.Consumer;

public class ProjectDetailActivity extends BaseActivity {
    public TextView tvProjectState;
    public TextView tvTitle;
    public ConstraintLayout clTop;
    public TextView tvName;
    public ConstraintLayout clName;
    public TextView tvProjectName;
    public TextView tvAddress;
    public ConstraintLayout clAlert;
    public ConstraintLayout clHostPhone;
    public TextView tvHost;
    public Button btnQuit;
    public ConstraintLayout clHost;
    public Button btnCommitAcceptance;
    public Toolbar toolbar;
    public TextView tvHostPhone;
    public ConstraintLayout clAddress;

    /**
     * Starts with no extras; the project shown comes from App's current project id.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Null until a detail response arrives; the rename handler checks it before using its id.
     */
    public ProjectBase projectBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_project_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_constructor;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The whole screen is built from whatever project id App holds at this moment.
        long curProjectId = App.getInstance().getCurProjectId();
        getProjectDetail(curProjectId);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater()
                .inflate(R.menu.menu_switch_project, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the project list over this screen; nothing here finishes this activity or reloads
        // the detail.
        if (id == R.id.action_switch_project) {
            ProjectActivity.actionStart(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                showQuitProjectDialog(App.getInstance().getCurProjectId());
                break;
            case R.id.btn_commit_acceptance:
                showToastMsg("验收功能尚未开放...");
                break;
            case R.id.cl_alert:
                AlertActivity.actionStart(this);
                break;
            case R.id.cl_name:
                // The dialog opens prefilled with the name currently shown.
                DialogUtils.showEditNameDialog(this,
                        tvName.getText().toString(),
                        new DialogUtils.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(String newName) {
                                // Needs projectBean from a loaded detail, so a rename before the
                                // detail arrives is refused.
                                if (projectBean == null) {
                                    return;
                                }
                                updateProjectName(projectBean.getId(),newName);
                            }
                        });
                break;

            default:
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void getProjectDetail(long projectId) {
        NetworkUtil.getProjectApi()
                .getProjectDetail(projectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ProjectDetail>>() {
                    @Override
                    public void accept(BaseResponse<ProjectDetail> response) {
                        // Null data or a failed request leaves the layout's own text in place, and
                        // errors show a message.
                        if (NetUtils.isDataNotNull(response)) {
                            setProjectData(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void setProjectData(ProjectDetail detail) {
        // Requires a detail whose project, house detail with its house, and master are all
        // present; a null among them throws before the later rows are set. projectBean is assigned
        // first, so renaming is already possible even if a later line throws.
        projectBean = detail.getProject();
        tvName.setText(projectBean.getName());
        tvProjectName.setText(projectBean.getName());
        tvAddress.setText(detail.getHouseDetail().getHouse().getAddress());
        tvHost.setText(detail.getMaster().getName());
        tvHostPhone.setText(detail.getMaster().getMobile());
    }

    /**
     * Sets only the two name views and leaves projectBean unchanged, so it does not enable
     * renaming.
     */
    private void setProjectData(ProjectBean bean) {
        tvName.setText(bean.getProject_name());
        tvProjectName.setText(bean.getProject_name());
    }


    @SuppressLint("CheckResult")
    private void handOverProject(long projectId) {
        // Sends the hand-over request and discards both the response and any error; nothing on
        // screen changes.
        NetworkUtil.getProjectApi()
                .handOverProject(projectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateProjectName(long projectId, String projectName) {
        NetworkUtil.getProjectApi()
                .updateProject(projectId,projectName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // Both name views change only once the server accepts the new name.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            tvName.setText(projectName);
                            tvProjectName.setText(projectName);
                        } else {
                            // A rejected rename keeps the old names and shows the response's
                            // status text.
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void showQuitProjectDialog(long projectId) {
        // Confirm only shows a toast, and cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("是否确认退出此项目？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showToastMsg("功能暂未开放");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @SuppressLint("CheckResult")
    private void deleteProject(long projectId) {
        // On a success response opens the project list without finishing this activity; errors are
        // dropped without a message.
        NetworkUtil.getProjectApi()
                .deleteProject(projectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse data) {
                        if (NetUtils.isHttpSuccess(data)) {
                            ProjectActivity.actionStart(ProjectDetailActivity.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

}
