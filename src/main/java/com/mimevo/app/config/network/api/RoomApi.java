package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.base.DevConditioner;
import com.mimevo.app.config.bean.base.DevRoomDO;
import com.mimevo.app.config.bean.project.RoomTemplate;
import com.mimevo.app.config.bean.room.RoomDetail;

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
 * 房间信息API
 */
public interface RoomApi {

    /**
     * 获取房间模板列表
     */
    @GET("/rooms/templates")
    Observable<BaseResponse<List<RoomTemplate>>> getRoomTemplateList();

    /**
     * 新建房间
     * @param devRoomBean 房间信息
     * @return 新建结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/rooms")
    Observable<BaseResponse<DevRoomDO>> addRoom(@Body RequestBody devRoomBean);

    /**
     * 修改房间信息
     * @param roomId 房间id
     * @param roomName 房间名字
     * @param roomImageName 房间图片名字
     * @return 修改结果
     */
    @PUT("/rooms/{room_id}")
    Observable<BaseResponse> updateRoom(@Path("room_id") long roomId
            , @Query("name") String roomName, @Query("background") String roomImageName);

    /**
     * 获取房间信息
     * @param roomId 房间id
     * @return 房间信息
     */
    @GET("/rooms/{room_id}")
    Observable<BaseResponse<DevRoomDO>> getRoom(@Path("room_id") long roomId);

    /**
     * 删除房间
     * @param roomId 房间id
     * @return 删除结果
     */
    @DELETE("/rooms/{room_id}")
    Observable<BaseResponse> deleteRoom(@Path("room_id") long roomId);

    /**
     * 获取楼层的房间列表
     * @param floorId 楼层id
     * @return 房间列表
     */
    @GET("/rooms/by_floor")
    Observable<BaseResponse<List<DevRoomDO>>> getRoomByFloor(@Query("floor_id") long floorId);

    /**
     * Per-room conditioner list; HouseApi.getAllConditionerDevicesByHouse covers the whole house.
     */
    @GET("/rooms/{room_id}/conditioners")
    Observable<BaseResponse<List<DevConditioner>>> getAllConditionerByRoom(@Path("room_id") long roomId);


    /**
     * 获取房间详情信息
     * @param roomId 房间id
     * @return 房间信息
     */
    @GET("/rooms/{room_id}/detail")
    Observable<BaseResponse<RoomDetail>> getRoomDetail(@Path("room_id") long roomId);

    /**
     * 设置房间场景
     * @param roomId 房间id
     * @param sceneId 场景id
     * @return 设置结果
     */
    @POST("/rooms/{room_id}/active")
    Observable<BaseResponse> activeRoomScene(@Path("room_id") long roomId, @Query("status") int sceneId);

}
