package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.sensor.InfraredSensorDO;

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

import java.util.List;

/**
 * 红外探测
 */

public interface InfraredSensorApi {
    //1、添加红外探测
    @POST("/infraredsensors")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<InfraredSensorDO>> addSensor(@Body RequestBody body);

    //2、红外探测详情
    @GET("/infraredsensors/{sensor_id}/detail")
    Observable<BaseResponse<InfraredSensorDO>> getSensorDetail(@Path("sensor_id") long sensor_id);

    //3、删除红外探测
    @DELETE("/infraredsensors/{sensor_id}")
    Observable<BaseResponse> deleteSensor(@Path("sensor_id") long sensor_id);

    //4、修改红外探测
    @PUT("/infraredsensors/{sensor_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateSensor(@Path("sensor_id") long sensor_id, @Body RequestBody body);

    //5、按网关查询红外探测
    @GET("/infraredsensors/by_gateway")
    Observable<BaseResponse<List<DevInfo>>> getSensorByGateway(@Query("gateway_id") long gatewayId);


}
