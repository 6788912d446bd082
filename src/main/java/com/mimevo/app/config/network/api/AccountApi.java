/*
 * Retrofit calls for the signed-in account: logging out, reading account info by id or for the
 * caller, uploading a head image and updating the account. Each call returns an RxJava Observable
 * of BaseResponse, typed with its payload where the server returns one.
 */
package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.bean.login.UpdateHead;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 登录账号API
 */
public interface AccountApi {

    /**
     * 账号退出
     * @return 退出结果
     */
    @POST("/accounts/logout")
    Observable<BaseResponse> accountLogout();

    /**
     * 根据账号id获取账号信息
     * @param accountId 账号id
     * @return 账号信息
     */
    @GET("/accounts/{account_id}")
    Observable<BaseResponse<AccountInfo>> getAccountInfoById(@Path("account_id") long accountId);

    /**
     * 获取自己的信息
     * @return 获取自己的信息
     */
    @GET("/accounts/me")
    Observable<BaseResponse<AccountInfo>> getMyAccountInfo();

    /**
     * The caller builds the multipart part, including file name and media type; the reply carries
     * an UpdateHead.
     */
    @Multipart
    @POST("/file/upload_head")
    Observable<BaseResponse<UpdateHead>> uploadHead(@Part MultipartBody.Part file);

    /**
     * Account id goes in the query string, while the changed fields go as a JSON body.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @PUT("/accounts")
    Observable<BaseResponse> updateAccount(@Query("account_id") long accountId, @Body RequestBody body);
}
