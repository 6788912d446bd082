package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.sensor.SmokeSensorDO;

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
 * 烟雾检测仪
 */

public interface SmokeSensorApi {
    //1、添加烟雾检测仪
    @m("/smokesensors")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<SmokeSensorDO>> addSensor(@a_2 b0 body);

    //2、烟雾检测仪详情
    @e_2("/smokesensors/{sensor_id}/detail")
    g_2<BaseResponse<SmokeSensorDO>> getSensorDetail(@q("sensor_id") long sensor_id);

    //3、删除烟雾检测仪
    @b_2("/smokesensors/{sensor_id}")
    g_2<BaseResponse> deleteSensor(@q("sensor_id") long sensor_id);

    //4、修改烟雾检测仪
    @n("/smokesensors/{sensor_id}")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> updateSensor(@q("sensor_id") long sensor_id, @a_2 b0 body);
}
