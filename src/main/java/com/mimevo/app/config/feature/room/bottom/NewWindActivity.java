/*
 * Shows an air-conditioner screen for one room. actionStart passes a room id, and initData reads
 * it back and requests the room detail when the id is non-zero. initPropertyValue walks a property
 * list and sends POWER to the on/off radio buttons and WIND to the speed picker. Tapping a radio
 * button sends a power command through operatePower, using the handler and channel ids held in
 * acChannelDetail. Network calls run on the io scheduler and deliver their results on the main
 * thread, where they become toasts or a success message.
 */
package com.mimevo.app.config.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.ac.AcChannelDetail;
import com.mimevo.app.config.bean.device.ac.AcChannelProperty;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.view.NumberPickerView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NewWindActivity extends BaseActivity {
    /**
     * Intent key for the room id; actionStart writes it and initData reads it with a default of 0.
     */
    public static final String EXTRA_ROOM_ID="extra_room_id";
    /**
     * Bounds of the picker index; calcCurTemperatureIndex maps a temperature onto this range by
     * subtracting MIN_TEMPERATURE.
     */
    public static final int MIN_TEMPERATURE_INDEX=0;
    public static final int MAX_TEMPERATURE_INDEX=15;

    /**
     * Temperature range in degrees: with MIN_TEMPERATURE at 16, a temperature of 16 maps to index
     * 0 and 30 maps to index 14.
     */
    public static final int MIN_TEMPERATURE=16;
    public static final int MAX_TEMPERATURE=30;

    /**
     * Picker position written by calcCurTemperatureIndex.
     */
    public int curTemperatureIndex;
    public long roomId;
    /**
     * Wind value last parsed from a WIND property.
     */
    public int curWind;
    /**
     * Channel whose handler id and channel id the power commands send; while it is null, radio
     * taps send nothing.
     */
    public AcChannelDetail acChannelDetail;

    public TextView tvTitle;
    public Toolbar toolbar;
    public NumberPickerView npvWind;
    public LinearLayout clCircle;
    public RadioButton rbOff;
    public RadioButton rbOn;
    public RadioGroup rgOpenState;

    /**
     * Starts the screen with the room id in EXTRA_ROOM_ID; a caller passing 0 gets no room
     * request, because initData skips a zero id.
     */
    public static void actionStart(Context context,long roomId){
        Intent intent=new Intent(context,NewWindActivity.class);
        intent.putExtra(EXTRA_ROOM_ID,roomId);
        context.startActivity(intent);
    }

    /**
     * Subtracts MIN_TEMPERATURE, so 16 becomes 0 and 25 becomes 9; values outside 16..30 are not
     * clamped and land outside the index bounds.
     */
    private void calcCurTemperatureIndex(int curTemperature){
        curTemperatureIndex=curTemperature-MIN_TEMPERATURE;
    }

    /**
     * The subscription is added to compositeDisposable, which BaseActivity clears in onDestroy.
     */
    @SuppressLint("CheckResult")
    private void getRoomDetail(long roomId){
        compositeDisposable.add(NetworkUtil.getRoomApi()
                .getRoomDetail(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<RoomDetail>>() {
                    @Override
                    public void accept(BaseResponse<RoomDetail> roomDetailBaseResponse) {
                        // A non-success response shows its status as a toast; a transport error
                        // goes to showNetworkError in the second consumer.
                        if(NetUtils.isHttpSuccess(roomDetailBaseResponse)){
                            NetUtils.isDataNotNull(roomDetailBaseResponse);
                        }else {
                            showToastMsg(roomDetailBaseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                }));
    }

    /**
     * A value of "1" checks the on button; any other value, null included, checks the off button,
     * since the constant-first equals does not throw on null.
     */
    private void initPower(AcChannelProperty acChannelProperty){
        if("1".equals(acChannelProperty.getValue())){
            rbOn.setChecked(true);
        }else {
            rbOff.setChecked(true);
        }
    }

    /**
     * Names are matched case-insensitively, so "power" and "Power" both reach initPower; other
     * names are ignored, and when a name repeats, the later property overrides the earlier one.
     */
    private void initPropertyValue(List<AcChannelProperty> properties){
        for (AcChannelProperty property:properties){
            if("POWER".equalsIgnoreCase(property.getName())){
                initPower(property);
            }else if("WIND".equalsIgnoreCase(property.getName())){
                initSpeed(property);
            }
        }
    }

    /**
     * Parses the WIND value as an int, so a null or non-numeric value throws
     * NumberFormatException; the parsed value then goes through calcCurTemperatureIndex before the
     * picker is refilled.
     */
    private void initSpeed(AcChannelProperty acChannelProperty){
        curWind= Integer.parseInt(acChannelProperty.getValue());
        calcCurTemperatureIndex(curWind);
        initSpeedPickView();
    }

    private void initSpeedPickView(){
        // The picker labels come from the air_conditioner_speed string array and replace whatever
        // values were shown before.
        String[] speeds=getResources().getStringArray(R.array.air_conditioner_speed);

        npvWind.refreshByNewDisplayedValues(speeds);
        npvWind.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {

            }
        });
    }

    /**
     * Sends a power state for the given handler and channel: "0" for off and "1" for on, as the
     * radio listener passes them. Only a successful HTTP response produces a message; a
     * non-success response shows nothing.
     */
    @SuppressLint("CheckResult")
    private void operatePower(long achandlerId,long acId,String state){
        NetworkUtil.getAcHandlerApi()
                .operatePower(achandlerId,acId,state)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if(NetUtils.isHttpSuccess(baseResponse)){
                            showOperationSuccess();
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
     * Same flow as operatePower, but the state goes to the operateWind endpoint.
     */
    @SuppressLint("CheckResult")
    private void operateWind(long achandlerId,long acId,String state){
        NetworkUtil.getAcHandlerApi().operateWind(achandlerId,acId,state).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if(NetUtils.isHttpSuccess(baseResponse)){
                            showOperationSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }


    @Override
    public int getTitleResId() {
        return R.string.title_new_wind;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_wind;
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which the check below treats as no room.
        roomId=getIntent().getLongExtra(EXTRA_ROOM_ID,0);
        if(roomId!=0){
            getRoomDetail(roomId);
        }

        rgOpenState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // No channel is known yet, so a tap has nothing to switch.
                if(acChannelDetail==null){
                    return;
                }
                // isPressed is true only while the user is touching the button, so a programmatic
                // setChecked from initPower fires this listener without sending a command.
                if(checkedId==R.id.rb_off){
                    if(rbOff.isPressed()){
                        showToastMsg("off");
                        // Both the handler id and the channel id are read from acChannelDetail.
                        operatePower(acChannelDetail.getAcChannel().getAchandler_id(),acChannelDetail.getAcChannel().getId(),"0");
                    }
                }else if(checkedId==R.id.rb_on){
                    if(rbOn.isPressed()){
                        showToastMsg("on");
                        operatePower(acChannelDetail.getAcChannel().getAchandler_id(),acChannelDetail.getAcChannel().getId(),"1");
                    }
                }
            }
        });
    }

    @Override
    public void initView() {

    }
}
