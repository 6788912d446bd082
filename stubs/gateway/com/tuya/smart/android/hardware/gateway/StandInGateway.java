// A stand-in LAN gateway for tests and the README example, not a real device: plain Java sockets speaking the
// frame format of HardwareUtil. It announces itself every broadcastMillis as a UDP_BROADCAST frame holding the
// JSON of its HgwBean, sent to 127.0.0.1:udpPort only. It accepts TCP connections on 127.0.0.1:tcpPort
// (0 = any free port, see getTcpPort). A HEART_BEAT gets an empty HEART_BEAT back; any other command gets a result
// frame with the same command and sequence number that echoes the request's payload. A corrupt frame closes
// the connection. The gateway's version picks the TCP format (3.2 and later: encode3_2/decode3_2).
package com.tuya.smart.android.hardware.gateway;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.bean.TuyaFrame;
import com.tuya.smart.android.hardware.config.HardwareConfig;
import com.tuya.smart.android.hardware.enums.FrameTypeEnum;
import com.tuya.smart.android.hardware.utils.HardwareUtil;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.netty.buffer.Unpooled;

public class StandInGateway implements Closeable {
    private final HgwBean bean;
    private final int udpPort;
    private final long broadcastMillis;
    private final InetAddress loopback = InetAddress.getLoopbackAddress();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    /**
     * Every frame other than a heartbeat that the gateway received, in order.
     */
    public final List<TuyaFrame> received = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private DatagramSocket udp;
    private ScheduledExecutorService broadcaster;
    private volatile boolean closed;

    public StandInGateway(String gwId, String version, int udpPort, int tcpPort, long broadcastMillis) throws IOException {
        this.bean = new HgwBean(gwId, loopback.getHostAddress(), version);
        this.udpPort = udpPort;
        this.broadcastMillis = broadcastMillis;
        this.server = new ServerSocket(tcpPort, 10, loopback);
    }

    public int getTcpPort() {
        return server.getLocalPort();
    }

    public HgwBean getBean() {
        return bean;
    }

    public StandInGateway start() throws IOException {
        udp = new DatagramSocket(0, loopback);
        broadcaster = Executors.newSingleThreadScheduledExecutor(daemon("gateway-broadcast"));
        broadcaster.scheduleAtFixedRate(this::broadcast, 0, broadcastMillis, TimeUnit.MILLISECONDS);
        daemon("gateway-accept").newThread(this::accept).start();
        return this;
    }

    private void broadcast() {
        byte[] json = JSON.toJSONString(bean).getBytes(StandardCharsets.UTF_8);
        byte[] frame = HardwareUtil.encodeUDP(new TuyaFrame(0, FrameTypeEnum.UDP_BROADCAST.type, json));
        try {
            udp.send(new DatagramPacket(frame, frame.length, loopback, udpPort));
        } catch (IOException e) {
            if (!closed) {
                System.err.println("stand-in gateway: broadcast failed: " + e);
            }
        }
    }

    private void accept() {
        while (!closed) {
            try {
                Socket socket = server.accept();
                clients.add(socket);
                daemon("gateway-client").newThread(() -> serve(socket)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        boolean newProtocol = HardwareConfig.isNewProcotol(bean.getVersion());
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (!closed) {
                byte[] header = new byte[HardwareUtil.HEADER_LENGTH];
                in.readFully(header);
                int length = ByteBuffer.wrap(header).getInt(12);
                if (length < HardwareUtil.TAIL_LENGTH || length > HardwareConfig.MAX_FRAME_LENGTH) {
                    return;
                }
                byte[] frameBytes = new byte[HardwareUtil.HEADER_LENGTH + length];
                System.arraycopy(header, 0, frameBytes, 0, header.length);
                in.readFully(frameBytes, header.length, length);
                TuyaFrame request = newProtocol ? HardwareUtil.decode3_2(Unpooled.wrappedBuffer(frameBytes))
                        : HardwareUtil.decode(Unpooled.wrappedBuffer(frameBytes));
                if (request == null) {
                    return;
                }
                TuyaFrame answer = new TuyaFrame(request.getSeq(), request.getType(), request.getData());
                if (request.getType() == FrameTypeEnum.HEART_BEAT.type) {
                    answer.setData(new byte[0]);
                } else {
                    received.add(request);
                }
                out.write(newProtocol ? HardwareUtil.encode3_2(answer) : HardwareUtil.encode(answer));
                out.flush();
            }
        } catch (IOException e) {
            // the client went away or the gateway is closing
        } finally {
            clients.remove(socket);
        }
    }

    @Override
    public void close() {
        closed = true;
        if (broadcaster != null) {
            broadcaster.shutdownNow();
        }
        if (udp != null) {
            udp.close();
        }
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : clients) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
