/*
 * Reports a transfer's outcome: either success, or an error code with its message.
 */
package com.tuya.smart.android.hardware.api;

public interface ITransferResultCallback {
    void onSuccess();

    void onError(String code, String error);
}
