package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.audio.AudioDetail;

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
 * Audio calls. getDetail and update name the path slot {audio_id}, while delete names it
 * {device_id}. Each argument's string must match its own path.
 */
public interface SmartAudioApi {
    @e_2("/audio/{audio_id}/detail")
    g_2<BaseResponse<AudioDetail>> getDetail(@q("audio_id") long deviceId);

    @b_2("/audio/{device_id}")
    g_2<BaseResponse> delete(@q("device_id") long deviceId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/audio")
    g_2<BaseResponse<AudioDetail>> add(@a_2 b0 body);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/audio/{audio_id}")
    g_2<BaseResponse> update(@q("audio_id") long deviceId, @a_2 b0 body);

    @e_2("/audio/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouse(@r("house_id") long houseId);

    @e_2("/audio/by_room")
    g_2<BaseResponse<List<DevInfo>>> getListByRoom(@r("room_id") long roomId);

    /**
     * Both property_name and value go as strings.
     */
    @m("/audio/{audio_id}/property")
    g_2<BaseResponse> control(@q("audio_id") long audio_id,
                              @r("property_name") String propertyName,
                              @r("value") String value);
}
