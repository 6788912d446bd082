/*
 * Declares Retrofit endpoints for Yk devices and the handsets attached to them, each returned as
 * an Observable that sends its request on subscription. Devices are created, updated and deleted
 * at the top level and handsets under the handset path. Handset lists can be fetched either by
 * numeric id or by a did string.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.ykdevice.YkDevice2;
import com.mimevo.app.config.bean.device.ykdevice.YkRemoteCtrl;
import com.mimevo.app.config.bean.device.ykdevice.YkRemoteCtrlDetail;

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

public interface YkDeviceApi {

    @GET("/YkDevice/by_house")
    Observable<BaseResponse<List<YkDevice2>>> getListByHouse(
            @Query("house_id") long houseId
    );

    /**
     * Although keyed by a single id, the reply is decoded as a list of handsets.
     */
    @GET("/YkDevice/handset/by_id")
    Observable<BaseResponse<List<YkRemoteCtrl>>> getRemoteById(
            @Query("id") long id
    );

    @GET("/YkDevice/handset/by_did")
    Observable<BaseResponse<List<YkRemoteCtrl>>> getRemoteListByDid(
            @Query("did") String did
    );

    @GET("/YkDevice/{device_id}/detail")
    Observable<BaseResponse<YkRemoteCtrlDetail>> getRemoteDetailById(
            @Path("device_id") long device_id
    );

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/YkDevice")
    Observable<BaseResponse<YkDevice2>> add(@Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/YkDevice/handset")
    Observable<BaseResponse<YkRemoteCtrl>> addRemote(@Body RequestBody body);

    /**
     * Renames a handset through the name query parameter only, with no request body.
     */
    @PUT("/YkDevice/handset/{device_id}")
    Observable<BaseResponse> updateRemote(
            @Path("device_id") long deviceId,
            @Query("name") String ykName
    );

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @PUT("/YkDevice/{device_id}")
    Observable<BaseResponse> update(@Path("device_id") long deviceId, @Body RequestBody body);

    @DELETE("/YkDevice/{device_id}")
    Observable<BaseResponse> delete(@Path("device_id") long device_id);

    /**
     * Deletes a handset, whereas delete removes a device at the top-level path with the same id
     * slot.
     */
    @DELETE("/YkDevice/handset/{device_id}")
    Observable<BaseResponse> deleteRemote(@Path("device_id") long device_id);
}
