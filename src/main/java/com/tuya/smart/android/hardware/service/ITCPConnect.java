package com.tuya.smart.android.hardware.service;

import com.tuya.smart.android.hardware.bean.TuyaFrame;

import io.netty.channel.ChannelHandlerContext;

/**
 * Gets the events of one gateway's TCP channel from TuyaRouterHandler.
 */
public interface ITCPConnect {
    /**
     * The channel is connected.
     */
    void active(ChannelHandlerContext ctx);

    /**
     * A decoded frame other than a heartbeat arrived.
     */
    void response(TuyaFrame frame);
}
