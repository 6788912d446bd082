/*
 * Declares Retrofit endpoints for light groups: listing lights by group id or by group serial and
 * house, reading a house's lights and groups together, creating and deleting groups, and adding or
 * removing member lights. Some calls address a group by numeric id and others by serial string.
 * Each call returns an RxJava Observable that runs on subscription.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.light.GroupLightInfo;
import com.mimevo.app.config.bean.device.light.LightAndGroup;
import com.mimevo.app.config.bean.device.light.LightDetailDO;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface SmartLightGroupApi {

    /**
     * Query names here are camelCase, such as groupId and houseId, unlike house_id in
     * getLightAndGroupByHouse. Each name must match the server exactly.
     */
    @GET("/lights/by_group")
    Observable<BaseResponse<List<GroupLightInfo>>> getLightByGroup(@Query("groupId") long groupId);

    @GET("/lights/by_type")
    Observable<BaseResponse<List<GroupLightInfo>>> getLightByGroupAndType(@Query("groupSerial") String serial,
                                                                   @Query("houseId") long houseId);

    @GET("/lightgroup/by_house")
    Observable<BaseResponse<LightAndGroup>> getLightAndGroupByHouse(@Query("house_id") long houseId);

    /**
     * Builds a group entirely from query parameters with no body and parses the response as
     * LightDetailDO.
     */
    @POST("/lightgroup")
    Observable<BaseResponse<LightDetailDO>> addLightGroup(@Query("channelId") long channelId,
                                                   @Query("groupName") String name,
                                                   @Query("houseId") long houseId,
                                                   @Query("type") int type);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/lightgroup/add_models")
    Observable<BaseResponse> addGroupModels(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/lightgroup/add_model_bySerial")
    Observable<BaseResponse> removeGroupModel(@Query("groupSerial") String groupSerial,
                                       @Query("serial") String serial);

    @DELETE("/lightgroup/{lightGroupID}")
    Observable<BaseResponse> deleteLightGroup(@Path("lightGroupID") long lightGroupId);

    /**
     * Removes a light by serial alone, without naming a group.
     */
    @DELETE("/lightgroup/remove_model")
    Observable<BaseResponse> forceRemoveGroupModel(@Query("serial") String serial);
}
