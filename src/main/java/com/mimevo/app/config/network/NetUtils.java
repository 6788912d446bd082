/*
 * Helpers that check the server's response envelope against ErrorCode.SUCCESS, fetch the localized
 * network-error text through the App singleton, and turn any object into a JSON request body.
 */
package com.mimevo.app.config.network;

import com.google.gson.Gson;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseResponse;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;

/**
 * 全局判断网络数据返回时配置code状况
 */
public class NetUtils {
    public static boolean isHttpSuccess(BaseResponse response){
        return response != null && response.getCode() == ErrorCode.SUCCESS;
    }

    public static boolean isDataNull(BaseResponse response){
        // Unlike isHttpSuccess, this check and the two below call getCode without a null check, so
        // the response must not be null.
        return response.getCode() == ErrorCode.SUCCESS && response.getData() == null;
    }

    public static boolean isDataNotNull(BaseResponse response){
        return response.getCode() == ErrorCode.SUCCESS && response.getData() != null;
    }

    public static <T> boolean isListNotEmpty(BaseResponse<List<T>> response){
        if (response.getCode() == ErrorCode.SUCCESS) {
            List<T> data = response.getData();
            // A successful response whose list is null or empty returns false, the same as a
            // failed response.
            if (data != null && data.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public static String getNetError(){
        return App.getInstance().getString(R.string.error_network_exception);
    }

    /**
     * 根据一个对象转化为okhttp请求体
     */
    public static RequestBody getRequestBodyByDTO(Object object){
        Gson gson = new Gson();
        // Gson serializes the object's fields, so an object whose name field is "a" becomes
        // {"name":"a"}. The result is sent with the media type application/json;charset=UTF-8.
        String temp = gson.toJson(object);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), temp);
    }
}
