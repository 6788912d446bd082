/*
 * Lists the devices of one category in the current house and opens a configuration screen for a
 * device when its row is tapped. The category key arrives in the launching intent. initData reads
 * it to pick the title, onResume uses it to choose which fetch to run, and click handling uses it
 * to choose the target screen. Each fetch runs on the IO scheduler and delivers its result on the
 * main thread. There loadDeviceListAdapter stores the list in deviceBeans and hands it to the
 * adapter, and click positions are later looked up in that same field. Because the fetch is
 * started from onResume, the list reloads each time the screen comes back to the foreground.
 */
package com.mimevo.app.config.feature.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.BaseYwAdapter;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.AllConditionerDev;
import com.mimevo.app.config.feature.device.config.AirMonitorConfigActivity;
import com.mimevo.app.config.feature.device.config.ConditionerModuleConfigActivity;
import com.mimevo.app.config.feature.device.config.FloorHeatConfigActivity;
import com.mimevo.app.config.feature.device.config.LightConfigActivity;
import com.mimevo.app.config.feature.device.config.MotorConfigActivity;
import com.mimevo.app.config.feature.device.config.SmartAudioConfigActivity;
import com.mimevo.app.config.feature.device.config.SocketConfigActivity;
import com.mimevo.app.config.feature.device.config.SwitchConfigActivity;
import com.mimevo.app.config.feature.device.config.SwitchSceneConfigActivity;
import com.mimevo.app.config.feature.device.config.WaterAirConditionerConfigActivity;
import com.mimevo.app.config.feature.device.gateway.GatewayConfigActivity;
import com.mimevo.app.config.feature.device.select.DeviceListAdapter;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 显示某一类设备的列表,点击列表项进入对应设备的配置界面. 设备类型由 EXTRA_TYPE 传入
 */

public class DeviceListActivity extends BaseActivity {
    /**
     * DeviceListActivity_ViewBinding assigns these views directly, so they must stay accessible
     * fields.
     */
    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvDetail;

    /**
     * Holds the list most recently given to the adapter; row clicks look up devices here by
     * position, so it must always be the same list the adapter shows.
     */
    public List<DevInfo> deviceBeans;
    /**
     * Category key taken from the intent and compared case-insensitively against keys such as
     * "LIGHT" or "GATEWAY".
     */
    public String deviceType;
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Opens the screen for one category; a key that getDeviceListData does not match ends in a
     * toast and an empty list.
     */
    public static void actionStart(Context context, String extraType) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra(EXTRA_TYPE, extraType);
        context.startActivity(intent);
    }

    /**
     * Fetches both kinds of conditioner for the house and shows them together in one list.
     */
    @SuppressLint("CheckResult")
    private void getAllConditionerByHouseSimple(long curHouseId) {
        NetworkUtil.getHouseApi().getAllConditionerDevicesByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AllConditionerDev>>() {
                    @Override
                    public void accept(BaseResponse<AllConditionerDev> baseResponse) {
                        AllConditionerDev data = baseResponse.getData();
                        // && binds tighter than ||, so the empty branch runs when data is null or
                        // when both lists are empty; for example, 0 modules and 2 water units take
                        // the else branch.
                        if (data == null || data.getConditionerModules().size() <= 0 && data.getWaterAirConditioners().size() <= 0) {
                            showToastMsg("暂无此类型设备");
                            // An empty list is still passed on so that rows from an earlier load
                            // are cleared.
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        } else {
                            // Modules are added before water units, so row positions follow that
                            // order.
                            List<DevInfo> devInfos = new ArrayList<>();
                            devInfos.addAll(data.getConditionerModules());
                            devInfos.addAll(data.getWaterAirConditioners());
                            loadDeviceListAdapter(devInfos);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure only an error is shown; the adapter keeps whatever list it
                        // already had.
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getAudioByHouseSimple(long curHouseId) {
        NetworkUtil.getSmartAudioApi().getListByHouse(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        // The shared response check decides between showing the returned list and
                        // showing the empty state with a toast.
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            loadDeviceListAdapter(listBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Chooses one fetch per category, each given the current house id from App; every fetch ends
     * by calling loadDeviceListAdapter.
     */
    private void getDeviceListData(String deviceType) {
        // A missing or empty key returns at once, without a toast and without changing the list.
        if (TextUtils.isEmpty(deviceType)) return;
        if (deviceType.equalsIgnoreCase("LIGHT")) {
            getLightByHouseSimple(App.getInstance().getCurHouseId());
        } else if (deviceType.equalsIgnoreCase("SWITCH")) {
            getSwitchByHouseSimple(App.getInstance().getCurHouseId());
        } else if (deviceType.equalsIgnoreCase("MOTOR")) {
            getMotorByHouseSimple(App.getInstance().getCurHouseId());
        } else if (deviceType.equalsIgnoreCase("SOCKET")) {
            getSocketByHouseSimple(App.getInstance().getCurHouseId());
        } else if (deviceType.equalsIgnoreCase("GATEWAY")) {
            getGatewayByHouseSimple(App.getInstance().getCurHouseId());
        } else if (deviceType.equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            getAllConditionerByHouseSimple(App.getInstance().getCurHouseId());
        } else if (deviceType.equalsIgnoreCase("FLOOR_HEATER")) {
            getHeatingByHouseSimple(App.getInstance().getCurHouseId());
        } else if (deviceType.equalsIgnoreCase("AUDIO")) {
            getAudioByHouseSimple(App.getInstance().getCurHouseId());
        } else {
            // Any other category key shows the empty state straight away, without a network call.
            showToastMsg("暂无此类型设备");
            loadDeviceListAdapter(Collections.EMPTY_LIST);
        }
    }

    @SuppressLint("CheckResult")
    private void getGatewayByHouseSimple(long curHouseId) {
        NetworkUtil.getSmartGatewayApi().getGatewaysByHouseSimple(curHouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            loadDeviceListAdapter(listBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getHeatingByHouseSimple(long curHouseId) {
        NetworkUtil.getWaterHeatingApi().getListByHouseSimple(curHouseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            loadDeviceListAdapter(listBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getLightByHouseSimple(long curHouseId) {
        NetworkUtil.getSmartLightApi().getListByHouse(curHouseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            loadDeviceListAdapter(listBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getMotorByHouseSimple(long curHouseId) {
        NetworkUtil.getSmartMotorApi().getListByHouse(curHouseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            loadDeviceListAdapter(listBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSocketByHouseSimple(long curHouseId) {
        NetworkUtil.getSmartSocketApi().getListByHouse(curHouseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> devInfoListBaseResponse) {
                        if (NetUtils.isListNotEmpty(devInfoListBaseResponse)) {
                            loadDeviceListAdapter(devInfoListBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSwitchByHouseSimple(long curHouseId) {
        NetworkUtil.getSmartSwitchApi().getListByHouse(curHouseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            loadDeviceListAdapter(listBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });

    }

    @SuppressLint("CheckResult")
    private void getWaterAirConditionerByHouseSimple(long curHouseId) {
        NetworkUtil.getWaterConditionerApi().getListByHouseSimple(curHouseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                        if (NetUtils.isListNotEmpty(listBaseResponse)) {
                            loadDeviceListAdapter(listBaseResponse.getData());
                        } else {
                            showToastMsg("暂无此类型设备");
                            loadDeviceListAdapter(Collections.EMPTY_LIST);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    /**
     * Assigns the field before calling setData so that the displayed rows and the click lookups
     * refer to the same list. The cast relies on setupRecycler having already installed a
     * DeviceListAdapter, so this must not run before initView.
     */
    private void loadDeviceListAdapter(List<DevInfo> devices) {
        deviceBeans = devices;
        ((DeviceListAdapter) rvDetail.getAdapter()).setData(deviceBeans);
    }

    /**
     * Creates the adapter once; later loads only swap its data through loadDeviceListAdapter.
     */
    private void setupRecycler() {
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter();

        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(deviceListAdapter);

        deviceListAdapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used as an index into deviceBeans, which holds the list the
                // adapter was last given.
                showHandlerDetailActivity(deviceBeans.get(position), deviceType);
            }
        });
    }

    /**
     * Dispatches on the same category key as getDeviceListData and passes only the device id to
     * the chosen configuration screen.
     */
    private void showHandlerDetailActivity(DevInfo devInfo, String deviceType) {
        if (deviceType.equalsIgnoreCase("LIGHT")) {
            LightConfigActivity.actionStart(this, devInfo.getId());
        } else if (deviceType.equalsIgnoreCase("SWITCH")) {
            // 场景开关产品进入场景开关配置
            if ("SN0lQcmU5hXWEVpv".equalsIgnoreCase(devInfo.getProduct_id())) {
                SwitchSceneConfigActivity.actionStart(this,devInfo.getId());
            }else{
                SwitchConfigActivity.actionStart(this, devInfo.getId());
            }

        } else if (deviceType.equalsIgnoreCase("MOTOR")) {
            MotorConfigActivity.actionStart(this, devInfo.getId());
        } else if (deviceType.equalsIgnoreCase("SOCKET")) {
            SocketConfigActivity.actionStart(this, devInfo.getId());
        } else if (deviceType.equalsIgnoreCase("GATEWAY")) {
            GatewayConfigActivity.actionStart(this, devInfo.getId());
        } else if (deviceType.equalsIgnoreCase("AIR_MONITOR")) {
            AirMonitorConfigActivity.actionStart(this, devInfo.getId());
        } else if (deviceType.equalsIgnoreCase("WATER_AIR_CONDITIONER")) {
            // This category is split by product id: one id opens the water-unit screen and another
            // opens the module screen, and a device with any other id opens nothing.
            if ("8F10".equalsIgnoreCase(devInfo.getProduct_id())) {
                WaterAirConditionerConfigActivity.actionStart(this, devInfo.getId());
            }else if("1E10".equalsIgnoreCase(devInfo.getProduct_id())){
                ConditionerModuleConfigActivity.actionStart(this, devInfo.getId());
            }

        } else if (deviceType.equalsIgnoreCase("FLOOR_HEATER")) {
            FloorHeatConfigActivity.actionStart(this, devInfo.getId());
        } else if (deviceType.equalsIgnoreCase("AUDIO")) {
            SmartAudioConfigActivity.actionStart(this, devInfo.getId());
        } else {
            // An unmatched category clears the list and shows the same toast as an empty fetch
            // result.
            showToastMsg("暂无此类型设备");
            loadDeviceListAdapter(Collections.EMPTY_LIST);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_list;
    }

    @Override
    public void initData() {
        // The key read here is reused by every later fetch and click, so it is stored in a field.
        deviceType = getIntent().getStringExtra(EXTRA_TYPE);
        // The key's position in the type array is used as an index into the name array, so the two
        // arrays must list their entries in the same order.
        int i = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.device_icon_type), deviceType);
        tvTitle.setText(CommonUtils.getStringArray(R.array.device_icon_name)[i]);
    }

    @Override
    public void initView() {
        setupRecycler();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in a configuration screen appear once the user
        // returns.
        getDeviceListData(deviceType);
    }

}
