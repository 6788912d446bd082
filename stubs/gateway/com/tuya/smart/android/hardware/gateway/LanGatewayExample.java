// Example for the README: starts a stand-in gateway on 127.0.0.1, starts the LAN service, waits to find the
// gateway, sends it one CONTROL command and prints the gateway found and its answer.
package com.tuya.smart.android.hardware.gateway;

import com.tuya.smart.android.hardware.api.IDevFindListener;
import com.tuya.smart.android.hardware.api.IDevResponseListener;
import com.tuya.smart.android.hardware.api.ITransferResultCallback;
import com.tuya.smart.android.hardware.api.ITuyaHardwareService;
import com.tuya.smart.android.hardware.api.TuyaHardwareService;
import com.tuya.smart.android.hardware.bean.HResponse;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.hardware.config.HardwareConfig;
import com.tuya.smart.android.hardware.enums.FrameTypeEnum;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LanGatewayExample {

    public static void main(String[] args) throws Exception {
        int udpPort;
        try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            udpPort = free.getLocalPort();
        }
        try (StandInGateway gateway = new StandInGateway("gw-example", "3.3", udpPort, 0, 500).start()) {
            System.setProperty(HardwareConfig.PROP_BIND_HOST, "127.0.0.1");
            System.setProperty(HardwareConfig.PROP_UDP_PORT, String.valueOf(udpPort));
            System.setProperty(HardwareConfig.PROP_TCP_PORT, String.valueOf(gateway.getTcpPort()));

            ITuyaHardwareService service = TuyaHardwareService.getInstance();
            CountDownLatch found = new CountDownLatch(1);
            CountDownLatch done = new CountDownLatch(1);
            service.registerDevFindListener(new IDevFindListener() {
                @Override
                public void onFind(List<HgwBean> dev) {
                    found.countDown();
                }
            });
            service.registerDevResponseListener(new IDevResponseListener() {
                @Override
                public void onDevResponse(HResponse hResponse) {
                    System.out.println("answer:  " + hResponse);
                }

                @Override
                public void onDevUpdate(HgwBean hgwBean, boolean online) {
                    System.out.println("gateway " + hgwBean.getGwId() + (online ? " online" : " offline"));
                }
            });
            service.startService(null);
            try {
                if (!found.await(10, TimeUnit.SECONDS)) {
                    throw new IllegalStateException("no gateway found");
                }
                System.out.println("found:   " + service.queryDev());
                byte[] command = "{\"1\":true}".getBytes(StandardCharsets.UTF_8);
                service.control("gw-example", FrameTypeEnum.CONTROL.type, command, new ITransferResultCallback() {
                    @Override
                    public void onSuccess() {
                        System.out.println("control: success");
                        done.countDown();
                    }

                    @Override
                    public void onError(String code, String error) {
                        System.out.println("control: error " + code + " " + error);
                        done.countDown();
                    }
                });
                done.await(10, TimeUnit.SECONDS);
            } finally {
                service.stopService(null);
            }
        }
    }
}
