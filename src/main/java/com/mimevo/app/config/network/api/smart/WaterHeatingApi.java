/*
 * Declares Retrofit endpoints for floor heating, matching the water air conditioner interface
 * method for method but decoding create and detail replies into HeatingDetail. Each call returns
 * an Observable that sends its request when subscribed, and write calls return a raw BaseResponse.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.heating.HeatingDetail;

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

public interface WaterHeatingApi {
    /**
     * The header overrides the media type of the passed RequestBody, so the body must already hold
     * JSON text.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/floorheating")
    Observable<BaseResponse<HeatingDetail>> add(@Body RequestBody body);

    @GET("/floorheating/{id}")
    Observable<BaseResponse<DevInfo>> getBase(@Path("id") long id);

    @GET("/floorheating/{id}/detail")
    Observable<BaseResponse<HeatingDetail>> getDetail(@Path("id") long id);

    @GET("/floorheating/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(
            @Query("house_id") long houseId
    );

    /**
     * Sends the same request as getListByHouse and decodes into the same type.
     */
    @GET("/floorheating/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouseSimple(
            @Query("house_id") long houseId
    );

    @GET("/floorheating/by_floor")
    Observable<BaseResponse<List<DevInfo>>> getListByFloor(
            @Query("floor_id") long floorId
    );

    /**
     * The room, floor and house listings differ only in path suffix and query key, and each takes
     * a long id.
     */
    @GET("/floorheating/by_room")
    Observable<BaseResponse<List<DevInfo>>> getListByRoom(
            @Query("room_id") long roomId
    );

    @PUT("/floorheating/{id}")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseResponse> update(@Path("id") long id, @Body RequestBody body);

    @DELETE("/floorheating/{id}")
    Observable<BaseResponse> delete(@Path("id") long id);

    @POST("/floorheating/{id}/property")
    Observable<BaseResponse> control(@Path("id") long id,
                              @Query("property_name") String property_name,
                              @Query("value") String value);
}
