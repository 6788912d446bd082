package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.light.LightDetailDO;
import com.mimevo.app.config.bean.device.switches.ButtonBindLight;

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
 * Light calls. The detail, update and delete calls address one light by {light_id}.
 */
public interface SmartLightApi {
    @e_2("/lights/{light_id}/detail")
    g_2<BaseResponse<LightDetailDO>> getLightDetail(@q("light_id") long deviceId);

    @b_2("/lights/{light_id}")
    g_2<BaseResponse> deleteLight(@q("light_id") long deviceId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/lights")
    g_2<BaseResponse<LightDetailDO>> addLight(@a_2 b0 body);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/lights/{light_id}")
    g_2<BaseResponse> updateLight(@q("light_id") long deviceId, @a_2 b0 body);

    @e_2("/lights/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouse(@r("house_id") long houseId);

    /**
     * property_name and value are both strings.
     */
    @m("/lights/{light_id}/property")
    g_2<BaseResponse> controlLight(@q("light_id") long deviceId,
                                   @r("property_name") String propertyName,
                                   @r("value") String value);

    /**
     * The path segment is "Gradient" with a capital G, and paths compare case-sensitively. This
     * call sends only a value, with no property_name.
     */
    @m("/lights/{light_id}/Gradient")
    g_2<BaseResponse> controlLightGradient(@q("light_id") long deviceId,
                                           @r("value") String value);

    /**
     * This returns the button bound to this light, keyed by the light id.
     */
    @e_2("/lights/{light_id}/button_detail")
    g_2<BaseResponse<ButtonBindLight>> getButtonWhichBindLight(@q("light_id") long lightId);
}
