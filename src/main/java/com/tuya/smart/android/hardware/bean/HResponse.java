package com.tuya.smart.android.hardware.bean;

import java.nio.charset.StandardCharsets;

/**
 * A frame a gateway sent (other than a heartbeat): which gateway, its command, sequence number and payload.
 */
public class HResponse {
    public String gwId;
    public int type;
    public int seq;
    public byte[] data;

    public HResponse() {
    }

    public HResponse(String gwId, TuyaFrame frame) {
        this.gwId = gwId;
        this.type = frame.getType();
        this.seq = frame.getSeq();
        this.data = frame.getData();
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HResponse{gwId='" + gwId + "', type=" + type + ", seq=" + seq + ", data='"
                + (data == null ? "" : new String(data, StandardCharsets.UTF_8)) + "'}";
    }
}
