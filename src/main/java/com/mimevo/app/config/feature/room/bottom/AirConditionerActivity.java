/*
 * Shows and changes the state of one air conditioner whose id comes from the launching intent.
 * initData reads the id and requests the device detail, and on success showData copies
 * temperature, room temperature, power, child lock, wind speed and mode onto the screen and into
 * the cur fields. Taps reach onViewClicked, which updates the screen first and then sends one
 * property/value pair through control, whose reply only produces a success or error message.
 * showData writes to views filled by AirConditionerActivity_ViewBinding, so binding must happen
 * before the detail reply arrives.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.conditioner.ConditionerDetail;
import com.mimevo.app.config.bean.device.conditioner.ConditionerProperties;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.functions.Consumer;

public class AirConditionerActivity extends BaseActivity {

    public final static String EXTRA_DEVICE_ID = "extra_device_id";
    public static final int MIN_TEMPERATURE_INDEX = 0;
    public static final int MAX_TEMPERATURE_INDEX = 15;
    public static final int MIN_TEMPERATURE = 16;
    public static final int MAX_TEMPERATURE = 30;
    /**
     * Labels for wind speeds 1 to 4; the device value minus one indexes this array, both when a
     * value is shown and when one is picked.
     */
    public String[] speedChars;
    public String[] modeChars;
    /**
     * Last known power and child lock states; onViewClicked flips these and sends the result, so
     * they must match the device for a toggle to send the intended value.
     */
    public boolean curPower = true;
    public boolean curChildLock = true;
    /**
     * Target temperature as last shown; it is 0 until showData sets it, then kept within 5 to 35
     * by showData and the plus and minus buttons.
     */
    public int curTemperature;
    public long devId;
    public ConditionerDetail devDetail;

    public Toolbar toolbar;
    public TextView tvTitle;
    public TextView tvRoomTemperature;
    public ConstraintLayout clTop;
    public ImageView ivTop;
    public TextView tvTemperature;
    public TextView tvSchema;
    public TextView tvSpeed;
    public ImageButton ibSchemaCold;
    public ImageButton ibSchemaHeat;
    public ImageButton ibSpeed;
    public ImageButton ibLock;
    public ImageButton ibMinus;
    public TextView tvPower;
    public ImageButton ibAdd;
    public ConstraintLayout clTopOff;
    public LinearLayout llMain;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_conditioner;
    }

    @Override
    public void initData() {
        speedChars = new String[]{"低速", "中速", "高速", "自动"};
        modeChars = new String[]{"制冷", "制热"};
        // Without the extra, devId is 0 and the detail request is still sent with that id.
        devId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
        getDevDetail(devId);
    }

    @SuppressLint("CheckResult")
    private void getDevDetail(long deviceId) {
        NetworkUtil.getWaterConditionerApi()
                .getDetail(deviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerDetail> response) {
                        // On success the properties go straight to showData; otherwise only a
                        // message appears and the screen keeps its defaults.
                        if (NetUtils.isHttpSuccess(response)) {
                            devDetail = response.getData();
                            showData(devDetail.getProperties());
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    private void showData(ConditionerProperties properties) {
        if (properties.getTEMP() != null) {
            // Values arrive as strings, so a non-numeric one makes parseInt throw; in range, "40"
            // becomes 35 and "3" becomes 5.
            curTemperature = Integer.parseInt(properties.getTEMP().getValue());
            if (curTemperature < 5) {
                curTemperature = 5;
            } else if (curTemperature > 35) {
                curTemperature = 35;
            }
            tvTemperature.setText(curTemperature + "");
        }
        if (properties.getCURRENTTEMP() != null) {
            int currentTemp = Integer.parseInt(properties.getCURRENTTEMP().getValue());
            tvRoomTemperature.setText("当前室温:" + currentTemp + "℃");
        }
        // A missing POWER property leaves curPower as it was (true at start), so the screen is
        // still switched on or off below.
        if (properties.getPOWER() != null) {
            curPower = "1".equals(properties.getPOWER().getValue());
        }
        if (curPower) {
            setPowerOn();
        } else {
            setPowerOff();
        }
        if (properties.getCHILDLOCK() != null) {
            // child lock value "2" means locked, "1" unlocked
            curChildLock = properties.getCHILDLOCK().getValue().equals("2");
            ibLock.setSelected(curChildLock);
        }
        if (properties.getWIND() != null) {
            int curSpeed = Integer.parseInt(properties.getWIND().getValue());
            // Out-of-range speeds fall back to 1: a value of 0 or 5 shows speedChars[0], while 3
            // shows speedChars[2].
            if (curSpeed < 1 || curSpeed > 4) {
                curSpeed = 1;
            }
            tvSpeed.setText(speedChars[curSpeed - 1]);
        }
        if (properties.getMODE() != null) {
            int curMode = Integer.parseInt(properties.getMODE().getValue());
            // Same fallback for mode: anything outside 1 to 2 shows modeChars[0].
            if (curMode < 1 || curMode > modeChars.length) {
                curMode = 1;
            }
            tvSchema.setText(modeChars[curMode - 1]);
        }
    }

    @SuppressLint("CheckResult")
    private void control(long deviceId, String property, String value) {
        NetworkUtil.getWaterConditionerApi()
                .control(deviceId, property, value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToastMsg(throwable.toString());
                    }
                });
    }

    @Override
    public void initView() {
    }

    private void showSpeedDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("请选择风速");
        builder.setItems(speedChars, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSpeed.setText(speedChars[which]);
                // The dialog position starts at 0 and the device value at 1, so picking the third
                // entry sends "3".
                control(devId, "WIND", (which + 1) + "");
            }
        });
        builder.create().show();
    }

    /**
     * Enables the control buttons and shows the on panel; the off panel is set INVISIBLE, so it
     * keeps its place in the layout.
     */
    private void setPowerOn() {
        setButtonEnable();
        llMain.setEnabled(true);
        clTop.setVisibility(View.VISIBLE);
        clTopOff.setVisibility(View.INVISIBLE);
    }

    /**
     * Disables the buttons so no control is sent while off; tvPower is not disabled here, so power
     * can still be switched back on.
     */
    private void setPowerOff() {
        setButtonDisable();
        llMain.setEnabled(false);
        clTop.setVisibility(View.INVISIBLE);
        clTopOff.setVisibility(View.VISIBLE);
    }

    private void setButtonDisable() {
        ibSchemaCold.setEnabled(false);
        ibSchemaHeat.setEnabled(false);
        ibSpeed.setEnabled(false);
        ibLock.setEnabled(false);
        ibMinus.setEnabled(false);
        ibAdd.setEnabled(false);
    }

    private void setButtonEnable() {
        ibSchemaCold.setEnabled(true);
        ibSchemaHeat.setEnabled(true);
        ibSpeed.setEnabled(true);
        ibLock.setEnabled(true);
        ibMinus.setEnabled(true);
        ibAdd.setEnabled(true);
    }

    /**
     * Each case changes local state and the screen first, then sends the matching property, so the
     * screen shows the new value even while the request runs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_schema_cold:
                tvSchema.setText("制冷");
                control(devId, "MODE", "1");
                break;
            case R.id.ib_schema_heat:
                tvSchema.setText("制热");
                control(devId, "MODE", "2");
                break;
            case R.id.ib_speed:
                showSpeedDialog();
                break;
            case R.id.ib_lock:
                // The flip happens before sending, so the value sent is always the opposite of the
                // last known state.
                curChildLock = !curChildLock;
                ibLock.setSelected(curChildLock);
                if (curChildLock) {
                    control(devId, "CHILDLOCK", "2");
                } else {
                    control(devId, "CHILDLOCK", "1");
                }
                break;
            case R.id.ib_minus:
                // Refuses to go below 5: at 6 a tap shows and sends "5", while at 5 it only shows
                // a message.
                if (curTemperature <= 5) {
                    showToastMsg("已到最低温度");
                    return;
                }
                curTemperature--;
                tvTemperature.setText(curTemperature + "");
                control(devId, "TEMP", curTemperature + "");
                break;
            case R.id.tv_power:
                // The screen is switched before sending, so buttons are already enabled or
                // disabled while the request runs.
                curPower = !curPower;
                if (curPower) {
                    setPowerOn();
                    control(devId, "POWER", "1");
                } else {
                    setPowerOff();
                    control(devId, "POWER", "0");
                }
                break;
            case R.id.ib_add:
                if (curTemperature >= 35) {
                    showToastMsg("已到最高温度");
                    return;
                }
                // From the initial 0, before any TEMP was received, Math.max lifts 1 to 5; from 5
                // or more this is simply one step up.
                curTemperature = Math.max(curTemperature + 1, 5);
                tvTemperature.setText(curTemperature + "");
                control(devId, "TEMP", curTemperature + "");
                break;
        }
    }

    /**
     * Launches the screen for a device id, which initData reads back through EXTRA_DEVICE_ID.
     */
    public static void start(Context context, long deviceId) {
        Intent intent = new Intent(context, AirConditionerActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_conditioner;
    }
}
