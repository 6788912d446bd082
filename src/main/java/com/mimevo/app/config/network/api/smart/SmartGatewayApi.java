package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.base.TuyaToken;
import com.mimevo.app.config.bean.device.DeviceCatalog;
import com.mimevo.app.config.bean.device.gateway.GatewayChannel;
import com.mimevo.app.config.bean.device.gateway.GatewayDetail;
import com.mimevo.app.config.bean.device.gateway.SmartGateway;
import com.mimevo.app.config.bean.device.gateway.SmartGatewayDetail;

import e.a.g_2;

import g.b0;

import i.z.a_2;
import i.z.b_2;
import i.z.e_2;
import i.z.i_2;
import i.z.m;
import i.z.n;
import i.z.q;
import i.z.r;

import java.util.List;

/**
 * Gateway calls, including the device search sessions.
 */
public interface SmartGatewayApi {
    /**
     * This shares /gateways/by_house with the next method. The two differ only in the declared
     * element type, SmartGateway or DevInfo.
     */
    @e_2("/gateways/by_house")
    g_2<BaseResponse<List<SmartGateway>>> getGatewaysByHouse(@r("house_id") long houseId);

    @e_2("/gateways/by_house")
    g_2<BaseResponse<List<DevInfo>>> getGatewaysByHouseSimple(@r("house_id") long houseId);

    @e_2("/gateways/{gateway_id}/detail")
    g_2<BaseResponse<GatewayDetail>> getGatewayDetail(@q("gateway_id") long deviceId);

    @e_2("/gateways/{gateway_id}")
    g_2<BaseResponse<SmartGateway>> getGateway(@q("gateway_id") long deviceId);

    @e_2("/gateways/{gateway_id}/channel")
    g_2<BaseResponse<List<GatewayChannel>>> getGatewayChannel(@q("gateway_id") long deviceId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/gateways")
    g_2<BaseResponse<SmartGatewayDetail>> addGateway(@a_2 b0 body);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/gateways/{gateway_id}")
    g_2<BaseResponse> updateGateway(@q("gateway_id") long deviceId, @a_2 b0 body);

    @b_2("/gateways/{gateway_id}")
    g_2<BaseResponse> deleteGateway(@q("gateway_id") long deviceId);

    /**
     * This starts a root-device search for a house and returns the token. That token string must
     * then be passed to the discovery and stop_search calls below.
     */
    @m("/gateways/root_device/start_search")
    g_2<BaseResponse<TuyaToken>> getTuyaTokenByHouseId(@r("house_id") long houseId);

    @e_2("/gateways/root_device/discovery")
    g_2<BaseResponse<List<DeviceCatalog>>> searchTuyaDeviceByToken(@r("token") String token);

    /**
     * This takes the token from the start call so that the same search session is stopped.
     */
    @m("/gateways/root_device/stop_search")
    g_2<BaseResponse> stopTuyaSearch(@r("token") String token);

    /**
     * This starts a sub-device search on one gateway channel, with an int timeout. The returned
     * token and the same channel must be reused for discovery and stop.
     */
    @m("/gateways/{gateway_id}/sub_device/start_search")
    g_2<BaseResponse<TuyaToken>> startSearchSubDevice(@q("gateway_id") long gatewayId,
                                                      @r("channel") String channel,
                                                      @r("timeout") int timeout);

    @e_2("/gateways/{gateway_id}/sub_device/discovery")
    g_2<BaseResponse<List<DeviceCatalog>>> getDiscoverySubDevice(@q("gateway_id") long gatewayId,
                                                                 @r("channel") String channel,
                                                                 @r("token") String token);

    /**
     * channel and token must match the values used in discovery for this gateway.
     */
    @m("/gateways/{gateway_id}/sub_device/stop_search")
    g_2<BaseResponse> stopSearchSubDevice(@q("gateway_id") long gatewayId,
                                          @r("channel") String channel,
                                          @r("token") String token);


    /**
     * This looks up a single device by serial and model, not a list.
     */
    @e_2("/gateways/query_serial_device")
    g_2<BaseResponse<DeviceCatalog>> querySerialDevice(@r("serial") String serial,
                                                       @r("model") String model);
}
