/*
 * Handles the refresh response for ConditionerModuleConfigActivity. On success it posts a
 * RefreshDelayTask on a Handler; on failure it dismisses the activity's loading dialog and shows
 * the status as a toast.
 */
package com.mimevo.app.config.feature.device.config;

import android.os.Handler;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.network.NetUtils;

import io.reactivex.functions.Consumer;

/**
 * Reloads the device detail 5 seconds after a successful refresh request.
 */
public class RefreshCallback implements Consumer<BaseResponse> {
    public final ConditionerModuleConfigActivity activity;
    public final long deviceId;

    public RefreshCallback(ConditionerModuleConfigActivity activity, long deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @Override
    public void accept(BaseResponse response) {
        if (NetUtils.isHttpSuccess(response)) {
            // The loading dialog stays up through the 5000 ms delay, and getDeviceDetail dismisses
            // it when the reload finishes.
            new Handler().postDelayed(new RefreshDelayTask(this), 5000);
        } else {
            activity.loadingDialog.dismiss();
            activity.showToastMsg(response.getStatus());
        }
    }
}
