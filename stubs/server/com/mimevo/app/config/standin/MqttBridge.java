/*
 * Part of the stand-in for the backend hosts (NOT the real service; see StandInServer).
 * MqttBridge: an embedded Apache ActiveMQ broker with an MQTT connector on 127.0.0.1:20300
 * (non-persistent, no JMX; ActiveMQ has no Netty, which would clash with the app's netty-all 5),
 * plus one Paho client that publishes the updates a device would send.
 */
package com.mimevo.app.config.standin;

import org.apache.activemq.broker.BrokerService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.nio.charset.StandardCharsets;

final class MqttBridge {

    private final String host;
    private final int port;
    private BrokerService broker;
    private MqttClient client;

    MqttBridge(String host, int port) {
        this.host = host;
        this.port = port;
    }

    void start() throws Exception {
        broker = new BrokerService();
        broker.setBrokerName("stand-in");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setUseShutdownHook(false);
        broker.setAdvisorySupport(false);
        broker.setSchedulerSupport(false);
        broker.setDataDirectoryFile(new File(System.getProperty("java.io.tmpdir"), "stand-in-activemq"));
        broker.getSystemUsage().getMemoryUsage().setLimit(64L << 20);
        broker.getSystemUsage().getTempUsage().setLimit(64L << 20);
        broker.getSystemUsage().getStoreUsage().setLimit(64L << 20);
        broker.addConnector("mqtt://" + host + ":" + port);
        broker.start();
        broker.waitUntilStarted();
        client = new MqttClient("tcp://" + host + ":" + port, "stand-in-backend", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        client.connect(options);
    }

    void publish(String topic, String json) {
        try {
            if (client != null && client.isConnected()) {
                client.publish(topic, json.getBytes(StandardCharsets.UTF_8), 1, false);
            }
        } catch (MqttException e) {
            System.out.println("[stand-in] MQTT publish failed on " + topic + ": " + e);
        }
    }

    void stop() {
        try {
            if (client != null) {
                if (client.isConnected()) {
                    client.disconnect(1000);
                }
                client.close();
            }
        } catch (MqttException ignored) {
            // the broker goes down next anyway
        }
        client = null;
        try {
            if (broker != null) {
                broker.stop();
                broker.waitUntilStopped();
            }
        } catch (Exception e) {
            System.out.println("[stand-in] broker stop: " + e);
        }
        broker = null;
    }
}
