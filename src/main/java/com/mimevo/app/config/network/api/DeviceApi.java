package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Works within a house; the new module name is passed as query n and the old one as old.
 */
public interface DeviceApi {
    /**
     * 替换设备
     * @param houseId 房屋id
     * @param newZigbeeName 新的模块号
     * @param oldZigbeeName 老的模块号
     * @return 替换结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @PUT("/devices/replace_device")
    Observable<BaseResponse> replaceDevice(@Query("houseId") long houseId
            , @Query("n") String newZigbeeName, @Query("old") String oldZigbeeName);
}
