package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.cleanrobot.CleanRobotDO;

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
 * Sweeping robot calls. The layout matches AirCleanerApi, with {robot_id} in place of
 * {purifier_id}.
 */
public interface CleanRobotApi {
    @e_2("/sweepingrobots/{robot_id}/detail")
    g_2<BaseResponse<CleanRobotDO>> getDetail(@q("robot_id") long id);

    /**
     * This shares its path with delete below, so the method annotation alone tells the two apart.
     */
    @e_2("/sweepingrobots/{robot_id}")
    g_2<BaseResponse<DevInfo>> getBase(@q("robot_id") long id);

    @b_2("/sweepingrobots/{robot_id}")
    g_2<BaseResponse> delete(@q("robot_id") long id);

    @e_2("/sweepingrobots/by_house")
    g_2<BaseResponse<List<DevInfo>>> getByHouse(@r("house_id") long houseId);

    @e_2("/sweepingrobots/by_room")
    g_2<BaseResponse<List<DevInfo>>> getByRoom(@r("room_id") long houseId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/sweepingrobots")
    g_2<BaseResponse<CleanRobotDO>> add(@a_2 b0 req);

    /**
     * Both property_name and value go as strings, and the caller does any number formatting.
     */
    @m("/sweepingrobots/{robot_id}/property")
    g_2<BaseResponse> control(@q("robot_id") long robotId,
                              @r("property_name") String propertyName,
                              @r("value") String value);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/sweepingrobots/{robot_id}")
    g_2<BaseResponse> update(@q("robot_id") long robotId, @a_2 b0 req);
}
