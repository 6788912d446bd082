/*
 * Lets every response through unchanged, but first reads its body to check for the server's
 * unauthorized code. When that code appears, it shows a toast and clears the stored tokens and the
 * session state held by App. It then sends the user back to the login screen. The body is read
 * from a copy of the buffer, so the caller still receives the full, unread body.
 */
package com.mimevo.app.config.network;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import com.mimevo.app.config.App;
import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.feature.login.LoginActivity;
import com.mimevo.app.config.utils.SharedPreferencesUtils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

/**
 * token失效 拦截器
 */
public class TokenInterceptor implements Interceptor {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public volatile boolean refreshSuccess;

    /**
     * Blanks both stored tokens and resets the current house and project ids to 0. It also nulls
     * the project base and the account info, then asks NetworkUtil to drop the token it is using.
     */
    private void clearAccountInfo() {
        LogUtils.d("clearAccountInfo");
        SharedPreferencesUtils.putString(App.getInstance(), "access_token", "");
        SharedPreferencesUtils.putString(App.getInstance(), "refresh_token", "");
        //清除项目以及房屋id
        App.getInstance().setCurHouseId(0);
        App.getInstance().setCurProjectId(0);
        App.getInstance().setProjectBase(null);
        //清除原有账号信息
        App.getInstance().setAccountInfo(null);
        //清除原有token
        NetworkUtil.refreshAccessToken();
    }

    @SuppressLint("CheckResult")
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        ResponseBody responseBody = originalResponse.body();
        BufferedSource source = responseBody.source();
        // Asks the source to load the whole body into its buffer, so the copy read below holds the
        // complete text and not only what has arrived so far.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset declared in Content-Type, falling back to UTF-8 when the header
            // carries none.
            charset = contentType.charset(UTF8);
        }

        // Reads from a clone so the original buffer is not consumed and the returned response body
        // stays readable downstream.
        String bodyString = buffer.clone().readString(charset);
        BaseResponse baseResponse = null;
        try {
            baseResponse = new Gson().fromJson(bodyString, BaseResponse.class);
        } catch (JsonParseException e) {
            // A body that is not JSON of the expected shape is only logged, leaving baseResponse
            // null so the response passes through untouched.
            LogUtils.d(e.getMessage());
        }
        if (baseResponse != null && baseResponse.getCode() == ErrorCode.TOKEN_UNAUTHORIZED) {
            LogUtils.d(baseResponse.toString());
            ToastUtils.showShort("授权已过期，请重新登录");
            clearAccountInfo();
            // Unwinds the activity stack back toward LoginActivity without finishing it, then
            // starts LoginActivity from the application context with the flag set to true.
            ActivityUtils.finishToActivity(LoginActivity.class, false);
            LoginActivity.actionStart(App.getInstance(), true);
        }
        return originalResponse;
    }
}
