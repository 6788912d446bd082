package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.aircleaner.AirCleanerDO;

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
 * Air purifier calls. The JSON content-type header appears only on add and update, which send a b0
 * body; the other calls pass only ids and strings.
 */
public interface AirCleanerApi {
    @e_2("/airpurifiers/{purifier_id}/detail")
    g_2<BaseResponse<AirCleanerDO>> getDetail(@q("purifier_id") long id);

    /**
     * This shares its path with delete below, so the method annotation alone tells the two apart.
     */
    @e_2("/airpurifiers/{purifier_id}")
    g_2<BaseResponse<DevInfo>> getBase(@q("purifier_id") long id);

    @b_2("/airpurifiers/{purifier_id}")
    g_2<BaseResponse> delete(@q("purifier_id") long id);

    @e_2("/airpurifiers/by_house")
    g_2<BaseResponse<List<DevInfo>>> getByHouse(@r("house_id") long houseId);

    @e_2("/airpurifiers/by_room")
    g_2<BaseResponse<List<DevInfo>>> getByRoom(@r("room_id") long houseId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/airpurifiers")
    g_2<BaseResponse<AirCleanerDO>> add(@a_2 b0 req);

    /**
     * property_name and value are both strings, so callers must format numeric values as text
     * first.
     */
    @m("/airpurifiers/{purifier_id}/property")
    g_2<BaseResponse> control(@q("purifier_id") long purifierId,
                              @r("property_name") String propertyName,
                              @r("value") String value);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/airpurifiers/{purifier_id}")
    g_2<BaseResponse> update(@q("purifier_id") long purifierId, @a_2 b0 req);
}
