package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.switches.SmartSwitch;
import com.mimevo.app.config.bean.device.switches.SwitchDetailDO;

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
 * Every name in braces in a path must match the name in the annotation of the matching id
 * parameter exactly.
 */
public interface SmartSwitchApi {
    @e_2("/switches/by_house")
    g_2<BaseResponse<List<SmartSwitch>>> getSwitchesByHouse(@r("house_id") long houseId);

    /**
     * Same path and query as getSwitchesByHouse. Only the element type the response is read into
     * differs: DevInfo instead of SmartSwitch.
     */
    @e_2("/switches/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouse(
            @r("house_id") long houseId
    );

    @e_2("/switches/{switch_id}")
    g_2<BaseResponse<SmartSwitch>> getSwitch(@q("switch_id") long switchId);

    @e_2("/switches/{switch_id}/detail")
    g_2<BaseResponse<SwitchDetailDO>> getSwitchDetail(@q("switch_id") long switchId);

    @n("/switches/{switch_id}")
    g_2<BaseResponse> updateSwitch(@q("switch_id") long switchId,
                                   @a_2 b0 body);

    @n("/switches/button/{button_id}")
    g_2<BaseResponse> updateButton(@q("button_id") long buttonId,
                                   @r("name") String name,
                                   @r("room_id") long roomId,
                                   @r("enable") boolean enable);

    @b_2("/switches/{switch_id}")
    g_2<BaseResponse> deleteSwitch(@q("switch_id") long switchId);

    @i_2({"Content-type:application/json;charset=UTF-8"})
    @m("/switches")
    g_2<BaseResponse<SwitchDetailDO>> addSwitch(@a_2 b0 body);

    @e_2("/switches/{switch_id}/normal_detail")
    g_2<BaseResponse<SwitchDetailDO>> getSwitchNormalDetail(
            @q("switch_id") long switchId
    );

    /**
     * The path segment is filled with a button id here. cancelBindWithLight puts a light id in the
     * same position of the same template.
     */
    @n("/switches/{button_id}/button_light")
    g_2<BaseResponse> bindButtonWithLight(@q("button_id") long buttonId, @r("light_id") long lightId);

    @b_2("/switches/{light_id}/button_light")
    g_2<BaseResponse> cancelBindWithLight(@q("light_id") long lightId);

    @n("/switches/{button_id}/button_scene")
    g_2<BaseResponse> bindButtonWithScene(@q("button_id") long buttonId, @r("scene_id") long sceneId);

    /**
     * endpoint is a String placed in the path. The property value always travels as text, so
     * callers format numbers before calling.
     */
    @m("/switches/{switch_id}/button/{endpoint}/property")
    g_2<BaseResponse> operateButton(@q("switch_id") long switchId,
                                    @q("endpoint") String endpoint,
                                    @r("property_name") String property_name,
                                    @r("value") String value);
}
