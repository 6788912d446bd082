/*
 * Declares Retrofit endpoints for lights: detail, delete, add, update, listing by house, property
 * control, a gradient call, and a lookup of the button bound to a light. Each returns an RxJava
 * Observable that sends its request on subscription.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.bean.device.switches.ButtonBindLight;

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

public interface SmartLightApi {
    @GET("/lights/{light_id}/detail")
    Observable<BaseResponse<LightDetailDO>> getLightDetail(@Path("light_id") long deviceId);

    @DELETE("/lights/{light_id}")
    Observable<BaseResponse> deleteLight(@Path("light_id") long deviceId);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/lights")
    Observable<BaseResponse<LightDetailDO>> addLight(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/lights/{light_id}")
    Observable<BaseResponse> updateLight(@Path("light_id") long deviceId, @Body RequestBody body);

    @GET("/lights/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

    /**
     * Sets one named property, sending both name and value as query strings on a POST with no
     * body.
     */
    @POST("/lights/{light_id}/property")
    Observable<BaseResponse> controlLight(@Path("light_id") long deviceId,
                                   @Query("property_name") String propertyName,
                                   @Query("value") String value);

    /**
     * Takes only a value and no property name. Retrofit sends the Gradient segment exactly as
     * written, including the capital G.
     */
    @POST("/lights/{light_id}/Gradient")
    Observable<BaseResponse> controlLightGradient(@Path("light_id") long deviceId,
                                           @Query("value") String value);

    /**
     * Returns the button detail tied to a light as ButtonBindLight, keyed by light id.
     */
    @GET("/lights/{light_id}/button_detail")
    Observable<BaseResponse<ButtonBindLight>> getButtonWhichBindLight(@Path("light_id") long lightId);
}
