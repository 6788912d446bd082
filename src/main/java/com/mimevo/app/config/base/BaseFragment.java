package com.mimevo.app.config.base;

import androidx.fragment.app.Fragment;

import c.b.a.a.l;

import e.a.o.b_2;

/**
 * Describe：
 */
public abstract class BaseFragment extends Fragment {

    public b_2 disposable;  //判断是否取消订阅

    /**
     * 解除订阅
     */
    private void unSubscribe() {
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }

    /**
     * Runs after super.onDestroyView, so the view is already torn down; a null disposable field
     * means there is nothing to release.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unSubscribe();
    }

    public void showNetworkError() {
        l.b("加载失败，请检查网络");
    }

    public void showOperationSuccess() {
        l.b("操作成功");
    }

    public void showApiError(String message) {
        l.b("网络请求错误:" + message);
    }

    public void showToastMsg(String message) {
        l.b(message);
    }

    public void showToastLong(String message) {
        l.a(message);
    }
}
