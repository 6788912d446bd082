package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.IRGatewayDetailDO;
import com.mimevo.app.config.bean.room.irgateway.RemoteBean;
import com.mimevo.app.config.bean.room.irgateway.RemoteBrand;
import com.mimevo.app.config.bean.room.irgateway.RemoteCatelog;
import com.mimevo.app.config.bean.room.irgateway.RemoteIndex;
import com.mimevo.app.config.bean.room.irgateway.RemoteKey;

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
 * Infrared gateway and remote calls. The gateway id is a long, but every category, brand, index
 * and remote id is a String.
 */
public interface InfraredGatewayApi {
    @e_2("/infraredgateways/{infrared_id}/detail")
    g_2<BaseResponse<IRGatewayDetailDO>> getGatewayDetail(@q("infrared_id") long deviceId);

    @b_2("/infraredgateways/{infrared_id}")
    g_2<BaseResponse> deleteGateway(@q("infrared_id") long deviceId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/infraredgateways")
    g_2<BaseResponse<IRGatewayDetailDO>> addGateway(@a_2 b0 body);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/infraredgateways/{infrared_id}")
    g_2<BaseResponse> updateGateway(@q("infrared_id") long deviceId, @a_2 b0 body);

    @e_2("/infraredgateways/by_room")
    g_2<BaseResponse<List<DevInfo>>> getListByRoom(@r("room_id") long roomId);

    /**
     * This is the first step of a lookup chain: categories, then brands, then indexes, then key
     * rules. Each later call takes the ids returned by the steps before it.
     */
    @e_2("/infraredgateways/{infrared_id}/categories")
    g_2<BaseResponse<List<RemoteCatelog>>> getRemoteCatalogs(@q("infrared_id") long deviceId);

    @e_2("/infraredgateways/{infrared_id}/categories/{category_id}/brands")
    g_2<BaseResponse<List<RemoteBrand>>> getRemoteBrands(@q("infrared_id") long deviceId,
                                                         @q("category_id") String categoryId);

    /**
     * The category_id and brand_id here must come from the same gateway's earlier categories and
     * brands lookups.
     */
    @e_2("/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/indexes")
    g_2<BaseResponse<List<RemoteIndex>>> getIndexByBrand(@q("infrared_id") long deviceId,
                                                         @q("category_id") String categoryId,
                                                         @q("brand_id") String brandId);

    /**
     * remote_index comes from getIndexByBrand for the same category and brand.
     */
    @e_2("/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/remotes/{remote_index}/rules")
    g_2<BaseResponse<List<RemoteKey>>> getKeyByIndex(@q("infrared_id") long deviceId,
                                                     @q("category_id") String categoryId,
                                                     @q("brand_id") String brandId,
                                                     @q("remote_index") String indexId);

    /**
     * These ids are sent as separate parameters rather than in a body. The overload below is the
     * same call plus operator_id.
     */
    @m("/infraredgateways/{infrared_id}/remotes")
    g_2<BaseResponse> addRemote(@q("infrared_id") long deviceId,
                                @r("category_id") String categoryId,
                                @r("brand_id") String brandId,
                                @r("remote_index") String index,
                                @r("remote_name") String remoteName);

    /**
     * This is identical to the five-argument addRemote plus operator_id, which comes from the
     * opt_num argument.
     */
    @m("/infraredgateways/{infrared_id}/remotes")
    g_2<BaseResponse> addRemote(@q("infrared_id") long deviceId,
                                @r("category_id") String categoryId,
                                @r("brand_id") String brandId,
                                @r("remote_index") String index,
                                @r("remote_name") String remoteName,
                                @r("operator_id") String opt_num);

    @e_2("/infraredgateways/{infrared_id}/remotes")
    g_2<BaseResponse<List<RemoteBean>>> getRemoteList(@q("infrared_id") long deviceId);

    /**
     * The remote is named by its String remote_id under the gateway path, and the new name goes as
     * "name".
     */
    @n("/infraredgateways/{infrared_id}/remotes/{remote_id}")
    g_2<BaseResponse> updateRemoteName(@q("infrared_id") long deviceId,
                                       @q("remote_id") String remoteId,
                                       @r("name") String remoteName);

    @b_2("/infraredgateways/{infrared_id}/remotes/{remote_id}")
    g_2<BaseResponse> deleteRemote(@q("infrared_id") long deviceId,
                                   @q("remote_id") String remoteId);

    /**
     * This sends one key of a remote by its remote_index and key string.
     */
    @m("/infraredgateways/{infrared_id}/send_key")
    g_2<BaseResponse> controlRemote(@q("infrared_id") long deviceId,
                                    @r("remote_index") String remoteIndex,
                                    @r("key") String key);

    /**
     * This targets send_ac_codes instead of send_key. power, temp, mode and wind all go together
     * as strings, taken from devOn, target, runMode and wink.
     */
    @m("/infraredgateways/{infrared_id}/send_ac_codes")
    g_2<BaseResponse> controlChannelRemote(@q("infrared_id") long deviceId,
                                           @r("remote_index") String remoteIndex,
                                           @r("power") String devOn,
                                           @r("temp") String target,
                                           @r("mode") String runMode,
                                           @r("wind") String wink);

}
