package com.mimevo.app.config.network.api.sensor;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.sensor.DoorSensorDO;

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

/**
 * 门磁请求
 */

public interface DoorSensorApi {
    //1、添加门磁
    @m("/doorsensors")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<DoorSensorDO>> addSensor(@a_2 b0 body);

    //2、门磁传感器详情
    @e_2("/doorsensors/{sensor_id}/detail")
    g_2<BaseResponse<DoorSensorDO>> getSensorDetail(@q("sensor_id") long sensor_id);

    //3、删除门磁
    @b_2("/doorsensors/{sensor_id}")
    g_2<BaseResponse> deleteSensor(@q("sensor_id") long sensor_id);

    //4、修改门磁属性
    @n("/doorsensors/{sensor_id}")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> updateSensor(@q("sensor_id") long sensor_id, @a_2 b0 body);

    //5、门磁工作时间设置
    @n("/doorsensors/work_time/{type}")
    g_2<BaseResponse> updateWorkTime(@q("type") String type, @r("sensor_id") long sensor_id, @r("time") String time);

}
