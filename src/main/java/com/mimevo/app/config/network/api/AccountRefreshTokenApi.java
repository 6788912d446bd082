/*
 * Same refresh-token endpoint as AccountNoAuthApi, but it returns a Retrofit Call, which can be
 * executed synchronously.
 */
package com.mimevo.app.config.network.api;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.bean.login.AccountLogin;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountRefreshTokenApi {
    @POST("/accounts/refresh_token")
    Call<BaseResponse<AccountLogin>> refreshToken(@Body RequestBody body);
}
