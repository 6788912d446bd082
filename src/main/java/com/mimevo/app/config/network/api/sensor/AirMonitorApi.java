/*
 * Declares Retrofit endpoints to add, read, update and delete an air monitor, each returning an
 * RxJava Observable of BaseResponse. The add and detail calls both yield AirMonitorDetail, and
 * every id path takes the same sensor_id.
 */
package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.AirMonitorDetail;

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
 * Add and update send a caller-built RequestBody tagged as UTF-8 JSON. Delete and update return an
 * untyped BaseResponse, so no payload is read from them.
 */
public interface AirMonitorApi {

    //添加空气检测仪
    @POST("/airmonitors")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<AirMonitorDetail>> addMonitor(@Body RequestBody body);

    //空气检测仪详情
    @GET("/airmonitors/{sensor_id}/detail")
    Observable<BaseResponse<AirMonitorDetail>> getAirMonitorDetail(@Path("sensor_id") long sensor_id);

    //删除空气检测仪
    @DELETE("/airmonitors/{sensor_id}")
    Observable<BaseResponse> deleteAirMonitor(@Path("sensor_id") long sensor_id);

    //修改空气检测仪
    @PUT("/airmonitors/{sensor_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateMonitor(@Path("sensor_id") long sensor_id, @Body RequestBody body);
}
