package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.linkage.Linkage;
import com.mimevo.app.config.bean.linkage.LinkageDetail;
import com.mimevo.app.config.bean.linkage.action.LinkageActionDevice;
import com.mimevo.app.config.bean.linkage.condition.LinkageConditionDevice;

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
 * 场景API
 */
public interface LinkageApi {

    /**
     * 根据房屋id获取场景列表
     * @param houseId 房屋id
     * @return 场景列表
     */
    @GET("/linkages/by_house")
    Observable<BaseResponse<List<Linkage>>> getLinkageListByHouse(@Query("house_id") long houseId);

    /**
     * Returns a LinkageDetail for one linkage, while getLinkageListByHouse returns only Linkage
     * entries for a whole house.
     */
    @GET("/linkages/{linkage_id}/detail")
    Observable<BaseResponse<LinkageDetail>> getDetail(@Path("linkage_id") long linkageId);

    /**
     * 删除场景
     * @param linkageId 场景id
     * @return 删除结果
     */
    @DELETE("/linkages/{linkage_id}")
    Observable<BaseResponse> deleteLinkage(@Path("linkage_id") long linkageId);

    /**
     * 新增单个设备动作
     * @param body LinkageActionBean.class
     * @return 新建结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/linkages/actions")
    Observable<BaseResponse<LinkageActionDevice>> addAction(@Body RequestBody body);

    /**
     * 批量新增/修改多个设备动作
     * @param body LinkageActionBean.class
     * @return 新建结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/linkages/actions_property")
    Observable<BaseResponse> addActionProperties(@Body RequestBody body);

    /**
     * 修改多个设备动作
     * @param body LinkageActionBean.class
     * @return 更新结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @PUT("/linkages/linkage_actions_property")
    Observable<BaseResponse> updateActionProperties(@Body RequestBody body);

    /**
     * 更新单个设备动作
     * @param actionId 设备动作id
     * @param body LinkageActionBean.class
     * @return 更新结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @PUT("/linkages/{linkage_action_id}/actions")
    Observable<BaseResponse> updateAction(@Path("linkage_action_id") long actionId, @Body RequestBody body);

    /**
     * 删除单个设备动作
     * @param actionId 设备动作id
     * @return 删除结果
     */
    @DELETE("/linkages/{linkage_action_id}/actions")
    Observable<BaseResponse> deleteAction(@Path("linkage_action_id") long actionId);

    /**
     * 新增条件
     * @param body LinkageConditionBean.class
     * @return 新增结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/linkages/conditions")
    Observable<BaseResponse<LinkageConditionDevice>> addCondition(@Body RequestBody body);

    /**
     * 新增场景
     * @param body LinkageBean.class
     * @return 新建结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/linkages")
    Observable<BaseResponse<Linkage>> addLinkage(@Body RequestBody body);

    /**
     * 批量新增或更新条件
     * @param body LinkageConditionBean.class
     * @return 新增结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @PUT("/linkages/linkage_conditions_property")
    Observable<BaseResponse> updateConditionProperty(@Body RequestBody body);

    /**
     * 新增条件属性
     * @param body LinkageConditionBean.class
     * @return 新建结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/linkages/conditions_property")
    Observable<BaseResponse> addConditionProperty(@Body RequestBody body);

    /**
     * 删除单个条件
     * @param conditionId 条件id
     * @return 删除结果
     */
    @DELETE("/linkages/{linkage_condition_id}/conditions")
    Observable<BaseResponse> deleteCondition(@Path("linkage_condition_id") long conditionId);

    /**
     * 更新场景
     * @param linkageId 场景id
     * @param body LinkageBean.class
     * @return 更新结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @PUT("/linkages/{linkage_id}")
    Observable<BaseResponse> updateLinkage(@Path("linkage_id") long linkageId, @Body RequestBody body);


}
