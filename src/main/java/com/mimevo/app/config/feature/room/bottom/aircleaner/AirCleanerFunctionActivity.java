/*
 * Secondary screen for one air cleaner, opened with its device id, that shows and toggles the
 * child lock and opens the timer list. On resume it fetches the device detail and sets the lock
 * switch from the lock property. A user toggle sends a lock control request, and the result is
 * then reloaded from the device. The switch listener ignores changes that are not pressed, so
 * initChildLock can move the switch without sending a request back.
 */
package com.mimevo.app.config.feature.room.bottom.aircleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevProperty;
import com.mimevo.app.config.bean.device.aircleaner.AirCleanerDO;
import com.mimevo.app.config.bean.device.aircleaner.AirCleanerProperties;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AirCleanerFunctionActivity extends BaseActivity {

    /**
     * Intent extra key under which actionStart passes the device id.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    public TextView tvTitle;
    public Toolbar toolbar;
    public SwitchCompat switchChildLock;
    public ConstraintLayout clTimer;
    public ConstraintLayout clContact;
    public ConstraintLayout clIntroduce;
    /**
     * Device id read from the intent; 0 when absent, in which case no detail is fetched.
     */
    public long airCleanerId;

    public static void actionStart(Context from, long deviceId) {
        Intent intent = new Intent(from, AirCleanerFunctionActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_cleaner_function;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_air_cleaner_function;
    }

    @Override
    public void initView() {
        switchChildLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user toggles are sent; programmatic setChecked is ignored
                if (!buttonView.isPressed()) {
                    return;
                }

                // Checked sends "1" and unchecked sends "0", the same encoding initChildLock reads
                // back.
                String lock = isChecked ? "1" : "0";
                controlAirCleaner(airCleanerId, "lock", lock);
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which getAirCleanerDetail treats as "no device".
        airCleanerId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on every resume so the switch matches the device after returning from other
        // screens.
        getAirCleanerDetail(airCleanerId);
    }

    /**
     * 取空气净化器详情
     *
     * @param deviceId 空气净化器id
     */
    @SuppressLint("CheckResult")
    private void getAirCleanerDetail(long deviceId) {
        // Skips the request when no device id was passed.
        if (deviceId == 0) {
            return;
        }

        NetworkUtil.getAirCleanerApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirCleanerDO>>() {
                    @Override
                    public void accept(BaseResponse<AirCleanerDO> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            AirCleanerProperties properties = response.getData().getProperties();
                            if (properties == null) {
                                return;
                            }

                            DevProperty lock = properties.getLock();
                            // Only the lock property is used here; any other properties in the
                            // detail are ignored.
                            if (lock != null) {
                                initChildLock(lock.getValue());
                                LogUtils.d(lock.toString());
                            }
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
     * Sends one property/value pair. A refusal or an error is shown and puts the lock switch back to
     * its previous position; any response also reloads the detail so the switch shows the state the
     * device reports.
     */
    @SuppressLint("CheckResult")
    private void controlAirCleaner(final long deviceId, final String property, final String value) {
        NetworkUtil.getAirCleanerApi()
                .control(deviceId, property, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
                            // On refusal the switch is set to the opposite of the requested value:
                            // a failed request for "1" unchecks it. This runs for any property,
                            // though this screen only sends "lock".
                            initChildLock("1".equals(value) ? "0" : "1");
                        }
                        // Runs after both success and refusal, so the device's reported lock state
                        // has the final say over the switch.
                        getAirCleanerDetail(deviceId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                        // On a network error only a lock request puts the switch back; no detail
                        // reload follows here.
                        if ("lock".equals(property)) {
                            initChildLock("1".equals(value) ? "0" : "1");
                        }
                    }
                });
    }

    private void initChildLock(String value) {
        if ("1".equals(value)) {
            // setChecked triggers the change listener, but isPressed is false for this call, so no
            // control request is sent.
            switchChildLock.setChecked(true);
            // Skips the toggle animation so the switch jumps straight to its new position.
            switchChildLock.jumpDrawablesToCurrentState();

        } else {
            switchChildLock.setChecked(false);
            switchChildLock.jumpDrawablesToCurrentState();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only cl_timer acts; taps on cl_contact and cl_introduce do nothing.
            case R.id.cl_timer:
                AirCleanerTimerListActivity.actionStart(this);
                break;
            case R.id.cl_contact:
                break;
            case R.id.cl_introduce:
                break;
        }
    }
}
