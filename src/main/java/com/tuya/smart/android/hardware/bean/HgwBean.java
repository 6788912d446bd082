package com.tuya.smart.android.hardware.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One LAN gateway as it announces itself in its UDP broadcast (JSON {"gwId":..,"ip":..,"version":..}),
 * plus the local time it was last heard from, which decides whether it is online.
 */
public class HgwBean {
    public String gwId;
    public String ip;
    /**
     * Protocol version, e.g. "3.1"; HardwareConfig.isNewProcotol picks the frame format from it.
     */
    public String version;
    @JSONField(serialize = false, deserialize = false)
    public volatile long lastSeenTime;

    public HgwBean() {
    }

    public HgwBean(String gwId, String ip, String version) {
        this.gwId = gwId;
        this.ip = ip;
        this.version = version;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @JSONField(serialize = false, deserialize = false)
    public long getLastSeenTime() {
        return lastSeenTime;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    @Override
    public String toString() {
        return "HgwBean{gwId='" + gwId + "', ip='" + ip + "', version='" + version + "', lastSeenTime=" + lastSeenTime + '}';
    }
}
