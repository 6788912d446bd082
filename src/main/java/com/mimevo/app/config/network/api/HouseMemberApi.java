package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.family.HouseMember;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * 房屋成员API
 */
public interface HouseMemberApi {
    /**
     * 获取房屋所有成员
     * @param houseId 房屋id
     * @return 房屋成员列表
     */
    @GET("/members/by_house")
    Observable<BaseResponse<List<HouseMember>>> getMembersByHouse(@Query("house_id") long houseId);

    /**
     * 添加房屋成员
     * @param houseId 房屋id
     * @param memberMobile 成员手机号
     * @return 添加结果
     */
    @POST("/members/add_member")
    Observable<BaseResponse> addMember(@Query("house_id") long houseId, @Query("member_mobile") String memberMobile);

    /**
     * 删除房屋成员
     * @param accountId 账号id
     * @param houseId 房屋id
     * @return 删除结果
     */
    @DELETE("/members/remove_member")
    Observable<BaseResponse> removeMember(@Query("account_id") long accountId, @Query("house_id") long houseId);

}
