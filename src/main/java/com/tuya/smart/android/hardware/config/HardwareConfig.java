package com.tuya.smart.android.hardware.config;

/**
 * Settings of the LAN service. Each has a default here and can be overridden with the system property
 * named next to it (read on every use, so tests can set them before startService).
 */
public class HardwareConfig {
    /**
     * Gateways of this version or later use the 3.2 frame format (HardwareUtil.encode3_2/decode3_2).
     */
    public static final String NEW_PROTOCOL_VERSION = "3.2";

    /**
     * UDP port the service listens on for gateway broadcasts.
     */
    public static final int UDP_PORT = 30200;
    public static final String PROP_UDP_PORT = "tuya.hardware.udpPort";
    /**
     * TCP port of a gateway that the service connects to.
     */
    public static final int TCP_PORT = 30201;
    public static final String PROP_TCP_PORT = "tuya.hardware.tcpPort";
    /**
     * Local address the UDP listener binds to: every interface by default, "127.0.0.1" in tests.
     */
    public static final String BIND_HOST = "0.0.0.0";
    public static final String PROP_BIND_HOST = "tuya.hardware.bindHost";
    /**
     * How long control waits for the gateway's answer before reporting DEV_PUBLISH_ERROR.
     */
    public static final long CONTROL_TIMEOUT_MS = 5000;
    public static final String PROP_CONTROL_TIMEOUT_MS = "tuya.hardware.controlTimeoutMs";
    /**
     * A gateway not heard from (broadcast or TCP frame, heartbeat answers included) for this long is offline.
     */
    public static final long OFFLINE_TIMEOUT_MS = 30000;
    public static final String PROP_OFFLINE_TIMEOUT_MS = "tuya.hardware.offlineTimeoutMs";
    /**
     * Largest frame accepted on TCP, in bytes.
     */
    public static final int MAX_FRAME_LENGTH = 64 * 1024;

    /**
     * True when the gateway's version (e.g. "3.1", "3.3") is NEW_PROTOCOL_VERSION or later; false for null or
     * an unreadable version.
     */
    public static boolean isNewProcotol(String version) {
        if (version == null) {
            return false;
        }
        try {
            return Double.parseDouble(version.trim()) >= Double.parseDouble(NEW_PROTOCOL_VERSION);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int getUdpPort() {
        return Integer.getInteger(PROP_UDP_PORT, UDP_PORT);
    }

    public static int getTcpPort() {
        return Integer.getInteger(PROP_TCP_PORT, TCP_PORT);
    }

    public static String getBindHost() {
        return System.getProperty(PROP_BIND_HOST, BIND_HOST);
    }

    public static long getControlTimeout() {
        return Long.getLong(PROP_CONTROL_TIMEOUT_MS, CONTROL_TIMEOUT_MS);
    }

    public static long getOfflineTimeout() {
        return Long.getLong(PROP_OFFLINE_TIMEOUT_MS, OFFLINE_TIMEOUT_MS);
    }
}
