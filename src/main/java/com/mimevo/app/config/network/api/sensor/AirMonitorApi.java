package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.AirMonitorDetail;

import e.a.g_2;

import g.b0;

import i.z.a_2;
import i.z.b_2;
import i.z.e_2;
import i.z.i_2;
import i.z.m;
import i.z.n;
import i.z.q;

/**
 * Air monitor endpoints under /airmonitors, keyed by the sensor_id path value. Add and detail both
 * return AirMonitorDetail; update and delete return a bare BaseResponse with no typed payload.
 */
public interface AirMonitorApi {

    //添加空气检测仪
    @m("/airmonitors")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<AirMonitorDetail>> addMonitor(@a_2 b0 body);

    //空气检测仪详情
    @e_2("/airmonitors/{sensor_id}/detail")
    g_2<BaseResponse<AirMonitorDetail>> getAirMonitorDetail(@q("sensor_id") long sensor_id);

    //删除空气检测仪
    @b_2("/airmonitors/{sensor_id}")
    g_2<BaseResponse> deleteAirMonitor(@q("sensor_id") long sensor_id);

    //修改空气检测仪
    @n("/airmonitors/{sensor_id}")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> updateMonitor(@q("sensor_id") long sensor_id, @a_2 b0 body);
}
