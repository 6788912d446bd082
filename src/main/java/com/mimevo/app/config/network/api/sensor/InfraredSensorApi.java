package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.sensor.InfraredSensorDO;

import e.a.g_2;

import g.b0;

import i.z.a_2;
import i.z.b_2;
import i.z.e_2;
import i.z.i_2;
import i.z.m;
import i.z.n;
import i.z.q;

import java.util.List;

/**
 * 红外探测
 */

public interface InfraredSensorApi {
    //1、添加红外探测
    @m("/infraredsensors")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<InfraredSensorDO>> addSensor(@a_2 b0 body);

    //2、红外探测详情
    @e_2("/infraredsensors/{sensor_id}/detail")
    g_2<BaseResponse<InfraredSensorDO>> getSensorDetail(@q("sensor_id") long sensor_id);

    //3、删除红外探测
    @b_2("/infraredsensors/{sensor_id}")
    g_2<BaseResponse> deleteSensor(@q("sensor_id") long sensor_id);

    //4、修改红外探测
    @n("/infraredsensors/{sensor_id}")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> updateSensor(@q("sensor_id") long sensor_id, @a_2 b0 body);

    //5、按网关查询红外探测
    @e_2("/infraredsensors/by_gateway")
    g_2<BaseResponse<List<DevInfo>>> getSensorByGateway();


}
