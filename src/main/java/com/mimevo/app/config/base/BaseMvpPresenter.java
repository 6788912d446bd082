/*
 * Presenter contract that attaches a view of type V and later detaches it.
 */
package com.mimevo.app.config.base;

/**
 * Describe：
 */
public interface BaseMvpPresenter<V> {

    void detachView();

    void attachView(V view);

}
