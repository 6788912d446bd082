/*
 * Declares Retrofit endpoints for infrared gateways and the remotes saved on them. Adding a remote
 * follows a lookup chain: a gateway's categories, then the brands in a category, then the remote
 * indexes in a brand, with getKeyByIndex returning the keys of one index. The chosen category,
 * brand and index ids then go to addRemote. Saved remotes are listed, renamed, deleted, and driven
 * either by key through send_key or by an air-conditioner setting set through send_ac_codes. Each
 * call returns an RxJava Observable that fires on subscription.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.IRGatewayDetailDO;
import com.mimevo.app.config.bean.room.irgateway.RemoteBean;
import com.mimevo.app.config.bean.room.irgateway.RemoteBrand;
import com.mimevo.app.config.bean.room.irgateway.RemoteCatelog;
import com.mimevo.app.config.bean.room.irgateway.RemoteIndex;
import com.mimevo.app.config.bean.room.irgateway.RemoteKey;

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

public interface InfraredGatewayApi {
    @GET("/infraredgateways/{infrared_id}/detail")
    Observable<BaseResponse<IRGatewayDetailDO>> getGatewayDetail(@Path("infrared_id") long deviceId);

    @DELETE("/infraredgateways/{infrared_id}")
    Observable<BaseResponse> deleteGateway(@Path("infrared_id") long deviceId);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/infraredgateways")
    Observable<BaseResponse<IRGatewayDetailDO>> addGateway(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/infraredgateways/{infrared_id}")
    Observable<BaseResponse> updateGateway(@Path("infrared_id") long deviceId, @Body RequestBody body);

    @GET("/infraredgateways/by_room")
    Observable<BaseResponse<List<DevInfo>>> getListByRoom(@Query("room_id") long roomId);

    /**
     * Category, brand and remote index ids are strings taken from the earlier lookup results. Each
     * deeper call repeats the ids from every earlier level in its path.
     */
    @GET("/infraredgateways/{infrared_id}/categories")
    Observable<BaseResponse<List<RemoteCatelog>>> getRemoteCatalogs(@Path("infrared_id") long deviceId);

    @GET("/infraredgateways/{infrared_id}/categories/{category_id}/brands")
    Observable<BaseResponse<List<RemoteBrand>>> getRemoteBrands(@Path("infrared_id") long deviceId,
                                                         @Path("category_id") String categoryId);

    @GET("/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/indexes")
    Observable<BaseResponse<List<RemoteIndex>>> getIndexByBrand(@Path("infrared_id") long deviceId,
                                                         @Path("category_id") String categoryId,
                                                         @Path("brand_id") String brandId);

    @GET("/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/remotes/{remote_index}/rules")
    Observable<BaseResponse<List<RemoteKey>>> getKeyByIndex(@Path("infrared_id") long deviceId,
                                                     @Path("category_id") String categoryId,
                                                     @Path("brand_id") String brandId,
                                                     @Path("remote_index") String indexId);

    /**
     * All remote details go as query parameters on a POST with no body. The overload below sends
     * the same request with an extra operator_id parameter.
     */
    @POST("/infraredgateways/{infrared_id}/remotes")
    Observable<BaseResponse> addRemote(@Path("infrared_id") long deviceId,
                                @Query("category_id") String categoryId,
                                @Query("brand_id") String brandId,
                                @Query("remote_index") String index,
                                @Query("remote_name") String remoteName);

    /**
     * Java overload resolution picks between the two addRemote methods, since both post to the
     * same path. Passing null for opt_num makes Retrofit omit operator_id, which gives the same
     * request as the shorter overload.
     */
    @POST("/infraredgateways/{infrared_id}/remotes")
    Observable<BaseResponse> addRemote(@Path("infrared_id") long deviceId,
                                @Query("category_id") String categoryId,
                                @Query("brand_id") String brandId,
                                @Query("remote_index") String index,
                                @Query("remote_name") String remoteName,
                                @Query("operator_id") String opt_num);

    /**
     * Lists the remotes already saved on the gateway. Their remote ids feed updateRemoteName and
     * deleteRemote.
     */
    @GET("/infraredgateways/{infrared_id}/remotes")
    Observable<BaseResponse<List<RemoteBean>>> getRemoteList(@Path("infrared_id") long deviceId);

    /**
     * The new name is sent as the name query parameter on a PUT with no body, and the remote is
     * addressed by a path string.
     */
    @PUT("/infraredgateways/{infrared_id}/remotes/{remote_id}")
    Observable<BaseResponse> updateRemoteName(@Path("infrared_id") long deviceId,
                                       @Path("remote_id") String remoteId,
                                       @Query("name") String remoteName);

    @DELETE("/infraredgateways/{infrared_id}/remotes/{remote_id}")
    Observable<BaseResponse> deleteRemote(@Path("infrared_id") long deviceId,
                                   @Path("remote_id") String remoteId);

    /**
     * Sends one key of a remote. Here the remote is identified by its index string, not by the
     * remote_id used for rename and delete.
     */
    @POST("/infraredgateways/{infrared_id}/send_key")
    Observable<BaseResponse> controlRemote(@Path("infrared_id") long deviceId,
                                    @Query("remote_index") String remoteIndex,
                                    @Query("key") String key);

    /**
     * All four air-conditioner settings go as strings in one request, so a single call sets power,
     * temperature, mode and wind together. A null argument drops that parameter from the query.
     */
    @POST("/infraredgateways/{infrared_id}/send_ac_codes")
    Observable<BaseResponse> controlChannelRemote(@Path("infrared_id") long deviceId,
                                           @Query("remote_index") String remoteIndex,
                                           @Query("power") String devOn,
                                           @Query("temp") String target,
                                           @Query("mode") String runMode,
                                           @Query("wind") String wink);

}
