/*
 * Remote panel screen that keeps power, temperature, mode and fan speed as local state and, after
 * each button press, sends the whole state to the infrared gateway API. Clicks arrive through
 * onViewClicked, which changes one value within its range, refreshes the matching text or icon and
 * calls beforeControlChannel. That method starts the network request and lights the signal icon
 * for one second. The request result is reported as either a success message or an API error.
 */
package com.mimevo.app.config.feature.remotecontroller.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChannelPanelActivity extends BaseActivity {

    /**
     * Intent keys that actionStart writes and initData reads back; the two must stay the same.
     */
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_REMOTE_INDEX = "extra_remote_index";

    /**
     * These view fields are filled by the generated binding class and set back to null when it
     * unbinds.
     */
    public TextView tvTitle;
    public ImageView ivSignal;
    public Toolbar toolbar;
    public TextView tvReduce;
    public TextView tvTemperature;
    public TextView tvAdd;
    public TextView tvPower;
    public TextView tvSchema;
    public TextView tvSpeed;
    public TextView tvMore;

    /**
     * Falls back to 0 when the intent carries no id, and remoteIndex becomes null when its extra
     * is missing.
     */
    public long infraredId;
    public String remoteIndex;
    /**
     * Ranges enforced by onViewClicked: curPower is 0 or 1, curTemp runs from 16 to 30, curMode
     * from 0 to 4 and curWind from 0 to 3; curMode and curWind also index the icon arrays.
     */
    public int curPower = 0, curTemp = 16, curMode = 0, curWind = 0;

    public static void actionStart(Context context, long id, String remoteIndex) {
        Intent intent = new Intent(context, ChannelPanelActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, id);
        intent.putExtra(EXTRA_REMOTE_INDEX, remoteIndex);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channel_panel;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        infraredId = intent.getLongExtra(EXTRA_INFRARED_ID, 0);
        remoteIndex = intent.getStringExtra(EXTRA_REMOTE_INDEX);
    }

    /**
     * Shows the starting state, 16 and the icons at index 0, before the user has pressed anything.
     */
    @Override
    public void initView() {
        tvTemperature.setText(curTemp + "");
        this.showModeIcon();
        this.showWindIcon();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_channel_remote;
    }

    /**
     * All four values are sent as decimal strings on every press, not just the one that changed;
     * for example, power on at 17 in mode 2 sends "1", "17", "2", "0".
     */
    @SuppressLint("CheckResult")
    private void beforeControlChannel() {
        controlChannel(infraredId, remoteIndex, curPower + "", curTemp + "", curMode + "", curWind + "");
        // Show the signal indicator as pressed for one second
        ivSignal.setPressed(true);
        // The signal icon is reset on the main thread one second after the press; because the
        // subscription is not kept, it cannot be cancelled.
        Observable.just(1).delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        ivSignal.setPressed(false);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void controlChannel(long id, String remoteIndex, String power, String temp, String mode, String wind) {
        NetworkUtil.getInfraredGatewayApi().controlChannelRemote(id, remoteIndex, power, temp, mode, wind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // A reply that arrives but fails NetUtils.isHttpSuccess is shown using its
                        // status, while a transport failure goes to the second consumer and is
                        // shown using the exception message.
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            showApiError(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                          showApiError(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Reads the resource id at index curMode from the typed array, falling back to 0 if that entry
     * has none, and recycles the array once the id has been read.
     */
    private void showModeIcon() {
        TypedArray iconArray = CommonUtils.getIconArray(R.array.ic_remote_channel_mode);
        int iconResId = iconArray.getResourceId(curMode, 0);
        iconArray.recycle();
        LogUtils.d(iconResId);
        Drawable drawable = CommonUtils.getDrawable(iconResId);
        // setCompoundDrawables draws using the drawable's bounds, so they must be set first or the
        // icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSchema.setCompoundDrawables(null, drawable, null, null);
    }

    private void showWindIcon() {
        TypedArray iconArray = CommonUtils.getIconArray(R.array.ic_remote_channel_wind);
        int iconResId = iconArray.getResourceId(curWind, 0);
        iconArray.recycle();
        LogUtils.d(iconResId);
        Drawable drawable = CommonUtils.getDrawable(iconResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSpeed.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Only five views are bound to this handler; tvMore and the other fields have no click
     * routing, so their ids would land in the default branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // When curTemp is already 16, it shows a toast and sends nothing; otherwise it
                // steps down, for example from 17 to 16, updates the text and sends.
                if (curTemp > 16) {
                    curTemp--;
                    tvTemperature.setText(curTemp + "");
                    beforeControlChannel();
                } else {
                    showToastMsg("已是最低温度");
                }
                break;
            case R.id.tv_add:
                if (curTemp < 30) {
                    curTemp++;
                    tvTemperature.setText(curTemp + "");
                    beforeControlChannel();
                } else {
                    showToastMsg("已是最高温度");
                }
                break;
            case R.id.tv_power:
                // Toggles power between 0 and 1, and the new value is sent every time.
                if (curPower == 0) {
                    curPower = 1;
                } else {
                    curPower = 0;
                }
                beforeControlChannel();
                break;
            case R.id.tv_schema:
                // Cycles the mode through 0, 1, 2, 3, 4 and then back to 0; the icon is refreshed
                // before sending so it matches the value being sent.
                if (curMode < 4) {
                    curMode++;
                } else {
                    curMode = 0;
                }
                this.showModeIcon();
                beforeControlChannel();
                break;
            case R.id.tv_speed:
                // Cycles the fan speed 0, 1, 2, 3 and back to 0, with the same refresh-then-send
                // order as mode.
                if (curWind < 3) {
                    curWind++;
                } else {
                    curWind = 0;
                }
                this.showWindIcon();
                beforeControlChannel();
                break;
            default:
                break;
        }
    }
}
