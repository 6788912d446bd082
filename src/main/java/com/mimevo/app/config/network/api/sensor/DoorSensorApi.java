package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.sensor.DoorSensorDO;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 门磁请求
 */

public interface DoorSensorApi {
    //1、添加门磁
    @POST("/doorsensors")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<DoorSensorDO>> addSensor(@Body RequestBody body);

    //2、门磁传感器详情
    @GET("/doorsensors/{sensor_id}/detail")
    Observable<BaseResponse<DoorSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

    //3、删除门磁
    @DELETE("/doorsensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    //4、修改门磁属性
    @PUT("/doorsensors/{sensor_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody body);

    //5、门磁工作时间设置
    @PUT("/doorsensors/work_time/{type}")
    Observable<BaseResponse> updateWorkTime(@Path("type") String type, @Query("sensor_id") long sensor_id, @Query("time") String time);

}
