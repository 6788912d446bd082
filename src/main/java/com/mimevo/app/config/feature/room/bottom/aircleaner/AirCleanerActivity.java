/*
 * Shows and controls the air cleaner of one room, chosen by a room id passed in the intent. Every
 * time the screen resumes, it looks up the room's devices, keeps the first device's id and fetches
 * that device's detail to draw power, PM2.5, filter and child-lock state. Taps on power, mode,
 * wind speed and filter reset each send one property/value control request. When a request is
 * refused or fails, the detail is fetched again so the screen follows the device. deviceId and
 * isPowerOn are shared between the network callbacks and the click handlers; deviceId stays 0
 * until a room lookup returns at least one device.
 */
package com.mimevo.app.config.feature.room.bottom.aircleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.aircleaner.AirCleanerDO;
import com.mimevo.app.config.bean.device.aircleaner.AirCleanerProperties;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 空气净化器
 */
public class AirCleanerActivity extends BaseActivity {

    /**
     * Intent extra key for the room id; initData reads it with a default of 0, and a 0 id makes
     * the device lookup do nothing.
     */
    public static final String EXTRA_ROOM_ID = "room_id";

    /**
     * These view fields are filled by AirCleanerActivity_ViewBinding; they are public so that
     * class can assign them and later set them to null in unbind.
     */
    public TextView tvTitle;
    public Toolbar toolbar;
    public ConstraintLayout clState;
    public TextView tvPower;
    public TextView tvMode;
    public TextView tvWind;
    public TextView tvFunction;
    public TextView tvReset;
    public TextView tvChildLock;
    public ConstraintLayout clAirCleaner;
    public TextView tvClose;
    public TextView tvPm25;
    public ConstraintLayout clOpen;

    /**
     * Wind-speed dialog labels; index i sends speed value i + 1 in showWindDialog, so the order
     * here must match that switch.
     */
    public CharSequence[] winds = new String[]{"1级", "2级", "3级", "4级", "5级"};
    /**
     * Mode dialog labels; indices 0 to 3 send "auto", "sleep", "manual" and "pollen" in
     * showModeDialog, so reordering this array changes what each entry sends.
     */
    public CharSequence[] modes = new String[]{"自动模式", "睡眠模式", "手动模式", "除花粉模式"};
    /**
     * Id of the first device found for the room; it is 0 until getAirCleanerByRoom succeeds, and
     * every control call and the function screen use it.
     */
    public long deviceId;
    /**
     * Local copy of the power state; initPower sets it from the device, and a power tap flips it
     * before the request is sent.
     */
    public boolean isPowerOn;
    public long roomId;

    /**
     * Starts this screen for a room, passing the id under EXTRA_ROOM_ID.
     */
    public static void actionStart(Context from,long roomId) {
        Intent intent = new Intent(from, AirCleanerActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_cleaner;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_air_cleaner;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing extra gives 0, which getAirCleanerByRoom treats as "no room".
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings back changes made elsewhere, such as a lock change on
        // AirCleanerFunctionActivity.
        getAirCleanerByRoom(roomId);
    }

    /**
     * 通过房间获取空气净化器
     *
     * @param roomId 房间id
     */
    @SuppressLint("CheckResult")
    private void getAirCleanerByRoom(long roomId) {
        // A room id of 0 means no room was passed, so no request is made.
        if (roomId == 0) {
            return;
        }
        // The subscription is added to compositeDisposable from BaseActivity rather than left
        // unreferenced.
        compositeDisposable.add(NetworkUtil.getAirCleanerApi()
                .getByRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        // Only the first device in the list is used. With an empty list, nothing
                        // changes: deviceId keeps its previous value and no detail is fetched.
                        if (NetUtils.isListNotEmpty(response)) {
                            deviceId = response.getData().get(0).getId();

                            // The detail fetch is chained here, so it only runs once a device id
                            // is known.
                            getAirCleanerDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e(throwable);
                        showToastMsg("获取设备失败");
                    }
                }));

    }

    /**
     * 取空气净化器详情
     *
     * @param deviceId 空气净化器id
     */
    @SuppressLint("CheckResult")
    private void getAirCleanerDetail(long deviceId) {
        // Skips the request while no device is known, for example when a control call fails before
        // the room lookup has returned.
        if (deviceId == 0) {
            return;
        }

        compositeDisposable.add(NetworkUtil.getAirCleanerApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirCleanerDO>>() {
                    @Override
                    public void accept(BaseResponse<AirCleanerDO> response) {
                        // Each property is applied only if present; a missing property leaves its
                        // view as it was.
                        if (NetUtils.isDataNotNull(response)) {
                            AirCleanerProperties properties = response.getData().getProperties();
                            if (properties == null) {
                                return;
                            }

                            DevProperty power = properties.getPower();
                            if (power != null) {
                                initPower(power.getValue());
                            }

                            DevProperty pm25 = properties.getPm25();
                            if (pm25 != null) {
                                initPm25(pm25.getValue());
                            }

                            DevProperty filter = properties.getFilter();
                            if (filter != null) {
                                initFilter(filter.getValue());
                            }

                            DevProperty lock = properties.getLock();
                            if (lock != null) {
                                initChildLock(lock.getValue());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e(throwable);
                        showToastMsg("获取详情失败");
                    }
                }));

    }

    /**
     * Sends one property/value pair to the device. On a refusal or an error the state is fetched
     * again so the screen matches the device.
     */
    @SuppressLint("CheckResult")
    private void controlAirCleaner(long deviceId, String property, String value) {
        compositeDisposable.add(NetworkUtil.getAirCleanerApi()
                .control(deviceId, property, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // On success nothing is reloaded, because the screen already shows the
                        // change. On refusal, the status text is shown and the detail is fetched
                        // again; for power, this resets isPowerOn through initPower.
                        if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
                            getAirCleanerDetail(deviceId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e(throwable);
                        showNetworkError();
                        // After a network error the detail is reloaded too, undoing any change the
                        // screen showed ahead of the device.
                        getAirCleanerDetail(deviceId);
                    }
                }));
    }

    private void initChildLock(String value) {
        LogUtils.d("initChildLock:" + value);
        // Only "1" counts as locked; "0", null or any other value clears the selected state.
        if ("1".equals(value)) {
            tvChildLock.setSelected(true);
        } else {
            tvChildLock.setSelected(false);
        }
    }

    private void initFilter(String value) {
        // %s takes the raw value and %% prints a literal percent sign, so "80" shows as "滤芯(80%)".
        tvReset.setText(String.format("滤芯(%s%%)", value));
    }

    private void initPm25(String value) {
        tvPm25.setText(value);
    }

    private void initPower(String value) {
        LogUtils.d("initPower:" + value);
        // Only "1" means on; every other value, including null, draws the off state and clears
        // isPowerOn.
        if ("1".equals(value)) {
            showPowerOn();
            isPowerOn = true;
        } else {
            showPowerOff();
            isPowerOn = false;
        }
    }

    /**
     * Clicks on five views are routed here by the binding class; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_function:
                // Passes the current deviceId, which may still be 0 if the room lookup has not
                // finished; the function screen then skips its detail fetch.
                AirCleanerFunctionActivity.actionStart(this,deviceId);
                break;
            case R.id.tv_mode:
                showModeDialog();
                break;
            case R.id.tv_power:
                // The state and view are flipped before the request is sent; if it is refused or
                // fails, controlAirCleaner reloads the detail, which sets both back from the
                // device.
                isPowerOn = !isPowerOn;
                if (isPowerOn) {
                    showPowerOn();
                    controlAirCleaner(deviceId, "power", "1");
                } else {
                    showPowerOff();
                    controlAirCleaner(deviceId, "power", "0");
                }
                break;

            case R.id.tv_reset:
                showResetDialog();

                break;
            case R.id.tv_wind:
                showWindDialog();
                break;
        }
    }

    private void showModeDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("模式");

        builder.setItems(modes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This toast appears before the response arrives, so it confirms the choice, not
                // that the device accepted it.
                showToastMsg("模式：" + modes[which]);
                switch (which) {
                    case 0:
                        controlAirCleaner(deviceId, "mode", "auto");
                        break;
                    case 1:
                        controlAirCleaner(deviceId, "mode", "sleep");
                        break;
                    case 2:
                        controlAirCleaner(deviceId, "mode", "manual");
                        break;
                    case 3:
                        controlAirCleaner(deviceId, "mode", "pollen");
                        break;
                }
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showPowerOff() {
        clAirCleaner.setBackground(CommonUtils.getDrawable(R.drawable.shape_grey_gradient));
        // INVISIBLE rather than GONE keeps the panels' layout space, so switching between on and
        // off does not move other views.
        clOpen.setVisibility(View.INVISIBLE);
        tvClose.setVisibility(View.VISIBLE);
    }

    private void showPowerOn() {
        clAirCleaner.setBackground(CommonUtils.getDrawable(R.drawable.shape_green_gradient));
        clOpen.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.INVISIBLE);
    }

    private void showResetDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("滤芯");
        builder.setMessage("确定要复位滤芯？\n复位后滤芯数据将被复位");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Shown as soon as the user confirms, before the control response is known.
                showToastMsg("成功复位");
                controlAirCleaner(deviceId, "filter_reset", "1");
            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showWindDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("风速");

        builder.setItems(winds, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToastMsg("风速：" + winds[which]);
                // Entry index i sends speed i + 1; for example, the third entry ("3级", which = 2)
                // sends "3".
                switch (which) {
                    case 0:
                        controlAirCleaner(deviceId, "speed", "1");
                        break;
                    case 1:
                        controlAirCleaner(deviceId, "speed", "2");
                        break;
                    case 2:
                        controlAirCleaner(deviceId, "speed", "3");
                        break;
                    case 3:
                        controlAirCleaner(deviceId, "speed", "4");
                        break;
                    case 4:
                        controlAirCleaner(deviceId, "speed", "5");
                        break;
                }
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
