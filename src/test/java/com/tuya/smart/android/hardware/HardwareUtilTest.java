/*
 * Tests HardwareUtil's frame encoding. A frame with sequence 42, CONTROL type and a small JSON
 * payload must decode unchanged from the plain, 3.2 and UDP formats, and a heartbeat with null
 * data must come back with empty data. Flipping one bit at each listed position, dropping the last
 * byte, or giving a plain frame to decode3_2 must each make decoding return null.
 */
package com.tuya.smart.android.hardware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.enums.FrameTypeEnum;
import com.tuya.smart.android.hardware.utils.HardwareUtil;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.Unpooled;

/**
 * The frame rules of HardwareUtil: frames survive a round trip in every format, corrupt frames are refused.
 */
public class HardwareUtilTest {
    private static final byte[] DATA = "{\"1\":true}".getBytes(StandardCharsets.UTF_8);

    private static TuyaFrame frame() {
        return new TuyaFrame(42, FrameTypeEnum.CONTROL.type, DATA);
    }

    private static void assertDecodesToFrame(TuyaFrame decoded) {
        assertEquals(42, decoded.getSeq());
        assertEquals(FrameTypeEnum.CONTROL, FrameTypeEnum.to(decoded.getType()));
        assertArrayEquals(DATA, decoded.getData());
    }

    @Test
    public void roundTripsInEveryFormat() {
        assertDecodesToFrame(HardwareUtil.decode(Unpooled.wrappedBuffer(HardwareUtil.encode(frame()))));
        assertDecodesToFrame(HardwareUtil.decode3_2(Unpooled.wrappedBuffer(HardwareUtil.encode3_2(frame()))));
        assertDecodesToFrame(HardwareUtil.decodeUDP(Unpooled.wrappedBuffer(HardwareUtil.encodeUDP(frame()))));
        // Null data is encoded as an empty payload; the decoded data is a zero-length array, not
        // null.
        TuyaFrame heartBeat = HardwareUtil.decode(Unpooled.wrappedBuffer(HardwareUtil.encode(new TuyaFrame(0, FrameTypeEnum.HEART_BEAT.type, null))));
        assertEquals(FrameTypeEnum.HEART_BEAT, FrameTypeEnum.to(heartBeat.getType()));
        assertEquals(0, heartBeat.getData().length);
    }

    @Test
    public void refusesCorruptFrames() {
        byte[] good = HardwareUtil.encode(frame());
        int[] corrupt = {0, 3, 15, 20, good.length - 6, good.length - 1}; // prefix, length, payload, CRC, suffix
        for (int index : corrupt) {
            // A fresh copy each time keeps exactly one byte altered per case.
            byte[] bad = good.clone();
            bad[index] ^= 0x01;
            assertNull("byte " + index, HardwareUtil.decode(Unpooled.wrappedBuffer(bad)));
        }
        // A frame one byte short must give null rather than a partial frame.
        byte[] cut = new byte[good.length - 1];
        System.arraycopy(good, 0, cut, 0, cut.length);
        assertNull(HardwareUtil.decode(Unpooled.wrappedBuffer(cut)));
        // a frame without the version header is not a 3.2 frame
        assertNull(HardwareUtil.decode3_2(Unpooled.wrappedBuffer(good)));
    }
}
