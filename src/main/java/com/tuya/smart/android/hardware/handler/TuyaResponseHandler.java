/*
 * Inbound Netty handler that decodes raw ByteBuf messages from one gateway into TuyaFrame objects
 * and forwards them, picking the decoder from the gateway's version. Decode failures are logged
 * and dropped, so later handlers see only frames that decoded to non-null.
 */
package com.tuya.smart.android.hardware.handler;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.config.HardwareConfig;
import com.tuya.smart.android.hardware.utils.HardwareUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.ReferenceCountUtil;

public class TuyaResponseHandler extends ChannelHandlerAdapter {
    public final static String TAG = "TuyaResponseHandler";
    public final HgwBean mGw;

    public TuyaResponseHandler(HgwBean gw) {
        mGw = gw;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        try {
            ByteBuf frameByteBuf = (ByteBuf) msg;
            TuyaFrame tuyaFrame = HardwareConfig.isNewProcotol(mGw.getVersion()) ? HardwareUtil.decode3_2(frameByteBuf) : HardwareUtil.decode(frameByteBuf);
            if (tuyaFrame != null) {
                ctx.fireChannelRead(tuyaFrame);
            }
        } catch (Exception e) {
            L.d(TAG, e.getMessage());
            e.printStackTrace();
        } finally {
            // The raw buffer is released in every case because it never travels further down the
            // pipeline; skipping this would leak it.
            ReferenceCountUtil.release(msg);
        }
    }
}
