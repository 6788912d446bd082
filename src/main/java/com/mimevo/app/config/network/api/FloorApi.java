package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevFloorDO;
import com.mimevo.app.config.bean.project.FloorTemplate;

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
 * 楼层API
 */
public interface FloorApi {

    /**
     * 获取楼层模板列表
     */
    @GET("/floors/templates")
    Observable<BaseResponse<List<FloorTemplate>>> getFloorTemplateList();

    /**
     * 新建楼层
     * @return 新建结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/floors")
    Observable<BaseResponse<DevFloorDO>> addFloor(@Body RequestBody devFloorBean);

    /**
     * 更新楼层信息
     * @param floorId 楼层id
     * @param floorName 楼层名字
     * @param type 楼层类型
     * @return 更新结果
     */
    @PUT("/floors/{floor_id}")
    Observable<BaseResponse> updateFloor(@Path("floor_id") long floorId
            , @Query("name") String floorName, @Query("num") int type);

    /**
     * 获取楼层信息
     * @param floorId 楼层id
     * @return 楼层信息
     */
    @GET("/floors/{floor_id}")
    Observable<BaseResponse<DevFloorDO>> getFloor(@Path("floor_id") long floorId);

    /**
     * 删除楼层
     * @param floorId 楼层id
     * @return 删除结果
     */
    @DELETE("/floors/{floor_id}")
    Observable<BaseResponse> deleteFloor(@Path("floor_id") long floorId);

    /**
     * 根据房屋id获取楼层列表
     * @return 楼层列表
     */
    @GET("/floors/by_house")
    Observable<BaseResponse<List<DevFloorDO>>> getFloorByHouse(@Query("house_id") long houseId);

}
