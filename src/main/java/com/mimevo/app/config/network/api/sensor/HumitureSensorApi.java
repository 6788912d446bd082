package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.sensor.HumitureSensorDO;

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
 * 温湿度检测仪
 */

public interface HumitureSensorApi {
    //1、添加温湿度检测仪
    @POST("/humiditysensors")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<HumitureSensorDO>> addSensor(@Body RequestBody body);

    //2、温湿度检测仪详情
    @GET("/humiditysensors/{sensor_id}/detail")
    Observable<BaseResponse<HumitureSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

    //3、删除温湿度检测仪
    @DELETE("/humiditysensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    //4、修改温湿度检测仪
    @PUT("/humiditysensors/{sensor_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody body);
}
