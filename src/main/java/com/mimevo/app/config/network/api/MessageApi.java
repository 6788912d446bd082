package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.message.YwMessage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * 我的消息API
 */
public interface MessageApi {
    /**
     * 获取消息列表
     * @param pageSize 每页条数
     * @param pageIndex 页码
     * @return 消息列表
     */
    @GET("/notifications/my")
    Observable<BaseResponse<List<YwMessage>>> getMyNotification(@Query("size") int pageSize
            , @Query("page") int pageIndex);

    /**
     * 设置消息已读
     * @param notificationId 消息id
     * @return 读取结果
     */
    @PUT("/notifications/{notificationid}/read")
    Observable<BaseResponse> readNotification(@Path("notificationid") long notificationId);
}
