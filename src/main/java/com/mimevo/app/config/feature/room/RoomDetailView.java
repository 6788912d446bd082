/*
 * Declares what the room screen offers the presenter: it sets the title and the air-monitor view,
 * takes list data for switches, lights, motors, scenes and sensors, redraws single rows by
 * position, and shows loading, error and toast feedback.
 */
package com.mimevo.app.config.feature.room;

import com.mimevo.app.config.base.BaseMvpView;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.room.RoomDetail;
import com.mimevo.app.config.bean.room.SensorMsg;
import com.mimevo.app.config.bean.scene.SceneBean;

import java.util.List;

public interface RoomDetailView extends BaseMvpView {

    void initAirMonitorData(RoomDetail.AirMonitorDetailBean airMonitorDetailBean);

    void initRoomTitle(DevRoomDO devRoomDO);

    void hideLoadingView();

    void refreshAlarmMsg();

    void refreshSwitchData(int position);

    void refreshLightData(int position);

    void refreshMotorData(int position);

    /**
     * Receives only the buttons that carry a POWER property, as filtered by the presenter.
     */
    void setButtonData(List<RoomDetail.SmartSwitchButtonDetailsBean> smartSwitchButtonDetails);

    void setLightData(List<RoomDetail.LightDetailsBean> lightDetailsBeans);

    void setMotorData(List<RoomDetail.SmartMotorDetailsBean> smartMotorDetailsBeans);

    void setRoomSceneData(List<SceneBean> sceneBeans);

    void setSensorData(List<SensorMsg> sensorMsgs);

    void setupButtonRecycler();

    void setupLightRecycler();

    void setupMotorRecycler();

    void setupRecyclerView();

    void setupRoomSceneRecycler();

    void setupSensorRecycler();

    void showLoadingView();

    void showNetError();

    void showToast(String msg);
}
