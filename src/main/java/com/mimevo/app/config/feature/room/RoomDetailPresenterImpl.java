/*
 * Runs the room detail screen: it loads one room's devices through the model and hands each list
 * to the view, sends user commands for scenes, switch power, light power and brightness, motor
 * action and progress to the model and shows the result as a toast, and turns incoming MQTT
 * messages into model lookups. attachView must run first, because it creates the model that nearly
 * every other method calls. detachView clears the model and drops both references. The refresh
 * methods only pass a position or a redraw on to the view.
 */
package com.mimevo.app.config.feature.room;

import com.google.gson.Gson;

import com.mimevo.app.config.App;
import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.config.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.config.bean.mqtt.MqttDoorSensorUpdate;
import com.mimevo.app.config.bean.mqtt.MqttDoorSensorUpdateMsg;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdateMsg;
import com.mimevo.app.config.bean.mqtt.MqttMotorUpdate;
import com.mimevo.app.config.bean.mqtt.MqttMotorUpdateMsg;
import com.mimevo.app.config.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.config.bean.mqtt.MqttSwitchUpdateMsg;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.bean.room.SensorMsg;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.mqtt.MqttManager;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailPresenterImpl implements RoomDetailPresenter {

    /**
     * Set by attachView and nulled by detachView; each callback below reads this field when the
     * model answers, not when the request was sent.
     */
    public RoomDetailView view;
    public RoomDetailModel model;

    @Override
    public void activeScene(SceneBean bean) {
        // Success shows a fixed confirmation toast and failure shows the model's message; every
        // operate call below uses the same pair.
        model.activeScene(bean, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
        // The model is cleared while the reference is still held, then dropped; any model-backed
        // call after this throws a NullPointerException until attachView runs again.
        model.clear();
        model = null;
    }

    @Override
    public void findAlarmMsg(SensorMsg msg) {
        model.findAlarmAndUpdate(msg);
    }

    /**
     * Door, gas, smoke and infrared messages share one payload shape. The time is when the message
     * arrived locally, not a time taken from the message. A parse or null error is caught and
     * logged, as in the other MQTT branches.
     */
    private void findSensorAlarm(String message, String deviceType) {
        try {
            MqttDoorSensorUpdate mqttSensorUpdate = new Gson().fromJson(message, MqttDoorSensorUpdateMsg.class).getData();
            // The device id comes from the nested device object and the value from the ALARM
            // property; the built message goes through findAlarmMsg to the model.
            SensorMsg sensorMsg = new SensorMsg.Builder()
                    .deviceId(mqttSensorUpdate.getDevice().getId())
                    .deviceType(deviceType)
                    .time(System.currentTimeMillis())
                    .deviceValue(mqttSensorUpdate.getDeviceProperty().getALARM().getValue())
                    .build();
            com.blankj.utilcode.util.LogUtils.d(mqttSensorUpdate.toString());
            findAlarmMsg(sensorMsg);
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.i(e.getLocalizedMessage());
        }
    }

    @Override
    public void findButtonPositionAndUpdate(MqttSwitchUpdate mqttSwitchUpdate) {
        model.findButtonPosition(mqttSwitchUpdate);
    }

    @Override
    public void findLightPositionAndUpdate(MqttLightUpdate mqttLightUpdate) {
        model.findLightPosition(mqttLightUpdate);
    }

    @Override
    public void findMotorPositionAndUpdate(MqttMotorUpdate mqttMotorUpdate) {
        model.findMotorPosition(mqttMotorUpdate);
    }

    @Override
    public void getRoomDetailByRoomId(long roomId) {
        // The loading view is shown here and hidden on both the success and the failure path.
        view.showLoadingView();
        model.getRoomDetailByRoomId(roomId, new BaseMvpCallback<RoomDetail>() {
            @Override
            public void onSuccess(RoomDetail obj) {
                DevRoomDO room = obj.getRoom();
                List<RoomDetail.AirMonitorDetailBean> airMonitorDetails = obj.getAirMonitorDetails();
                List<SceneBean> sceneDetails = obj.getSceneDetails();
                List<RoomDetail.SmartSwitchButtonDetailsBean> smartSwitchButtonDetails = obj.getSmartSwitchButtonDetails();
                List<RoomDetail.SmartMotorDetailsBean> smartMotorDetails = obj.getSmartMotorDetails();
                List<RoomDetail.LightDetailsBean> lightDetails = obj.getLightDetails();
                List<SensorMsg> messageDetails = obj.getMessageDetails();
                // A null room only skips the title; the air-monitor and switch lists are read
                // without a null check, so the response must carry them, even if empty, and only
                // the first air-monitor entry is shown.
                if(room!=null)
                    view.initRoomTitle(room);
                if (!airMonitorDetails.isEmpty())
                    view.initAirMonitorData(airMonitorDetails.get(0));
                // Only buttons whose properties carry a POWER value reach the view: of three
                // buttons where one has a null POWER, the view gets two. An empty list skips
                // setButtonData entirely, so the view keeps what it had.
                if (smartSwitchButtonDetails.size() > 0) {
                    List<RoomDetail.SmartSwitchButtonDetailsBean> tmpList = new ArrayList<>();
                    for (RoomDetail.SmartSwitchButtonDetailsBean bean : smartSwitchButtonDetails) {
                        if (bean.getProperties().getPOWER() != null) {
                            tmpList.add(bean);
                        }
                    }
                    view.setButtonData(tmpList);
                }
                // The remaining lists are passed on as they are, empty ones included; only a null
                // list skips its setter.
                if (lightDetails != null) {
                    view.setLightData(lightDetails);
                }
                if (smartMotorDetails != null) {
                    view.setMotorData(smartMotorDetails);
                }
                if (sceneDetails != null) {
                    view.setRoomSceneData(sceneDetails);
                }
                if (messageDetails != null) {
                    view.setSensorData(messageDetails);
                }
                view.hideLoadingView();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoadingView();
                view.showToast(msg);
            }
        });
    }
    /**
     * Each has-check is answered by the model alone, with no work in the presenter.
     */
    @Override
    public boolean hasAirConditioner() {
        return model.hasAirConditioner();
    }


    @Override
    public boolean hasNewWind() {
        return model.hasNewWind();
    }

    @Override
    public boolean hasSocket() {
        return model.hasSocket();
    }

    @Override
    public boolean hasUndergroundHeat() {
        return model.hasUndergroundHeat();
    }


    @Override
    public void operateButtonPower(SmartSwitchButton smartSwitchButton, String value) {
        model.operateButtonPower(smartSwitchButton, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    /**
     * Light and motor commands name the device by id, while switch power takes the whole button
     * object; the value string is passed to the model unchanged.
     */
    @Override
    public void operateLightBrightness(long lightId, String value) {
        model.operateLightBrightness(lightId, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void operateLightCCT(SmartSwitchButton smartSwitchButton, String value) {
        // Intentionally does nothing.
    }

    @Override
    public void operateLightColor(SmartSwitchButton smartSwitchButton, String value) {
        // Intentionally does nothing.
    }

    @Override
    public void operateLightPower(long lightId, String value) {
        model.operateLightPower(lightId, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void operateMotorAction(long motorId, String value) {
        model.operateMotorAction(motorId, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    @Override
    public void operateMotorProgress(long motorId, String value) {
        model.operateMotorProgress(motorId, value, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.showToast("操作成功");
            }

            @Override
            public void onFailure(String msg) {
                view.showToast(msg);
            }
        });
    }

    /**
     * The refresh methods carry no data of their own; they only tell the view to redraw the alarm
     * list or the row at a position.
     */
    @Override
    public void refreshAlarmMsg() {
        view.refreshAlarmMsg();
    }

    @Override
    public void refreshLightData(int position) {
        view.refreshLightData(position);
    }

    @Override
    public void refreshMotorData(int position) {
        view.refreshMotorData(position);
    }

    @Override
    public void refreshSwitchData(int position) {
        view.refreshSwitchData(position);
    }

    @Override
    public void startMqtt() {
        // The current house id is set on the shared manager before the connection is started.
        MqttManager.getInstance()
                .setHouseId(App.getInstance().getCurHouseId())
                .startMqtt();

        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String message) {
                // Each message is parsed twice: first into BaseMqttMsg only to read its function
                // name, matched case-insensitively, then inside the branch into the message type
                // for that function.
                BaseMqttMsg baseMqttMsg = new Gson().fromJson(message, BaseMqttMsg.class);

                if ("update_motor_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    try {
                        MqttMotorUpdate motorUpdate = new Gson().fromJson(message, MqttMotorUpdateMsg.class).getData();
                        // Motor updates reach the model only when they carry a POSITION; switch
                        // updates need an endpoint, and light updates need POWER or COLOR. A parse
                        // or null failure in a branch is logged at info level and the message is
                        // dropped.
                        if (motorUpdate.getDeviceProperty().getPOSITION() != null) {
                            findMotorPositionAndUpdate(motorUpdate);
                        }
                    } catch (Exception e) {
                        com.blankj.utilcode.util.LogUtils.i(e.getLocalizedMessage());
                    }
                } else if ("update_switch_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    try {
                        MqttSwitchUpdate mqttSwitchUpdate = new Gson().fromJson(message, MqttSwitchUpdateMsg.class).getData();
                        if(mqttSwitchUpdate.getEndpoint()!=null)
                            findButtonPositionAndUpdate(mqttSwitchUpdate);
                    } catch (Exception e) {
                        com.blankj.utilcode.util.LogUtils.i(e.getLocalizedMessage());
                    }
                } else if ("update_light_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {
                    try {
                        MqttLightUpdate mqttLightUpdate = new Gson().fromJson(message, MqttLightUpdateMsg.class).getData();
                        if (mqttLightUpdate.getDeviceProperty().getPOWER() != null || mqttLightUpdate.getDeviceProperty().getCOLOR() != null)
                            findLightPositionAndUpdate(mqttLightUpdate);
                    } catch (Exception e) {
                        com.blankj.utilcode.util.LogUtils.i(e.getLocalizedMessage());
                    }
                } else if ("update_door_sensor_status".equalsIgnoreCase(baseMqttMsg.getFunction())
                        || "update_gas_sensor_status".equalsIgnoreCase(baseMqttMsg.getFunction())
                        || "update_smoke_sensor_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {

                    // Door, gas and smoke messages set no device type.
                    findSensorAlarm(message, null);

                } else if ("update_infrared_sensor_status".equalsIgnoreCase(baseMqttMsg.getFunction())) {

                    // The INFRARED_SENSOR tag is what RoomSensorAdapter matches to render motion
                    // text.
                    findSensorAlarm(message, "INFRARED_SENSOR");

                } else {
                    // Functions matched by no branch are logged and otherwise ignored.
                    com.blankj.utilcode.util.LogUtils.i(baseMqttMsg.toString());
                }

            }
        });

    }

    @Override
    public void stopMqtt() {
        // Only the shared manager is stopped; the listener set in startMqtt is not removed here.
        MqttManager.getInstance().stopMqtt();
    }

    @Override
    public void attachView(RoomDetailView view) {
        this.view = view;
        // A new model is built on every attach and is given this presenter in its constructor.
        model = new RoomDetailModelImpl(this);
    }
}
