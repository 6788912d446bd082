/*
 * Declares Retrofit endpoints for water air conditioners: create, read, list, update, delete and
 * single-property control. Each is an Observable that sends its request on subscription. Create
 * and update force a JSON Content-Type over the body's own media type. Create and detail reads
 * decode into ConditionerDetail, while base and list reads decode into DevInfo.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.conditioner.ConditionerDetail;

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

public interface WaterConditionerApi {
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/waterairconditioner")
    Observable<BaseResponse<ConditionerDetail>> add(@Body RequestBody body);

    @GET("/waterairconditioner/{id}")
    Observable<BaseResponse<DevInfo>> getBase(@Path("id") long id);

    @GET("/waterairconditioner/{id}/detail")
    Observable<BaseResponse<ConditionerDetail>> getDetail(@Path("id") long id);

    @GET("/waterairconditioner/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(
            @Query("house_id") long houseId
    );

    /**
     * Identical request to getListByHouse, yielding the same DevInfo list, so the two are
     * interchangeable.
     */
    @GET("/waterairconditioner/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouseSimple(
            @Query("house_id") long houseId
    );

    @GET("/waterairconditioner/by_floor")
    Observable<BaseResponse<List<DevInfo>>> getListByFloor(
            @Query("floor_id") long floorId
    );

    @GET("/waterairconditioner/by_room")
    Observable<BaseResponse<List<DevInfo>>> getListByRoom(
            @Query("room_id") long roomId
    );

    @PUT("/waterairconditioner/{id}")
    @Headers({"Content-type:application/json;charset=UTF-8"})
    Observable<BaseResponse> update(@Path("id") long id, @Body RequestBody body);

    @DELETE("/waterairconditioner/{id}")
    Observable<BaseResponse> delete(@Path("id") long id);

    /**
     * Sets one property per call: the name and value travel as query parameters rather than a
     * body, and the value is always sent as text.
     */
    @POST("/waterairconditioner/{id}/property")
    Observable<BaseResponse> control(@Path("id") long id,
                              @Query("property_name") String property_name,
                              @Query("value") String value);
}
