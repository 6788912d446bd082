/*
 * Lists the current house's security sensors in five RecyclerViews: door, infrared, gas, smoke and
 * water. initView gives each list a SecuritySensorAdapter whose tap opens that sensor type's
 * config screen with the sensor id. onResume requests the house's security devices and passes all
 * five lists from one response to the adapters; onPause disposes the request. The setters cast
 * getAdapter(), so data can only be applied after initView. The request is held in
 * securityDisposable, and the pause-then-resume order is what keeps a single request running. A
 * rejected response or a failure leaves the lists unchanged and shows the user nothing.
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
import com.mimevo.app.config.bean.device.sensor.SecurityDevices;
import com.mimevo.app.config.feature.device.config.SensorDoorConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorGasConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorInfraredConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorSmokeConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorWaterConfigActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SecurityListActivity extends BaseActivity {

    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvInfrared;
    public RecyclerView rvDoor;
    public RecyclerView rvGas;
    public RecyclerView rvSmoke;
    public RecyclerView rvWater;

    /**
     * Set at each load and disposed at pause. It is not cleared afterward, so after a pause it
     * points at a disposed subscription until the next resume replaces it.
     */
    private Disposable securityDisposable;

    /**
     * Starts the screen with no extras; onResume reads the house from App.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SecurityListActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getSecurityList(long houseId) {
        // The earlier subscription is not disposed here: each load starts in onResume, and onPause
        // has already disposed the previous one by then. Network work runs on the io scheduler and
        // results come back on the main thread.
        securityDisposable = NetworkUtil.getHouseApi()
                .getSecurityDevicesByHouse(houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SecurityDevices>>() {
                    @Override
                    public void accept(BaseResponse<SecurityDevices> response) {
                        // Only a response that NetUtils.isDataNotNull accepts is applied.
                        // Otherwise nothing happens, with no toast like the ones the other list
                        // screens show.
                        if (NetUtils.isDataNotNull(response)) {
                            // All five lists are handed over as received, with no per-list null
                            // check.
                            setDoorData(response.getData().getDoorSensorList());
                            setInfraredData(response.getData().getInfraredSensorList());
                            setGasData(response.getData().getGasSensorList());
                            setSmokeData(response.getData().getSmokeSensorList());
                            setWaterData(response.getData().getWaterSensorList());

                        }
                    }
                }, new Consumer<Throwable>() {
                    // The empty error consumer keeps RxJava from raising
                    // OnErrorNotImplementedException on failure; the error is otherwise dropped.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Casts the adapter from setupDoorRecycler; before initView, getAdapter() is null and this
     * line throws.
     */
    private void setDoorData(List<DevInfo> datas) {
        ((SecuritySensorAdapter)rvDoor.getAdapter()).setData(datas);
    }

    private void setGasData(List<DevInfo> datas) {
        ((SecuritySensorAdapter)rvGas.getAdapter()).setData(datas);
    }

    private void setInfraredData(List<DevInfo> datas) {
        ((SecuritySensorAdapter)rvInfrared.getAdapter()).setData(datas);
    }

    private void setSmokeData(List<DevInfo> datas) {
        ((SecuritySensorAdapter)rvSmoke.getAdapter()).setData(datas);
    }

    private void setWaterData(List<DevInfo> datas) {
        ((SecuritySensorAdapter)rvWater.getAdapter()).setData(datas);
    }

    /**
     * Door sensor taps open SensorDoorConfigActivity with the tapped sensor's id.
     */
    private void setupDoorRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long sensorId) {
                SensorDoorConfigActivity.actionStart(SecurityListActivity.this, sensorId);
            }
        });
        rvDoor.setLayoutManager(new LinearLayoutManager(this));
        rvDoor.setAdapter(adapter);
    }

    /**
     * Gas sensor taps open SensorGasConfigActivity with the tapped sensor's id.
     */
    private void setupGasRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long sensorId) {
                SensorGasConfigActivity.actionStart(SecurityListActivity.this, sensorId);
            }
        });
        rvGas.setLayoutManager(new LinearLayoutManager(this));
        rvGas.setAdapter(adapter);
    }

    /**
     * Infrared sensor taps open SensorInfraredConfigActivity with the tapped sensor's id.
     */
    private void setupInfraredRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long sensorId) {
                SensorInfraredConfigActivity.actionStart(SecurityListActivity.this, sensorId);
            }
        });
        rvInfrared.setLayoutManager(new LinearLayoutManager(this));
        rvInfrared.setAdapter(adapter);
    }

    /**
     * Lists are set up in the same order the response fills them, though each one only needs its
     * adapter before the first response arrives.
     */
    private void setupRecyclerView() {
        setupDoorRecycler();
        setupInfraredRecycler();
        setupGasRecycler();
        setupSmokeRecycler();
        setupWaterRecycler();
    }

    /**
     * Smoke sensor taps open SensorSmokeConfigActivity with the tapped sensor's id.
     */
    private void setupSmokeRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long sensorId) {
                SensorSmokeConfigActivity.actionStart(SecurityListActivity.this, sensorId);
            }
        });
        rvSmoke.setLayoutManager(new LinearLayoutManager(this));
        rvSmoke.setAdapter(adapter);
    }

    /**
     * Water sensor taps open SensorWaterConfigActivity with the tapped sensor's id.
     */
    private void setupWaterRecycler() {
        SecuritySensorAdapter adapter = new SecuritySensorAdapter();
        adapter.setOnSensorClickListener(new SecuritySensorAdapter.OnSensorClickListener() {
            @Override
            public void onSensorClick(long sensorId) {
                SensorWaterConfigActivity.actionStart(SecurityListActivity.this, sensorId);
            }
        });
        rvWater.setLayoutManager(new LinearLayoutManager(this));
        rvWater.setAdapter(adapter);
    }

    /**
     * Loading happens in onResume instead, so the lists refresh each time the screen returns.
     */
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
        // The house id is read from App at every resume, so a house switch made elsewhere takes
        // effect on return.
        getSecurityList(App.getInstance().getCurHouseId());
    }

    @Override
    public void onPause() {
        if (securityDisposable != null) {
            // Disposing drops any response that arrives while the screen is paused, so no list is
            // updated off screen.
            securityDisposable.dispose();
        }
        super.onPause();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_security_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_security;
    }
}
