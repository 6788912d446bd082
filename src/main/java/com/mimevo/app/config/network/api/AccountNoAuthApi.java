/*
 * Account calls used before any token exists: sending a verification code, logging in and
 * refreshing a token. Login and refresh both return AccountLogin.
 */
package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.login.AccountLogin;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录账号API
 * 无授权的
 */
public interface AccountNoAuthApi {

    /**
     * Mobile number and country code are sent as separate query parameters.
     */
    @POST("/accounts/send_verify_code")
    Observable<BaseResponse> sendCode(@Query("mobile") String mobile
            , @Query("country_code") String countryCode);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/accounts/login")
    Observable<BaseResponse<AccountLogin>> accountLogin(@Body RequestBody body);

    /**
     * Unlike login, this call declares no JSON content-type header of its own.
     */
    @POST("/accounts/refresh_token")
    Observable<BaseResponse<AccountLogin>> refreshToken(@Body RequestBody body);
}
