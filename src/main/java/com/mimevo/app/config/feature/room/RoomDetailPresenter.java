/*
 * Defines the presenter for the room-detail screen: the view's requests for loading and device
 * commands, plus the refresh hooks that the model calls back with a list index after applying an
 * MQTT update.
 */
package com.mimevo.app.config.feature.room;

import com.mimevo.app.config.base.BaseMvpPresenter;
import com.mimevo.app.config.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.config.bean.mqtt.MqttMotorUpdate;
import com.mimevo.app.config.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.config.bean.room.SensorMsg;
import com.mimevo.app.config.bean.scene.SceneBean;

public interface RoomDetailPresenter extends BaseMvpPresenter<RoomDetailView> {

    /**
     * The model caches the room's device lists on success, and the find/refresh methods below rely
     * on that cache.
     */
    void getRoomDetailByRoomId(long roomId);

    void operateMotorAction(long id, String value);

    void operateMotorProgress(long id, String value);

    void operateButtonPower(SmartSwitchButton buttonDetail, String value);

    void operateLightPower(long id, String value);

    void operateLightBrightness(long id, String value);

    void operateLightColor(SmartSwitchButton button, String newValue);

    void operateLightCCT(SmartSwitchButton button, String newValue);

    boolean hasNewWind();

    boolean hasAirConditioner();

    boolean hasSocket();

    boolean hasUndergroundHeat();

    void activeScene(SceneBean scene);

    /**
     * Each find method hands an MQTT update to the model. The model calls the matching refresh
     * method only when the device is found in the cached lists.
     */
    void findButtonPositionAndUpdate(MqttSwitchUpdate update);

    void refreshSwitchData(int index);

    void findLightPositionAndUpdate(MqttLightUpdate update);

    void refreshLightData(int index);

    void findMotorPositionAndUpdate(MqttMotorUpdate update);

    void refreshMotorData(int index);

    void findAlarmMsg(SensorMsg detail);

    void refreshAlarmMsg();

    /**
     * startMqtt and stopMqtt bracket the period in which the find methods receive updates.
     */
    void startMqtt();

    void stopMqtt();

}
