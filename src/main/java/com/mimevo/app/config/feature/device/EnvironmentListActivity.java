/*
 * Lists the current house's air monitors and humidity sensors in two RecyclerViews, and opens the
 * matching config screen when a row is tapped. initView gives each list an OtherListAdapter with
 * its own click listener. onResume fetches the house's environment devices once and hands both
 * lists from that response to those adapters; onPause disposes the request. The setters cast each
 * RecyclerView's adapter, so data can only be applied after initView has run. mEnvDisposable is
 * the one piece of shared state: it holds the single request in flight, so a reload or a pause can
 * cancel it.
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
import com.mimevo.app.config.bean.device.EnvironmentDevices;
import com.mimevo.app.config.feature.device.config.AirMonitorConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorHumitureConfigActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class EnvironmentListActivity extends BaseActivity {

    public TextView tvTitle;
    public Toolbar toolbar;
    public RecyclerView rvHumidity;
    public RecyclerView rvAirmonitor;

    /**
     * Null when nothing is loading; otherwise the latest subscription. It is disposed before a new
     * request and on pause, so at most one response reaches the views.
     */
    private Disposable mEnvDisposable;

    /**
     * Starts the screen with no extras; the house to show is read from App when the screen
     * resumes, not passed in.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, EnvironmentListActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getEnvironmentDevicesByHouse(long houseId) {
        // Both lists come from one response and are handed to the adapters as received; a null
        // list shows no rows.
        if (mEnvDisposable != null) {
            // Cancelling the earlier request keeps two responses from racing to fill the lists
            // when onResume runs again before the first one has returned.
            mEnvDisposable.dispose();
        }
        // The request runs on the io scheduler and its result is observed on the main thread,
        // because both handlers touch views and adapters.
        mEnvDisposable = NetworkUtil.getHouseApi()
                .getEnvironmentDevices(houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<EnvironmentDevices>>() {
                    @Override
                    public void accept(BaseResponse<EnvironmentDevices> response) {
                        // Only a response that NetUtils.isHttpSuccess accepts is read; any other
                        // one shows a fixed toast and leaves the lists as they were.
                        if (NetUtils.isHttpSuccess(response)) {
                            List<DevInfo> devInfoListA = response.getData().
                                    getAirMonitorList();
                            List<DevInfo> devInfoListH = response.getData().
                                    getHumiditySensorList();

                            // Both lists are always applied, so an empty list clears rows from an
                            // earlier load.
                            setAirMonitorData(devInfoListA);
                            setHumidityData(devInfoListH);
                        } else {
                            showToastMsg("暂无此类型设备");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error, such as a failed connection or an unreadable body, ends
                        // in showNetworkError and also leaves the earlier rows in place.
                        showNetworkError();
                    }
                });
    }

    /**
     * Casts the adapter installed by setupAirMonitorRecycler; before that call getAdapter() is
     * null and this line throws.
     */
    private void setAirMonitorData(List<DevInfo> datas) {
        ((OtherListAdapter)rvAirmonitor.getAdapter()).setData(datas);
    }

    private void setHumidityData(List<DevInfo> datas) {
        ((OtherListAdapter)rvHumidity.getAdapter()).setData(datas);
    }

    /**
     * Each tap on an air monitor row passes that row's device id to AirMonitorConfigActivity.
     */
    private void setupAirMonitorRecycler() {
        OtherListAdapter adapter = new OtherListAdapter();
        adapter.setOnDeviceClickListener(new OtherListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(long devId) {
                AirMonitorConfigActivity.actionStart(EnvironmentListActivity.this, devId);
            }
        });
        rvAirmonitor.setLayoutManager(new LinearLayoutManager(this));
        rvAirmonitor.setAdapter(adapter);
    }

    /**
     * Same wiring as the air monitor list, but a tap opens SensorHumitureConfigActivity.
     */
    private void setupHumidityRecycler() {
        OtherListAdapter adapter = new OtherListAdapter();
        adapter.setOnDeviceClickListener(new OtherListAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(long devId) {
                SensorHumitureConfigActivity.actionStart(EnvironmentListActivity.this, devId);
            }
        });
        rvHumidity.setLayoutManager(new LinearLayoutManager(this));
        rvHumidity.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        setupAirMonitorRecycler();
        setupHumidityRecycler();
    }

    /**
     * Nothing loads here. Loading lives in onResume, so the lists refresh each time the screen
     * comes back, for example after returning from a config screen.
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
        // The house id is read at each resume, so a house switch made elsewhere applies on the
        // next return to this screen.
        getEnvironmentDevicesByHouse(App.getInstance().getCurHouseId());
    }

    @Override
    protected void onPause() {
        if (mEnvDisposable != null) {
            mEnvDisposable.dispose();
            // Nulling the field tells the next load there is nothing left to cancel; a response
            // that would have arrived after the pause is dropped.
            mEnvDisposable = null;
        }
        super.onPause();
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain the four views that EnvironmentListActivity_ViewBinding looks up
        // by id.
        return R.layout.activity_environment_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device;
    }
}
