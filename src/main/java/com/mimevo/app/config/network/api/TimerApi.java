/*
 * Declares the Retrofit endpoints for timers, each returning an RxJava Observable that wraps its
 * result in BaseResponse. Timer-level calls take a timer id. Device and action calls sit under the
 * timer path, and a timer's device entry and its actions are sent as separate requests. Callers
 * build every body as a ready JSON RequestBody, so its field names are not checked here.
 */
package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.timer.TimerActionDevice;
import com.mimevo.app.config.bean.timer.TimerBean;
import com.mimevo.app.config.bean.timer.TimerDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * The leading slash on each path makes Retrofit resolve it from the host root, dropping any path
 * on the base URL. The template /timer/{id}/devices is shared: DELETE fills it with an action id
 * and PUT with a timer device id. No request is sent until the returned Observable is subscribed.
 */
public interface TimerApi {

    //1、定时器列表
    @GET("/timer/by_house")
    Observable<BaseResponse<List<TimerBean>>> getListByHouse(@Query("house_id") long houseId);

    //2、定时器详情
    @GET("/timer/{timer_id}/detail")
    Observable<BaseResponse<TimerDetail>> getDetail(@Path("timer_id") long timerId);

    //3、新增定时器
    @POST("/timer")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<TimerBean>> addTimer(@Body RequestBody body);

    //4、修改定时器
    @PUT("/timer/{timer_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateTimer(@Path("timer_id") long timerId, @Body RequestBody body);

    //5、删除定时器
    @DELETE("/timer/{timer_id}")
    Observable<BaseResponse> deleteTimer(@Path("timer_id") long timerId);

    //6、定时器添加设备
    @POST("/timer/devices")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<TimerActionDevice>> addActionDevice(@Body RequestBody body);

    //7、定时器添加动作
    @POST("/timer/actions")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> addActionProperties(@Body RequestBody body);

    //8、修改动作
    @PUT("/timer/timer_device_actions")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateActionProperty(@Body RequestBody body);

    //9、删除动作
    @DELETE("/timer/{timer_action_id}/devices")
    Observable<BaseResponse> deleteAction(@Path("timer_action_id") long actionId);

    //10、设定时间
    @PUT("/timer/{timer_device_id}/devices")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> updateActionDelay(@Path("timer_device_id") long timerDeviceId, @Body RequestBody body);
}
