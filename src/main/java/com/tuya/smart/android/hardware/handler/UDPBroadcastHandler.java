/*
 * Handles UDP broadcast datagrams. Each packet is decoded into a frame whose data is JSON for a
 * gateway bean; that bean is stamped with the receive time and passed to an IBroadcastMonitor.
 * Malformed packets are logged and dropped.
 */
package com.tuya.smart.android.hardware.handler;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.service.IBroadcastMonitor;
import com.tuya.smart.android.hardware.utils.HardwareUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;

public class UDPBroadcastHandler extends SimpleChannelInboundHandler<DatagramPacket> {
    public static final String TAG = "UDPBroadcastHandler";
    public IBroadcastMonitor mBroadcastMonitor;


    public UDPBroadcastHandler(IBroadcastMonitor broadcastMonitor) {
        // Passing true makes SimpleChannelInboundHandler release each received packet after
        // messageReceived returns.
        super(true);
        mBroadcastMonitor = broadcastMonitor;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        L.e(TAG, "udp exceptionCaught" + cause.getMessage());
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, DatagramPacket msg) {
        TuyaFrame frame;
        // Decoding works on a copy that is released right after, so it cannot disturb the original
        // packet, which the superclass releases.
        DatagramPacket copy = msg.copy();
        try {
            frame = HardwareUtil.decodeUDP(copy.content());
        } finally {
            copy.release();
        }
        if (frame != null) {
            try {
                // Uses the platform default charset to turn the frame data into JSON text.
                String result = new String(frame.getData());
                HgwBean gw = JSON.parseObject(result, HgwBean.class);
                gw.setLastSeenTime(System.currentTimeMillis());
                // Serializes calls to the monitor on this handler instance.
                synchronized (this) {
                    mBroadcastMonitor.dataReceived(gw);
                }
            } catch (Exception e) {
                L.e(TAG, "UDP decode error: " + e.getMessage());
            }
        } else {
            L.e(TAG, "UDP decode error");
        }
    }
}
