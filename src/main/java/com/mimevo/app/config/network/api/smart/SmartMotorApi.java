package com.mimevo.app.config.network.api.smart;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevInfo;
import com.mimevo.app.config.bean.device.motor.MotorDetailDO;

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
 * Motor calls. The detail, update and delete calls address one motor by {motor_id}.
 */
public interface SmartMotorApi {
    @e_2("/motors/{motor_id}/detail")
    g_2<BaseResponse<MotorDetailDO>> getMotorDetail(@q("motor_id") long deviceId);

    @b_2("/motors/{motor_id}")
    g_2<BaseResponse> deleteMotor(@q("motor_id") long deviceId);

    @i_2("Content-type:application/json;charset=UTF-8")
    @m("/motors")
    g_2<BaseResponse<MotorDetailDO>> addMotor(@a_2 b0 body);

    @i_2("Content-type:application/json;charset=UTF-8")
    @n("/motors/{motor_id}")
    g_2<BaseResponse> updateMotor(@q("motor_id") long deviceId, @a_2 b0 body);

    @e_2("/motors/by_house")
    g_2<BaseResponse<List<DevInfo>>> getListByHouse(@r("house_id") long houseId);

    /**
     * property_name and value are both strings, so the caller formats any number first.
     */
    @m("/motors/{motor_id}/property")
    g_2<BaseResponse> controlMotor(@q("motor_id") long deviceId,
                                   @r("property_name") String propertyName,
                                   @r("value") String value);
}
