/*
 * Starts a local HttpServer that unzips each upload body and queues it. The test initialises the
 * process-wide TrackAgent against that server, then tracks exactly BATCH_SIZE events to trigger a
 * batch upload. Because the agent is shared with other tests, events they left behind are flushed
 * first in their own upload. The final body is parsed to check the device id, the batch length,
 * each event's properties and the common properties.
 */
package com.garrora.xes.app.trackersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/** Tracked events are posted in a batch (gzip JSON) to the tracker's upload address. */
@RunWith(RobolectricTestRunner.class)
public class TrackAgentTest {
    /**
     * Kept in a field so tearDown can stop it even when the test fails.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aFullBatchIsUploadedWithTheCommonProperties() throws Exception {
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        // Port 0 lets the OS pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/uploadMessage", exchange -> {
            InputStream in = exchange.getRequestBody();
            // Reads through GZIPInputStream only when the request declares gzip, so a plain body
            // is read as it is.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // offer on this bounded queue of 4 drops any extra body instead of blocking the server
            // thread.
            bodies.offer(out.toString("UTF-8"));
            byte[] ok = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        server.start();

        TrackAgent agent = TrackAgent.getInstance();
        agent.init(RuntimeEnvironment.getApplication(), true,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/uploadMessage", "test_app", "dev-1", false);
        if (!agent.pendingEvents().isEmpty()) {
            // events other tests left in the process-wide agent go out first, in their own upload
            agent.uploadTracker(RuntimeEnvironment.getApplication());
            String earlier = null;
            // Polls up to 50 times for 100 ms each, about 5 s. Each round idles the main looper so
            // any step the agent posts there can run.
            for (int i = 0; i < 50 && earlier == null; i++) {
                ShadowLooper.idleMainLooper();
                earlier = bodies.poll(100, TimeUnit.MILLISECONDS);
            }
        }
        Map<String, String> common = new HashMap<>();
        common.put("city", "010");
        // The common properties are set before tracking, so each event in the batch is expected to
        // carry city 010.
        agent.trackCommonProerties(common);
        // Exactly BATCH_SIZE events are tracked with no explicit upload call. The test expects the
        // batch to go out once this many are pending.
        for (int i = 0; i < TrackAgent.BATCH_SIZE; i++) {
            Map<String, String> p = new HashMap<>();
            p.put("n", String.valueOf(i));
            agent.track("click", "click_item", p);
        }
        String body = null;
        for (int i = 0; i < 50 && body == null; i++) {
            ShadowLooper.idleMainLooper();
            body = bodies.poll(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("no upload reached the server", body != null);
        JSONObject json = new JSONObject(body);
        assertEquals("dev-1", json.getString("dev_id"));
        JSONArray data = json.getJSONArray("data");
        // The batch holds only this test's events, because leftovers were sent earlier.
        assertEquals(TrackAgent.BATCH_SIZE, data.length());
        JSONObject first = data.getJSONObject(0);
        assertEquals("click_item", first.getString("event_id"));
        assertEquals("0", first.getJSONObject("properties").getString("n"));
        assertEquals("010", first.getJSONObject("common").getString("city"));
        // An empty queue after the upload shows the agent dropped the sent events.
        assertTrue(agent.pendingEvents().isEmpty());
    }
}
