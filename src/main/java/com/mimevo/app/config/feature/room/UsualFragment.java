/*
 * Runs the main screen for the current house: a horizontal strip of scenes, and below it a tabbed
 * pager with one room page per floor. Views are bound in onCreateView, and the floor list is first
 * requested in onActivityCreated and again on each pull-to-refresh. The scene list is requested on
 * every onResume. Each request runs on an io thread, and its result is applied on the main thread:
 * floors rebuild the pager and tabs, and scenes go to the ScenesCoverAdapter. Tapping a scene icon
 * asks the server to activate it, and the edit and add buttons open other screens.
 */
package com.mimevo.app.config.feature.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseFragment;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.feature.project.EditFloorActivity;
import com.mimevo.app.config.feature.scenes.SceneAddActivity;
import com.mimevo.app.config.feature.scenes.SceneDetailActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UsualFragment extends BaseFragment {

    public Unbinder unbinder;
    public TextView tvTop;
    public TextView tvEdit;
    public TextView tvScenesTitle;
    public TextView tvScenesAdd;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tvProjectName;

    public Context context;
    public List<DevFloorDO> titles;
    public List<DevRoomDO> roomList;
    /**
     * Pages for the floor pager. initFloorFragment clears and refills this list, and hands the
     * same list instance to each new pager adapter.
     */
    public List<Fragment> fragments;
    public List<DevFloorDO> floorList;

    public RecyclerView rvScene;

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usual, container, false);
        // Fills the ButterKnife-bound fields and click handlers. rvScene is not among them, so it
        // is looked up by hand next.
        unbinder = ButterKnife.bind(this, view);

        rvScene = view.findViewById(R.id.rv_scene);
        fragments = new ArrayList<>();

        // Must follow the rvScene lookup, since the recycler setup uses that field.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound tab, pager and refresh views already exist; a
        // house id of zero or less sends no request.
        getFloorByHouse(App.getInstance().getCurHouseId());

        setupRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null and removes the click listeners; the delayed refresh
        // reset checks for this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scenes are requested afresh on every resume, including a return from the scene screens
        // this fragment opens.
        showProjectName();
        getSceneCover(App.getInstance().getCurHouseId());
    }

    private void initView() {
        //ScenesRecycler 适配
        setupScenesRecycler();
    }

    private void setupRefresh() {
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#d7a101"),
                Color.parseColor("#54c745"), Color.parseColor("#f16161"),
                Color.BLUE, Color.YELLOW);

        // 实现下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the floors; the scene strip is reloaded by
                // onResume.
                getFloorByHouse(App.getInstance().getCurHouseId());
                //停1秒再关闭刷新状态
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed during the delay, and unbind sets this
                        // field to null.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }

    //场景适配
    private void setupScenesRecycler() {
        ScenesCoverAdapter adapter = new ScenesCoverAdapter();
        // An icon tap activates the scene on the server, and a detail tap opens that scene's
        // detail screen with its id.
        adapter.setOnScenesListener(new ScenesCoverAdapter.OnScenesListener() {
            @Override
            public void onSceneIconClick(long id) {
                activeScene(id);
            }

            @Override
            public void onSceneDetailClick(long id) {
                SceneDetailActivity.actionStart(getActivity(), id);
            }
        });

        //LinearLayoutManager提供基础布局
        rvScene.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // 设置adapter
        rvScene.setAdapter(adapter);
    }

    //设置场景数据
    private void setScenesData(List<SceneBean> data) {
        // The cast holds because setupScenesRecycler installs a ScenesCoverAdapter before any
        // scene data arrives.
        ScenesCoverAdapter adapter = (ScenesCoverAdapter) rvScene.getAdapter();
        adapter.setData(data);
    }

    @SuppressLint("CheckResult")
    private void showProjectName() {
        if (App.getInstance().getProjectBase() != null) {
            tvProjectName.setText(App.getInstance().getProjectBase().getName());
        }
    }

    @SuppressLint("CheckResult")
    private void getFloorByHouse(long houseId) {
        if (houseId <= 0) {
            return;
        }

        NetworkUtil.getFloorApi()
                .getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> response) {
                        // A response that fails NetUtils.isDataNotNull leaves the current pages as
                        // they are.
                        if (NetUtils.isDataNotNull(response)) {
                            floorList = response.getData();
                            initFloorFragment(floorList);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * 为每个楼层创建RoomCoverFragment，并与TabLayout、ViewPager连接起来
     */
    private void initFloorFragment(List<DevFloorDO> floorDOList) {
        // Old pages are dropped first so each call builds the list from scratch; with three
        // floors, fragments ends with three RoomCoverFragments in floor order.
        fragments.clear();

        if (floorDOList.isEmpty()) {
            com.blankj.utilcode.util.LogUtils.d("initFloorFragment list empty");

            tabLayout.setVisibility(View.INVISIBLE);
            viewPager.setVisibility(View.INVISIBLE);

            //设置Adapter
            RoomFragmentPagerAdapter adapter = new RoomFragmentPagerAdapter(getChildFragmentManager(),
                    fragments, floorDOList);
            // A fresh adapter over the empty lists replaces any earlier one, so pages from a
            // previous load do not stay in the hidden pager.
            viewPager.setAdapter(adapter);
            return;
        }

        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        int size = floorDOList.size();
        for (int i = 0; i < size; i++) {
            // Each page receives only its floor's id.
            RoomCoverFragment fragment = RoomCoverFragment.newInstance(floorDOList.get(i).getId());
            fragments.add(fragment);
        }

        //设置Adapter
        RoomFragmentPagerAdapter adapter = new RoomFragmentPagerAdapter(getChildFragmentManager(),
                fragments, floorDOList);
        viewPager.setAdapter(adapter);

        /*
         * 将TabLayout与ViewPager进行绑定
         * 会按顺序将ViewPager的Title加入到TabLayout中
         */
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager above must come after setAdapter, because it builds the tabs from the
        // adapter's pages in order. Scrollable mode lets many floors fit in the tab bar.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //选择第一个
        viewPager.setCurrentItem(0);
    }

    //激活场景
    @SuppressLint("CheckResult")
    private void activeScene(long id) {
        NetworkUtil.getSceneApi().activeScene(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // A reply that is not an HTTP success shows its status value as a toast; a
                        // failed request shows the network error instead.
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    //获取场景封面
    @SuppressLint("CheckResult")
    private void getSceneCover(long houseId) {
        // Unlike getFloorByHouse, this sends the request even when the house id is zero or less.
        NetworkUtil.getSceneApi().getSceneListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse<List<SceneBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<SceneBean>> response) {
                        // An empty or missing list is replaced by an empty one, so scenes from an
                        // earlier load are cleared; for example, a reply with zero scenes gives
                        // zero rows rather than keeping the old ones.
                        if (NetUtils.isListNotEmpty(response)) {
                            setScenesData(response.getData());
                        } else {
                            setScenesData(new ArrayList<SceneBean>(0));
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    //点击事件，由UsualFragment_ViewBinding绑定
    public void onViewClicked(View view) {
        // The two ids wired in UsualFragment_ViewBinding are handled, and any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_edit:
                EditFloorActivity.actionStart(getActivity());
                break;
            // Opens scene creation with 0 and the current house id.
            case R.id.tv_scenes_add:
                //添加场景
                SceneAddActivity.actionStart(getActivity(), 0 , App.getInstance().getCurHouseId());
                break;
            default:
                break;
        }
    }
}
