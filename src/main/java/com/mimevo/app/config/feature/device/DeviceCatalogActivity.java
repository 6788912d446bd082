/*
 * Shows one device catalog entry passed in through the launching Intent. When its add button is
 * tapped, it registers that device with the backend for the current house and opens the matching
 * configuration screen. actionStart packs the DeviceCatalog into the Intent, initView installs an
 * empty adapter that holds the click listener, and initData fills that adapter with a one-item
 * list. A tap that passes the click-rate check shows loadingDialog, and analyseCatalogAndAdd then
 * switches on the catalog string to one of eighteen add methods. Each builds a request DTO, posts
 * it on an io thread and handles the reply on the main thread: success opens a config activity and
 * finishes, while a failed status or an error shows a toast.
 */
package com.mimevo.app.config.feature.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevCreateDTO;
import com.mimevo.app.config.bean.device.AirMonitorDetail;
import com.mimevo.app.config.bean.device.DeviceCatalog;
import com.mimevo.app.config.bean.device.IRGatewayDetailDO;
import com.mimevo.app.config.bean.device.aircleaner.AirCleanerDO;
import com.mimevo.app.config.bean.device.aircleaner.CreateAirPurifierDTO;
import com.mimevo.app.config.bean.device.audio.AudioDetail;
import com.mimevo.app.config.bean.device.cleanrobot.CleanRobotDO;
import com.mimevo.app.config.bean.device.cleanrobot.CreateSweepingRobotDTO;
import com.mimevo.app.config.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleDetail;
import com.mimevo.app.config.bean.device.gateway.CreateSmartGatewayDTO;
import com.mimevo.app.config.bean.device.gateway.SmartGatewayDetail;
import com.mimevo.app.config.bean.device.heating.HeatingDetail;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.bean.device.motor.MotorDetailDO;
import com.mimevo.app.config.bean.device.sensor.DoorSensorDO;
import com.mimevo.app.config.bean.device.sensor.GasSensorDO;
import com.mimevo.app.config.bean.device.sensor.HumitureSensorDO;
import com.mimevo.app.config.bean.device.sensor.InfraredSensorDO;
import com.mimevo.app.config.bean.device.sensor.SmokeSensorDO;
import com.mimevo.app.config.bean.device.socket.SocketDetailDO;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;
import com.mimevo.app.config.feature.device.config.AirCleanerConfigActivity;
import com.mimevo.app.config.feature.device.config.AirMonitorConfigActivity;
import com.mimevo.app.config.feature.device.config.CleanRobotConfigActivity;
import com.mimevo.app.config.feature.device.config.ConditionerModuleConfigActivity;
import com.mimevo.app.config.feature.device.config.FloorHeatConfigActivity;
import com.mimevo.app.config.feature.device.config.IRGatewayConfigActivity;
import com.mimevo.app.config.feature.device.config.LightConfigActivity;
import com.mimevo.app.config.feature.device.config.MotorConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorDoorConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorGasConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorHumitureConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorInfraredConfigActivity;
import com.mimevo.app.config.feature.device.config.SensorSmokeConfigActivity;
import com.mimevo.app.config.feature.device.config.SmartAudioConfigActivity;
import com.mimevo.app.config.feature.device.config.SocketConfigActivity;
import com.mimevo.app.config.feature.device.config.SwitchConfigActivity;
import com.mimevo.app.config.feature.device.config.SwitchSceneConfigActivity;
import com.mimevo.app.config.feature.device.config.WaterAirConditionerConfigActivity;
import com.mimevo.app.config.feature.device.gateway.GatewayConfigActivity;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen state is the loading dialog and a RecyclerView that holds a single catalog entry.
 * rvCatalog must be non-null by the time setupCatalogRecycler runs, because that method calls
 * setLayoutManager and setAdapter on it directly.
 */
public class DeviceCatalogActivity extends BaseActivity {
    /**
     * This key is shared by the Intent extra that actionStart writes and the one initData reads,
     * so both sides must keep using this same constant.
     */
    public static final String EXTRA_DEVICE_CATALOG = "extra_device_catalog";
    public Toolbar toolbar;
    public TextView tvTitle;
    public RecyclerView rvCatalog;

    /**
     * The adapter calls this listener when the entry's add action is tapped. It shows
     * loadingDialog before dispatching, so every branch of analyseCatalogAndAdd, including its
     * default case, becomes responsible for dismissing the dialog again.
     */
    public DeviceCatalogAdapter.OnDeviceAddListener onBindClickListener = new DeviceCatalogAdapter.OnDeviceAddListener() {
        @Override
        public void onAddClick(DeviceCatalog bean) {
            // A tap rejected by the click-rate check returns before the dialog is shown. No
            // request is sent and nothing needs to be dismissed, which stops a quick double tap
            // from registering the same device twice.
            if(!CommonUtils.isNormalClick()) {
                return;
            }
            // The dialog stays up until an add callback (success, failed status or error) or the
            // switch default dismisses it.
            loadingDialog.show();
            analyseCatalogAndAdd(bean);
        }
    };

    /**
     * Entry point for other screens. The DeviceCatalog goes into the Intent as a Parcelable under
     * EXTRA_DEVICE_CATALOG, which is how initData gets it back.
     */
    public static void actionStart(Context context, DeviceCatalog deviceCatalog) {
        Intent intent = new Intent(context, DeviceCatalogActivity.class);
        intent.putExtra(EXTRA_DEVICE_CATALOG, deviceCatalog);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Reads back the entry that actionStart stored. The value comes straight from the extra
        // and is placed in the list without any check.
        DeviceCatalog deviceCatalog = getIntent().getParcelableExtra(EXTRA_DEVICE_CATALOG);
        // The list is sized to one because this screen only ever shows the single entry it was
        // started with. It is wrapped in a list because the adapter's replaceData takes a list.
        List<DeviceCatalog> data = new ArrayList<>(1);
        data.add(deviceCatalog);
        // Depends on setupCatalogRecycler having already attached a DeviceCatalogAdapter, because
        // setCatalogData reads the adapter back from rvCatalog.
        setCatalogData(data);
    }

    @Override
    public void initView() {
        // The dialog must exist before any add tap, since the listener calls show on it and every
        // response path calls dismiss on it.
        loadingDialog = new LoadingDialog(this);
        setupCatalogRecycler();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_catalog;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_connect;
    }

    private void setCatalogData(List<DeviceCatalog> catalogs) {
        // The cast is valid because setupCatalogRecycler is the only shown code that sets an
        // adapter, and it always sets a DeviceCatalogAdapter. Calling this before that setup would
        // find no adapter.
        DeviceCatalogAdapter adapter = (DeviceCatalogAdapter) rvCatalog.getAdapter();
        // replaceData swaps the adapter's contents for the given list. In this activity that list
        // is always the one-item list from initData.
        adapter.replaceData(catalogs);
    }


    private void setupCatalogRecycler() {
        // The adapter starts empty, with capacity zero, and the listener is bound here. initData
        // later replaces the empty list with the real entry.
        DeviceCatalogAdapter adapter = new DeviceCatalogAdapter(new ArrayList<>(0), onBindClickListener);
        rvCatalog.setLayoutManager(new LinearLayoutManager(this));
        rvCatalog.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void addGateway(DeviceCatalog catalog) {
        // The gateway request uses CreateSmartGatewayDTO with house id, model, name and serial
        // only. Unlike the DevCreateDTO requests, it carries no channel id.
        CreateSmartGatewayDTO dto = new CreateSmartGatewayDTO.Builder()
                .house_id(App.getInstance().getCurHouseId())
                .model(catalog.getModel())
                .name(catalog.getName())
                .serial(catalog.getSerial())
                .build();
        // The outgoing DTO is logged as Gson JSON before NetUtils turns it into the request body.
        com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(dto));
        // NetUtils.getRequestBodyByDTO converts the built DTO into the okhttp RequestBody that the
        // API call posts.
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        // Each add method hands its subscription to compositeDisposable, which BaseActivity
        // clears in onDestroy.
        compositeDisposable.add(NetworkUtil.getSmartGatewayApi().addGateway(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<SmartGatewayDetail>>() {
            @Override
            public void accept(BaseResponse<SmartGatewayDetail> smartGatewayDetailBaseResponse) {
                // The dialog is dismissed first in both callbacks, so the spinner closes whether
                // the server accepts the request, rejects it or the call fails.
                loadingDialog.dismiss();
                // isHttpSuccess separates an accepted add, which navigates away, from a
                // server-side rejection, which only shows the response status.
                if (NetUtils.isHttpSuccess(smartGatewayDetailBaseResponse)) {
                    // Unlike the other add methods, the gateway path hands GatewayConfigActivity
                    // the gateway object from getGateway rather than a numeric id.
                    GatewayConfigActivity.actionStart(DeviceCatalogActivity.this, smartGatewayDetailBaseResponse.getData().getGateway());
                    // Finishing removes this screen from the back stack, so pressing back on the
                    // config screen does not return to the add button and invite a second add.
                    finish();
                } else {
                    // The server's status value is shown as the toast text, and the user stays on
                    // this screen and can tap add again.
                    showToastMsg(smartGatewayDetailBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Transport or parsing errors land here instead of in the success consumer. The
                // dialog still closes and the generic network error text from NetUtils is shown.
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addSmartAudio(DeviceCatalog catalog) {
        // The audio request uses the shared DevCreateDTO, adding the current channel id from App
        // on top of house id, model, name and serial.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(dto));
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getSmartAudioApi().add(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<AudioDetail>>() {
            @Override
            public void accept(BaseResponse<AudioDetail> audioDetailBaseResponse) {
                // The whole response is logged before it is handled, which the gateway, monitor,
                // switch and sensor paths do not do.
                com.blankj.utilcode.util.LogUtils.d(audioDetailBaseResponse.toString());
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(audioDetailBaseResponse)) {
                    AudioDetail audioDetail = audioDetailBaseResponse.getData();
                    // The new device's id is read from getDevInfo().getId(). Other device kinds
                    // read it from differently named nested objects, so each handler must use the
                    // getter that matches its response type.
                    SmartAudioConfigActivity.actionStart(DeviceCatalogActivity.this, audioDetail.getDevInfo().getId());
                    finish();
                } else {
                    showToastMsg(audioDetailBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addAirMonitor(DeviceCatalog catalog) {
        // The air monitor request uses the same DevCreateDTO fields as audio, including the
        // channel id, but is not logged before sending.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        // The request is posted to the air monitor API's addMonitor endpoint, and the reply is
        // parsed as AirMonitorDetail.
        compositeDisposable.add(NetworkUtil.getAirMonitorApi().addMonitor(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<AirMonitorDetail>>() {
            @Override
            public void accept(BaseResponse<AirMonitorDetail> monitorDetailBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(monitorDetailBaseResponse)) {
                    AirMonitorDetail monitorDetail = monitorDetailBaseResponse.getData();
                    // The id comes from getDevInfo() on the monitor detail and is handed to
                    // AirMonitorConfigActivity.
                    AirMonitorConfigActivity.actionStart(DeviceCatalogActivity.this, monitorDetail.getDevInfo().getId());
                    finish();
                } else {
                    showToastMsg(monitorDetailBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addFloorHeat(DeviceCatalog catalog) {
        // This method is reached from the FLOOR_HEATER case and posts through the water heating
        // API.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(dto));
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getWaterHeatingApi().add(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
            @Override
            public void accept(BaseResponse<HeatingDetail> heatingDetailBaseResponse) {
                com.blankj.utilcode.util.LogUtils.d(heatingDetailBaseResponse.toString());
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(heatingDetailBaseResponse)) {
                    HeatingDetail heatingDetail = heatingDetailBaseResponse.getData();
                    // For heating, the id passed on is the one nested in getFloorHeatingDO(), not
                    // a getDevInfo() object.
                    FloorHeatConfigActivity.actionStart(DeviceCatalogActivity.this, heatingDetail.getFloorHeatingDO().getId());
                    finish();
                } else {
                    showToastMsg(heatingDetailBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addSwitch(DeviceCatalog catalog) {
        // This method is reached from the SWITCH case. Its request carries the channel id, as the
        // other DevCreateDTO paths do.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        // This path logs dto.toString() instead of Gson JSON, so the log output depends on the
        // DTO's own toString.
        com.blankj.utilcode.util.LogUtils.d(dto.toString());
        compositeDisposable.add(NetworkUtil.getSmartSwitchApi().addSwitch(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<SwitchDetailDO>>() {
            @Override
            public void accept(BaseResponse<SwitchDetailDO> switchBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(switchBaseResponse)) {
                    // The switch's product id is compared case-insensitively with one fixed
                    // string. A match opens SwitchSceneConfigActivity, and any other value opens
                    // SwitchConfigActivity. Both branches pass the same getSmartSwitchDO().getId()
                    // and then finish.
                    if ("SN0lQcmU5hXWEVpv".equalsIgnoreCase(switchBaseResponse.getData().getSmartSwitchDO().getProduct_id())){
                        SwitchSceneConfigActivity.actionStart(DeviceCatalogActivity.this, switchBaseResponse.getData().getSmartSwitchDO().getId());
                        finish();
                    } else {
                        SwitchConfigActivity.actionStart(DeviceCatalogActivity.this, switchBaseResponse.getData().getSmartSwitchDO().getId());
                        finish();
                    }

                } else {
                    showToastMsg(switchBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    /**
     * Reached from "SOCKET". The id passed on comes from
     * getSmartSocketDO.
     */
    @SuppressLint("CheckResult")
    private void addSocket(DeviceCatalog catalog) {
        // The socket request has the same field set as the switch request: house, model, name,
        // serial and channel id.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getSmartSocketApi().addSocket(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<SocketDetailDO>>() {
            @Override
            public void accept(BaseResponse<SocketDetailDO> socketDetailDOBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(socketDetailDOBaseResponse)) {
                    // The id is read from the nested smart socket object and handed to
                    // SocketConfigActivity.
                    SocketConfigActivity.actionStart(DeviceCatalogActivity.this, socketDetailDOBaseResponse.getData().getSmartSocketDO().getId());
                    finish();
                } else {
                    showToastMsg(socketDetailDOBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addConditionerModule(DeviceCatalog catalog) {
        // This method is reached from the CONDITIONER_MODULE case. The DTO is logged as JSON and
        // the response is logged in full.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(dto));
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getConditionerModuleApi().add(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<ConditionerModuleDetail>>() {
            @Override
            public void accept(BaseResponse<ConditionerModuleDetail> conditionerModuleStringResponse) {
                com.blankj.utilcode.util.LogUtils.d(conditionerModuleStringResponse.toString());
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(conditionerModuleStringResponse)) {
                    ConditionerModuleDetail moduleDetail = conditionerModuleStringResponse.getData();
                    // The id for ConditionerModuleConfigActivity comes from
                    // getConditionerModuleDO() inside the returned detail.
                    ConditionerModuleConfigActivity.actionStart(DeviceCatalogActivity.this, moduleDetail.getConditionerModuleDO().getId());
                    finish();
                } else {
                    showToastMsg(conditionerModuleStringResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addWaterConditioner(DeviceCatalog catalog) {
        // This method is reached from the WATER_AIR_CONDITIONER case and posts through the water
        // conditioner API.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(dto));
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getWaterConditionerApi().add(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
            @Override
            public void accept(BaseResponse<ConditionerDetail> conditionerDetailBaseResponse) {
                com.blankj.utilcode.util.LogUtils.d(conditionerDetailBaseResponse.toString());
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(conditionerDetailBaseResponse)) {
                    ConditionerDetail waterConditioner = conditionerDetailBaseResponse.getData();
                    // The returned ConditionerDetail exposes the new device through
                    // getWaterAirConditionerDO(), whose id opens
                    // WaterAirConditionerConfigActivity.
                    WaterAirConditionerConfigActivity.actionStart(DeviceCatalogActivity.this, waterConditioner.getWaterAirConditionerDO().getId());
                    finish();
                } else {
                    showToastMsg(conditionerDetailBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addCleanRobot(DeviceCatalog catalog) {
        // This method is reached from the SWEEPING_ROBOT case. It uses its own
        // CreateSweepingRobotDTO, which is built without a channel id.
        CreateSweepingRobotDTO dto = new CreateSweepingRobotDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getCleanRobotApi().add(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<CleanRobotDO>>() {
            @Override
            public void accept(BaseResponse<CleanRobotDO> cleanRobotDOBaseResponse) {
                com.blankj.utilcode.util.LogUtils.d(cleanRobotDOBaseResponse.toString());
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(cleanRobotDOBaseResponse)) {
                    CleanRobotDO cleanRobotDO = cleanRobotDOBaseResponse.getData();
                    // The id passed on is the one nested in getSweepingRobotDO() of the returned
                    // CleanRobotDO.
                    CleanRobotConfigActivity.actionStart(DeviceCatalogActivity.this, cleanRobotDO.getSweepingRobotDO().getId());
                    finish();
                } else {
                    showToastMsg(cleanRobotDOBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addAirCleaner(DeviceCatalog catalog) {
        // This method is reached from the AIR_PURIFIER case. It uses CreateAirPurifierDTO, which
        // is also built without a channel id.
        CreateAirPurifierDTO dto = new CreateAirPurifierDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .build();
        com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(dto));
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getAirCleanerApi().add(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<AirCleanerDO>>() {
            @Override
            public void accept(BaseResponse<AirCleanerDO> dtoBaseResponse) {
                com.blankj.utilcode.util.LogUtils.d(dtoBaseResponse.toString());
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(dtoBaseResponse)) {
                    AirCleanerDO airCleanerDO = dtoBaseResponse.getData();
                    // The new purifier's id is read through getAirPurifierDO() and handed to
                    // AirCleanerConfigActivity.
                    AirCleanerConfigActivity.actionStart(DeviceCatalogActivity.this, airCleanerDO.getAirPurifierDO().getId());
                    finish();
                } else {
                    showToastMsg(dtoBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addInfraredSensor(DeviceCatalog catalog) {
        // This method is reached from the INFRARED_SENSOR case, with a DevCreateDTO carrying the
        // channel id.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getInfraredSensorApi().addSensor(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<InfraredSensorDO>>() {
            @Override
            public void accept(BaseResponse<InfraredSensorDO> infraredSensorBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(infraredSensorBaseResponse)) {
                    InfraredSensorDO infraredSensorDO = infraredSensorBaseResponse.getData();
                    // As with the other sensors except humiture's naming, the id comes from
                    // getDevInfo() on the response data.
                    SensorInfraredConfigActivity.actionStart(DeviceCatalogActivity.this, infraredSensorDO.getDevInfo().getId());
                    finish();
                } else {
                    showToastMsg(infraredSensorBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addInfraredGateway(DeviceCatalog catalog) {
        // This method is reached from the INFRARED_REMOTE case, not from the INFRARED_SENSOR case,
        // and posts to the infrared gateway API.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getInfraredGatewayApi().addGateway(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<IRGatewayDetailDO>>() {
            @Override
            public void accept(BaseResponse<IRGatewayDetailDO> irGatewayBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(irGatewayBaseResponse)) {
                    IRGatewayDetailDO irGateway = irGatewayBaseResponse.getData();
                    // The id comes from getInfraredControllerDO() and opens
                    // IRGatewayConfigActivity.
                    IRGatewayConfigActivity.actionStart(DeviceCatalogActivity.this, irGateway.getInfraredControllerDO().getId());
                    finish();
                } else {
                    showToastMsg(irGatewayBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addDoorSensor(DeviceCatalog catalog) {
        // This method is reached from the DOOR_SENSOR case. The builder receives the same fields
        // as the other channel-id requests, only with house_id set before name.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .house_id(App.getInstance().getCurHouseId())
                .name(catalog.getName())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getDoorSensorApi().addSensor(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<DoorSensorDO>>() {
            @Override
            public void accept(BaseResponse<DoorSensorDO> doorSensorBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(doorSensorBaseResponse)) {
                    DoorSensorDO doorSensorDO = doorSensorBaseResponse.getData();
                    // The door sensor's id comes from getDevInfo() and opens
                    // SensorDoorConfigActivity.
                    SensorDoorConfigActivity.actionStart(DeviceCatalogActivity.this, doorSensorDO.getDevInfo().getId());
                    finish();
                } else {
                    showToastMsg(doorSensorBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    /**
     * Reached from "LIGHT". The id passed on comes from
     * getSmartLightDO.
     */
    @SuppressLint("CheckResult")
    private void addLight(DeviceCatalog catalog) {
        // The light request carries the channel id and is logged as JSON before being posted to
        // the smart light API.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        com.blankj.utilcode.util.LogUtils.d(new Gson().toJson(dto));
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getSmartLightApi().addLight(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
            @Override
            public void accept(BaseResponse<LightDetailDO> smartLightBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(smartLightBaseResponse)) {
                    LightDetailDO smartLight = smartLightBaseResponse.getData();
                    // The detail's getSmartLightDO() supplies the id for LightConfigActivity.
                    LightConfigActivity.actionStart(DeviceCatalogActivity.this, smartLight.getSmartLightDO().getId());
                    finish();
                } else {
                    showToastMsg(smartLightBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addHumitureSensor(DeviceCatalog catalog) {
        // This method is reached from the HUMIDITY_SENSOR case, which maps to the humiture sensor
        // API and screen.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .house_id(App.getInstance().getCurHouseId())
                .name(catalog.getName())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getHumitureSensorApi().addSensor(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<HumitureSensorDO>>() {
            @Override
            public void accept(BaseResponse<HumitureSensorDO> humitureSensorBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(humitureSensorBaseResponse)) {
                    HumitureSensorDO humitureSensorDO = humitureSensorBaseResponse.getData();
                    // The humiture sensor's id comes from getDevInfo() and opens
                    // SensorHumitureConfigActivity.
                    SensorHumitureConfigActivity.actionStart(DeviceCatalogActivity.this, humitureSensorDO.getDevInfo().getId());
                    finish();
                } else {
                    showToastMsg(humitureSensorBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addGasSensor(DeviceCatalog catalog) {
        // This method is reached from the GAS_SENSOR case. Unlike most DevCreateDTO requests, it
        // sends the current IMEI from App instead of a channel id.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .imei(App.getInstance().getCurImei())
                .build();
        // The DTO is logged through its own toString before the request body is built.
        com.blankj.utilcode.util.LogUtils.d(dto.toString());
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getGasSensorApi().addSensor(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<GasSensorDO>>() {
            @Override
            public void accept(BaseResponse<GasSensorDO> gasSensorBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(gasSensorBaseResponse)) {
                    GasSensorDO gasSensorDO = gasSensorBaseResponse.getData();
                    // The gas sensor's id comes from getDevInfo() and opens
                    // SensorGasConfigActivity.
                    SensorGasConfigActivity.actionStart(DeviceCatalogActivity.this, gasSensorDO.getDevInfo().getId());
                    finish();
                } else {
                    showToastMsg(gasSensorBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    /**
     * Reached from "MOTOR". The id passed on comes from
     * getSmartMotorDO.
     */
    @SuppressLint("CheckResult")
    private void addMotor(DeviceCatalog catalog) {
        // The motor request uses the channel-id field set and is posted to the smart motor API's
        // addMotor endpoint.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .channel_id(App.getInstance().getCurChannelId())
                .build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getSmartMotorApi().addMotor(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<MotorDetailDO>>() {
            @Override
            public void accept(BaseResponse<MotorDetailDO> motorDOBaseResponse) {
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(motorDOBaseResponse)) {
                    MotorDetailDO smartMotorDO = motorDOBaseResponse.getData();
                    // The id comes from the nested smart motor object of MotorDetailDO and opens
                    // MotorConfigActivity.
                    MotorConfigActivity.actionStart(DeviceCatalogActivity.this, smartMotorDO.getSmartMotorDO().getId());
                    finish();
                } else {
                    showToastMsg(motorDOBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void addSmokeSensor(DeviceCatalog catalog) {
        // This method is reached from the SMOKE_SENSOR case. Like the gas sensor, it sends the
        // current IMEI rather than a channel id.
        DevCreateDTO dto = new DevCreateDTO.Builder()
                .model(catalog.getModel())
                .name(catalog.getName())
                .house_id(App.getInstance().getCurHouseId())
                .serial(catalog.getSerial())
                .imei(App.getInstance().getCurImei())
                .build();
        com.blankj.utilcode.util.LogUtils.d(dto.toString());
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        compositeDisposable.add(NetworkUtil.getSmokeSensorApi().addSensor(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<SmokeSensorDO>>() {
            @Override
            public void accept(BaseResponse<SmokeSensorDO> smokeSensorBaseResponse) {
                // The response is logged in full before it is handled, which the other sensor
                // paths do not do.
                com.blankj.utilcode.util.LogUtils.d(smokeSensorBaseResponse.toString());
                loadingDialog.dismiss();
                if (NetUtils.isHttpSuccess(smokeSensorBaseResponse)) {
                    SmokeSensorDO smokeSensorDO = smokeSensorBaseResponse.getData();
                    // The smoke sensor's id comes from getDevInfo() and opens
                    // SensorSmokeConfigActivity.
                    SensorSmokeConfigActivity.actionStart(DeviceCatalogActivity.this, smokeSensorDO.getDevInfo().getId());
                    finish();
                } else {
                    showToastMsg(smokeSensorBaseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingDialog.dismiss();
                showToastMsg(NetUtils.getNetError());
            }
        }));
    }

    /**
     * Routes a tapped catalog to its add method by the exact text of getCatalog(). A Java string
     * switch is case-sensitive, so "LIGHT" reaches addLight while "light" or any unlisted value
     * falls to default. The listener has already shown loadingDialog, so each branch must close it
     * eventually.
     */
    private void analyseCatalogAndAdd(DeviceCatalog catalog) {
        com.blankj.utilcode.util.LogUtils.d(catalog.toString());
        switch (catalog.getCatalog()) {
            case "GATEWAY":
                addGateway(catalog);
                break;
            case "MOTOR":
                addMotor(catalog);
                break;
            case "SWITCH":
                addSwitch(catalog);
                break;
            case "SOCKET":
                addSocket(catalog);
                break;
            case "LIGHT":
                addLight(catalog);
                break;
            case "AIR_MONITOR":
                addAirMonitor(catalog);
                break;
            case "INFRARED_REMOTE":
                addInfraredGateway(catalog);
                break;
            case "DOOR_SENSOR":
                addDoorSensor(catalog);
                break;
            case "INFRARED_SENSOR":
                addInfraredSensor(catalog);
                break;
            case "GAS_SENSOR":
                addGasSensor(catalog);
                break;
            case "SMOKE_SENSOR":
                addSmokeSensor(catalog);
                break;
            case "HUMIDITY_SENSOR":
                addHumitureSensor(catalog);
                break;
            case "AIR_PURIFIER":
                addAirCleaner(catalog);
                break;
            case "SWEEPING_ROBOT":
                addCleanRobot(catalog);
                break;
            case "WATER_AIR_CONDITIONER":
                addWaterConditioner(catalog);
                break;
            case "CONDITIONER_MODULE":
                addConditionerModule(catalog);
                break;
            case "FLOOR_HEATER":
                addFloorHeat(catalog);
                break;
            case "AUDIO":
                addSmartAudio(catalog);
                break;
            default:
                // An unknown catalog sends no request, so the dialog shown by the listener is
                // closed here. Without this call the spinner would stay up with nothing left to
                // dismiss it, and the user gets no message.
                loadingDialog.dismiss();
                break;
        }
    }
}
