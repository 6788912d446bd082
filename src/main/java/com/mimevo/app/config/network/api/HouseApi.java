/*
 * Retrofit calls scoped to a house. It lists the caller's houses and reads a house or its detail,
 * each keyed by the house_id path segment. It fetches the house's devices grouped by kind:
 * conditioners, remote controls, security, environment and others, each group as one wrapper
 * object. It also reads house templates and creates floors with their rooms in one JSON POST.
 * Every call returns an RxJava Observable of BaseResponse typed with its payload, except the
 * create call, which returns an untyped BaseResponse.
 */
package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.device.AllConditionerDev;
import com.mimevo.app.config.bean.device.EnvironmentDevices;
import com.mimevo.app.config.bean.device.OtherDevices;
import com.mimevo.app.config.bean.device.sensor.SecurityDevices;
import com.mimevo.app.config.bean.device.ykdevice.YkRemoteCtrlAll;
import com.mimevo.app.config.bean.home.House;
import com.mimevo.app.config.bean.home.HouseDetail;
import com.mimevo.app.config.bean.project.HouseTemplate;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

/**
 * 房屋API
 */
public interface HouseApi {

    /**
     * Returns every conditioner device of the house wrapped in a single AllConditionerDev, while
     * RoomApi returns a plain list of DevConditioner for one room.
     */
    @GET("/houses/{house_id}/conditioners")
    Observable<BaseResponse<AllConditionerDev>> getAllConditionerDevicesByHouse(@Path("house_id") long houseId);

    /**
     * Returns all remote-control devices of the house in one YkRemoteCtrlAll object.
     */
    @GET("/houses/{house_id}/remote_ctrl")
    Observable<BaseResponse<YkRemoteCtrlAll>> getAllRemoteCtrlByHouse(@Path("house_id") long houseId);

    /**
     * 根据房屋id获取安防设备所有设备信息
     * @param houseId 房屋id
     * @return 安防设备信息
     */
    @GET("/houses/{house_id}/security")
    Observable<BaseResponse<SecurityDevices>> getSecurityDevicesByHouse(@Path("house_id") long houseId);

    /**
     * 根据房屋id获取环境设备所有设备信息
     * @param houseId 房屋id
     * @return 环境设备信息
     */
    @GET("/houses/{house_id}/environment")
    Observable<BaseResponse<EnvironmentDevices>> getEnvironmentDevices(@Path("house_id") long houseId);

    /**
     * 根据房屋id获取其他设备所有设备信息
     * @param houseId 房屋id
     * @return 其他设备信息
     */
    @GET("/houses/{house_id}/other")
    Observable<BaseResponse<OtherDevices>> getOtherDevices(@Path("house_id") long houseId);

    /**
     * 根据房屋id获取房屋详情信息
     * @param houseId 房屋id
     * @return 房屋详情信息
     */
    @GET("/houses/{house_id}/detail")
    Observable<BaseResponse<HouseDetail>> getHouseDetail(@Path("house_id") long houseId);

    /**
     * 根据房屋id获取房屋信息
     * @param houseId 房屋id
     * @return 房屋信息
     */
    @GET("/houses/{house_id}")
    Observable<BaseResponse<House>> getHouse(@Path("house_id") long houseId);

    /**
     * 获取我的房屋列表
     * @return 房屋列表
     */
    @GET("/houses/my_house_list")
    Observable<BaseResponse<List<House>>> getMyHouse();

    /**
     * 新建楼层和房间信息
     * @param projectId 房屋id
     * @param floor 楼层和房间信息
     * @return 新建结果
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/houses/{house_id}")
    Observable<BaseResponse> createFloorAndRoom(@Path("house_id") long projectId, @Body RequestBody floor);

    /**
     * 获取房屋模板列表
     */
    @GET("/houses/templates")
    Observable<BaseResponse<List<HouseTemplate>>> getHouseTemplateList();
}
