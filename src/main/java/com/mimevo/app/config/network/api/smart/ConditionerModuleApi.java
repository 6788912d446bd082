/*
 * Declares Retrofit endpoints for air-conditioner modules: create, read, update and delete of a
 * module, listings by house, room and floor, and calls on single addresses inside a module. A
 * command reaches an address through the module id plus an endpoint string in the path. Button
 * settings are changed by address id alone. Each method returns an RxJava Observable that sends
 * its request only when subscribed.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleButtonDetail;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleDetail;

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

public interface ConditionerModuleApi {
    @GET("/conditionermodules/{device_id}/detail")
    Observable<BaseResponse<ConditionerModuleDetail>> getDetail(@Path("device_id") long deviceId);

    @DELETE("/conditionermodules/{device_id}")
    Observable<BaseResponse> delete(@Path("device_id") long deviceId);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/conditionermodules")
    Observable<BaseResponse<ConditionerModuleDetail>> add(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/conditionermodules/{device_id}")
    Observable<BaseResponse> update(@Path("device_id") long deviceId, @Body RequestBody body);

    /**
     * This method and getListByHouseSimple use the same by_house path, parameter and List<DevInfo>
     * result type, so they issue identical requests.
     */
    @GET("/conditionermodules/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

    @GET("/conditionermodules/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouseSimple(@Query("house_id") long houseId);

    @GET("/conditionermodules/by_room")
    Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

    @GET("/conditionermodules/by_floor")
    Observable<BaseResponse<List<DevInfo>>> getListByFloor(@Query("floor_id") long floorId);

    /**
     * Retrofit URL-encodes the endpoint because it is a path segment. A null endpoint makes
     * Retrofit throw while building the request, because path values may not be null.
     */
    @POST("/conditionermodules/{device_id}/address/{endpoint}/property")
    Observable<BaseResponse> control(@Path("device_id") long devId,
                              @Path("endpoint") String endpoint,
                              @Query("property_name") String propertyName,
                              @Query("value") String value);

    /**
     * A PUT with no body, where the module id in the path is the only input.
     */
    @PUT("/conditionermodules/refresh/{device_id}")
    Observable<BaseResponse> refresh(@Path("device_id") long devId);

    @GET("/conditionermodules/address/{address_id}/detail")
    Observable<BaseResponse<ConditionerModuleButtonDetail>> getAddressDetail(@Path("address_id") long addressId);

    /**
     * roomId is a primitive, so it is always sent. enable is a boxed Boolean, so passing null
     * leaves enable out of the query.
     */
    @PUT("/conditionermodules/address/{address_id}")
    Observable<BaseResponse> updateButton(@Path("address_id") long addressId,
                                   @Query("name") String name,
                                   @Query("room_id") long roomId,
                                   @Query("enable") Boolean enable);
}
