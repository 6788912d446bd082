package com.tuya.smart.android.hardware.enums;

/**
 * Frame commands of the LAN protocol (see HardwareUtil). The numbers are this library's own.
 */
public enum FrameTypeEnum {
    /**
     * UDP: a gateway announces itself; payload is the JSON of an HgwBean.
     */
    UDP_BROADCAST(1),
    /**
     * Sets data points on the gateway; it answers with the same command and sequence number.
     */
    CONTROL(2),
    /**
     * Asks the gateway for its state; answered like CONTROL.
     */
    QUERY(3),
    /**
     * State the gateway reports by itself (sequence number 0).
     */
    STATUS(4),
    /**
     * Sent every 10 s by HeartbeatHandler, empty payload; the gateway answers with an empty HEART_BEAT.
     */
    HEART_BEAT(9);

    public final int type;

    FrameTypeEnum(int type) {
        this.type = type;
    }

    /**
     * @return the constant with this type, or null for an unknown type
     */
    public static FrameTypeEnum to(int type) {
        for (FrameTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
