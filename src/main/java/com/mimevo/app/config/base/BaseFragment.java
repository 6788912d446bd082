/*
 * Base fragment that disposes one RxJava subscription when its view is destroyed and offers the
 * same toast shortcuts as BaseActivity.
 */
package com.mimevo.app.config.base;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Describe：
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Only the Disposable held here when onDestroyView runs is disposed; a subclass replacing it
     * must dispose the earlier one itself.
     */
    public Disposable disposable;  //判断是否取消订阅

    /**
     * 解除订阅
     */
    private void unSubscribe() {
        // Null or already disposed values are left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unSubscribe();
    }

    public void showNetworkError() {
        ToastUtils.showShort("加载失败，请检查网络");
    }

    public void showOperationSuccess() {
        ToastUtils.showShort("操作成功");
    }

    public void showApiError(String message) {
        ToastUtils.showShort("网络请求错误:" + message);
    }

    public void showToastMsg(String message) {
        ToastUtils.showShort(message);
    }

    public void showToastLong(String message) {
        ToastUtils.showLong(message);
    }
}
