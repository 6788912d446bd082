package com.tuya.smart.android.hardware.bean;

import java.nio.charset.StandardCharsets;

/**
 * A frame a gateway sent (other than a heartbeat): which gateway, its command, sequence number and payload.
 */
public class HResponse extends TuyaFrame {
    public String gwId;

    public HResponse() {
    }

    public HResponse(String gwId, TuyaFrame frame) {
        super(frame.getSeq(), frame.getType(), frame.getData());
        this.gwId = gwId;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public String toString() {
        return "HResponse{gwId='" + gwId + "', type=" + type + ", seq=" + seq + ", data='"
                + (data == null ? "" : new String(data, StandardCharsets.UTF_8)) + "'}";
    }
}
