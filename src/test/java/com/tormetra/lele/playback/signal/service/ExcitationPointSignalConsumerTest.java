/*
 * Checks that the point signal consumer posts one request to the excitation endpoint for each
 * signal that has a body, and what that request carries. A local server records the request body.
 * The consumer is registered with the dispatcher and sent a bodiless signal followed by a full
 * one, and the main looper is pumped until a body is recorded.
 */
package com.tormetra.lele.playback.signal.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A recorded lesson's coin point: the "point" signal (from the lesson's signal track) is reported to the
 * excitation service with its interaction, task and points; a signal without a body reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcitationPointSignalConsumerTest {

    private HttpServer server;
    private ExcitationPointSignalConsumer consumer;

    /**
     * The consumer is unregistered before the dispatcher singleton is released and the server
     * stopped, and the start state is restored, so the next test starts with no listeners.
     */
    @After
    public void tearDown() {
        if (consumer != null) {
            consumer.unregister();
        }
        SignalMessageDispatcher.getInstance().release();
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    /**
     * Builds a point signal on channel 1 with the given data; the body, if there is one, sits
     * under the body key.
     */
    private static SignalModel point(JSONObject data) {
        SignalModel model = new SignalModel();
        model.type = "point";
        model.channel = "1";
        model.data = data;
        return model;
    }

    @Test
    public void aPointSignalIsReportedToTheExcitationService() throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/excitation/v1/student/playback/point", exchange -> {
            requests.incrementAndGet();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Reads the whole request body as UTF-8 text, so the test can parse the JSON the
                // consumer sent.
                in.transferTo(body);
                asked.set(body.toString("UTF-8"));
            }
            byte[] answer = "{\"stat\":1,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        consumer = new ExcitationPointSignalConsumer(null);
        consumer.register();

        // This signal has no body, so it should send nothing, and the single request counted later
        // must come from the next signal.
        SignalMessageDispatcher.getInstance().requestDispatchMessage(point(new JSONObject()));
        JSONObject body = new JSONObject().put("actId", "a1").put("actType", "game").put("taskId", "t9").put("point", 3)
                .put("ext", new JSONObject().put("command", "reward").put("point", "5"));
        SignalMessageDispatcher.getInstance().requestDispatchMessage(point(new JSONObject().put("body", body)));
        // Waits up to 10 seconds for a recorded body, pumping posted main-thread work between
        // checks.
        long end = System.currentTimeMillis() + 10000;
        while (asked.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Worked values: point 3 comes back as the string "3", the ext point string "5" comes back
        // as the number 5, and practiceType, absent from the signal, comes back as an empty
        // string.
        assertEquals(1, requests.get());
        JSONObject sent = new JSONObject(asked.get());
        assertEquals("a1", sent.getString("actId"));
        assertEquals("t9", sent.getString("taskId"));
        assertEquals("3", sent.getString("point"));
        assertEquals("reward", sent.getJSONObject("ext").getString("command"));
        assertEquals(5, sent.getJSONObject("ext").getInt("point"));
        assertEquals("", sent.getJSONObject("ext").getString("practiceType"));
    }
}
