/*
 * Netty encoder that turns outgoing TuyaFrame objects into bytes for one gateway, choosing the
 * codec from that gateway's version.
 */
package com.tuya.smart.android.hardware.handler;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.config.HardwareConfig;
import com.tuya.smart.android.hardware.utils.HardwareUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.EncoderException;
import io.netty.handler.codec.MessageToByteEncoder;

public class TuyaRequestHandler extends MessageToByteEncoder<TuyaFrame> {
    public final HgwBean mGw;

    public TuyaRequestHandler(HgwBean gw) {
        mGw = gw;
    }

    @Override
    public void encode(ChannelHandlerContext ctx, TuyaFrame msg, ByteBuf out) {
        try {
            byte[] data;
            // The version is read for every frame, so the codec follows the bean's current version
            // value.
            if (HardwareConfig.isNewProcotol(mGw.getVersion())) {
                data = HardwareUtil.encode3_2(msg);
            } else {
                data = HardwareUtil.encode(msg);
            }
            out.writeBytes(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping the error as EncoderException fails the write, instead of an empty buffer
            // being sent as if it had been encoded.
            throw new EncoderException(e);
        }
    }
}
