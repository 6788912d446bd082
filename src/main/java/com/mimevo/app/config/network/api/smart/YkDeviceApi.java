package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.ykdevice.YkDevice2;
import com.mimevo.app.config.bean.device.ykdevice.YkRemoteCtrl;
import com.mimevo.app.config.bean.device.ykdevice.YkRemoteCtrlDetail;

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

public interface YkDeviceApi {

    @e_2("/YkDevice/by_house")
    g_2<BaseResponse<List<YkDevice2>>> getListByHouse(
            @r("house_id") long houseId
    );

    /**
     * Looks up by a single numeric id yet declares a list result, so callers handle zero or
     * several remotes.
     */
    @e_2("/YkDevice/handset/by_id")
    g_2<BaseResponse<List<YkRemoteCtrl>>> getRemoteById(
            @r("id") long id
    );

    /**
     * did is a String, unlike the numeric ids used everywhere else in this interface.
     */
    @e_2("/YkDevice/handset/by_did")
    g_2<BaseResponse<List<YkRemoteCtrl>>> getRemoteListByDid(
            @r("did") String did
    );

    @e_2("/YkDevice/{device_id}/detail")
    g_2<BaseResponse<YkRemoteCtrlDetail>> getRemoteDetailById(
            @q("device_id") long device_id
    );

    @i_2({"Content-type:application/json;charset=UTF-8"})
    @m("/YkDevice")
    g_2<BaseResponse<YkDevice2>> add(@a_2 b0 body);

    @i_2({"Content-type:application/json;charset=UTF-8"})
    @m("/YkDevice/handset")
    g_2<BaseResponse<YkRemoteCtrl>> addRemote(@a_2 b0 body);

    /**
     * Only the name changes here, and it goes out as the name parameter. update sends a body
     * instead.
     */
    @n("/YkDevice/handset/{device_id}")
    g_2<BaseResponse> updateRemote(
            @q("device_id") long deviceId,
            @r("name") String ykName
    );

    @i_2({"Content-type:application/json;charset=UTF-8"})
    @n("/YkDevice/{device_id}")
    g_2<BaseResponse> update(@q("device_id") long deviceId, @a_2 b0 body);

    @b_2("/YkDevice/{device_id}")
    g_2<BaseResponse> delete(@q("device_id") long device_id);

    /**
     * Same device_id name as delete, but under /handset, so the id is one used with the handset
     * paths.
     */
    @b_2("/YkDevice/handset/{device_id}")
    g_2<BaseResponse> deleteRemote(@q("device_id") long device_id);
}
