/*
 * Static wrappers that start and stop the Tuya SDK's AP, EZ and wired network-setup modes, each
 * start and its matching stop going to that mode's own instance.
 */
package com.mimevo.app.config.feature.device;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import com.tuya.smart.config.TuyaConfig;

public class TuyaConfigUtils {

    public static final boolean DEBUG = false;

    public static void startAPConfig(String wifiName, String wifiPwd, String token) {
        String msg = "wifiname:" + wifiName;
        // Only the Wi-Fi name is logged, not the password or the token.
        LogUtils.d(msg);
        TuyaConfig.getAPInstance().startConfig(wifiName, wifiPwd, token);
    }

    public static void startEZConfig(String wifiName, String wifiPwd, String token) {
        TuyaConfig.getEZInstance().startConfig(wifiName, wifiPwd, token);
    }

    public static void startWiredConfig(Context context, String token) {
        TuyaConfig.getWiredConfigInstance().startConfig(context, token);
    }

    /**
     * Each stop method reaches only its own mode's instance, so stopping needs the same mode that
     * was started.
     */
    public static void stopAPConfig() {
        TuyaConfig.getAPInstance().stopConfig();
    }

    public static void stopEZConfig() {
        TuyaConfig.getEZInstance().stopConfig();
    }

    public static void stopWiredConfig() {
        TuyaConfig.getWiredConfigInstance().stopConfig();
    }
}
