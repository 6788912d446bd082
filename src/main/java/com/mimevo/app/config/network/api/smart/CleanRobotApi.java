/*
 * Declares Retrofit endpoints for sweeping robots under /sweepingrobots. Path for path, they match
 * the air purifier calls: detail, base summary, delete, house and room listings, add, property
 * control and update. Each returns an RxJava Observable, so the HTTP call runs only when it is
 * subscribed.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.cleanrobot.CleanRobotDO;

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

public interface CleanRobotApi {
    /**
     * The detail call parses its payload as CleanRobotDO, and getBase below returns only the
     * DevInfo summary for the same id.
     */
    @GET("/sweepingrobots/{robot_id}/detail")
    Observable<BaseResponse<CleanRobotDO>> getDetail(@Path("robot_id") long id);

    @GET("/sweepingrobots/{robot_id}")
    Observable<BaseResponse<DevInfo>> getBase(@Path("robot_id") long id);

    @DELETE("/sweepingrobots/{robot_id}")
    Observable<BaseResponse> delete(@Path("robot_id") long id);

    @GET("/sweepingrobots/by_house")
    Observable<BaseResponse<List<DevInfo>>> getByHouse(@Query("house_id") long houseId);

    @GET("/sweepingrobots/by_room")
    Observable<BaseResponse<List<DevInfo>>> getByRoom(@Query("room_id") long roomId);

    /**
     * Only add and update carry the JSON content-type header, because only they send a
     * RequestBody. Retrofit sends that body as given, so the caller must supply JSON already
     * serialized.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/sweepingrobots")
    Observable<BaseResponse<CleanRobotDO>> add(@Body RequestBody req);

    @POST("/sweepingrobots/{robot_id}/property")
    Observable<BaseResponse> control(@Path("robot_id") long robotId,
                              @Query("property_name") String propertyName,
                              @Query("value") String value);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/sweepingrobots/{robot_id}")
    Observable<BaseResponse> update(@Path("robot_id") long robotId, @Body RequestBody req);
}
