package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.sensor.WaterSensorDO;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 水浸传感器
 */

public interface WaterSensorApi {
    //1、添加水浸传感器
    @POST("/watersensors")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<WaterSensorDO>> addSensor(@Body RequestBody body);

    //2、水浸传感器详情
    @GET("/watersensors/{sensor_id}/detail")
    Observable<BaseResponse<WaterSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

    //3、删除水浸传感器
    @DELETE("/watersensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    //4、修改水浸传感器
    @PUT("/watersensors/{sensor_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody body);
}
