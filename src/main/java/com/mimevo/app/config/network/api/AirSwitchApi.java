/*
 * Air switch calls: detail by id, the list for one room, and switching one channel's power.
 */
package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.room.AirSwitchDetail;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface AirSwitchApi {
    @GET("/airswitches/{airswitchesid}/detail")
    Observable<BaseResponse<AirSwitchDetail>> getDetail(@Path("airswitchesid") long airswitchesId);

    @GET("/airswitches/list")
    Observable<BaseResponse<List<AirSwitchDetail>>> getList(@Query("roomid") long roomId);

    /**
     * The channel is chosen by its number in "num"; the power state is sent as a string, and the
     * reply carries no payload.
     */
    @PUT("/airswitches/{airswitchesid}/power")
    Observable<BaseResponse> updatePower(@Path("airswitchesid") long airswitchesId
            , @Query("num") int channelNumber, @Query("value") String powerValue);
}
