/*
 * Runs TuyaHardwareServiceImpl against a local gateway on the loopback address. System properties
 * point the service at the gateway's UDP and TCP ports, and listener callbacks go into blocking
 * queues so the test can wait on each asynchronous event in order. The expected sequence is:
 * discovery of gw-test, an online update, a control frame answered with the same payload plus a
 * success callback, an error for an unknown gateway id, and an offline update after stopping.
 * tearDown stops the service, closes the gateway and clears the properties whether or not the test
 * passed.
 */
package com.tuya.smart.android.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.android.hardware.api.IDevFindListener;
import com.tuya.smart.android.hardware.api.IDevResponseListener;
import com.tuya.smart.android.hardware.api.ITransferResultCallback;
import com.tuya.smart.android.hardware.bean.HResponse;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.config.HardwareConfig;
import com.tuya.smart.android.hardware.config.HardwareErrorCode;
import com.tuya.smart.android.hardware.enums.FrameTypeEnum;
import com.tuya.smart.android.hardware.gateway.StandInGateway;
import com.tuya.smart.android.hardware.model.TuyaHardwareServiceImpl;

import org.junit.After;
import org.junit.Test;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The service finds the stand-in gateway on 127.0.0.1, controls it and gets its answer.
 */
public class TuyaHardwareServiceTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own service.
     */
    private final TuyaHardwareServiceImpl service = new TuyaHardwareServiceImpl();
    private StandInGateway gateway;

    @After
    public void tearDown() {
        service.stopService(null);
        if (gateway != null) {
            gateway.close();
        }
        // Clearing the properties keeps later tests from inheriting these ports.
        System.clearProperty(HardwareConfig.PROP_BIND_HOST);
        System.clearProperty(HardwareConfig.PROP_UDP_PORT);
        System.clearProperty(HardwareConfig.PROP_TCP_PORT);
    }

    @Test
    public void findsAndControlsGateway() throws Exception {
        int udpPort;
        // Binding to port 0 makes the system pick a free UDP port; the socket is closed at once so
        // the gateway and the service can use that port.
        try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            udpPort = free.getLocalPort();
        }
        gateway = new StandInGateway("gw-test", "3.3", udpPort, 0, 200).start();
        // These are set before startService so they are in place when the service starts.
        System.setProperty(HardwareConfig.PROP_BIND_HOST, "127.0.0.1");
        System.setProperty(HardwareConfig.PROP_UDP_PORT, String.valueOf(udpPort));
        System.setProperty(HardwareConfig.PROP_TCP_PORT, String.valueOf(gateway.getTcpPort()));

        BlockingQueue<List<HgwBean>> found = new LinkedBlockingQueue<>();
        BlockingQueue<Boolean> online = new LinkedBlockingQueue<>();
        BlockingQueue<HResponse> answers = new LinkedBlockingQueue<>();
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        service.registerDevFindListener(new IDevFindListener() {
            @Override
            public void onFind(List<HgwBean> dev) {
                found.add(dev);
            }
        });
        service.registerDevResponseListener(new IDevResponseListener() {
            @Override
            public void onDevResponse(HResponse hResponse) {
                answers.add(hResponse);
            }

            @Override
            public void onDevUpdate(HgwBean hgwBean, boolean isOnline) {
                online.add(isOnline);
            }
        });
        ITransferResultCallback callback = new ITransferResultCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onError(String code, String error) {
                results.add(code);
            }
        };
        service.startService(null);

        // poll gives null after the timeout, so a missing event fails the assertion instead of
        // hanging the test.
        assertEquals("gw-test", found.poll(10, TimeUnit.SECONDS).get(0).getGwId());
        assertEquals(Boolean.TRUE, online.poll(10, TimeUnit.SECONDS));

        byte[] command = "{\"1\":true}".getBytes(StandardCharsets.UTF_8);
        service.control("gw-test", FrameTypeEnum.CONTROL.type, command, callback);
        HResponse answer = answers.poll(10, TimeUnit.SECONDS);
        assertEquals("gw-test", answer.getGwId());
        assertEquals(FrameTypeEnum.CONTROL.type, answer.getType());
        assertEquals("{\"1\":true}", new String(answer.getData(), StandardCharsets.UTF_8));
        assertEquals("success", results.poll(10, TimeUnit.SECONDS));
        // Exactly one frame reached the gateway, so the command was sent once.
        assertEquals(1, gateway.received.size());

        service.control("no-such-gateway", FrameTypeEnum.CONTROL.type, command, callback);
        // An unknown gateway id is reported through onError with DEV_PUBLISH_ERROR within a
        // second.
        assertEquals(HardwareErrorCode.DEV_PUBLISH_ERROR, results.poll(1, TimeUnit.SECONDS));

        service.stopService(null);
        assertEquals(Boolean.FALSE, online.poll(5, TimeUnit.SECONDS));
        // No callback fired beyond the ones polled above.
        assertTrue(found.isEmpty() && online.isEmpty() && answers.isEmpty() && results.isEmpty());
    }
}
