package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.RoomSensor;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * 消息中心API
 */
public interface MessageCenterApi {

    /**
     * 获取房间的的异常设备
     * @param roomId 房间id
     * @return 异常设备列表
     */
    @GET("/messages/getMessageDetail")
    Observable<BaseResponse<List<RoomSensor>>>  getRoomSensorList(@Query("roomid") long roomId);

    /**
     * 获取传感器的异常日志
     * @param deviceId 设备id
     * @param deviceType 设备类型
     * @param pageSize 每页条数
     * @param pageIndex 页码
     * @return 异常日志
     */
    @GET("/messages/getMyNotificationList")
    Observable<BaseResponse<List<RoomSensor>>> getRoomSensorLog(@Query("deviceId") long deviceId
            , @Query("deviceType") String deviceType, @Query("size") int pageSize
            , @Query("page") int pageIndex);
}
