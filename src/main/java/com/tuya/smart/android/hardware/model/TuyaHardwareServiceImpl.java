package com.tuya.smart.android.hardware.model;

import android.content.Context;

import com.tuya.smart.android.hardware.api.IDevFindListener;
import com.tuya.smart.android.hardware.api.IDevResponseListener;
import com.tuya.smart.android.hardware.api.ITransferResultCallback;
import com.tuya.smart.android.hardware.api.ITuyaHardwareService;
import com.tuya.smart.android.hardware.bean.HResponse;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.config.HardwareConfig;
import com.tuya.smart.android.hardware.config.HardwareErrorCode;
import com.tuya.smart.android.hardware.handler.HeartbeatHandler;
import com.tuya.smart.android.hardware.handler.TuyaRequestHandler;
import com.tuya.smart.android.hardware.handler.TuyaResponseHandler;
import com.tuya.smart.android.hardware.handler.TuyaRouterHandler;
import com.tuya.smart.android.hardware.handler.UDPBroadcastHandler;
import com.tuya.smart.android.hardware.service.IBroadcastMonitor;
import com.tuya.smart.android.hardware.service.ITCPConnect;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.ScheduledFuture;

/**
 * The LAN gateway service. startService listens for gateway broadcasts on UDP (HardwareConfig.getUdpPort);
 * each gateway heard is kept by gwId, reported to the find listeners when it is new or its ip/version changed,
 * and connected over TCP (its ip, HardwareConfig.getTcpPort). A connected gateway is online (onDevUpdate true);
 * it goes offline when its channel closes or it is not heard from for HardwareConfig.getOfflineTimeout.
 * Every frame a gateway sends, apart from heartbeats, reaches the response listeners as an HResponse; an answer
 * to control (same sequence number) also completes that control's callback.
 * Listeners and callbacks run on the service's network threads. The Context is not used and may be null.
 */
public class TuyaHardwareServiceImpl implements ITuyaHardwareService, IBroadcastMonitor {

    private final Object lock = new Object();
    /**
     * Guarded by lock.
     */
    private final Map<String, HgwBean> gateways = new HashMap<>();
    private final Map<String, Connection> connections = new HashMap<>();
    private final List<IDevFindListener> findListeners = new CopyOnWriteArrayList<>();
    private final List<IDevResponseListener> responseListeners = new CopyOnWriteArrayList<>();
    /**
     * Controls waiting for their answer, by gwId + ":" + sequence number.
     */
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();

    private EventLoopGroup group;
    private Channel udpChannel;
    private ScheduledFuture<?> offlineCheck;
    private volatile boolean running;

    public TuyaHardwareServiceImpl() {
    }

    @Override
    public HgwBean getDevId(String gwId) {
        synchronized (lock) {
            return gateways.get(gwId);
        }
    }

    /**
     * Adds a gateway known by other means (it need not broadcast) and connects to it when the service runs.
     */
    @Override
    public void addHgw(HgwBean dev) {
        if (dev == null || dev.getGwId() == null) {
            return;
        }
        if (dev.getLastSeenTime() == 0) {
            dev.setLastSeenTime(System.currentTimeMillis());
        }
        dataReceived(dev);
    }

    /**
     * Binds the UDP listener; throws IllegalStateException when it cannot. Does nothing if already started.
     */
    @Override
    public void startService(Context context) {
        synchronized (lock) {
            if (running) {
                return;
            }
            group = new NioEventLoopGroup(2);
            Bootstrap udp = new Bootstrap().group(group).channel(NioDatagramChannel.class)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .option(ChannelOption.SO_REUSEADDR, true)
                    .handler(new UDPBroadcastHandler(this));
            ChannelFuture bind = udp.bind(new InetSocketAddress(HardwareConfig.getBindHost(), HardwareConfig.getUdpPort()))
                    .awaitUninterruptibly();
            if (!bind.isSuccess()) {
                group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
                group = null;
                throw new IllegalStateException("UDP listener could not bind", bind.cause());
            }
            udpChannel = bind.channel();
            running = true;
            long period = Math.max(100, HardwareConfig.getOfflineTimeout() / 3);
            offlineCheck = group.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    checkGateways();
                }
            }, period, period, TimeUnit.MILLISECONDS);
            for (HgwBean gw : gateways.values()) {
                connect(gw);
            }
        }
    }

    /**
     * Closes the channels, reports connected gateways offline, fails waiting controls and shuts the event
     * loops down. The known gateways are kept for the next start.
     */
    @Override
    public void stopService(Context context) {
        EventLoopGroup stopped;
        List<Connection> closed;
        synchronized (lock) {
            if (!running) {
                return;
            }
            running = false;
            offlineCheck.cancel(false);
            udpChannel.close();
            closed = new ArrayList<>(connections.values());
            connections.clear();
            stopped = group;
            group = null;
            udpChannel = null;
        }
        for (Connection connection : closed) {
            connection.close();
            connection.offline();
        }
        for (String key : new ArrayList<>(pending.keySet())) {
            fail(key, "service stopped");
        }
        io.netty.util.concurrent.Future<?> termination = stopped.shutdownGracefully(0, 2, TimeUnit.SECONDS);
        if (!inEventLoop(stopped)) {
            termination.awaitUninterruptibly(5, TimeUnit.SECONDS);
        }
    }

    @Override
    public void registerDevResponseListener(IDevResponseListener listener) {
        if (listener != null && !responseListeners.contains(listener)) {
            responseListeners.add(listener);
        }
    }

    @Override
    public void unRegisterDevResponseListener(IDevResponseListener listener) {
        responseListeners.remove(listener);
    }

    @Override
    public void registerDevFindListener(IDevFindListener listener) {
        if (listener != null && !findListeners.contains(listener)) {
            findListeners.add(listener);
        }
    }

    @Override
    public void unRegisterDevFindListener(IDevFindListener listener) {
        findListeners.remove(listener);
    }

    @Override
    public List<HgwBean> queryDev() {
        synchronized (lock) {
            return new ArrayList<>(gateways.values());
        }
    }

    /**
     * Sends one frame (command, data) to the gateway. onSuccess when the gateway answers it;
     * onError(DEV_PUBLISH_ERROR, reason) when the service is stopped, the gateway is unknown or cannot be
     * reached, the write fails or no answer comes within HardwareConfig.getControlTimeout.
     */
    @Override
    public void control(String gwId, int command, byte[] data, final ITransferResultCallback successCallback) {
        final Connection connection;
        synchronized (lock) {
            HgwBean gw = gateways.get(gwId);
            connection = running && gw != null ? connect(gw) : null;
        }
        if (connection == null) {
            error(successCallback, running ? "unknown gateway or no address: " + gwId : "service not started");
            return;
        }
        final TuyaFrame frame = new TuyaFrame(nextSequence(), command, data);
        final String key = gwId + ":" + frame.getSeq();
        connection.connectFuture.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {
                final Channel channel = future.channel();
                if (!future.isSuccess() || !channel.isActive()) {
                    error(successCallback, "gateway " + connection.gw.getGwId() + " not connected");
                    return;
                }
                Pending waiting = new Pending(successCallback, connection);
                pending.put(key, waiting);
                waiting.timeout = channel.eventLoop().schedule(new Runnable() {
                    @Override
                    public void run() {
                        fail(key, "no answer from gateway");
                    }
                }, HardwareConfig.getControlTimeout(), TimeUnit.MILLISECONDS);
                channel.writeAndFlush(frame).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture write) {
                        if (!write.isSuccess()) {
                            fail(key, "write failed: " + write.cause());
                        }
                    }
                });
            }
        });
    }

    /**
     * Forgets the gateway and closes its connection (without an offline report). A later broadcast finds it again.
     */
    @Override
    public void deleteDev(String gwId) {
        Connection connection;
        synchronized (lock) {
            gateways.remove(gwId);
            connection = connections.remove(gwId);
        }
        if (connection != null) {
            connection.online.set(false);
            connection.close();
        }
    }

    /**
     * A gateway heard on UDP (or added): keep it, connect to it, and report it when new or changed.
     */
    @Override
    public void dataReceived(HgwBean gw) {
        if (gw == null || gw.getGwId() == null) {
            return;
        }
        Connection stale = null;
        synchronized (lock) {
            HgwBean known = gateways.get(gw.getGwId());
            if (known != null && Objects.equals(known.getIp(), gw.getIp())
                    && Objects.equals(known.getVersion(), gw.getVersion())) {
                known.setLastSeenTime(Math.max(known.getLastSeenTime(), gw.getLastSeenTime()));
                connect(known);
                return;
            }
            gateways.put(gw.getGwId(), gw);
            if (known != null) {
                stale = connections.remove(gw.getGwId());
            }
            connect(gw);
        }
        if (stale != null) {
            stale.close();
            stale.offline();
        }
        List<HgwBean> all = queryDev();
        for (IDevFindListener listener : findListeners) {
            try {
                listener.onFind(all);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the gateway's open or opening connection, starting one if there is none. Call with lock held.
     */
    private Connection connect(final HgwBean gw) {
        Connection connection = connections.get(gw.getGwId());
        if (connection != null || !running || gw.getIp() == null) {
            return connection;
        }
        final Connection created = new Connection(gw);
        connections.put(gw.getGwId(), created);
        Bootstrap tcp = new Bootstrap().group(group).channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, (int) HardwareConfig.getControlTimeout())
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    public void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(
                                new LengthFieldBasedFrameDecoder(HardwareConfig.MAX_FRAME_LENGTH, 12, 4, 0, 0),
                                new TuyaRequestHandler(gw),
                                new TuyaResponseHandler(gw),
                                new ChannelHandlerAdapter() {
                                    @Override
                                    public void channelRead(ChannelHandlerContext ctx, Object msg) {
                                        // any frame, heartbeat answers included, shows the gateway is alive
                                        gw.setLastSeenTime(System.currentTimeMillis());
                                        ctx.fireChannelRead(msg);
                                    }
                                },
                                new HeartbeatHandler(),
                                new TuyaRouterHandler(created, gw));
                    }
                });
        created.connectFuture = tcp.connect(new InetSocketAddress(gw.getIp(), HardwareConfig.getTcpPort()));
        created.connectFuture.channel().closeFuture().addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {
                closed(created);
            }
        });
        return created;
    }

    /**
     * The channel closed or never connected: drop it (the next broadcast or check reconnects) and report offline.
     */
    private void closed(Connection connection) {
        synchronized (lock) {
            if (connections.get(connection.gw.getGwId()) == connection) {
                connections.remove(connection.gw.getGwId());
            }
        }
        connection.offline();
        for (Map.Entry<String, Pending> entry : new ArrayList<>(pending.entrySet())) {
            if (entry.getValue().connection == connection) {
                fail(entry.getKey(), "connection closed");
            }
        }
    }

    /**
     * Runs periodically: closes the connections of gateways not heard from in time, reconnects the others.
     */
    private void checkGateways() {
        long oldest = System.currentTimeMillis() - HardwareConfig.getOfflineTimeout();
        List<Connection> expired = new ArrayList<>();
        synchronized (lock) {
            if (!running) {
                return;
            }
            for (HgwBean gw : gateways.values()) {
                if (gw.getLastSeenTime() < oldest) {
                    Connection connection = connections.get(gw.getGwId());
                    if (connection != null) {
                        expired.add(connection);
                    }
                } else {
                    connect(gw);
                }
            }
        }
        for (Connection connection : expired) {
            connection.close();
        }
    }

    private void frameReceived(HgwBean gw, TuyaFrame frame) {
        HResponse response = new HResponse(gw.getGwId(), frame);
        for (IDevResponseListener listener : responseListeners) {
            try {
                listener.onDevResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Pending waiting = pending.remove(gw.getGwId() + ":" + frame.getSeq());
        if (waiting != null) {
            waiting.cancelTimeout();
            try {
                waiting.callback.onSuccess();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void fail(String key, String reason) {
        Pending waiting = pending.remove(key);
        if (waiting != null) {
            waiting.cancelTimeout();
            error(waiting.callback, reason);
        }
    }

    private static void error(ITransferResultCallback callback, String reason) {
        if (callback == null) {
            return;
        }
        try {
            callback.onError(HardwareErrorCode.DEV_PUBLISH_ERROR, reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void update(HgwBean gw, boolean online) {
        for (IDevResponseListener listener : responseListeners) {
            try {
                listener.onDevUpdate(gw, online);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1 .. Integer.MAX_VALUE, then from 1 again; 0 is left to heartbeats and frames the gateway sends by itself.
     */
    private int nextSequence() {
        int next;
        do {
            next = sequence.incrementAndGet() & Integer.MAX_VALUE;
        } while (next == 0);
        return next;
    }

    private static boolean inEventLoop(EventLoopGroup group) {
        for (EventExecutor executor : group.<EventExecutor>children()) {
            if (executor.inEventLoop()) {
                return true;
            }
        }
        return false;
    }

    /**
     * One gateway's TCP connection; TuyaRouterHandler reports its events here.
     */
    private class Connection implements ITCPConnect {
        final HgwBean gw;
        final AtomicBoolean online = new AtomicBoolean();
        ChannelFuture connectFuture;

        Connection(HgwBean gw) {
            this.gw = gw;
        }

        @Override
        public void active(ChannelHandlerContext ctx) {
            gw.setLastSeenTime(System.currentTimeMillis());
            if (online.compareAndSet(false, true)) {
                update(gw, true);
            }
        }

        @Override
        public void response(TuyaFrame frame) {
            frameReceived(gw, frame);
        }

        /**
         * Reports offline once, if it was online.
         */
        void offline() {
            if (online.compareAndSet(true, false)) {
                update(gw, false);
            }
        }

        void close() {
            connectFuture.channel().close();
        }
    }

    private static class Pending {
        final ITransferResultCallback callback;
        volatile ScheduledFuture<?> timeout;
        /** The connection the request went out on; only its closing fails the request. */
        final Connection connection;

        Pending(ITransferResultCallback callback, Connection connection) {
            this.callback = callback;
            this.connection = connection;
        }

        void cancelTimeout() {
            ScheduledFuture<?> scheduled = timeout;
            if (scheduled != null) {
                scheduled.cancel(false);
            }
        }
    }
}
