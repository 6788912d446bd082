// Stand-in for the Tuya pairing SDK (served only by Tuya's own repository). Pairing talks to devices over
// Wi-Fi, a device this machine does not have, so each instance accepts and logs the request; the stand-in
// backend's discovery then reports the site's devices.
package com.tuya.smart.config;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;

public class TuyaConfig {

    private static final String TAG = "TuyaConfig";

    private static final WifiConfig AP = new WifiConfig("AP");
    private static final WifiConfig EZ = new WifiConfig("EZ");
    private static final WiredConfig WIRED = new WiredConfig();

    public static WifiConfig getAPInstance() {
        return AP;
    }

    public static WifiConfig getEZInstance() {
        return EZ;
    }

    public static WiredConfig getWiredConfigInstance() {
        return WIRED;
    }

    public static class WifiConfig {
        private final String mode;
        private boolean running;

        WifiConfig(String mode) {
            this.mode = mode;
        }

        public void startConfig(String ssid, String password, String token) {
            running = true;
            L.d(TAG, mode + " pairing started on " + ssid + " with token " + token);
        }

        public void stopConfig() {
            if (running) {
                running = false;
                L.d(TAG, mode + " pairing stopped");
            }
        }
    }

    public static class WiredConfig {
        private boolean running;

        public void startConfig(Context context, String token) {
            running = true;
            L.d(TAG, "wired pairing started with token " + token);
        }

        public void stopConfig() {
            if (running) {
                running = false;
                L.d(TAG, "wired pairing stopped");
            }
        }
    }
}
