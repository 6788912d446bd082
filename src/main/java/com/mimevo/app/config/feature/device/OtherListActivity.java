/*
 * Lists the current house's infrared gateways, sweeping robots and air purifiers in three
 * RecyclerViews, and opens the matching config screen on a tap. initView gives each list its own
 * OtherListAdapter and click target. onResume requests the house's other devices and passes each
 * non-null list in the response to its adapter. The setters cast getAdapter(), so they depend on
 * initView having run. The request is not held in a field here; it is added to the base class's
 * compositeDisposable, so that base class decides when it is cancelled.
 */
package com.mimevo.app.config.feature.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.OtherDevices;
import com.mimevo.app.config.feature.device.config.AirCleanerConfigActivity;
import com.mimevo.app.config.feature.device.config.CleanRobotConfigActivity;
import com.mimevo.app.config.feature.device.config.IRGatewayConfigActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OtherListActivity extends BaseActivity {

    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvInfraredGateway;
    public RecyclerView rvCleanRobot;
    public RecyclerView rvAirCleaner;

    /**
     * Starts the screen with no extras; onResume reads the house from App.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OtherListActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getOtherDevicesByHouse(long houseId) {
        // Network work runs on the io scheduler and results are observed on the main thread, where
        // the adapters may be touched.
        compositeDisposable.add(NetworkUtil.getHouseApi()
                .getOtherDevices(houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<OtherDevices>>() {
                    @Override
                    public void accept(BaseResponse<OtherDevices> response) {
                        if (NetUtils.isHttpSuccess(response)) {

                            // A null list is skipped rather than passed on, so that RecyclerView
                            // keeps the rows it showed before. Only a non-null list, empty or not,
                            // replaces them.
                            if (response.getData().getAirPurifierList() != null) {
                                setAirCleanerData(response.getData().getAirPurifierList());
                            }
                            if (response.getData().getInfraredGatewayList() != null) {
                                setInfraredGatewayData(response.getData().getInfraredGatewayList());
                            }
                            if (response.getData().getSweepingRobotList() != null) {
                                setCleanRobotData(response.getData().getSweepingRobotList());
                            }
                        } else {
                            // The toast text is the response's own status value, not a fixed
                            // message.
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Thrown errors show the base class's network error and leave all three
                        // lists unchanged.
                        showNetworkError();
                    }
                }));
    }

    /**
     * Air purifiers from the response land in rvAirCleaner.
     */
    private void setAirCleanerData(List<DevInfo> datas) {
        ((OtherListAdapter)rvAirCleaner.getAdapter()).setData(datas);
    }

    /**
     * Sweeping robots from the response land in rvCleanRobot.
     */
    private void setCleanRobotData(List<DevInfo> datas) {
        ((OtherListAdapter)rvCleanRobot.getAdapter()).setData(datas);

    }

    /**
     * Infrared gateways land in rvInfraredGateway. Like the other setters, this needs the adapter
     * installed by setupRecyclerView.
     */
    private void setInfraredGatewayData(List<DevInfo> datas) {
        ((OtherListAdapter)rvInfraredGateway.getAdapter()).setData(datas);
    }

    /**
     * A tap on an air purifier row opens AirCleanerConfigActivity for that row's device id.
     */
    private void setupAirCleanerRecycler() {
        OtherListAdapter adapter = new OtherListAdapter();
        adapter.setOnDeviceClickListener(new OtherListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(long devId) {
                AirCleanerConfigActivity.actionStart(OtherListActivity.this, devId);
            }
        });
        rvAirCleaner.setLayoutManager(new LinearLayoutManager(this));
        rvAirCleaner.setAdapter(adapter);
    }

    /**
     * A tap on a sweeping robot row opens CleanRobotConfigActivity for that device id.
     */
    private void setupCleanRobotRecycler() {
        OtherListAdapter adapter = new OtherListAdapter();
        adapter.setOnDeviceClickListener(new OtherListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(long devId) {
                CleanRobotConfigActivity.actionStart(OtherListActivity.this, devId);
            }
        });
        rvCleanRobot.setLayoutManager(new LinearLayoutManager(this));
        rvCleanRobot.setAdapter(adapter);
    }

    /**
     * A tap on an infrared gateway row opens IRGatewayConfigActivity for that device id.
     */
    private void setupInfraredGatewayRecycler() {
        OtherListAdapter adapter = new OtherListAdapter();
        adapter.setOnDeviceClickListener(new OtherListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(long devId) {
                IRGatewayConfigActivity.actionStart(OtherListActivity.this, devId);
            }
        });
        rvInfraredGateway.setLayoutManager(new LinearLayoutManager(this));
        rvInfraredGateway.setAdapter(adapter);
    }

    /**
     * The setup order has no effect on the result; each list only needs its adapter before the
     * first response arrives.
     */
    private void setupRecyclerView() {
        setupCleanRobotRecycler();
        setupAirCleanerRecycler();
        setupInfraredGatewayRecycler();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded at each resume with the house that is current in App at that moment, so
        // returning from a config screen refreshes the lists.
        getOtherDevicesByHouse(App.getInstance().getCurHouseId());
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain the five views that OtherListActivity_ViewBinding looks up.
        return R.layout.activity_other_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_other_device;
    }
}
