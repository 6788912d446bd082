package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.scene.CreateDeviceSuccess;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.bean.scene.SceneDetail;
import com.mimevo.app.config.bean.scene.action.SceneActionDeviceDetail;
import com.mimevo.app.config.bean.scene.auto.SceneAuto;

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
 * 场景相关接口
 */

public interface SceneApi {
    //1、场景列表
    @GET("/scenes/by_house_all")
    Observable<BaseResponse<List<SceneBean>>> getSceneListByHouseAndRoom(@Query("house_id") long houseId);

    //2、查询某户下场景
    @GET("/scenes/by_house")
    Observable<BaseResponse<List<SceneBean>>> getSceneListByHouse(@Query("house_id") long houseId);

    //3、查询某房间下场景
    @GET("/scenes/by_room")
    Observable<BaseResponse<List<SceneBean>>> getSceneListByRoom(@Query("room_id") long roomId);

    //4、场景详情
    @GET("/scenes/{scene_id}/detail")
    Observable<BaseResponse<SceneDetail>> getSceneDetail(@Path("scene_id") long sceneId);

    //5、新增场景
    @POST("/scenes")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SceneBean>> addScene(@Body RequestBody body);

    //6、修改场景
    @PUT("/scenes/{scene_id}")
    Observable<BaseResponse> updateScene(@Path("scene_id") long sceneId, @Body RequestBody body);

    //7、删除场景
    @DELETE("/scenes/{scene_id}")
    Observable<BaseResponse> deleteScene(@Path("scene_id") long scene_id);

    //8、场景添加设备
    @POST("/scenes/devices")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<CreateDeviceSuccess>> addSceneDevice(@Body RequestBody body);

    //9、场景设备添加动作
    @POST("/scenes/actions")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> addSceneDeviceAction(@Body RequestBody body);

    //10、场景设备详情
    @GET("/scenes/{scene_action_id}/devices")
    Observable<BaseResponse<SceneActionDeviceDetail>> getSceneDeviceDetail(@Path("scene_action_id") long scene_action_id);

    //11、场景激活
    @POST("/scenes/{scene_id}/active")
    Observable<BaseResponse> activeScene(@Path("scene_id") long scene_id);

    //12、场景删除某个设备
    @DELETE("/scenes/{scene_action_id}/devices")
    Observable<BaseResponse> deleteDevice(@Path("scene_action_id") long scene_action_id);

    //13、场景设备更新
    @PUT("/scenes/{scene_device_id}/devices")
    Observable<BaseResponse> updateDevice(@Path("scene_device_id") long scene_device_id, @Body RequestBody body);

    //14、场景设备动作修改
    @PUT("/scenes/scene_device_actions")
    Observable<BaseResponse> updateAction(@Body RequestBody body);

    //自动场景
    //1、自动生成场景
    @POST("/scenes/{house_id}/auto_generate_scenes")
    Observable<BaseResponse> autoGenerateScene(@Path("house_id") long houseId, @Body RequestBody body);

    //2、覆盖或新增自动场景
    @GET("/scenes/get_generate_scene_list")
    Observable<BaseResponse> getAutoAceneOrOverlay(@Query("houseId") long houseId, @Query("isOverlay") boolean isOverlay);

    //3、获取自动场景列表
    @GET("/scenes/get_generate_scenes")
    Observable<BaseResponse<List<SceneAuto>>> getSceneAutos(@Query("houseId") long houseId);

}
