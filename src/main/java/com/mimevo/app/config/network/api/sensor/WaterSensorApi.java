package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.sensor.WaterSensorDO;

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
 * 水浸传感器
 */

public interface WaterSensorApi {
    //1、添加水浸传感器
    @m("/watersensors")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<WaterSensorDO>> addSensor(@a_2 b0 body);

    //2、水浸传感器详情
    @e_2("/watersensors/{sensor_id}/detail")
    g_2<BaseResponse<WaterSensorDO>> getSensorDetail(@q("sensor_id") long sensor_id);

    //3、删除水浸传感器
    @b_2("/watersensors/{sensor_id}")
    g_2<BaseResponse> deleteSensor(@q("sensor_id") long sensor_id);

    //4、修改水浸传感器
    @n("/watersensors/{sensor_id}")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> updateSensor(@q("sensor_id") long sensor_id, @a_2 b0 body);
}
