/*
 * Runnable posted by RefreshCallback; it calls the activity's getDeviceDetail with the callback's
 * stored device id.
 */
package com.mimevo.app.config.feature.device.config;

public class RefreshDelayTask implements Runnable {
    public final RefreshCallback callback;

    public RefreshDelayTask(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.getDeviceDetail(callback.deviceId);
    }
}
