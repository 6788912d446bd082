package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.AirSwitchDetail;

import e.a.Observable;

import i.z.GET;
import i.z.PUT;
import i.z.Path;
import i.z.Query;

import java.util.List;

public interface AirSwitchApi {
    @GET("/airswitches/{airswitchesid}/detail")
    Observable<BaseResponse<AirSwitchDetail>> getDetail(@Path("airswitchesid") long airswitchesId);

    @GET("/airswitches/list")
    Observable<BaseResponse<List<AirSwitchDetail>>> getList(@Query("roomid") long roomId);

    /**
     * The channel is picked by its number, and the power value is sent as a string.
     */
    @PUT("/airswitches/{airswitchesid}/power")
    Observable<BaseResponse> updatePower(@Path("airswitchesid") long airswitchesId
            , @Query("num") int channelNumber, @Query("value") String powerValue);
}
