package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.light.GroupLightInfo;
import com.mimevo.app.config.bean.device.light.LightAndGroup;
import com.mimevo.app.config.bean.device.light.LightDetailDO;

import e.a.g_2;

import g.b0;

import i.z.a_2;
import i.z.b_2;
import i.z.e_2;
import i.z.i_2;
import i.z.m;
import i.z.q;
import i.z.r;

import java.util.List;

/**
 * Light group calls. Most parameter names here are camelCase (groupId, houseId, groupSerial,
 * channelId), except house_id in getLightAndGroupByHouse. Each string must match exactly what is
 * sent.
 */
public interface SmartLightGroupApi {

    @e_2("/lights/by_group")
    g_2<BaseResponse<List<GroupLightInfo>>> getLightByGroup(@r("groupId") long groupId);

    /**
     * This filters by group serial and house, unlike getLightByGroup above, which uses a numeric
     * group id.
     */
    @e_2("/lights/by_type")
    g_2<BaseResponse<List<GroupLightInfo>>> getLightByGroupAndType(@r("groupSerial") String serial,
                                                                   @r("houseId") long houseId);

    @e_2("/lightgroup/by_house")
    g_2<BaseResponse<LightAndGroup>> getLightAndGroupByHouse(@r("house_id") long houseId);

    /**
     * type is an int code, and the new group comes back typed as LightDetailDO.
     */
    @m("/lightgroup")
    g_2<BaseResponse<LightDetailDO>> addLightGroup(@r("channelId") long channelId,
                                                   @r("groupName") String name,
                                                   @r("houseId") long houseId,
                                                   @r("type") int type);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/lightgroup/add_models")
    g_2<BaseResponse> addGroupModels(@a_2 b0 body);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/lightgroup/add_model_bySerial")
    g_2<BaseResponse> removeGroupModel(@r("groupSerial") String groupSerial,
                                       @r("serial") String serial);

    /**
     * This deletes a group by its numeric id. forceRemoveGroupModel below instead works by device
     * serial alone, with no group given.
     */
    @b_2("/lightgroup/{lightGroupID}")
    g_2<BaseResponse> deleteLightGroup(@q("lightGroupID") long lightGroupId);

    @b_2("/lightgroup/remove_model")
    g_2<BaseResponse> forceRemoveGroupModel(@r("serial") String serial);
}
