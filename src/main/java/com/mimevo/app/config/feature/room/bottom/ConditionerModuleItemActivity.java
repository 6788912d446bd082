/*
 * Shows and changes one conditioner module address's power, mode, wind speed and target
 * temperature. initData reads the address id from the intent and requests its detail; on success
 * the returned address is kept, and showData fills the screen and the shared curTemperature and
 * curPower fields. Taps then go through onClick, which updates the labels at once and calls
 * control, which sends one property and value to the module. Until the detail has loaded, address
 * is null and both onClick and control do nothing.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleButton;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleButtonDetail;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleButtonProperties;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Controls one air conditioner behind a conditioner module (one module address in the room):
 * power, mode, wind speed and temperature. Same screen as AirConditionerActivity, without the
 * child lock, which module addresses do not have.
 */
public class ConditionerModuleItemActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The module address id; a missing extra leaves it at 0.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";
    /**
     * Target temperature range in degrees; loaded values are clamped to it and the plus and minus
     * buttons stop at its ends.
     */
    public static final int MIN_TEMPERATURE = 16;
    public static final int MAX_TEMPERATURE = 30;
    /**
     * Labels for WIND values 1 to 4, at index value minus 1.
     */
    public String[] speedChars = new String[]{"低速", "中速", "高速", "自动"};
    /**
     * Labels for MODE values 1 (cooling) and 2 (heating), at index value minus 1.
     */
    public String[] modeChars = new String[]{"制冷", "制热"};
    /**
     * Power state shared by showData, setPower and the power button; it stays true when the detail
     * has no POWER property.
     */
    public boolean curPower = true;
    /**
     * Shown and sent target temperature; it starts at 16 until a TEMP property arrives.
     */
    public int curTemperature = MIN_TEMPERATURE;
    public long addressId;
    /**
     * Null until the detail request succeeds; its device id and endpoint address every command.
     */
    public ConditionerModuleButton address;

    public TextView tvRoomTemperature;
    public View clTop;
    public View clTopOff;
    public View llMain;
    public TextView tvTemperature;
    public TextView tvSchema;
    public TextView tvSpeed;
    public ImageButton ibSchemaCold;
    public ImageButton ibSchemaHeat;
    public ImageButton ibSpeed;
    public ImageButton ibLock;
    public ImageButton ibMinus;
    public ImageButton ibAdd;
    public TextView tvPower;

    public static void start(Context context, long addressId) {
        Intent intent = new Intent(context, ConditionerModuleItemActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, addressId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_conditioner;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_conditioner_module;
    }

    @Override
    public void initView() {
        tvRoomTemperature = findViewById(R.id.tv_room_temperature);
        clTop = findViewById(R.id.cl_top);
        clTopOff = findViewById(R.id.cl_top_off);
        llMain = findViewById(R.id.ll_main);
        tvTemperature = findViewById(R.id.tv_temperature);
        tvSchema = findViewById(R.id.tv_schema);
        tvSpeed = findViewById(R.id.tv_speed);
        ibSchemaCold = findViewById(R.id.ib_schema_cold);
        ibSchemaHeat = findViewById(R.id.ib_schema_heat);
        ibSpeed = findViewById(R.id.ib_speed);
        ibLock = findViewById(R.id.ib_lock);
        ibMinus = findViewById(R.id.ib_minus);
        ibAdd = findViewById(R.id.ib_add);
        tvPower = findViewById(R.id.tv_power);
        // The layout is shared with the air conditioner screen, so the child lock button is hidden
        // here.
        ibLock.setVisibility(View.GONE);
        ibSchemaCold.setOnClickListener(this);
        ibSchemaHeat.setOnClickListener(this);
        ibSpeed.setOnClickListener(this);
        ibMinus.setOnClickListener(this);
        ibAdd.setOnClickListener(this);
        tvPower.setOnClickListener(this);
    }

    @Override
    public void initData() {
        addressId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
        getAddressDetail(addressId);
    }

    @SuppressLint("CheckResult")
    private void getAddressDetail(long id) {
        NetworkUtil.getConditionerModuleApi()
                .getAddressDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ConditionerModuleButtonDetail>>() {
                    @Override
                    public void accept(BaseResponse<ConditionerModuleButtonDetail> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            // The address is kept even when properties are missing, so the
                            // controls work but keep their default labels and enabled state.
                            address = response.getData().getConditionerModuleAddress();
                            if (response.getData().getProperties() != null) {
                                showData(response.getData().getProperties());
                            }
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void showData(ConditionerModuleButtonProperties properties) {
        if (properties.getTEMP() != null) {
            // A non-numeric value makes parseInt throw inside the success consumer; RxJava then
            // calls the error consumer, so showNetworkError runs even though address is already
            // set.
            curTemperature = Integer.parseInt(properties.getTEMP().getValue());
            // Clamps, e.g. 35 becomes 30 and 10 becomes 16.
            if (curTemperature < MIN_TEMPERATURE) {
                curTemperature = MIN_TEMPERATURE;
            } else if (curTemperature > MAX_TEMPERATURE) {
                curTemperature = MAX_TEMPERATURE;
            }
            tvTemperature.setText(curTemperature + "");
        }
        if (properties.getCURRENTTEMP() != null) {
            tvRoomTemperature.setText("当前室温:" + properties.getCURRENTTEMP().getValue() + "℃");
        }
        if (properties.getPOWER() != null) {
            // Only "1" means on; "0" or any other value means off.
            curPower = "1".equals(properties.getPOWER().getValue());
        }
        // Runs even without POWER, so the panels and enabled buttons always match curPower after a
        // load.
        setPower(curPower);
        if (properties.getWIND() != null) {
            int curSpeed = Integer.parseInt(properties.getWIND().getValue());
            // Out-of-range values fall back to 1; e.g. WIND "3" shows speedChars[2], while "0" or
            // "5" shows speedChars[0].
            if (curSpeed < 1 || curSpeed > speedChars.length) {
                curSpeed = 1;
            }
            tvSpeed.setText(speedChars[curSpeed - 1]);
        }
        if (properties.getMODE() != null) {
            int curMode = Integer.parseInt(properties.getMODE().getValue());
            // Same fallback: anything but 1 or 2 shows the cooling label.
            if (curMode < 1 || curMode > modeChars.length) {
                curMode = 1;
            }
            tvSchema.setText(modeChars[curMode - 1]);
        }
    }

    /**
     * Off disables every control but the power button and swaps the top panels.
     */
    private void setPower(boolean on) {
        ibSchemaCold.setEnabled(on);
        ibSchemaHeat.setEnabled(on);
        ibSpeed.setEnabled(on);
        ibMinus.setEnabled(on);
        ibAdd.setEnabled(on);
        llMain.setEnabled(on);
        // INVISIBLE rather than GONE, so both top panels keep their space and the layout does not
        // shift.
        clTop.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        clTopOff.setVisibility(on ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Commands go to the module with the address's endpoint; nothing is sent before the detail
     * has loaded.
     */
    @SuppressLint("CheckResult")
    private void control(String property, String value) {
        if (address == null) {
            return;
        }
        NetworkUtil.getConditionerModuleApi()
                .control(address.getDevice_id(), address.getEndpoint(), property, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // The label and curTemperature or curPower were already changed before the
                        // request and are not restored here when it fails.
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                        } else {
                            showToastMsg(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void showSpeedDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("请选择风速");
        builder.setItems(speedChars, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSpeed.setText(speedChars[which]);
                // Dialog index 0 to 3 maps to WIND 1 to 4, e.g. the last entry sends "4".
                control("WIND", (which + 1) + "");
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View view) {
        // Every button, power included, is ignored until the detail has loaded.
        if (address == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ib_schema_cold) {
            tvSchema.setText(modeChars[0]);
            control("MODE", "1");
        } else if (id == R.id.ib_schema_heat) {
            tvSchema.setText(modeChars[1]);
            control("MODE", "2");
        } else if (id == R.id.ib_speed) {
            showSpeedDialog();
        } else if (id == R.id.ib_minus) {
            // At 16 a minus tap only shows a toast; from 25 it moves to 24 and sends TEMP "24".
            if (curTemperature <= MIN_TEMPERATURE) {
                showToastMsg("已到最低温度");
                return;
            }
            curTemperature--;
            tvTemperature.setText(curTemperature + "");
            control("TEMP", curTemperature + "");
        } else if (id == R.id.ib_add) {
            // Mirror of the minus check: at 30 nothing is sent.
            if (curTemperature >= MAX_TEMPERATURE) {
                showToastMsg("已到最高温度");
                return;
            }
            curTemperature++;
            tvTemperature.setText(curTemperature + "");
            control("TEMP", curTemperature + "");
        } else if (id == R.id.tv_power) {
            // The power button stays enabled when off, because setPower never disables tvPower, so
            // it is the only control that works while off.
            curPower = !curPower;
            setPower(curPower);
            control("POWER", curPower ? "1" : "0");
        }
    }
}
