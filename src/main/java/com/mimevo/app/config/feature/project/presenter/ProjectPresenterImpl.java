/*
 * Loads the user's projects from the project API and pushes the result to the attached
 * ProjectView. A tapped project is handled by storing its ids in the App singleton and opening
 * MainActivity. attachView must run before loadProjectData, and a load must have delivered a list
 * before clickProjectItem, because the click reads that saved list. Every request runs on the io
 * scheduler and delivers on the Android main thread, so view and App updates happen on the UI
 * thread.
 */
package com.mimevo.app.config.feature.project.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.project.ProjectBase;
import com.mimevo.app.config.bean.project.ProjectBean;
import com.mimevo.app.config.feature.project.view.ProjectView;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProjectPresenterImpl implements ProjectPresenter {

    /**
     * Null between detachView and the next attachView. The response callbacks check it because
     * replies can arrive after the screen is gone.
     */
    public ProjectView view;

    public CompositeDisposable disposable;

    /**
     * Kept from the last successful load so clickProjectItem can map a row position to project and
     * house ids. The view receives this same list, so positions match the adapter rows.
     */
    public List<ProjectBean> list;

    @Override
    public void attachView(ProjectView view) {
        this.view = view;
        // A new one is created on each attach and paired with the clear() call in detachView.
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        this.view = null;
        disposable.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadProjectData() {
        NetworkUtil.getProjectApi().getMyProjectList()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<ProjectBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<ProjectBean>> response) {
                        if (view == null) {
                            return;
                        }
                        // An empty list is treated as no projects and switches the screen to its
                        // empty state, leaving the previous list and adapter data in place.
                        if (NetUtils.isListNotEmpty(response)) {
                            list = response.getData();
                            view.setProjectData(list);
                            view.showHasProjectView();
                        } else {
                            view.showWithoutProjectView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed load only logs and shows the network error; the screen state
                        // and saved list stay as they were.
                        LogUtils.i(throwable.getLocalizedMessage());
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                });
    }

    @Override
    public void clickProjectItem(int position) {
        //保存数据
        long houseId = list.get(position).getHouse_id();
        long projectId = list.get(position).getProject_id();
        // Stored before getProject runs, because getProject reads the project id back from App
        // instead of taking a parameter.
        App.getInstance().setCurHouseId(houseId);
        App.getInstance().setCurProjectId(projectId);
        // Both requests are fire-and-forget: MainActivity is started without waiting for them, so
        // it can open before the project details or gateway ids are stored.
        getProject();
        getGatewayByHouse(houseId);
        //跳转
        MainActivity.actionStart(view.getContext());
    }

    @SuppressLint("CheckResult")
    private void getProject() {
        NetworkUtil.getProjectApi().getProject(App.getInstance().getCurProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ProjectBase>>() {
                    @Override
                    public void accept(BaseResponse<ProjectBase> response) {
                        // Only a response with non-null data replaces the stored project; a null
                        // payload or an error leaves the previous project in App.
                        if (NetUtils.isDataNotNull(response)) {
                            App.getInstance().setProjectBase(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // 忽略错误
                    }
                });
    }

    /**
     * 内部会保存网关id
     */
    @SuppressLint("CheckResult")
    private void getGatewayByHouse(long houseId) {
        NetworkUtil.getSmartGatewayApi()
                .getGatewaysByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
                    @Override
                    public void accept(BaseResponse<List<SmartGateway>> response) {
                        // Gateway ids are replaced by the list's ids. An empty list or an error
                        // clears the ids stored in App.
                        if (NetUtils.isListNotEmpty(response)) {
                            List<Long> ids = new ArrayList<>();
                            List<SmartGateway> list = response.getData();
                            // For example, gateways with ids 7 and 9 store the list [7, 9] in that
                            // order.
                            int length = list.size();
                            for (int i = 0; i < length; i++) {
                                ids.add(list.get(i).getId());
                            }
                            App.getInstance().setGatewayIds(ids);
                        } else {
                            App.getInstance().setGatewayIds(new ArrayList<Long>());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        App.getInstance().setGatewayIds(new ArrayList<Long>());
                    }
                });
    }
}
