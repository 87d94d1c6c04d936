/*
 * Tests PomeloClient against a small pomelo server run in-process on a Java-WebSocket server. Each
 * test starts the server on a system-chosen port and waits until it is listening. It connects a
 * client whose handlers all feed one blocking queue, and waits for the handshake event before
 * sending requests. Events are then taken from the queue in order with timeouts, so the server's
 * send order is what the assertions check. tearDown releases the client before stopping the
 * server, whether or not the test passed.
 */
package com.garrora.online.channel.pomelo.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrora.online.channel.pomelo.exception.PomeloException;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PomeloClientTest {

    /** A pomelo server on this machine: handshake, one echo route, a push after each response, a kick on "kick". */
    private static class PomeloServer extends WebSocketServer {
        /**
         * Counted down in onStart, so connect can wait until the server is bound and its port
         * known.
         */
        final CountDownLatch started = new CountDownLatch(1);

        PomeloServer() {
            // Port 0 makes the server pick a free port, read later through getPort.
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer bytes) {
            // Copies the frame's remaining bytes; one frame may hold several pomelo packages.
            byte[] data = new byte[bytes.remaining()];
            bytes.get(data);
            try {
                for (PomeloMessage.Package pkg : PomeloMessage.decodePackages(data)) {
                    if (pkg.type == PomeloMessage.PKG_HANDSHAKE) {
                        // The handshake reply carries code 200 and a heartbeat of 30; the client's
                        // handshake handler sees that code.
                        String reply = "{\"code\":200,\"sys\":{\"heartbeat\":30}}";
                        conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_HANDSHAKE, reply.getBytes(StandardCharsets.UTF_8)));
                    } else if (pkg.type == PomeloMessage.PKG_DATA) {
                        PomeloMessage.Message request = PomeloMessage.decodeMessage(pkg.body, null);
                        if ("kick".equals(request.getRoute())) {
                            // A kick package has no body; continue skips the response and push for
                            // this request.
                            conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_KICK, null));
                            continue;
                        }
                        // The response echoes the request body under echo, so the test can check
                        // what it sent.
                        JSONObject body = new JSONObject().put("code", 200).put("echo", request.getBodyJson());
                        // The response is sent before the onChat push, so the client's queue gets
                        // them in that order.
                        conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_DATA, message(PomeloMessage.TYPE_RESPONSE, request.getId(), null, body)));
                        conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_DATA, message(PomeloMessage.TYPE_PUSH, 0, "onChat", new JSONObject().put("text", "hi"))));
                    }
                }
            } catch (Exception e) {
                // Rethrown unchecked since this onMessage override cannot throw checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        }

        /**
         * Builds a pomelo message by hand: a flag byte with the type shifted left one bit and the
         * low bit clear, then an id for a response or a length-prefixed route otherwise, then the
         * JSON body.
         */
        private static byte[] message(int type, int id, String route, JSONObject body) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(type << 1);
            if (type == PomeloMessage.TYPE_RESPONSE) {
                out.write(id); // ids below 128 take one byte
            } else {
                byte[] r = route.getBytes(StandardCharsets.UTF_8);
                // The route length is written as one byte, so a route must be under 256 bytes.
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

    private PomeloServer server;
    private PomeloClient client;

    @After
    public void tearDown() throws Exception {
        if (client != null) {
            // Both are null-checked because a test can end before they are set, as
            // requestBeforeConnectingIsRefused never sets either.
            client.closeAndRelease();
        }
        if (server != null) {
            // stop waits up to 1000 ms for the server's threads to end.
            server.stop(1000);
        }
    }

    private PomeloClient connect(BlockingQueue<Object> events) throws Exception {
        server = new PomeloServer();
        server.start();
        assertTrue(server.started.await(5, TimeUnit.SECONDS));
        client = new PomeloClient(new URI("ws://127.0.0.1:" + server.getPort()));
        // Handlers are set before connect, so no early event is missed.
        client.setOnHandshakeSuccessHandler((c, handshake) -> events.add("handshake:" + handshake.optInt("code")));
        client.setOnMessageHandler(events::add);
        client.setOnKickHandler(() -> events.add("kick"));
        client.setOnCloseHandler((code, reason, remote) -> events.add("close"));
        client.connect();
        // poll returns null on timeout, which fails this comparison.
        assertEquals("handshake:200", events.poll(5, TimeUnit.SECONDS));
        assertTrue(client.isConnected());
        return client;
    }

    @Test
    public void requestGetsItsResponseAndPushesReachTheMessageHandler() throws Exception {
        // Capacity 10 is ample here; add throws once the queue is full.
        BlockingQueue<Object> events = new ArrayBlockingQueue<>(10);
        PomeloClient c = connect(events);
        // The response callback is the queue's add, so the response lands among the other events.
        c.request("connector.entryHandler.enter", "{\"rid\":\"room-1\"}", events::add);

        // The server's response carries no route, so this route was filled in by the client from
        // the pending request.
        PomeloMessage.Message response = (PomeloMessage.Message) events.poll(5, TimeUnit.SECONDS);
        assertEquals("connector.entryHandler.enter", response.getRoute());
        assertEquals(200, response.getBodyJson().getInt("code"));
        assertEquals("room-1", response.getBodyJson().getJSONObject("echo").getString("rid"));

        PomeloMessage.Message push = (PomeloMessage.Message) events.poll(5, TimeUnit.SECONDS);
        assertEquals("onChat", push.getRoute());
        assertEquals("hi", push.getBodyJson().getString("text"));
    }

    @Test
    public void kickIsReportedAndReleasedClientReportsNothingMore() throws Exception {
        BlockingQueue<Object> events = new ArrayBlockingQueue<>(10);
        PomeloClient c = connect(events);
        // A null callback is accepted when no response is wanted.
        c.request("kick", "{}", null);
        assertEquals("kick", events.poll(5, TimeUnit.SECONDS));

        c.closeAndRelease();
        assertFalse(c.isConnected());
        // Gives any late close callback time to arrive; after release the queue must stay empty.
        Thread.sleep(200);
        assertTrue("no close event after release: " + events, events.isEmpty());
    }

    @Test(expected = PomeloException.class)
    public void requestBeforeConnectingIsRefused() throws Exception {
        // No connect was made, so the request must throw PomeloException.
        new PomeloClient(new URI("ws://127.0.0.1:1")).request("gate.gateHandler.queryEntry", "{}", null);
    }
}
