/*
 * Project calls: reading a project's base info or detail, accepting, handing over, deleting and
 * listing the caller's projects, creating one and renaming one. Id-based calls put the id in the
 * path, except updateProject, which passes it as a query parameter.
 */
package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.project.ProjectBase;
import com.mimevo.app.config.bean.project.ProjectBean;
import com.mimevo.app.config.bean.project.ProjectDetail;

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
 * 项目API
 */
public interface ProjectApi {

    /**
     * 根据项目id获取项目信息
     * @param projectId 项目id
     * @return 项目信息
     */
    @GET("/projects/{project_id}")
    Observable<BaseResponse<ProjectBase>> getProject(@Path("project_id") long projectId);

    /**
     * 获取项目详情信息
     * @param projectId 项目id
     * @return 项目详情信息
     */
    @GET("/projects/{project_id}/detail")
    Observable<BaseResponse<ProjectDetail>> getProjectDetail(@Path("project_id") long projectId);

    /**
     * 接收项目
     * @param projectId 项目id
     * @return 操作结果
     */
    @PUT("/projects/{project_id}/accept")
    Observable<BaseResponse> acceptProject(@Path("project_id") long projectId);

    /**
     * 移交项目
     * @param projectId 项目id
     * @return 移交结果
     */
    @PUT("/projects/{project_id}/handover")
    Observable<BaseResponse> handOverProject(@Path("project_id") long projectId);

    /**
     * 删除项目
     * @param projectId 项目id
     * @return 删除结果
     */
    @DELETE("/projects/{project_id}")
    Observable<BaseResponse> deleteProject(@Path("project_id") long projectId);

    /**
     * 获取我的项目列表
     * @return 我的项目列表
     */
    @GET("/projects/list")
    Observable<BaseResponse<List<ProjectBean>>> getMyProjectList();

    /**
     * The project is sent as a JSON body, and the reply carries the resulting ProjectBase.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/projects")
    Observable<BaseResponse<ProjectBase>> createProject(@Body RequestBody projectBean);

    /**
     * Only the id and the new name are sent, both as query parameters, with no body.
     */
    @PUT("/projects")
    Observable<BaseResponse> updateProject(@Query("project_id") long projectId
            , @Query("project_name") String projectName);
}
