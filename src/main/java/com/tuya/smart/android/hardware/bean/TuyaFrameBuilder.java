/*
 * Factory for outgoing frames; heartBeat returns a new frame whose only field set is the heartbeat
 * type.
 */
package com.tuya.smart.android.hardware.bean;

import com.tuya.smart.android.hardware.enums.FrameTypeEnum;

public class TuyaFrameBuilder {
    public static TuyaFrame heartBeat() {
        TuyaFrame frame = new TuyaFrame();
        frame.setType(FrameTypeEnum.HEART_BEAT.type);
        return frame;
    }
}
