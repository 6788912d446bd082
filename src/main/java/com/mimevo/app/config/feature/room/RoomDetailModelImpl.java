/*
 * Loads a room's detail over the network, caches its motor, switch-button, light and
 * sensor-message lists in fields, and sends device commands, with each result reported to a
 * BaseMvpCallback. Every request runs on the io scheduler, delivers its result on the Android main
 * thread, and is added to one CompositeDisposable that clear() cancels. MQTT updates are matched
 * by id against the cached lists, the matching entry's property is changed in place, and the
 * presenter is told which index to redraw. The lists are assigned in this class only by
 * initButtonAndMotorData, so the find methods need a successful room-detail load first.
 */
package com.mimevo.app.config.feature.room;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.config.bean.mqtt.MqttMotorUpdate;
import com.mimevo.app.config.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.bean.room.SensorMsg;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.mqtt.MqttUtils;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RoomDetailModelImpl implements RoomDetailModel {

    /**
     * Returned by all four has* methods, so while it is false each of them reports false.
     */
    public static final boolean DEBUG = false;

    /**
     * Holds the subscription of every request; clear() disposes them but leaves the container
     * usable, so later requests can still be added.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Called back with a list index after an MQTT update changes cached data, so it can redraw
     * that one item.
     */
    public RoomDetailPresenter presenter;

    /**
     * These lists are the same references held by the last RoomDetail given to
     * initButtonAndMotorData, and stay null until that call.
     */
    public List<RoomDetail.SmartSwitchButtonDetailsBean> buttonDetails;
    public List<RoomDetail.SmartMotorDetailsBean> motorDetails;
    public List<RoomDetail.LightDetailsBean> lightDetails;
    public List<SensorMsg> messageDetails;


    public RoomDetailModelImpl(RoomDetailPresenter presenter) {
        this.presenter = presenter;
        compositeDisposable = new CompositeDisposable();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getRoomDetailByRoomId(long roomId, final BaseMvpCallback<RoomDetail> callback) {
        // A success response caches the lists before onSuccess runs, so anything the callback
        // triggers already sees the new data. A non-success response passes its status to
        // onFailure; any thrown error, whether network or parsing, becomes NetUtils.getNetError()
        // and is logged.
        Disposable disposable = NetworkUtil.getRoomApi().getRoomDetail(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<RoomDetail>>() {
                    @Override
                    public void accept(BaseResponse<RoomDetail> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            initButtonAndMotorData(response.getData());
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                        LogUtils.d(throwable.getLocalizedMessage());
                    }
                });

        // Registering the request lets clear() cancel it before its result reaches the callback.
        compositeDisposable.add(disposable);
    }

    @Override
    public void initButtonAndMotorData(RoomDetail detail) {
        motorDetails = detail.getSmartMotorDetails();
        buttonDetails = detail.getSmartSwitchButtonDetails();
        lightDetails = detail.getLightDetails();
        messageDetails = detail.getMessageDetails();
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateMotorAction(long motor_id, String value, final BaseMvpCallback callback) {
        // Sends the "ACTION" command with the given value. Success has no payload, so onSuccess
        // gets null; a non-success status and a thrown error go to onFailure as in the room-detail
        // request.
        Disposable disposable = NetworkUtil.getSmartMotorApi().controlMotor(motor_id, "ACTION", value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });

        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateMotorProgress(long motor_id, String value, final BaseMvpCallback callback) {
        // Uses the same motor endpoint as operateMotorAction, but with the "POSITION" command.
        Disposable disposable = NetworkUtil.getSmartMotorApi().controlMotor(motor_id, "POSITION", value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });

        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateButtonPower(SmartSwitchButton button, String value, final BaseMvpCallback callback) {
        // Button commands are addressed by the switch id plus the button's endpoint, not by a
        // single device id.
        Disposable disposable = NetworkUtil.getSmartSwitchApi().operateButton(button.getSwitch_id(), button.getEndpoint(), "POWER", value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });

        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateLightPower(long light_id, String value, final BaseMvpCallback callback) {
        // Light commands share one endpoint and differ only in the property name; here it is
        // "POWER".
        Disposable disposable = NetworkUtil.getSmartLightApi().controlLight(light_id, "POWER", value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });

        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateLightBrightness(long light_id, String value, final BaseMvpCallback callback) {
        // Same light endpoint with the "BRIGHTNESS" property.
        Disposable disposable = NetworkUtil.getSmartLightApi().controlLight(light_id, "BRIGHTNESS", value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });

        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateLightColor(long light_id, String value, final BaseMvpCallback callback) {
        // Same light endpoint with the "COLOR" property.
        Disposable disposable = NetworkUtil.getSmartLightApi().controlLight(light_id, "COLOR", value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure(NetUtils.getNetError());
                    }
                });

        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void operateLightCCT(long light_id, String value, final BaseMvpCallback callback) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void activeScene(SceneBean scene, final BaseMvpCallback callback) {
        // The scene is activated by its id alone; no cached list is changed.
        Disposable disposable = NetworkUtil.getSceneApi().activeScene(scene.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable throwable) {
                               callback.onFailure(NetUtils.getNetError());
                           }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void clear() {
        // Disposes all pending requests so none of their callbacks run afterwards.
        compositeDisposable.clear();
    }

    @Override
    public boolean hasNewWind() {
        return DEBUG;
    }

    @Override
    public boolean hasAirConditioner() {
        return DEBUG;
    }

    @Override
    public boolean hasSocket() {
        return DEBUG;
    }

    @Override
    public boolean hasUndergroundHeat() {
        return DEBUG;
    }

    @Override
    public void findButtonPosition(MqttSwitchUpdate update) {
        long id = update.getEndpoint().getId();
        int position = MqttUtils.getButtonPositionInSwitch(buttonDetails, id);
        if (position != -1) {
            refreshButtonPowerInSwitch(update, position);
        }
    }

    @Override
    public void refreshButtonPowerInSwitch(MqttSwitchUpdate update, int index) {
        // Copies the POWER value into the cached button, then asks the presenter to redraw only
        // that index.
        String value = update.getDeviceProperty().getPOWER().getValue();
        buttonDetails.get(index).getProperties().getPOWER().setValue(value);
        presenter.refreshSwitchData(index);
    }

    @Override
    public void findLightPosition(MqttLightUpdate update) {
        long id = update.getDevice().getId();
        int position = -1;
        for (int i = 0, size = lightDetails.size(); i < size; i++) {
            if (id == (lightDetails.get(i).getSmartLight().getId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            refreshLightPropertyInSwitch(update, position);
        }
    }

    @Override
    public void refreshLightPropertyInSwitch(MqttLightUpdate update, int index) {
        // At most one property is applied per update, and POWER takes precedence over COLOR. If an
        // update has neither, nothing changes, but the presenter is still asked to refresh.
        if (update.getDeviceProperty().getPOWER() != null) {
            String value = update.getDeviceProperty().getPOWER().getValue();
            lightDetails.get(index).getSmartLightProperties().getPOWER().setValue(value);
        } else if (update.getDeviceProperty().getCOLOR() != null) {
            String value = update.getDeviceProperty().getCOLOR().getValue();
            lightDetails.get(index).getSmartLightProperties().getCOLOR().setValue(value);
        }
        presenter.refreshLightData(index);
    }

    @Override
    public void findMotorPosition(MqttMotorUpdate update) {
        long id = update.getDevice().getId();
        // As with buttons, -1 counts as no match and the update is dropped.
        int position = MqttUtils.getMotorPosition(motorDetails, id);
        if (position != -1) {
            refreshProgressInMotor(update, position);
        }
    }

    @Override
    public void refreshProgressInMotor(MqttMotorUpdate update, int index) {
        // Only POSITION is read, so a motor update without it will throw here.
        String value = update.getDeviceProperty().getPOSITION().getValue();
        motorDetails.get(index).getSmartMotorProperties().getPOSITION().setValue(value);
        presenter.refreshMotorData(index);
    }

    @Override
    public void findAlarmAndUpdate(SensorMsg update) {
        // An infrared-sensor update whose value is "0" is dropped entirely: no cached message
        // changes and no refresh happens. A value such as "1" passes through. Calling
        // equalsIgnoreCase on the constant keeps a null device type from throwing.
        if ("INFRARED_SENSOR".equalsIgnoreCase(update.getDeviceType())
                && update.getDeviceValue().equals("0")) {
            return;
        }
        // Only the first message with the same device id takes the new value and time. If none
        // match, the list is unchanged but refreshAlarmMsg still runs.
        for (SensorMsg detail : messageDetails) {
            if (detail.getDeviceId() == update.getDeviceId()){
                detail.setDeviceValue(update.getDeviceValue());
                detail.setTime(update.getTime());
                break;
            }
        }
        presenter.refreshAlarmMsg();
    }
}
