package com.mimevo.app.config.base;

/**
 * Describe：
 */
public interface BaseMvpModel {
    /**
     * 最后退出的时候执行
     */
    void clear();
}
