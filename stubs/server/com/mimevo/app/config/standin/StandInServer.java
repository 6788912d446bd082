/*
 * Stand-in for the backend hosts the app talks to: NOT the real service, only a plain local
 * substitute so the app's code runs end to end on this machine (tests and manual runs).
 *   REST API + agreement/feedback pages  http://127.0.0.1:20000
 *   MQTT broker (embedded ActiveMQ)      tcp://127.0.0.1:20300
 *   product / head pictures              http://127.0.0.1:10066/images/...
 * Everything binds to 127.0.0.1 only. What the app sends is kept in memory (Backend); what only a
 * site can know comes from stubs/server/site.json (Site).
 *
 * In-process use (tests): new StandInServer().start() ... lastCode(mobile) ... stop().
 * Alone: mvn -q test-compile exec:java -Dexec.mainClass=com.mimevo.app.config.standin.StandInServer
 *        -Dexec.classpathScope=test   (from the project root; Ctrl-C stops it)
 */
package com.mimevo.app.config.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** This machine; a loopback address of its own may be set with -Dmimevo.host, as the app reads it. */
    public static final String HOST = System.getProperty("mimevo.host", "127.0.0.1");
    public static final int REST_PORT = 20000;
    public static final int MQTT_PORT = 20300;
    public static final int IMAGE_PORT = 10066;

    private final Site site;
    private final MqttBridge mqtt;
    private final Backend backend;
    private HttpServer rest;
    private HttpServer images;
    private ExecutorService pool;

    public StandInServer() {
        this(Site.load());
    }

    StandInServer(Site site) {
        this.site = site;
        this.mqtt = new MqttBridge(HOST, MQTT_PORT);
        this.backend = new Backend(site, mqtt);
    }

    public synchronized StandInServer start() throws Exception {
        if (rest != null) {
            return this;
        }
        try {
            mqtt.start();
            pool = Executors.newFixedThreadPool(8);
            HttpServer restServer = HttpServer.create(new InetSocketAddress(HOST, REST_PORT), 0);
            restServer.createContext("/", this::serveRest);
            restServer.setExecutor(pool);
            rest = restServer;
            images = HttpServer.create(new InetSocketAddress(HOST, IMAGE_PORT), 0);
            images.createContext("/", this::serveImage);
            images.setExecutor(pool);
            rest.start();
            images.start();
        } catch (Exception e) {
            stop();
            throw e;
        }
        backend.startClock();
        System.out.println("[stand-in] REST http://" + HOST + ":" + REST_PORT + ", MQTT tcp://" + HOST + ":"
                + MQTT_PORT + ", images http://" + HOST + ":" + IMAGE_PORT + " (site data: "
                + (site.dir != null ? site.dir.resolve("site.json") : "class path") + ")");
        return this;
    }

    public synchronized void stop() {
        backend.stopClock();
        if (rest != null) {
            rest.stop(0);
        }
        if (images != null) {
            images.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
        rest = null;
        images = null;
        pool = null;
        mqtt.stop();
    }

    /** The last SMS code made for this mobile number (also printed on the console), or null. */
    public String lastCode(String mobile) {
        return backend.lastCode(mobile);
    }

    /** The gradient order last sent to the light with this id ("1" on, "0" off), or null. */
    public String lightGradient(long lightId) {
        return backend.lightGradient(lightId);
    }

    /** What the IR gateway with this id last emitted ("remote_index=..&key=.." or the AC codes), or null. */
    public String irSent(long gatewayId) {
        return backend.irSent(gatewayId);
    }

    /**
     * Acts as the device with this serial reporting a property value (a door opening, a button
     * pressed on the wall...): stores it, publishes the MQTT update, logs sensor messages.
     * Also reachable as POST /stand-in/report?serial=&property=&value= on the REST port.
     */
    public void deviceReports(String serial, String property, String value) {
        backend.deviceReports(serial, property, value);
    }

    private void serveRest(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Backend.Reply reply = backend.handle(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Authorization"),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            send(ex, reply.status, reply.contentType, reply.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", ("stand-in error: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveImage(HttpExchange ex) throws IOException {
        readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/images/")) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] png = backend.uploadedImage(path);
        send(ex, 200, "image/png", png != null ? png : backend.placeholder());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer().start();
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        System.out.println("[stand-in] running; Ctrl-C stops it");
        done.await();
    }
}
