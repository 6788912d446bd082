package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.heating.HeatingDetail;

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
 * Same shape as WaterConditionerApi, under /floorheating, with HeatingDetail where that one uses
 * ConditionerDetail.
 */
public interface WaterHeatingApi {
    @i_2({"Content-type:application/json;charset=UTF-8"})
    @m("/floorheating")
    g_2<BaseResponse<HeatingDetail>> add(@a_2 b0 body);

    @e_2("/floorheating/{id}")
    g_2<BaseResponse<DevInfo>> getBase(@q("id") long id);

    @e_2("/floorheating/{id}/detail")
    g_2<BaseResponse<HeatingDetail>> getDetail(@q("id") long id);

    @e_2("/floorheating/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouse(
            @r("house_id") long houseId
    );

    /**
     * Identical path, parameter and return type to getListByHouse, so both names issue the same
     * request.
     */
    @e_2("/floorheating/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouseSimple(
            @r("house_id") long houseId
    );

    @e_2("/floorheating/by_floor")
    g_2<BaseResponse<List<DevInfo>>> getListByFloor(
            @r("floor_id") long floorId
    );

    @e_2("/floorheating/by_room")
    g_2<BaseResponse<List<DevInfo>>> getListByRoom(
            @r("room_id") long roomId
    );

    @n("/floorheating/{id}")
    @i_2({"Content-type:application/json;charset=UTF-8"})
    g_2<BaseResponse> update(@q("id") long id, @a_2 b0 body);

    @b_2("/floorheating/{id}")
    g_2<BaseResponse> delete(@q("id") long id);

    /**
     * Both the property name and its value are sent as strings, so numbers are formatted by the
     * caller.
     */
    @m("/floorheating/{id}/property")
    g_2<BaseResponse> control(@q("id") long id,
                              @r("property_name") String property_name,
                              @r("value") String value);
}
