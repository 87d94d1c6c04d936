/*
 * Runs HttpTask against a local HttpServer that records each request's headers and unzipped body.
 * The server answers 200 on /up and 500 on any other path. The task's callback puts a one-line
 * outcome in a queue, and outcome() idles the main looper while waiting for it before the recorded
 * request is checked. One test checks the upload headers taken from the body's fields; the other
 * checks that a failure reports its status code.
 */
package com.garrora.xes.app.trackersdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garrora.xes.app.trackersdk.collecter.TrackConfig;
import com.garrora.xes.app.trackersdk.util.TraceUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/** The tracker's upload task, as TrackAgent runs it: a POST of the batch to the upload address, its headers and its outcome. */
@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {
    private HttpServer server;
    private String base;
    /**
     * Each entry pairs the request's Headers with its body text.
     */
    private final BlockingQueue<Object[]> requests = new ArrayBlockingQueue<>(4);
    private final BlockingQueue<String> outcomes = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        // The plain upload (the app's start turns encryption on once the safety policy is agreed).
        TrackConfig.IS_ENCRYPT = false;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves every path, and the path alone decides the status code.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            requests.offer(new Object[]{exchange.getRequestHeaders(), out.toString("UTF-8")});
            // The answer spans two lines. The success test expects it back ending in a newline the
            // server never sent, which shows the task appends one after each line it reads.
            byte[] answer = "ok\nsaved".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/up") ? 200 : 500, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Success records the status code and body. Failure records only the code, which is all the
     * error test checks.
     */
    private final IHttpCallback callback = new IHttpCallback() {
        @Override
        public void onSuccess(String result, int responseCode) {
            outcomes.offer("ok " + responseCode + " " + result);
        }

        @Override
        public void onFailed(String result, Exception e, int responseCode) {
            outcomes.offer("failed " + responseCode);
        }
    };

    private String outcome() throws InterruptedException {
        String o = null;
        // Polls up to 100 times for 100 ms each, about 10 s. Each round idles the main looper,
        // since the callback may be posted there.
        for (int i = 0; i < 100 && o == null; i++) {
            ShadowLooper.idleMainLooper();
            o = outcomes.poll(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the task did not finish", o);
        return o;
    }

    @Test
    public void gzipBatchIsPostedWithTheUploadHeaders() throws Exception {
        String body = "{\"dev_id\":\"dev-9\",\"up_time\":1700000000000,\"data\":[]}";
        new HttpTask(callback, HttpUtils.HTTP_TYPE.POST, HttpUtils.protocolOf(base), body).execute(base + "/up");

        assertEquals("ok 200 ok\nsaved\n", outcome());
        Object[] request = requests.poll(5, TimeUnit.SECONDS);
        Headers headers = (Headers) request[0];
        assertEquals(body, request[1]);
        assertEquals("1", headers.getFirst("Content-Encryption"));
        assertEquals("dev-9", headers.getFirst("devId"));
        // devId and upTime are taken from the body's dev_id and up_time fields.
        assertEquals("1700000000000", headers.getFirst("upTime"));
        // uploadId is checked against the same helper given up_time and an empty second argument,
        // not against a fixed string.
        assertEquals(TraceUtil.createUploadId(1700000000000L, ""), headers.getFirst("uploadId"));
    }

    @Test
    public void serverErrorIsReportedWithItsCodeAndPlainBodyIsSentUnzipped() throws Exception {
        String body = "{\"dev_id\":\"dev-9\"}";
        new HttpTask(callback, HttpUtils.HTTP_TYPE.POST, HttpUtils.PROTOCOL_TYPE.HTTP, body, false, false)
                .execute(base + "/broken");

        // The 500 reaches onFailed with its code, not onSuccess.
        assertEquals("failed 500", outcome());
        Object[] request = requests.poll(5, TimeUnit.SECONDS);
        assertEquals(body, request[1]);
        assertEquals("0", ((Headers) request[0]).getFirst("Content-Encryption"));
        // The body has no up_time, so the upTime header is 0.
        assertEquals("0", ((Headers) request[0]).getFirst("upTime"));
    }
}
