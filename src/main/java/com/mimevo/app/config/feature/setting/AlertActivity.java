/*
 * Settings screen that mirrors the account's alert switch stored on the server. initData fetches
 * the current value through NoticeApi and sets the switch. A user tap calls setNoticeEnable, which
 * sends the new value and flips the switch back on any failure. The change listener ignores
 * changes that are not caused by a press, so these programmatic setChecked calls never start
 * another request.
 */
package com.mimevo.app.config.feature.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.network.api.NoticeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息提醒设置: one switch that turns the alert notifications of the account on or off.
 */
public class AlertActivity extends BaseActivity {

    public Switch switchNotice;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AlertActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alert;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_alert;
    }

    @Override
    public void initView() {
        switchNotice = findViewById(R.id.switch_notice);
        switchNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user's tap is sent; the state loaded from the server is not.
                if (!buttonView.isPressed()) {
                    return;
                }
                // isChecked is already the switch's new state, so the value sent is the one the
                // user now sees.
                setNoticeEnable(isChecked);
            }
        });
    }

    @Override
    public void initData() {
        getNoticeEnable();
    }

    /**
     * Created for each call from the current retrofit, which is rebuilt when the token changes.
     */
    private NoticeApi getNoticeApi() {
        return NetworkUtil.retrofit.create(NoticeApi.class);
    }

    @SuppressLint("CheckResult")
    private void getNoticeEnable() {
        getNoticeApi().getNoticeEnable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public void accept(BaseResponse<Boolean> response) {
                        // A response with data sets the switch, and a failed response shows its
                        // status. A successful response without data changes nothing, so the
                        // switch keeps its current state.
                        if (NetUtils.isDataNotNull(response)) {
                            switchNotice.setChecked(response.getData());
                        } else if (!NetUtils.isHttpSuccess(response)) {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any transport error leaves the switch as it was and shows the generic
                        // network error.
                        showNetworkError();
                    }
                });
    }

    /**
     * On failure the switch goes back to its previous state.
     */
    @SuppressLint("CheckResult")
    private void setNoticeEnable(final boolean enable) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the switch may be touched.
        getNoticeApi().setNoticeEnable(enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            // Reverting through setChecked fires the change listener, but the
                            // switch is not pressed, so no second request follows. For example, if
                            // the user turns it on and the server refuses, it goes back to off.
                            switchNotice.setChecked(!enable);
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        switchNotice.setChecked(!enable);
                        showNetworkError();
                    }
                });
    }
}
