package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleButtonDetail;
import com.mimevo.app.config.bean.device.conditionerModule.ConditionerModuleDetail;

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
 * Conditioner module calls. The placeholder text in each path, such as {device_id}, must stay
 * identical to the string on the matching argument.
 */
public interface ConditionerModuleApi {
    @e_2("/conditionermodules/{device_id}/detail")
    g_2<BaseResponse<ConditionerModuleDetail>> getDetail(@q("device_id") long deviceId);

    @b_2("/conditionermodules/{device_id}")
    g_2<BaseResponse> delete(@q("device_id") long deviceId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/conditionermodules")
    g_2<BaseResponse<ConditionerModuleDetail>> add(@a_2 b0 body);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/conditionermodules/{device_id}")
    g_2<BaseResponse> update(@q("device_id") long deviceId, @a_2 b0 body);

    /**
     * getListByHouse and getListByHouseSimple hit the same by_house path and declare the same
     * result type, so they differ only by name.
     */
    @e_2("/conditionermodules/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouse(@r("house_id") long houseId);

    @e_2("/conditionermodules/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouseSimple(@r("house_id") long houseId);

    @e_2("/conditionermodules/by_room")
    g_2<BaseResponse<List<DevInfo>>> getListByRoom(@r("room_id") long roomId);

    @e_2("/conditionermodules/by_floor")
    g_2<BaseResponse<List<DevInfo>>> getListByFloor(@r("floor_id") long floorId);

    /**
     * The device and the endpoint both sit in the path. The endpoint is a String, while the device
     * id is a long.
     */
    @m("/conditionermodules/{device_id}/address/{endpoint}/property")
    g_2<BaseResponse> control(@q("device_id") long devId,
                              @q("endpoint") String endpoint,
                              @r("property_name") String propertyName,
                              @r("value") String value);

    /**
     * Here "refresh" comes before the id in the path, unlike the detail path, which puts the id
     * first.
     */
    @n("/conditionermodules/refresh/{device_id}")
    g_2<BaseResponse> refresh(@q("device_id") long devId);

    @e_2("/conditionermodules/address/{address_id}/detail")
    g_2<BaseResponse<ConditionerModuleButtonDetail>> getAddressDetail(@q("address_id") long addressId);

    /**
     * This addresses a button by address_id alone, with no device id. enable is a boxed Boolean
     * here, while the socket slot update takes a primitive boolean.
     */
    @n("/conditionermodules/address/{address_id}")
    g_2<BaseResponse> updateButton(@q("address_id") long addressId,
                                   @r("name") String name,
                                   @r("room_id") long roomId,
                                   @r("enable") Boolean enable);
}
