/*
 * Runs one device-pairing attempt for the current house. It reads the connection type and that
 * type's extras from the launching Intent and fetches a token from the smart-gateway API. It then
 * starts the pairing mode that type calls for and a one-second countdown that polls the server for
 * a newly paired device. The first poll that returns a device stops pairing, shows success and,
 * after half a second, opens DeviceCatalogActivity with that device; reaching zero stops pairing
 * and shows the failed state. All Rx subscriptions share compositeDisposable, and the stop path
 * clears it before issuing its stop requests.
 */
package com.mimevo.app.config.feature.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.TuyaToken;
import com.mimevo.app.config.bean.device.DeviceCatalog;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The binding class assigns toolbar, tvTitle, ivConnecting and the three state texts, so these
 * fields are null before binding and again after unbind.
 */
public class DeviceConnectingActivity extends BaseActivity {

    public static final String EXTRA_CONNECT_TYPE = "extra_connect_type";
    public static final String EXTRA_WIFI_SSID = "extra_wifi_ssid";
    public static final String EXTRA_WIFI_PWD = "extra_wifi_pwd";

    public static final String EXTRA_GATEWAY_ID = "extra_gateway_id";
    public static final String EXTRA_GATEWAY_ENDPOINT = "extra_gateway_endpoint";
    /**
     * Values of connectType. CONNECT_ZIGBEE_GATEWAY is also the value used when the Intent carries
     * no type.
     */
    public static final int CONNECT_ZIGBEE_GATEWAY = 0;
    public static final int CONNECT_GATEWAY_SUB_DEVICE = 1;
    public static final int CONNECT_WIFI_DEVICE = 2;

    /**
     * Countdown length in seconds, and also the timeout sent with startSearchSubDevice. With 100
     * the screen shows 100 down to 1 and fails at 0.
     */
    public static final int SEARCH_TIMEOUT = 100; // 超时
    public static final boolean DEBUG = false;

    public Toolbar toolbar;
    public ImageView ivConnecting;

    public int connectType; // 连接类型
    public String wifiSsid;
    public String wifiPwd;
    /**
     * Stays 0 unless a sub-device launch supplied it, yet it is passed to stopConnectConfig for
     * every type.
     */
    public long gatewayId;
    public String endpoint;

    // 切换视图
    public TextView tvTitle;
    public TextView tvConnecting;
    public TextView tvFailed;
    public TextView tvSuccess;


    /**
     * Puts only the type in the Intent, so the Wi-Fi strings stay null and gatewayId stays 0.
     */
    public static void actionStart(Context mContext, int connectType) {
        Intent intent = new Intent(mContext, DeviceConnectingActivity.class);
        intent.putExtra(EXTRA_CONNECT_TYPE, connectType);
        mContext.startActivity(intent);
    }

    /**
     * initData reads the gateway id and endpoint only when the type is CONNECT_GATEWAY_SUB_DEVICE.
     */
    public static void actionStart(Context mContext, int connectType, long gatewayId, String endpoint) {
        Intent intent = new Intent(mContext, DeviceConnectingActivity.class);
        intent.putExtra(EXTRA_CONNECT_TYPE, connectType);
        intent.putExtra(EXTRA_GATEWAY_ID, gatewayId);
        intent.putExtra(EXTRA_GATEWAY_ENDPOINT, endpoint);
        mContext.startActivity(intent);
    }

    /**
     * initData reads the SSID and password only when the type is CONNECT_WIFI_DEVICE, and it also
     * stores the password in App.
     */
    public static void actionStart(Context mContext, int connectType, String wifiSsid, String wifiPwd) {
        Intent intent = new Intent(mContext, DeviceConnectingActivity.class);
        intent.putExtra(EXTRA_CONNECT_TYPE, connectType);
        intent.putExtra(EXTRA_WIFI_SSID, wifiSsid);
        intent.putExtra(EXTRA_WIFI_PWD, wifiPwd);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_connecting;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_connect;
    }

    @Override
    public void initView() {
        // The linear interpolator keeps the spin at constant speed. The rotation lasts until
        // hideConnecting or a stop path clears it.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        ivConnecting.startAnimation(animation);
    }

    @Override
    public void initData() {
        // Extras are read per type, so fields for other types keep their defaults (null strings,
        // gatewayId 0).
        connectType = getIntent().getIntExtra(EXTRA_CONNECT_TYPE, CONNECT_ZIGBEE_GATEWAY);
        if (connectType == CONNECT_WIFI_DEVICE) {
            wifiSsid = getIntent().getStringExtra(EXTRA_WIFI_SSID);
            wifiPwd = getIntent().getStringExtra(EXTRA_WIFI_PWD);
            App.getInstance().setCurWifiPwd(wifiPwd);
        } else if (connectType == CONNECT_GATEWAY_SUB_DEVICE) {
            gatewayId = getIntent().getLongExtra(EXTRA_GATEWAY_ID, 0);
            endpoint = getIntent().getStringExtra(EXTRA_GATEWAY_ENDPOINT);
        }
        // The token request comes last because every pairing path starts from its success
        // callback, which needs the fields set above.
        getTuyaToken(App.getInstance().getCurHouseId());
    }

    @SuppressLint("CheckResult")
    private void getTuyaToken(long houseId) {
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getSmartGatewayApi()
                .getTuyaTokenByHouseId(houseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<TuyaToken>>() {
                    @Override
                    public void accept(BaseResponse<TuyaToken> baseResponse) {
                        LogUtils.d("涂鸦token received");
                        // A non-success response starts nothing, and the screen keeps its
                        // connecting state. An error shows the failed state.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            // The token is kept in App because the countdown, back and success
                            // paths later read it from there, not from this local.
                            String token = baseResponse.getData().getToken();
                            // 接收token
                            App.getInstance().setTuyaToken(token);
                            startConnectConfigAndSearchDevice(App.getInstance(), token); // 连接设备
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        showFailed();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Zigbee-gateway and Wi-Fi pairing start the local pairing mode and the countdown at once. The
     * sub-device path instead asks the server to search and starts its countdown only after that
     * call succeeds. An unknown type starts nothing.
     */
    private void startConnectConfigAndSearchDevice(Context mContext, String token) {
        tvConnecting.setVisibility(View.VISIBLE);
        if (connectType == CONNECT_ZIGBEE_GATEWAY) {
            startWiredConfig(mContext, token);
            startSearchDeviceThread();
        } else if (connectType == CONNECT_GATEWAY_SUB_DEVICE) {
            startSubDeviceConfig(gatewayId, endpoint, SEARCH_TIMEOUT);
        } else if (connectType == CONNECT_WIFI_DEVICE) {
            startEZConfig(wifiSsid, wifiPwd, token);
            startSearchDeviceThread();
        }
    }

    @Override
    public void onBackPressed() {
        // The stop requests go out after super.onBackPressed, while the activity is finishing.
        // They are added to compositeDisposable after the clear inside stopConnectConfig.
        super.onBackPressed();
        stopConnectConfig(gatewayId, endpoint, App.getInstance().getTuyaToken());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so no item reaches the default handling; only home triggers the
        // back path.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * INVISIBLE keeps the space of the spinner and text in the layout while the failed or success
     * text appears.
     */
    private void hideConnecting() {
        ivConnecting.setVisibility(View.INVISIBLE);
        ivConnecting.clearAnimation();
        tvConnecting.setVisibility(View.INVISIBLE);
    }

    private void showFailed() {
        LogUtils.d("showFailed");
        hideConnecting();
        tvFailed.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    private void showSuccess(DeviceCatalog catalog) {
        // Stopping first clears compositeDisposable, which disposes the countdown and any pending
        // polls, so a later poll cannot call showSuccess again. The delay below is added after
        // that clear and so survives it.
        stopConnectConfig(gatewayId, endpoint, App.getInstance().getTuyaToken());
        hideConnecting();
        tvSuccess.setVisibility(View.VISIBLE);
        // Waits 500 ms so the success text is visible before DeviceCatalogActivity opens with the
        // found device and this screen finishes.
        io.reactivex.disposables.Disposable disposable = Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer aLong) {
                        DeviceCatalogActivity.actionStart(DeviceConnectingActivity.this, catalog);
                        finish();
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void searchGatewaySubDevice(long gatewayId, String endpoint, String token) {
        io.reactivex.disposables.Disposable disposable =
                NetworkUtil.getSmartGatewayApi()
                        .getDiscoverySubDevice(gatewayId, endpoint, token)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse<List<DeviceCatalog>>>() {
                            @Override
                            public void accept(BaseResponse<List<DeviceCatalog>> listBaseResponse) {
                                // A non-success response shows its status and ends this poll only.
                                // The countdown keeps running and polls again five ticks later.
                                if (!NetUtils.isHttpSuccess(listBaseResponse)) {
                                    showToastLong(listBaseResponse.getStatus());
                                    LogUtils.d(listBaseResponse.toString());
                                    return;
                                }
                                LogUtils.d("searchGatewaySubDevice:" + listBaseResponse.toString());
                                List<DeviceCatalog> list = listBaseResponse.getData();
                                // An empty list leaves the countdown running; with several devices
                                // only the first is used.
                                if (list.size() > 0) {
                                    showSuccess(list.get(0));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Errors are dropped, so a failed poll simply waits for the next poll
                            // or for the timeout.
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        });
        compositeDisposable.add(disposable);
    }

    // 获取已配网设备
    @SuppressLint("CheckResult")
    private void searchTuyaDevice(String token) {
        // Asks the server for devices paired under this token. startSearchDeviceThread calls it on
        // every fifth tick.
        io.reactivex.disposables.Disposable disposable =
                NetworkUtil.getSmartGatewayApi()
                        .searchTuyaDeviceByToken(token)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse<List<DeviceCatalog>>>() {
                            @Override
                            public void accept(BaseResponse<List<DeviceCatalog>> listBaseResponse) {
                                if (!NetUtils.isHttpSuccess(listBaseResponse)) {
                                    showToastLong(listBaseResponse.getStatus());
                                    return;
                                }
                                LogUtils.d("searchTuyaDevice:" + listBaseResponse.toString());
                                List<DeviceCatalog> list = listBaseResponse.getData();
                                // Only list.get(0) is passed on; the whole list is just logged.
                                if (list.size() > 0) {
                                    LogUtils.d("list.size() > 0: " + Arrays.toString(list.toArray()));
                                    showSuccess(list.get(0));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        });
        compositeDisposable.add(disposable);
    }

    // 停止配网
    private void stopConnectConfig(long gatewayId, String endpoint, String token) {
        // Each type undoes what startConnectConfigAndSearchDevice began. In each branch the clear
        // inside the stop…Thread call comes before the stop request is added, so that request is
        // not disposed by it. An unknown type stops nothing.
        LogUtils.d("stopConnectConfig:" + connectType);
        if (connectType == CONNECT_ZIGBEE_GATEWAY) {
            stopWiredConfig();
            stopSearchDeviceThread();
            stopSearchTuyaDevice(token);
        } else if (connectType == CONNECT_GATEWAY_SUB_DEVICE) {
            stopSearchGatewaySubDeviceThread();
            // Every caller passes the token held in App here, not the one startSubDeviceConfig
            // received for polling.
            stopSubDeviceConfig(gatewayId, endpoint, token);
        } else if (connectType == CONNECT_WIFI_DEVICE) {
            stopEZConfig();
            stopSearchDeviceThread();
            stopSearchTuyaDevice(token);
        }
    }

    // 开始倒数计时
    private void startSearchDeviceThread() {
        // interval emits 0, 1, 2, … once a second, starting at once. take(101) and the map turn
        // that into 100, 99, …, 0, so the last tick is 0.
        io.reactivex.disposables.Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(SEARCH_TIMEOUT + 1)
                .map(aLong -> SEARCH_TIMEOUT - aLong)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // At 0, pairing is stopped and the failed state shown. This is the only
                        // timeout path for the Zigbee-gateway and Wi-Fi types.
                        if (aLong < 1) {
                            stopConnectConfig(gatewayId, endpoint, App.getInstance().getTuyaToken());
                            showFailed();
                        } else {
                            String str = "连接设备中（" + aLong + "s）...";
                            tvConnecting.setText(str);
                            // Polls on 100, 95, …, 5, twenty polls in all, not on every tick.
                            if (aLong % 5 == 0) {
                                searchTuyaDevice(App.getInstance().getTuyaToken());
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    // 开始倒数计时
    private void startSearchGatewaySubDeviceThread(String token) {
        // Same 100-to-0 countdown as startSearchDeviceThread, but each fifth tick polls
        // searchGatewaySubDevice with the token returned by startSearchSubDevice.
        io.reactivex.disposables.Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(SEARCH_TIMEOUT + 1)
                .map(aLong -> SEARCH_TIMEOUT - aLong)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (aLong < 1) {
                            stopConnectConfig(gatewayId, endpoint, App.getInstance().getTuyaToken());
                            showFailed();
                        } else {
                            String str = "连接设备中（" + aLong + "s）...";
                            tvConnecting.setText(str);
                            if (aLong % 5 == 0) {
                                searchGatewaySubDevice(gatewayId, endpoint, token);
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void stopSearchDeviceThread() {
        // clear disposes every subscription in compositeDisposable, not only the countdown, so
        // pending token, poll and start requests are cancelled too. The container stays usable for
        // later adds.
        compositeDisposable.clear();
        ivConnecting.clearAnimation();
    }

    private void stopSearchGatewaySubDeviceThread() {
        // Same body as stopSearchDeviceThread.
        compositeDisposable.clear();
        ivConnecting.clearAnimation();
    }

    @SuppressLint("CheckResult")
    private void startSubDeviceConfig(long gatewayId, String endpoint, int timeout) {
        // SEARCH_TIMEOUT goes to the server as the search timeout, the same value that sets the
        // countdown length.
        io.reactivex.disposables.Disposable disposable =
                NetworkUtil.getSmartGatewayApi()
                        .startSearchSubDevice(gatewayId, endpoint, timeout)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse<TuyaToken>>() {
                            @Override
                            public void accept(BaseResponse<TuyaToken> baseResponse) {
                                // A non-success response shows its status and the failed state. On an
                                // error no countdown starts, and the network error and failed state show.
                                if (!NetUtils.isHttpSuccess(baseResponse)) {
                                    showToastLong(baseResponse.getStatus());
                                    showFailed();
                                    return;
                                }
                                // The countdown begins only once the server accepts the search,
                                // and it polls with the token carried in this response.
                                startSearchGatewaySubDeviceThread(baseResponse.getData().getToken());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                                showFailed();
                            }
                        });
        compositeDisposable.add(disposable);
    }

    private void stopSearchTuyaDevice(String token) {
        // Both the result and any error are ignored; the request is only kept so
        // compositeDisposable can cancel it.
        io.reactivex.disposables.Disposable disposable =
                NetworkUtil.getSmartGatewayApi()
                        .stopTuyaSearch(token)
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
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void stopSubDeviceConfig(long gatewayId, String endpoint, String token) {
        // The result is ignored and errors are only logged, so a failed stop leaves the screen
        // unchanged.
        io.reactivex.disposables.Disposable disposable = NetworkUtil.getSmartGatewayApi()
                .stopSearchSubDevice(gatewayId, endpoint, token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Wi-Fi pairing with the SSID and password taken from the Intent; stopEZConfig ends it.
     */
    private void startEZConfig(String ssid, String pwd, String token) {
        TuyaConfigUtils.startEZConfig(ssid, pwd, token);
    }

    private void stopEZConfig() {
        TuyaConfigUtils.stopEZConfig();
    }

    /**
     * Wired pairing for the Zigbee-gateway type; stopConnectConfig ends it through
     * stopWiredConfig.
     */
    private void startWiredConfig(Context mContext, String token) {
        TuyaConfigUtils.startWiredConfig(mContext, token);
    }

    private void stopWiredConfig() {
        TuyaConfigUtils.stopWiredConfig();
    }
}
