/*
 * RxJava map step that passes a BaseResponse through unchanged when its code equals
 * ErrorCode.SUCCESS. Any other code makes it throw an ApiException built from that code, which
 * turns the stream into an error.
 */
package com.mimevo.app.config.base;

import android.util.Log;

import com.mimevo.app.config.network.ApiException;
import com.mimevo.app.config.network.ErrorCode;

import io.reactivex.functions.Function;

/**
 * Describe：Rx模式服务器出错调用
 */
public class HttpResultFunc<T> implements Function<BaseResponse<T>, BaseResponse<T>> {
    @Override
    public BaseResponse<T> apply(BaseResponse<T> httpResponse)  {
        Log.e("error",""+httpResponse.getData());
        //HttpResponse现在是Base，对于获取到的数据做处理。
        if (httpResponse.getCode()!=ErrorCode.SUCCESS) {
            throw new ApiException(httpResponse.getCode());
        }
        //直接返回服务器结果
        return httpResponse;
    }
}
