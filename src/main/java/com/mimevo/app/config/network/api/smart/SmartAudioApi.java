/*
 * Declares Retrofit endpoints for audio devices under /audio: detail, delete, add and update,
 * listings by house and room, and property control. Each returns an RxJava Observable that sends
 * its request when subscribed.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.audio.AudioDetail;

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

public interface SmartAudioApi {
    @GET("/audio/{audio_id}/detail")
    Observable<BaseResponse<AudioDetail>> getDetail(@Path("audio_id") long deviceId);

    @DELETE("/audio/{device_id}")
    Observable<BaseResponse> delete(@Path("device_id") long deviceId);

    /**
     * Add and update send a prebuilt RequestBody together with a JSON content-type header.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/audio")
    Observable<BaseResponse<AudioDetail>> add(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/audio/{audio_id}")
    Observable<BaseResponse> update(@Path("audio_id") long deviceId, @Body RequestBody body);

    @GET("/audio/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

    @GET("/audio/by_room")
    Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

    /**
     * Sets one property per call, with both name and value sent as query strings.
     */
    @POST("/audio/{audio_id}/property")
    Observable<BaseResponse> control(@Path("audio_id") long audio_id,
                              @Query("property_name") String propertyName,
                              @Query("value") String value);
}
