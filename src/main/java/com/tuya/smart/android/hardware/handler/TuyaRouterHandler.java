/*
 * Netty handler that hands connection events and decoded frames for one gateway to an ITCPConnect.
 * Activation calls active, each frame read goes to response, and any pipeline exception is logged
 * and closes the channel.
 */
package com.tuya.smart.android.hardware.handler;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.service.ITCPConnect;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

public class TuyaRouterHandler extends ChannelHandlerAdapter {

    public static final String TAG = "TuyaRouterHandler";

    public ITCPConnect mTCPConnect;
    public final HgwBean mGw;

    public TuyaRouterHandler(ITCPConnect tcpConnect, HgwBean gw) {
        mTCPConnect = tcpConnect;
        mGw = gw;
    }


    /**
     * Activation is not passed on, so handlers after this one never see channelActive.
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        /**
         * 设备连接成功
         */
        mTCPConnect.active(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        TuyaFrame frame = (TuyaFrame) msg;
        // Exceptions from response are printed and swallowed, so one bad frame neither reaches
        // exceptionCaught nor closes the channel.
        try {
            /**
             * 设备数据回调
             */
            mTCPConnect.response(frame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void channelReadOld(ChannelHandlerContext ctx, Object msg) {

        TuyaFrame frame = (TuyaFrame) msg;

    }

    private void channelReadNew(ChannelHandlerContext ctx, Object msg) {
        TuyaFrame frame = (TuyaFrame) msg;

    }

    @Override
    public void close(ChannelHandlerContext ctx, ChannelPromise promise) {
        ctx.close(promise);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        L.d("TCPConnect", "TCPConnect handler Exception  " + cause.getMessage());
        // The exception is not propagated further; the channel is closed instead.
        ctx.close();
    }
}
