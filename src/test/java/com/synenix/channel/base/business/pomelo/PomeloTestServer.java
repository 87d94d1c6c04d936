package com.synenix.channel.base.business.pomelo;

import static org.junit.Assert.assertTrue;

import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A pomelo gate and connector on this machine (one server): the gate names this server as the connector, the
 * connector's enter answers code 200, routes starting with "silent." get no answer, a route in {@link #answers}
 * gets its answer, any other route echoes its body; {@link #push} sends to the entered client.
 */
public class PomeloTestServer extends WebSocketServer {
    public final List<String> routes = new CopyOnWriteArrayList<>();
    public final List<JSONObject> bodies = new CopyOnWriteArrayList<>();
    public final Map<String, JSONObject> answers = new ConcurrentHashMap<>();
    public volatile int gateCode = 200;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile WebSocket entered;

    public PomeloTestServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
    }

    public PomeloTestServer begin() throws InterruptedException {
        start();
        assertTrue(started.await(20, TimeUnit.SECONDS));
        return this;
    }

    /** Runs the main looper until the condition holds (callbacks are posted there from the socket thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    public void push(String route, JSONObject body) {
        entered.send(PomeloMessage.encodePackage(PomeloMessage.PKG_DATA, message(PomeloMessage.TYPE_PUSH, 0, route, body)));
    }

    /** Kicks the entered client off (a pomelo kick package). */
    public void kick() {
        entered.send(PomeloMessage.encodePackage(PomeloMessage.PKG_KICK, null));
    }

    public boolean hasEntered() {
        return entered != null;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        byte[] data = new byte[bytes.remaining()];
        bytes.get(data);
        try {
            for (PomeloMessage.Package pkg : PomeloMessage.decodePackages(data)) {
                if (pkg.type == PomeloMessage.PKG_HANDSHAKE) {
                    String reply = "{\"code\":200,\"sys\":{\"heartbeat\":30}}";
                    conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_HANDSHAKE, reply.getBytes(StandardCharsets.UTF_8)));
                } else if (pkg.type == PomeloMessage.PKG_DATA) {
                    PomeloMessage.Message request = PomeloMessage.decodeMessage(pkg.body, null);
                    routes.add(request.getRoute());
                    bodies.add(request.getBodyJson());
                    JSONObject body;
                    if ("gate.gateHandler.queryEntry".equals(request.getRoute())) {
                        body = new JSONObject().put("code", gateCode).put("host", "127.0.0.1").put("port", String.valueOf(getPort()));
                    } else if ("connector.entryHandler.enter".equals(request.getRoute())) {
                        body = new JSONObject().put("code", 200);
                        entered = conn;
                    } else if (request.getRoute().startsWith("silent.")) {
                        continue; // never answered
                    } else if (answers.containsKey(request.getRoute())) {
                        body = answers.get(request.getRoute());
                    } else {
                        body = new JSONObject().put("code", 200).put("echo", request.getBodyJson());
                    }
                    conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_DATA, message(PomeloMessage.TYPE_RESPONSE, request.getId(), null, body)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] message(int type, int id, String route, JSONObject body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type << 1);
        if (type == PomeloMessage.TYPE_RESPONSE) {
            out.write(id); // ids below 128 take one byte
        } else {
            byte[] r = route.getBytes(StandardCharsets.UTF_8);
            out.write(r.length);
            out.write(r, 0, r.length);
        }
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
