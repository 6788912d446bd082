/*
 * Declares the Retrofit endpoints for smart switches and their buttons. Each returns an RxJava
 * Observable whose HTTP request runs only when it is subscribed. Reads decode into a BaseResponse
 * wrapping switch, detail or DevInfo types, while updates, deletes, bindings and button operations
 * return a raw BaseResponse with no typed payload. Every path starts with a slash, so Retrofit
 * resolves it from the host root of the base URL.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.switches.SmartSwitch;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;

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

public interface SmartSwitchApi {
    @GET("/switches/by_house")
    Observable<BaseResponse<List<SmartSwitch>>> getSwitchesByHouse(@Query("house_id") long houseId);

    /**
     * Same endpoint and query as getSwitchesByHouse, with only the decoded type differing, so both
     * must change together if the route moves.
     */
    @GET("/switches/by_house")
    Observable<BaseResponse<List<DevInfo>>> getListByHouse(
            @Query("house_id") long houseId
    );

    @GET("/switches/{switch_id}")
    Observable<BaseResponse<SmartSwitch>> getSwitch(@Path("switch_id") long switchId);

    @GET("/switches/{switch_id}/detail")
    Observable<BaseResponse<SwitchDetailDO>> getSwitchDetail(@Path("switch_id") long switchId);

    /**
     * No Content-Type header is declared here, so the request carries whatever media type the
     * supplied RequestBody has, unlike addSwitch, which forces JSON.
     */
    @PUT("/switches/{switch_id}")
    Observable<BaseResponse> updateSwitch(@Path("switch_id") long switchId,
                                   @Body RequestBody body);

    @PUT("/switches/button/{button_id}")
    Observable<BaseResponse> updateButton(@Path("button_id") long buttonId,
                                   @Query("name") String name,
                                   @Query("room_id") long roomId,
                                   @Query("enable") boolean enable);

    @DELETE("/switches/{switch_id}")
    Observable<BaseResponse> deleteSwitch(@Path("switch_id") long switchId);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/switches")
    Observable<BaseResponse<SwitchDetailDO>> addSwitch(@Body RequestBody body);

    @GET("/switches/{switch_id}/normal_detail")
    Observable<BaseResponse<SwitchDetailDO>> getSwitchNormalDetail(
            @Path("switch_id") long switchId
    );

    @PUT("/switches/{button_id}/button_light")
    Observable<BaseResponse> bindButtonWithLight(@Path("button_id") long buttonId, @Query("light_id") long lightId);

    /**
     * The path slot is filled with a light id, not a button id, so the binding is removed from the
     * light's side.
     */
    @DELETE("/switches/{light_id}/button_light")
    Observable<BaseResponse> cancelBindWithLight(@Path("light_id") long lightId);

    @PUT("/switches/{button_id}/button_scene")
    Observable<BaseResponse> bindButtonWithScene(@Path("button_id") long buttonId, @Query("scene_id") long sceneId);

    /**
     * The endpoint string fills a path segment that Retrofit URL-encodes, while property_name and
     * value go as query strings.
     */
    @POST("/switches/{switch_id}/button/{endpoint}/property")
    Observable<BaseResponse> operateButton(@Path("switch_id") long switchId,
                                    @Path("endpoint") String endpoint,
                                    @Query("property_name") String property_name,
                                    @Query("value") String value);
}
