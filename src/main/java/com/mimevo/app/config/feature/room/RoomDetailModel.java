package com.mimevo.app.config.feature.room;

import com.mimevo.app.config.base.BaseMvpCallback;
import com.mimevo.app.config.base.BaseMvpModel;
import com.mimevo.app.config.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.config.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.config.bean.mqtt.MqttMotorUpdate;
import com.mimevo.app.config.bean.mqtt.MqttSwitchUpdate;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.bean.room.SensorMsg;
import com.mimevo.app.config.bean.scene.SceneBean;

/**
 * 房间详细界面Model层
 */
public interface RoomDetailModel extends BaseMvpModel {

    /**
     * 获取房间设备与数据
     *
     * @param roomId   房间Id
     * @param callback 房间详细数据回调
     */
    void getRoomDetailByRoomId(long roomId, BaseMvpCallback<RoomDetail> callback);


    /**
     * 初始化按钮的位置信息
     *
     * @param roomDetail 房间详细数据
     */
    void initButtonAndMotorData(RoomDetail roomDetail);


    /**
     * 筛选灯光更新
     *
     * @param msg 公报信息
     */
    void findLightPosition(MqttLightUpdate msg);

    /**
     * 筛选开关面板更新
     *
     * @param msg 公报信息
     */
    void findButtonPosition(MqttSwitchUpdate msg);


    /**
     * 筛选电机面板更新
     *
     * @param msg 公报信息
     */
    void findMotorPosition(MqttMotorUpdate msg);


    /**
     * 刷新开关按钮的属性
     *
     * @param msg      公报信息
     * @param position 需要更新的位置
     */
    void refreshButtonPowerInSwitch(MqttSwitchUpdate msg, int position);

    /**
     * 刷新灯光的属性
     *
     * @param msg      属性
     * @param position 需要更新的位置
     */
    void refreshLightPropertyInSwitch(MqttLightUpdate msg, int position);


    /**
     * 刷新电机属性
     *
     * @param msg      属性
     * @param position 需要更新的位置
     */
    void refreshProgressInMotor(MqttMotorUpdate msg, int position);

    /**
     * 操作灯泡电源
     *
     * @param lightId  灯泡id
     * @param operate  操作
     * @param callback 回调
     */
    void operateLightPower(long lightId, String operate, BaseMvpCallback callback);


    /**
     * 操作灯泡亮度
     *
     * @param lightId  灯泡id
     * @param level    亮度等级
     * @param callback 回调
     */
    void operateLightBrightness(long lightId, String level, BaseMvpCallback callback);


    /**
     * 操作灯泡色温
     *
     * @param lightId  灯泡id
     * @param level    色温等级
     * @param callback 回调
     */
    void operateLightCCT(long lightId, String level, BaseMvpCallback callback);


    /**
     * 操作灯泡颜色
     *
     * @param lightId  灯泡id
     * @param color    灯光色彩
     * @param callback 回调
     */
    void operateLightColor(long lightId, String color, BaseMvpCallback callback);

    /**
     * 操作电机开关
     *
     * @param motorId  电机id
     * @param operate  操作
     * @param callback 回调
     */
    void operateMotorAction(long motorId, String operate, BaseMvpCallback callback);


    /**
     * 操作电机百分比
     *
     * @param motorId  电机id
     * @param progress 百分比进度
     * @param callback 回调
     */
    void operateMotorProgress(long motorId, String progress, BaseMvpCallback callback);


    /**
     * 操作面板按钮开关
     *
     * @param button   面板按钮
     * @param operate  按钮操作
     * @param callback 回调
     */
    void operateButtonPower(SmartSwitchButton button, String operate, BaseMvpCallback callback);


    /**
     * 激活场景
     *
     * @param sceneBean 场景
     * @param callback  回调
     */
    void activeScene(SceneBean sceneBean, BaseMvpCallback callback);

    /**
     * 查找告警传感器并更新
     *
     * @param sensorMsg 传感器数据
     */
    void findAlarmAndUpdate(SensorMsg sensorMsg);


    /**
     * These four checks take no room id or room data. They can only answer from state the
     * implementation already holds, so the result depends on room data having been loaded into the
     * model first. Callers that query before getRoomDetailByRoomId has returned get whatever the
     * implementation reports for an empty room.
     */
    boolean hasUndergroundHeat();

    /**
     * Same rule as hasUndergroundHeat: answered from room data already held, with no argument to
     * select a room.
     */
    boolean hasNewWind();

    boolean hasSocket();

    /**
     * Answers for the room last held by the model. Another room's detail must be loaded before its
     * result reflects that room.
     */
    boolean hasAirConditioner();

}
