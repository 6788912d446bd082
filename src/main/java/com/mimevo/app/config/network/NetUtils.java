package com.mimevo.app.config.network;

import c.e.b.f_2;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseResponse;

import g.b0;
import g.v;

import java.util.List;

/**
 * 全局判断网络数据返回时配置code状况
 */
public class NetUtils {
    /**
     * Only this check tolerates a null response; the three below dereference it directly.
     */
    public static boolean isHttpSuccess(BaseResponse response){
        return response != null && response.getCode() == ErrorCode.SUCCESS;
    }

    public static boolean isDataNull(BaseResponse response){
        return response.getCode() == ErrorCode.SUCCESS && response.getData() == null;
    }

    public static boolean isDataNotNull(BaseResponse response){
        return response.getCode() == ErrorCode.SUCCESS && response.getData() != null;
    }

    /**
     * True only for a successful response with at least one element. A null or empty list returns
     * false.
     */
    public static <T> boolean isListNotEmpty(BaseResponse<List<T>> response){
        if (response.getCode() == ErrorCode.SUCCESS) {
            List<T> data = response.getData();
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
    public static b0 getRequestBodyByDTO(Object object){
        // A new converter is made on each call. The body is always tagged as UTF-8 JSON, whatever
        // object is passed.
        f_2 gson = new f_2();
        String temp = gson.a(object);
        return b0.a(v.b("application/json;charset=UTF-8"), temp);
    }
}
