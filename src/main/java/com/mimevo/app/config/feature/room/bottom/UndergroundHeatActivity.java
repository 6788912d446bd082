/*
 * Shows one heating device and lets the user switch it on or off, toggle its child lock and step
 * its target temperature. initData reads the device id from the Intent, and getDevDetail loads the
 * detail on the IO scheduler. The properties go to showData on the main thread, which fills the
 * shared fields curPower, curChildLock, curTemperature, roomTemp and the limits, and then the
 * views. onViewClicked is reached through the click listeners that
 * UndergroundHeatActivity_ViewBinding installs. It changes those same fields and sends each change
 * with control, which reloads the detail after a network error.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.heating.HeatingDetail;
import com.mimevo.app.config.bean.device.heating.HeatingProperties;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.functions.Consumer;

public class UndergroundHeatActivity extends BaseActivity {

    public static final String EXTRA_DEVICE_ID = "extra_device_id";
    public TextView tvTitle;
    public Toolbar toolbar;
    public ImageView ivTop;
    public TextView tvTemperature;
    public TextView tvRoomTemperature;
    public TextView tvSchema;
    public TextView tvSpeed;
    public ConstraintLayout clTop;
    public ConstraintLayout clTopOff;
    public ImageButton ibLock;
    public ImageButton ibMinus;
    public TextView tvPower;
    public ImageButton ibAdd;
    public LinearLayout llMain;

    public long devId;

    //当前电源状态
    public boolean curPower = true;
    //当前童锁状态
    public boolean curChildLock = true;

    /**
     * Default limits for the target temperature, used by the clamp in showData and by the minus
     * and add buttons. showData replaces them when the device reports UPTEMP or LOWTEMP.
     */
    public int lowTemp = 5;
    public int upTemp = 60;

    public HeatingDetail devDetail;

    /**
     * Target temperature as shown in tvTemperature and sent as the TEMP command. showData and the
     * buttons keep it between lowTemp and upTemp.
     */
    public int curTemperature;

    //房间温度，用来判断制热状态
    public int roomTemp;

    /**
     * The id is stored under EXTRA_DEVICE_ID, which is the key initData reads it back with.
     */
    public static void start(Context context, long deviceId) {
        Intent starter = new Intent(context, UndergroundHeatActivity.class);
        starter.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        // A missing extra yields 0, and that id is still sent to getDetail.
        devId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);

        getDevDetail(devId);
    }

    @SuppressLint("CheckResult")
    private void getDevDetail(long id) {
        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // can touch views directly.
        NetworkUtil.getWaterHeatingApi().getDetail(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
                    @Override
                    public void accept(BaseResponse<HeatingDetail> respDevDetailBeanBaseResponse) {
                        // When the response is not successful, only its status is shown and the
                        // fields and views keep their current values.
                        if (NetUtils.isHttpSuccess(respDevDetailBeanBaseResponse)) {
                            devDetail = respDevDetailBeanBaseResponse.getData();
                            // getProperties is passed on unchecked, and showData dereferences it,
                            // so it must not be null.
                            showData(devDetail.getProperties());
                        } else {
                            showToastMsg(respDevDetailBeanBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // RxJava also delivers here an exception thrown in the success callback,
                        // such as parseInt failing on a non-numeric value in showData.
                        showToastMsg(throwable.toString());
                    }
                });
    }

    /**
     * The order matters. Power is handled first, so the buttons' enabled state is settled. Target
     * and room temperature come next, and analyseSpeedAndShow runs only once both are known. A
     * property that is absent leaves its field unchanged, so a response without POWER keeps
     * curPower at its previous value, initially true.
     */
    private void showData(HeatingProperties properties) {
        if (properties.getPOWER() != null) {
            String status = properties.getPOWER().getValue();
            // Only "1" counts as on; any other value switches the screen to the off state.
            curPower = "1".equals(status);
        }

        if (curPower) {
            setPowerOn();
        } else {
            setPowerOff();
        }

        if (properties.getTEMP() != null) {
            curTemperature = Integer.parseInt(properties.getTEMP().getValue());

            // The clamp uses the limits held before this response, because UPTEMP and LOWTEMP are
            // read at the end. On the first load these are 5 and 60, so a reported 70 shows as 60
            // even if the same response carries UPTEMP 80.
            if (curTemperature < lowTemp) {
                curTemperature = lowTemp;
            } else if (curTemperature > upTemp) {
                curTemperature = upTemp;
            }

            tvTemperature.setText("" + curTemperature);
        }

        if (properties.getCURRENTTEMP() != null) {
            roomTemp = Integer.parseInt(properties.getCURRENTTEMP().getValue());

            tvRoomTemperature.setText("当前室温:" + roomTemp + "℃");
        }

        // This relies on both values set above. For example, a target of 24 with a room
        // temperature of 20 shows the heating label.
        analyseSpeedAndShow();

        if (properties.getCHILDLOCK() != null) {
            // "2" means locked, the same encoding that ib_lock sends through control.
            curChildLock = properties.getCHILDLOCK().getValue().equals("2");
            LogUtils.d("getCHILDLOCK:" + properties.getCHILDLOCK().toString());
            ibLock.setSelected(curChildLock);
        }

        if (properties.getUPTEMP() != null) {
            upTemp = Integer.parseInt(properties.getUPTEMP().getValue());
        }

        if (properties.getLOWTEMP() != null) {
            lowTemp = Integer.parseInt(properties.getLOWTEMP().getValue());
        }
    }

    /**
     * Power on enables the three buttons and llMain and shows clTop in place of clTopOff.
     * INVISIBLE keeps the hidden panel's space in the layout.
     */
    private void setPowerOn() {
        setButtonEnable();
        llMain.setEnabled(true);
        clTop.setVisibility(View.VISIBLE);
        clTopOff.setVisibility(View.INVISIBLE);
    }

    /**
     * The mirror of setPowerOn: the buttons are disabled, so the lock, minus and add taps cannot
     * reach onViewClicked while the device is off.
     */
    private void setPowerOff() {
        setButtonDisable();
        llMain.setEnabled(false);
        clTop.setVisibility(View.INVISIBLE);
        clTopOff.setVisibility(View.VISIBLE);
    }

    private void setButtonDisable() {
        ibLock.setEnabled(false);
        ibMinus.setEnabled(false);
        ibAdd.setEnabled(false);
    }

    private void setButtonEnable() {
        ibLock.setEnabled(true);
        ibMinus.setEnabled(true);
        ibAdd.setEnabled(true);
    }

    /**
     * The label is derived locally, not read from the device. It appears only when the target is
     * above the room temperature: a target of 22 with a room temperature of 22 clears it, and 23
     * shows it.
     */
    private void analyseSpeedAndShow() {
        if (curTemperature <= roomTemp) {
            tvSpeed.setText("");
        } else {
            tvSpeed.setText("制热工作");
        }
    }

    /**
     * There is nothing to prepare here. The views come from the view binding and are filled once
     * the detail arrives.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_underground_heat;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_underground_heat;
    }

    /**
     * Each tap updates local state and the UI first and then sends the command. A rejected request
     * is not rolled back; after a network failure the state is reloaded from the device.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_lock:
                // 童锁
                curChildLock = !curChildLock;
                ibLock.setSelected(curChildLock);

                // Locked sends "2" and unlocked sends "1", the same values showData reads back.
                if (curChildLock) {
                    control(devId, "CHILDLOCK", "2");
                } else {
                    control(devId, "CHILDLOCK", "1");
                }
                break;
            case R.id.ib_minus:
                // 降温
                if (curTemperature <= lowTemp) {
                    showToastMsg("已到最低温度");
                    return;
                }

                // At lowTemp the tap only shows a toast and nothing is sent. Otherwise the value
                // drops by one; for example, 6 with lowTemp 5 becomes 5, and the next tap shows
                // the toast.
                curTemperature--;
                tvTemperature.setText("" + curTemperature);

                analyseSpeedAndShow();
                // Each tap sends its own TEMP command carrying the new absolute value, not a step.
                control(devId, "TEMP", "" + curTemperature);
                break;
            case R.id.tv_power:
                // 开关
                curPower = !curPower;
                // Off sends "0" and on sends "1" for POWER, while the detail response is read as
                // on only for "1".
                if (curPower) {
                    setPowerOn();
                    control(devId, "POWER", "1");
                } else {
                    setPowerOff();
                    control(devId, "POWER", "0");
                }
                break;
            case R.id.ib_add:
                // 加温
                if (curTemperature >= upTemp) {
                    showToastMsg("已到最高温度");
                    return;
                }

                // This mirrors ib_minus: at upTemp the tap only shows a toast. For example, 59
                // with upTemp 60 becomes 60.
                curTemperature++;
                tvTemperature.setText("" + curTemperature);

                analyseSpeedAndShow();
                control(devId, "TEMP", "" + curTemperature);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void control(long devId, String mode, String value) {
        // Sends one property change as a mode name and a string value. Both results are handled on
        // the main thread.
        NetworkUtil.getWaterHeatingApi().control(devId, mode, value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showToastMsg(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                        // The reload passes the device's reported state through showData, which
                        // overwrites the change onViewClicked already applied to the fields and
                        // views.
                        getDevDetail(devId);
                    }
                });
    }
}
