package com.tuya.smart.android.hardware.utils;

import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.config.HardwareConfig;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import io.netty.buffer.ByteBuf;

/**
 * Encoding and decoding of LAN frames; the service and the gateway both use this format.
 *
 * <pre>
 * TCP frame (gateway version below 3.2: encode/decode) and UDP broadcast (encodeUDP/decodeUDP).
 * All numbers are 4-byte big-endian.
 *   offset 0       prefix   0x000055AA
 *          4       sequence number (0 for heartbeats and frames the gateway sends by itself;
 *                  an answer echoes its request's number)
 *          8       command  (FrameTypeEnum.type)
 *          12      length N = number of bytes after this field = payload length + 8
 *          16      payload  (N - 8 bytes)
 *          8 + N   CRC32 (java.util.zip.CRC32) of bytes 0 .. 7 + N, i.e. prefix through payload
 *          12 + N  suffix   0x0000AA55
 *   A frame is 16 + N bytes. On TCP, netty's LengthFieldBasedFrameDecoder(max, 12, 4, 0, 0) cuts it
 *   out of the stream.
 *
 * UDP broadcast: one such frame in one datagram, command UDP_BROADCAST, payload the UTF-8 JSON of an
 *   HgwBean, e.g. {"gwId":"gw1","ip":"192.168.1.20","version":"3.1"}.
 *
 * 3.2 frame (HardwareConfig.isNewProcotol(version): encode3_2/decode3_2): the same layout, but the
 *   payload field starts with the plain 3-byte ASCII version header "3.2", then the data. N and the
 *   CRC include the header. Nothing is encrypted.
 * </pre>
 *
 * The decoders take exactly one frame (the buffer's readable bytes) and return null when its length,
 * prefix, suffix, CRC or 3.2 header is wrong. They read with absolute indexes and leave the buffer as it was.
 */
public class HardwareUtil {
    public static final int PREFIX = 0x000055AA;
    public static final int SUFFIX = 0x0000AA55;
    /**
     * prefix, sequence number, command, length
     */
    public static final int HEADER_LENGTH = 16;
    /**
     * CRC, suffix
     */
    public static final int TAIL_LENGTH = 8;
    public static final byte[] VERSION_3_2 = HardwareConfig.NEW_PROTOCOL_VERSION.getBytes(StandardCharsets.US_ASCII);

    private static final byte[] EMPTY = new byte[0];

    public static byte[] encode(TuyaFrame frame) {
        return pack(frame, EMPTY);
    }

    public static byte[] encode3_2(TuyaFrame frame) {
        return pack(frame, VERSION_3_2);
    }

    public static byte[] encodeUDP(TuyaFrame frame) {
        return pack(frame, EMPTY);
    }

    public static TuyaFrame decode(ByteBuf buf) {
        return unpack(buf, EMPTY);
    }

    public static TuyaFrame decode3_2(ByteBuf buf) {
        return unpack(buf, VERSION_3_2);
    }

    public static TuyaFrame decodeUDP(ByteBuf buf) {
        return unpack(buf, EMPTY);
    }

    private static byte[] pack(TuyaFrame frame, byte[] header) {
        byte[] data = frame.getData() == null ? EMPTY : frame.getData();
        int payload = header.length + data.length;
        ByteBuffer out = ByteBuffer.allocate(HEADER_LENGTH + payload + TAIL_LENGTH);
        out.putInt(PREFIX).putInt(frame.getSeq()).putInt(frame.getType()).putInt(payload + TAIL_LENGTH);
        out.put(header).put(data);
        out.putInt((int) crc(out.array(), HEADER_LENGTH + payload));
        out.putInt(SUFFIX);
        return out.array();
    }

    private static TuyaFrame unpack(ByteBuf buf, byte[] header) {
        if (buf == null) {
            return null;
        }
        int total = buf.readableBytes();
        if (total < HEADER_LENGTH + TAIL_LENGTH + header.length) {
            return null;
        }
        byte[] bytes = new byte[total];
        buf.getBytes(buf.readerIndex(), bytes);
        ByteBuffer in = ByteBuffer.wrap(bytes);
        int length = in.getInt(12);
        if (in.getInt(0) != PREFIX || length != total - HEADER_LENGTH || in.getInt(total - 4) != SUFFIX) {
            return null;
        }
        int payloadEnd = total - TAIL_LENGTH;
        if ((in.getInt(payloadEnd) & 0xFFFFFFFFL) != crc(bytes, payloadEnd)) {
            return null;
        }
        for (int i = 0; i < header.length; i++) {
            if (bytes[HEADER_LENGTH + i] != header[i]) {
                return null;
            }
        }
        byte[] data = new byte[payloadEnd - HEADER_LENGTH - header.length];
        System.arraycopy(bytes, HEADER_LENGTH + header.length, data, 0, data.length);
        return new TuyaFrame(in.getInt(4), in.getInt(8), data);
    }

    private static long crc(byte[] bytes, int length) {
        CRC32 crc = new CRC32();
        crc.update(bytes, 0, length);
        return crc.getValue();
    }
}
