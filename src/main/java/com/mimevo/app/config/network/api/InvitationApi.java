package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 账号邀请API
 */
public interface InvitationApi {
    /**
     * 成员邀请
     * @param inviteMobile 手机号
     * @param houseId 房屋id
     * @param role 权限
     * @return 邀请结果
     */
    @POST("/invitations/invite")
    Observable<BaseResponse> inviteMember(@Query("invitee_mobile") String inviteMobile
            , @Query("house_id") long houseId, @Query("role") int role);

    /**
     * 同意邀请
     * @param inviteId 邀请id
     * @return 结果
     */
    @PUT("/invitations/{invitationid}/agree")
    Observable<BaseResponse> agreeInvitation(@Path("invitationid") long inviteId);

    /**
     * 拒绝邀请
     * @param inviteId 邀请id
     * @return 结果
     */
    @PUT("/invitations/{invitationid}/denny")
    Observable<BaseResponse> dennyInvitation(@Path("invitationid") long inviteId);

}
