package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.sensor.GasSensorDO;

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
 * 可燃气检测仪
 */

public interface GasSensorApi {
    //1、添加可燃气检测仪
    @POST("/gassensors")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<GasSensorDO>> addSensor(@Body RequestBody body);

    //2、可燃气检测仪详情
    @GET("/gassensors/{sensor_id}/detail")
    Observable<BaseResponse<GasSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

    //3、删除可燃气检测仪
    @DELETE("/gassensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    //4、修改可燃气检测仪
    @PUT("/gassensors/{sensor_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody body);
}
