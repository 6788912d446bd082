package com.tuya.smart.android.hardware.bean;

import java.util.Arrays;

/**
 * One LAN protocol frame: sequence number, command (a FrameTypeEnum type) and payload. The wire layout is
 * described at the top of HardwareUtil.
 */
public class TuyaFrame {
    /**
     * 0 for heartbeats and frames the gateway sends by itself; an answer echoes its request's number.
     */
    public int seq;
    public int type;
    public byte[] data;

    public TuyaFrame() {
    }

    public TuyaFrame(int seq, int type, byte[] data) {
        this.seq = seq;
        this.type = type;
        this.data = data;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TuyaFrame{seq=" + seq + ", type=" + type + ", data=" + Arrays.toString(data) + '}';
    }
}
