package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.sensor.SmokeSensorDO;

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
 * 烟雾检测仪
 */

public interface SmokeSensorApi {
    //1、添加烟雾检测仪
    @POST("/smokesensors")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SmokeSensorDO>> addSensor(@Body RequestBody body);

    //2、烟雾检测仪详情
    @GET("/smokesensors/{sensor_id}/detail")
    Observable<BaseResponse<SmokeSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

    //3、删除烟雾检测仪
    @DELETE("/smokesensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    //4、修改烟雾检测仪
    @PUT("/smokesensors/{sensor_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody body);
}
