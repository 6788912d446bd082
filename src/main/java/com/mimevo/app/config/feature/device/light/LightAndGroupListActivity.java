/*
 * Shows the current house's light groups and single lights in two lists and sends taps on to other
 * screens. Each resume requests both lists for the house held by App. The response fills the
 * groupBeans and lightBeans fields and the adapters installed in initView. Item clicks read those
 * same fields by position, so each field and its adapter's data must always be replaced together.
 * The add button opens LightGroupAddActivity.
 */
package com.mimevo.app.config.feature.device.light;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.light.LightAndGroup;
import com.mimevo.app.config.feature.device.config.LightConfigActivity;
import com.mimevo.app.config.feature.device.select.DeviceListAdapter;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class LightAndGroupListActivity extends BaseActivity {

    @BindView(R.id.rv_group)
    public RecyclerView rvGroup;
    @BindView(R.id.rv_light)
    public RecyclerView rvLight;
    @BindView(R.id.btn_add_light_group)
    public TextView btnAddLightGroup;

    /**
     * The group adapter shows this same list, and item clicks index into it by adapter position;
     * lightBeans plays the same role for the light list.
     */
    public List<DevInfo> groupBeans;
    public List<DevInfo> lightBeans;



    public static void start(Context context) {
        Intent intent = new Intent(context, LightAndGroupListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_light_and_group_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_light_and_group;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setupGroupRecycler();
        setupLightRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than in initData refreshes both lists every time the screen
        // returns to the foreground, for example after coming back from LightGroupAddActivity or a
        // detail screen.
        getLightAndGroupByHouse(App.getInstance().getCurHouseId());
    }

    @SuppressLint("CheckResult")
    private void getLightAndGroupByHouse(long houseId) {
        // The request runs on an io thread and its result is delivered on the main thread, because
        // the callbacks update views; the subscription is kept in the inherited
        // compositeDisposable.
        compositeDisposable.add(NetworkUtil.getLightGroupApi().getLightAndGroupByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightAndGroup>>() {
                    @Override
                    public void accept(BaseResponse<LightAndGroup> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // The empty case is taken only when both lists are null: both adapters
                            // get an empty list and a toast is shown. If only one is null, for
                            // example no groups and two lights, the else branch passes the null
                            // group list and the two lights through unchanged.
                            if (response.getData().getSmartLightGroupDTOs() == null && response.getData().getSmartLightDTOs() == null) {
                                showToastMsg("暂无此类型设备");
                                loadGroupListAdapter(Collections.emptyList());
                                loadLightListAdapter(Collections.emptyList());
                            } else {
                                loadGroupListAdapter(response.getData().getSmartLightGroupDTOs());
                                loadLightListAdapter(response.getData().getSmartLightDTOs());
                            }
                        } else {
                            // On a non-success response the lists keep their previous contents,
                            // and the status text is shown.
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error only shows the network error message and leaves both lists as
                        // they were.
                        showNetworkError();
                    }
                }));
    }

    private void loadGroupListAdapter(List<DevInfo> groupBeans) {
        this.groupBeans = groupBeans;
        // The cast holds because setupGroupRecycler installs a DeviceListAdapter, so initView must
        // run before any data load.
        DeviceListAdapter adapter = (DeviceListAdapter) rvGroup.getAdapter();
        adapter.setData(groupBeans);
    }

    private void loadLightListAdapter(List<DevInfo> lightBeans) {
        this.lightBeans = lightBeans;
        DeviceListAdapter adapter = (DeviceListAdapter) rvLight.getAdapter();
        adapter.setData(lightBeans);
    }

    private void setupGroupRecycler() {
        BaseYwAdapter adapter = new DeviceListAdapter();
        rvGroup.setLayoutManager(new LinearLayoutManager(this));
        rvGroup.setAdapter(adapter);
        // Nested scrolling is turned off for this list, so it does not scroll together with a
        // scrolling parent.
        rvGroup.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps straight into groupBeans because that list is what the adapter
                // shows; the tapped group's serial, id and name are passed on.
                LightGroupDetailActivity.start(LightAndGroupListActivity.this, groupBeans.get(position).getSerial(), groupBeans.get(position).getId(), groupBeans.get(position).getName());
            }
        });
    }

    private void setupLightRecycler() {
        BaseYwAdapter adapter = new DeviceListAdapter();
        rvLight.setLayoutManager(new LinearLayoutManager(this));
        rvLight.setAdapter(adapter);
        rvLight.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped light opens the single-light config screen with only the light's id.
                LightConfigActivity.actionStart(LightAndGroupListActivity.this, lightBeans.get(position).getId());
            }
        });
    }


    @OnClick(R.id.btn_add_light_group)
    public void onViewClicked() {
        LightGroupAddActivity.start(this);
    }
}
