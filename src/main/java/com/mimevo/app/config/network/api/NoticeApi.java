package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 消息提醒开关API (UrlConfig.GET_NOTIFICATIONS_ENABLE / SET_NOTIFICATIONS_ENABLE)
 */
public interface NoticeApi {
    /**
     * 获取消息提醒开关
     * @return true when alerts are pushed to this account
     */
    @GET("/notifications/notice_enable")
    Observable<BaseResponse<Boolean>> getNoticeEnable();

    /**
     * 设置消息提醒开关
     * @param enable 是否提醒
     */
    @PUT("/notifications/notice_enable")
    Observable<BaseResponse> setNoticeEnable(@Query("enable") boolean enable);
}
