/*
 * Netty handler that sends a heartbeat frame every ten seconds while the channel is active, and
 * keeps incoming heartbeats away from later handlers. channelActive schedules the task on the
 * channel's own event loop and stores its future. channelInactive and exceptionCaught cancel that
 * future through stopHeartBeat, then pass the event on.
 */
package com.tuya.smart.android.hardware.handler;

import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.bean.TuyaFrameBuilder;
import com.tuya.smart.android.hardware.enums.FrameTypeEnum;

import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HeartbeatHandler extends ChannelHandlerAdapter {
    /**
     * Pending periodic send; it is null before activation and after cancellation. It is volatile
     * so that a read from another thread sees the latest future.
     */
    public volatile ScheduledFuture<?> heartBeat;

    public class HeartBeat implements Runnable {

        public ChannelHandlerContext mChannelHandlerContext;

        public HeartBeat(ChannelHandlerContext ctx) {
            mChannelHandlerContext = ctx;
        }

        @Override
        public void run() {
            mChannelHandlerContext.writeAndFlush(TuyaFrameBuilder.heartBeat());
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        // An initial delay of 0 sends the first heartbeat at once; the period is 10 * 1000 ms,
        // which is 10 s.
        heartBeat = ctx.executor().scheduleAtFixedRate(new HeartBeat(ctx), 0, 10 * 1000, TimeUnit.MILLISECONDS);
        ctx.fireChannelActive();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        stopHeartBeat();
        ctx.fireChannelInactive();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        // Assumes an earlier handler has already decoded bytes into a TuyaFrame, since any other
        // type throws ClassCastException. Heartbeat frames stop here; every other type moves on.
        TuyaFrame frame = (TuyaFrame) msg;
        FrameTypeEnum frameTypeEnum = FrameTypeEnum.to(frame.getType());
        if (frameTypeEnum != FrameTypeEnum.HEART_BEAT) {
            ctx.fireChannelRead(frame);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Stop the periodic send once the channel fails.
        stopHeartBeat();
        ctx.fireExceptionCaught(cause);
    }

    /**
     * The null check keeps a second exception, or the close after it, from cancelling again.
     */
    private void stopHeartBeat() {
        if (heartBeat != null) {
            heartBeat.cancel(true);
            heartBeat = null;
        }
    }
}
