/*
 * Result callback where onSuccess gets the value and onFailure an error message.
 */
package com.mimevo.app.config.base;

public interface BaseMvpCallback<T> {
    void onSuccess(T t); //成功
    void onFailure(String e); //失败
}
