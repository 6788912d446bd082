/*
 * Declares Retrofit endpoints for sockets and their slots: detail, delete, add and update of a
 * socket, listings by house and room, renaming or enabling a slot, and controlling one slot. A
 * slot is reached by slot id when it is updated but by socket id plus an endpoint string when it
 * is controlled. Each call returns an RxJava Observable sent on subscription.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.socket.SocketDetailDO;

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

public interface SmartSocketApi {
    @GET("/sockets/{socket_id}/detail")
    Observable<BaseResponse<SocketDetailDO>> getSocketDetail(@Path("socket_id") long deviceId);

    @DELETE("/sockets/{socket_id}")
    Observable<BaseResponse> deleteSocket(@Path("socket_id") long deviceId);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/sockets")
    Observable<BaseResponse<SocketDetailDO>> addSocket(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/sockets/{socket_id}")
    Observable<BaseResponse> updateSocket(@Path("socket_id") long deviceId, @Body RequestBody body);

    /**
     * name and enable travel as query parameters and no body is sent. enable is a primitive
     * boolean, so it is always present, while a null name drops that parameter.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/sockets/slot/{slot_id}")
    Observable<BaseResponse> updateSocketSlot(@Path("slot_id") long slotId,
                                       @Query("name") String name,
                                       @Query("enable") boolean enable);

    @GET("/sockets/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(@Query("house_id") long houseId);

    @GET("/sockets/by_room")
    Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

    /**
     * The endpoint path string selects the slot within the socket, and Retrofit URL-encodes it as
     * a path segment.
     */
    @POST("/sockets/{socket_id}/slot/{endpoint}/property")
    Observable<BaseResponse> controlSlot(@Path("socket_id") long socketId,
                                  @Path("endpoint") String endpoint,
                                  @Query("property_name") String propertyName,
                                  @Query("value") String value);
}
