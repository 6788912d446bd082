/*
 * Declares Retrofit endpoints for smart gateways and for finding devices through them. Discovery
 * runs as a session: a start_search call returns a TuyaToken, the discovery call takes that token
 * string and returns the devices found as DeviceCatalog entries, and stop_search closes the
 * session with the same token. Root devices are searched per house and sub-devices per gateway and
 * channel. Each call returns an RxJava Observable sent when subscribed.
 */
package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.TuyaToken;
import com.mimevo.app.config.bean.device.DeviceCatalog;
import com.mimevo.app.config.bean.device.gateway.GatewayChannel;
import com.mimevo.app.config.bean.device.gateway.GatewayDetail;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.device.gateway.SmartGatewayDetail;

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

public interface SmartGatewayApi {
    /**
     * getGatewaysByHouse and getGatewaysByHouseSimple send the same request and differ only in how
     * the list is parsed, as SmartGateway or as the shared DevInfo summary.
     */
    @GET("/gateways/by_house")
    Observable<BaseResponse<List<SmartGateway>>> getGatewaysByHouse(@Query("house_id") long houseId);

    @GET("/gateways/by_house")
    Observable<BaseResponse<List<DevInfo>>> getGatewaysByHouseSimple(@Query("house_id") long houseId);

    @GET("/gateways/{gateway_id}/detail")
    Observable<BaseResponse<GatewayDetail>> getGatewayDetail(@Path("gateway_id") long deviceId);

    @GET("/gateways/{gateway_id}")
    Observable<BaseResponse<SmartGateway>> getGateway(@Path("gateway_id") long deviceId);

    @GET("/gateways/{gateway_id}/channel")
    Observable<BaseResponse<List<GatewayChannel>>> getGatewayChannel(@Path("gateway_id") long deviceId);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/gateways")
    Observable<BaseResponse<SmartGatewayDetail>> addGateway(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("/gateways/{gateway_id}")
    Observable<BaseResponse> updateGateway(@Path("gateway_id") long deviceId, @Body RequestBody body);

    @DELETE("/gateways/{gateway_id}")
    Observable<BaseResponse> deleteGateway(@Path("gateway_id") long deviceId);

    /**
     * A POST that opens a root-device search for the house. The returned token keys the later
     * discovery and stop_search calls.
     */
    @POST("/gateways/root_device/start_search")
    Observable<BaseResponse<TuyaToken>> getTuyaTokenByHouseId(@Query("house_id") long houseId);

    @GET("/gateways/root_device/discovery")
    Observable<BaseResponse<List<DeviceCatalog>>> searchTuyaDeviceByToken(@Query("token") String token);

    @POST("/gateways/root_device/stop_search")
    Observable<BaseResponse> stopTuyaSearch(@Query("token") String token);

    /**
     * timeout is a primitive int, so it is always sent. The discovery and stop calls below take
     * the same channel along with the token returned here.
     */
    @POST("/gateways/{gateway_id}/sub_device/start_search")
    Observable<BaseResponse<TuyaToken>> startSearchSubDevice(@Path("gateway_id") long gatewayId,
                                                      @Query("channel") String channel,
                                                      @Query("timeout") int timeout);

    @GET("/gateways/{gateway_id}/sub_device/discovery")
    Observable<BaseResponse<List<DeviceCatalog>>> getDiscoverySubDevice(@Path("gateway_id") long gatewayId,
                                                                 @Query("channel") String channel,
                                                                 @Query("token") String token);

    @POST("/gateways/{gateway_id}/sub_device/stop_search")
    Observable<BaseResponse> stopSearchSubDevice(@Path("gateway_id") long gatewayId,
                                          @Query("channel") String channel,
                                          @Query("token") String token);


    /**
     * Looks up one device by serial and model without any gateway id. A null argument drops its
     * query parameter.
     */
    @GET("/gateways/query_serial_device")
    Observable<BaseResponse<DeviceCatalog>> querySerialDevice(@Query("serial") String serial,
                                                       @Query("model") String model);
}
