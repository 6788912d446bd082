package com.mimevo.app.config.base;

import android.content.Context;

/**
 * Describe：
 */
public interface BaseMvpView {

    /**
     * 获取以根据该 View 就能获取到 Context
     *  Helper 和 util 的方法都可以在具体的 presenter 中使用，
     *  而这些方法很多都需要 Context 传进去的
     */
    Context getContext();

}
