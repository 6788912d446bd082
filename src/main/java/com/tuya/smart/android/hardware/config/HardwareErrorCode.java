/*
 * Error code constants kept as strings, the type ITransferResultCallback.onError takes for its
 * code.
 */
package com.tuya.smart.android.hardware.config;

public class HardwareErrorCode {
    public static final String DEV_PUBLISH_ERROR = "11005"; // 局域网控制设备失败
}
