/*
 * Declares Retrofit endpoints for motors under /motors: detail, delete, add, update, listing by
 * house and property control. Each returns an RxJava Observable that sends its request on
 * subscription, and each path starts with a slash so it resolves from the host root.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.motor.MotorDetailDO;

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

public interface SmartMotorApi {
    @GET("/motors/{motor_id}/detail")
    Observable<BaseResponse<MotorDetailDO>> getMotorDetail(@Path("motor_id") long deviceId);

    @DELETE("/motors/{motor_id}")
    Observable<BaseResponse> deleteMotor(@Path("motor_id") long deviceId);

    /**
     * Add and update send a prebuilt RequestBody, which Retrofit passes through as given, together
     * with a JSON content-type header.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/motors")
    Observable<BaseResponse<MotorDetailDO>> addMotor(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/motors/{motor_id}")
    Observable<BaseResponse> updateMotor(@Path("motor_id") long deviceId, @Body RequestBody body);

    @GET("/motors/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

    /**
     * Sets one property per call, sent as the property_name and value query strings.
     */
    @POST("/motors/{motor_id}/property")
    Observable<BaseResponse> controlMotor(@Path("motor_id") long deviceId,
                                   @Query("property_name") String propertyName,
                                   @Query("value") String value);
}
