package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.timer.TimerActionDevice;
import com.mimevo.app.config.bean.timer.TimerBean;
import com.mimevo.app.config.bean.timer.TimerDetail;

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
 * Timer endpoints, all under /timer. The path /timer/{id}/devices is shared by deleteAction and
 * updateActionDelay, but the first fills it with a timer action id and the second with a timer
 * device id, so the two ids must not be swapped. Each call that sends a body also sends the JSON
 * UTF-8 content-type string; updateActionProperty names its action only through that body.
 */
public interface TimerApi {

    //1、定时器列表
    @e_2("/timer/by_house")
    g_2<BaseResponse<List<TimerBean>>> getListByHouse(@r("house_id") long houseId);

    //2、定时器详情
    @e_2("/timer/{timer_id}/detail")
    g_2<BaseResponse<TimerDetail>> getDetail(@q("timer_id") long timerId);

    //3、新增定时器
    @m("/timer")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<TimerBean>> addTimer(@a_2 b0 body);

    //4、修改定时器
    @n("/timer/{timer_id}")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> updateTimer(@q("timer_id") long timerId, @a_2 b0 body);

    //5、删除定时器
    @b_2("/timer/{timer_id}")
    g_2<BaseResponse> deleteTimer(@q("timer_id") long timerId);

    //6、定时器添加设备
    @m("/timer/devices")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<TimerActionDevice>> addActionDevice(@a_2 b0 body);

    //7、定时器添加动作
    @m("/timer/actions")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> addActionProperties(@a_2 b0 body);

    //8、修改动作
    @n("/timer/timer_device_actions")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> updateActionProperty(@a_2 b0 body);

    //9、删除动作
    @b_2("/timer/{timer_action_id}/devices")
    g_2<BaseResponse> deleteAction(@q("timer_action_id") long actionId);

    //10、设定时间
    @n("/timer/{timer_device_id}/devices")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> updateActionDelay(@q("timer_device_id") long timerDeviceId, @a_2 b0 body);
}
