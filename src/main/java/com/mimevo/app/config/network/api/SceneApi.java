package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.scene.CreateDeviceSuccess;
import com.mimevo.app.config.bean.scene.SceneBean;
import com.mimevo.app.config.bean.scene.SceneDetail;
import com.mimevo.app.config.bean.scene.action.SceneActionDeviceDetail;
import com.mimevo.app.config.bean.scene.auto.SceneAuto;

import e.a.g_2;

import g.b0;

import i.z.a_2;
import i.z.b_2;
import i.z.e_2;
import i.z.i_2;
import i.z.m;
import i.z.n;
import i.z.q;
import i.z.r;

import java.util.List;

/**
 * 场景相关接口
 */

public interface SceneApi {
    //1、场景列表
    @e_2("/scenes/by_house_all")
    g_2<BaseResponse<List<SceneBean>>> getSceneListByHouseAndRoom(@r("house_id") long houseId);

    //2、查询某户下场景
    @e_2("/scenes/by_house")
    g_2<BaseResponse<List<SceneBean>>> getSceneListByHouse(@r("house_id") long houseId);

    //3、查询某房间下场景
    @e_2("/scenes/by_room")
    g_2<BaseResponse<List<SceneBean>>> getSceneListByRoom(@r("room_id") long roomId);

    //4、场景详情
    @e_2("/scenes/{scene_id}/detail")
    g_2<BaseResponse<SceneDetail>> getSceneDetail(@q("scene_id") long sceneId);

    //5、新增场景
    @m("/scenes")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<SceneBean>> addScene(@a_2 b0 body);

    //6、修改场景
    @n("/scenes/{scene_id}")
    g_2<BaseResponse> updateScene(@q("scene_id") long sceneId, @a_2 b0 body);

    //7、删除场景
    @b_2("/scenes/{scene_id}")
    g_2<BaseResponse> deleteScene(@q("scene_id") long scene_id);

    //8、场景添加设备
    @m("/scenes/devices")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse<CreateDeviceSuccess>> addSceneDevice(@a_2 b0 body);

    //9、场景设备添加动作
    @m("/scenes/actions")
    @i_2("Content-type:application/json;charset=UTF-8")
    g_2<BaseResponse> addSceneDeviceAction(@a_2 b0 body);

    //10、场景设备详情
    @e_2("/scenes/{scene_action_id}/devices")
    g_2<BaseResponse<SceneActionDeviceDetail>> getSceneDeviceDetail(@q("scene_action_id") long scene_action_id);

    //11、场景激活
    @m("/scenes/{scene_id}/active")
    g_2<BaseResponse> activeScene(@q("scene_id") long scene_id);

    //12、场景删除某个设备
    @b_2("/scenes/{scene_action_id}/devices")
    g_2<BaseResponse> deleteDevice(@q("scene_action_id") long scene_action_id);

    //13、场景设备更新
    @n("/scenes/{scene_device_id}/devices")
    g_2<BaseResponse> updateDevice(@q("scene_device_id") long scene_device_id, @a_2 b0 body);

    //14、场景设备动作修改
    @n("/scenes/scene_device_actions")
    g_2<BaseResponse> updateAction(@a_2 b0 body);

    //自动场景
    //1、自动生成场景
    @m("/scenes/{house_id}/auto_generate_scenes")
    g_2<BaseResponse> autoGenerateScene(@q("house_id") long houseId, @a_2 b0 body);

    //2、覆盖或新增自动场景
    @e_2("/scenes/get_generate_scene_list")
    g_2<BaseResponse> getAutoAceneOrOverlay(@r("houseId") long houseId, @r("isOverlay") boolean isOverlay);

    //3、获取自动场景列表
    @e_2("/scenes/get_generate_scenes")
    g_2<BaseResponse<List<SceneAuto>>> getSceneAutos(@r("houseId") long houseId);

}
