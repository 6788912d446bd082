/*
 * Declares the Retrofit endpoints for air purifiers. Each returns an RxJava Observable wrapping a
 * BaseResponse, so no request is made until a caller subscribes. Every path starts with a slash,
 * so Retrofit resolves it from the host root of the base URL instead of appending it to any base
 * path.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.aircleaner.AirCleanerDO;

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

/**
 * Air purifier calls. The JSON content-type header appears only on add and update, which send a RequestBody
 * body; the other calls pass only ids and strings.
 */
public interface AirCleanerApi {
    /**
     * Returns the full state of one purifier as AirCleanerDO. getBase, at the same id without
     * /detail, returns only the shared DevInfo summary.
     */
    @GET("/airpurifiers/{purifier_id}/detail")
    Observable<BaseResponse<AirCleanerDO>> getDetail(@Path("purifier_id") long id);

    @GET("/airpurifiers/{purifier_id}")
    Observable<BaseResponse<DevInfo>> getBase(@Path("purifier_id") long id);

    @DELETE("/airpurifiers/{purifier_id}")
    Observable<BaseResponse> delete(@Path("purifier_id") long id);

    @GET("/airpurifiers/by_house")
    Observable<BaseResponse<List<DevInfo>>> getByHouse(@Query("house_id") long houseId);

    @GET("/airpurifiers/by_room")
    Observable<BaseResponse<List<DevInfo>>> getByRoom(@Query("room_id") long roomId);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/airpurifiers")
    Observable<BaseResponse<AirCleanerDO>> add(@Body RequestBody req);

    /**
     * Sets one property per call. property_name and value travel as query strings on a POST with
     * no body, and Retrofit omits a query parameter whose argument is null.
     */
    @POST("/airpurifiers/{purifier_id}/property")
    Observable<BaseResponse> control(@Path("purifier_id") long purifierId,
                              @Query("property_name") String propertyName,
                              @Query("value") String value);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/airpurifiers/{purifier_id}")
    Observable<BaseResponse> update(@Path("purifier_id") long purifierId, @Body RequestBody req);
}
