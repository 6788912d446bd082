package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.socket.SocketDetailDO;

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
 * Socket calls. A socket holds slots, and slots are addressed in two different ways below.
 */
public interface SmartSocketApi {
    @e_2("/sockets/{socket_id}/detail")
    g_2<BaseResponse<SocketDetailDO>> getSocketDetail(@q("socket_id") long deviceId);

    @b_2("/sockets/{socket_id}")
    g_2<BaseResponse> deleteSocket(@q("socket_id") long deviceId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/sockets")
    g_2<BaseResponse<SocketDetailDO>> addSocket(@a_2 b0 body);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/sockets/{socket_id}")
    g_2<BaseResponse> updateSocket(@q("socket_id") long deviceId, @a_2 b0 body);

    /**
     * This addresses the slot by slot_id alone, with no socket id. enable is a primitive boolean,
     * so it can never be omitted.
     */
    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/sockets/slot/{slot_id}")
    g_2<BaseResponse> updateSocketSlot(@q("slot_id") long slotId,
                                       @r("name") String name,
                                       @r("enable") boolean enable);

    @e_2("/sockets/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouse(@r("house_id") long houseId);

    @e_2("/sockets/by_room")
    g_2<BaseResponse<List<DevInfo>>> getListByRoom(@r("room_id") long roomId);

    /**
     * This addresses the slot through the socket id plus a String endpoint, not by slot_id as in
     * updateSocketSlot. property_name and value are strings.
     */
    @m("/sockets/{socket_id}/slot/{endpoint}/property")
    g_2<BaseResponse> controlSlot(@q("socket_id") long socketId,
                                  @q("endpoint") String endpoint,
                                  @r("property_name") String propertyName,
                                  @r("value") String value);
}
