/*
 * Runs a java-websocket server on a free local port and drives the AI service's WebSocketClient
 * against it. The server replies with a recognition result to the text "ok" and with an auth
 * message to any other text, and it records binary frame sizes and every connection. The client's
 * listener turns each callback into one line in heard, so the test can compare the exact sequence
 * of events. Server and client callbacks arrive on their own threads, so the shared lists are
 * copy-on-write, and every check that depends on the network waits through await, which polls for
 * up to 20 seconds.
 */
package com.garrora.xol.newclass.online.aiservice.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The AI service's socket against a server on this machine: frames with a result are recognition results, the others
 * auth messages; a send before the socket is open, or after the server closed it, is refused (the latter connects
 * again).
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketClientTest {

    /** Answers "ok" with a recognition result and anything else with an auth message; counts the connections. */
    private static class AsrServer extends WebSocketServer {
        /**
         * Each list is written from the server's threads and read from the test thread;
         * copy-on-write lists keep those reads consistent without locking.
         */
        final List<String> texts = new CopyOnWriteArrayList<>();
        final List<Integer> audioBytes = new CopyOnWriteArrayList<>();
        final List<WebSocket> connections = new CopyOnWriteArrayList<>();
        /**
         * Released in onStart, so setUp can wait until the server is really listening before any
         * client connects.
         */
        final CountDownLatch started = new CountDownLatch(1);

        AsrServer() {
            // Port 0 lets the system pick a free port; getPort later reports the one that was
            // bound.
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            connections.add(conn);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            texts.add(message);
            // The reply goes back on the same connection. For example, "hello" gets
            // {"code":0,"msg":"authed"} and "ok" gets {"result":"ni hao"}.
            conn.send("ok".equals(message) ? "{\"result\":\"ni hao\"}" : "{\"code\":0,\"msg\":\"authed\"}");
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            // Only the payload size is kept; remaining() is the byte count, e.g. 320 for the
            // zero-filled frame the test sends.
            audioBytes.add(message.remaining());
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    /**
     * Listener events in arrival order, each as "auth <msg>", "asr <result>" or "failure <msg>".
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private AsrServer server;
    private WebSocketClient client;

    private final IAiServiceListener listener = new IAiServiceListener() {
        @Override
        public void onAuthMessage(Map map) {
            heard.add("auth " + map.get("msg"));
        }

        @Override
        public void onAsrResult(Map map) {
            heard.add("asr " + map.get("result"));
        }

        @Override
        public void onFailure(String msg) {
            heard.add("failure " + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AsrServer();
        server.start();
        // Fails setUp if the server has not started within 20 seconds.
        assertTrue(server.started.await(20, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() throws Exception {
        // The client is created inside the test, so it is still null if the test failed before
        // that point.
        if (client != null) {
            client.destroy();
        }
        // Gives the server's threads up to 1000 ms to close.
        server.stop(1000);
    }

    /**
     * Polls every 20 ms until the condition holds, failing with "timed out" once 20 seconds have
     * passed.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void resultsAndAuthMessagesComeBackAndAClosedSocketConnectsAgain() throws Exception {
        client = new WebSocketClient("ws://127.0.0.1:" + server.getPort() + "/asr", listener);
        // Sent right after construction, before the handshake can finish. The refusal is reported
        // during send itself, since heard already holds it on the next line.
        client.send("too early");
        assertEquals(List.of("failure socket->no-connect"), heard);

        await(client::isOpen);
        client.send("hello");
        client.send("ok");
        client.send(new byte[320]);
        // Waits for the two replies on top of the earlier failure, and for the binary frame to
        // reach the server; the replies arrive in send order over the one connection.
        await(() -> heard.size() == 3 && server.audioBytes.size() == 1);
        assertEquals(List.of("failure socket->no-connect", "auth authed", "asr ni hao"), heard);
        assertEquals(List.of(320), server.audioBytes);

        // the server closes: the next send is refused and connects again
        server.connections.get(0).close(1000, "bye");
        // The client must see the close before the next send, so the send meets a closed socket.
        await(() -> !client.isOpen());
        client.send("after close");
        // Checked at once as the last entry, because the refusal is reported during send.
        assertEquals("failure socket->no-connect", heard.get(heard.size() - 1));
        // A second server connection shows the client connected again after the refused send, and
        // "after close" was not delivered on it.
        await(() -> server.connections.size() == 2 && client.isOpen());
        assertFalse(server.texts.contains("after close"));
    }
}
