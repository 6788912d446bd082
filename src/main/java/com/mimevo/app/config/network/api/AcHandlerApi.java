package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.ac.AcChannelDetail;
import com.mimevo.app.config.bean.device.ac.AcChannelProperty;
import com.mimevo.app.config.bean.device.ac.AcHandlerDetail;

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

/**
 * 空调控制器API
 */
public interface AcHandlerApi {
    /**
     * 获取空调控制器详情
     * @param acHandlerId 空调控制器id
     * @return 空调控制器详情
     */
    @GET("/achandlers/{handlerid}/detail")
    Observable<BaseResponse<AcHandlerDetail>> getAcHandlerDetail(@Path("handlerid") long acHandlerId);

    /**
     * 获取控制器的工作模式状态
     * @param acHandlerId 控制器ID
     * @return 控制器的工作模式状态
     */
    @GET("/achandlers/{handlerid}/mode")
    Observable<BaseResponse<AcChannelProperty>> getChannelMode(@Path("handlerid") long acHandlerId);

    /**
     * 操作空调控制器工作模式
     * @param acHandlerId 空调控制器id
     * @param channelId 空调控制器通道id
     * @param modelValue 空调控制器通道工作模式
     * @return 操作结果
     */
    @PUT("/achandlers/{handlerid}/mode")
    Observable<BaseResponse> operateMode(@Path("handlerid") long acHandlerId, @Query("channelid") long channelId
            , @Query("value") String modelValue);

    /**
     * 获取控制器的工作状态
     * @param acHandlerId 控制器ID
     * @return 控制器的工作状态
     */
    @GET("/achandlers/{handlerid}/power")
    Observable<BaseResponse<AcChannelProperty>> getChannelPower(@Path("handlerid") long acHandlerId);

    /**
     * 空调控制器电源开关
     * @param acHandlerId 空调控制器id
     * @param channelId 空调控制器通道id
     * @param powerValue 空调控制器通道电源状态
     * @return 空调控制器电源开关结果
     */
    @PUT("/achandlers/{handlerid}/power")
    Observable<BaseResponse> operatePower(@Path("handlerid") long acHandlerId, @Query("channelid") long channelId
            , @Query("value") String powerValue);

    /**
     * 空调控制器通道获取当前运行风力
     * @param acHandlerId 空调控制器id
     * @return 空调控制器通道当前运行风力
     */
    @GET("/achandlers/{handlerid}/wind")
    Observable<BaseResponse<AcChannelProperty>> getChannelWind(@Path("handlerid") long acHandlerId);

    /**
     * 空调控制器操作风力大小
     * @param acHandlerId 空调控制器id
     * @param channelId 空调控制器通道id
     * @param windValue 空调控制器通道运行风力
     * @return 空调控制器操作风力大小
     */
    @PUT("/achandlers/{handlerid}/wind")
    Observable<BaseResponse> operateWind(@Path("handlerid") long acHandlerId, @Query("channelid") long channelId
            , @Query("value") String windValue);

    /**
     * 获取空调温度
     * @param acHandlerId 空调控制器id
     * @return 空调温度
     */
    @GET("/achandlers/{handlerid}/temperature")
    Observable<BaseResponse<AcChannelProperty>> getTemperature(@Path("handlerid") long acHandlerId);

    /**
     * 空调控制器操作温度大小
     * @param acHandlerId 空调控制器id
     * @param channelId 空调控制器通道id
     * @param windValue 空调控制器通道运行温度值
     * @return 空调控制器操作温度大小
     */
    @PUT("/achandlers/{handlerid}/temperature")
    Observable<BaseResponse> operateTemperature(@Path("handlerid") long acHandlerId, @Query("channelid") long channelId
            , @Query("value") String windValue);

    /**
     * Unlike the other PUTs here, which pass a single value as a query string, this sends a JSON
     * body with the handler id in the path.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @PUT("/achandlers/{handlerid}/config")
    Observable<BaseResponse> configAcHandler(@Path("handlerid") long acHandlerId, @Body RequestBody body);

    /**
     * 新增空调通道
     * @param acHandlerId 空调控制器id
     * @param channelName 通道名字
     * @param outdoorNo 外机
     * @param indoorNo 内机
     * @param roomId 房间id
     * @return 新增结果
     */
    @POST("/achandlers/{handlerid}/add_channel")
    Observable<BaseResponse<AcChannelDetail>> addChannel(@Path("handlerid") long acHandlerId, @Query("name") String channelName
            , @Query("outdoor_no") String outdoorNo, @Query("indoor_no") String indoorNo
            , @Query("roomid") long roomId);

    /**
     * 删除空调通道
     * @param acHandlerId 空调控制器id
     * @param channelId 空调控制器通道id
     * @return 删除结果
     */
    @DELETE("/achandlers/{handlerid}/delete_channel")
    Observable<BaseResponse> deleteChannel(@Path("handlerid") long acHandlerId, @Query("channelid") long channelId);

    /**
     * 删除空调控制器
     * @param acHandlerId 空调控制器id
     * @return 删除结果
     */
    @DELETE("/achandlers/{handlerid}")
    Observable<BaseResponse> deleteAcHandler(@Path("handlerid") long acHandlerId);

}
