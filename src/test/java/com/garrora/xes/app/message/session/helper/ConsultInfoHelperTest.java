/*
 * Sends the consult-info and evaluation requests through the app's network layer to a local HTTP
 * server. setUp registers a consultant-info handler that reads the body, turns it into plain JSON
 * and queues it, then replies with a fixed consultant. setUp also stores the server's address as
 * the app's API server and clears the cached network client so it is rebuilt on that address. The
 * first test checks the queued body's fields, then pumps the main looper until a callback sets
 * answer or failed. The second adds an evaluate path that refuses, and checks the toast text.
 */
package com.garrora.xes.app.message.session.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.message.session.model.ConsultantInfo;
import com.garrora.xes.app.message.session.model.EvaluationReq;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The consult-info and evaluation requests: sent through the app's network layer to the API server the app's settings name. */
@RunWith(RobolectricTestRunner.class)
public class ConsultInfoHelperTest {
    private HttpServer server;
    /**
     * This carries bodies from the server thread to the test thread; add throws once four are
     * queued, but each test sends at most one.
     */
    private final BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
    /**
     * answer and failed are set by callbacks that run when the test thread idles the main looper,
     * so the polling loop sees them without extra locking.
     */
    private ConsultantInfo answer;
    private boolean failed;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/xes/activity/v1/consultant/queryConsultantInfo", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                // The loop copies 4096-byte chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                String body = buf.toString("UTF-8");
                // The app encrypts its POST bodies (the interface encryption switch is on by default): the body is
                // read back as the API server reads it.
                bodies.add(body.startsWith("{") ? body : XesSafeSystemUtils.decryptByAes(body));
            }
            // These fixed values are the consult_id and nim_accid that the success test asserts
            // on.
            byte[] out = ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":{\"consult_id\":\"c42\",\"nim_accid\":\"online_adv\","
                    + "\"user_name\":\"Adviser\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The IM is started before any request, as at app start.
        NimStart.start(); // the IM as the home screen starts it
        // The app's own setting of its API server.
        PreferenceUtil.put("current_servers", "{\"name\":\"local\",\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/\"}");
        // The client is cleared after the setting is stored, so the rebuilt client picks up the
        // local port.
        resetNetApi();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        // The setting is overwritten with an empty string rather than removed.
        PreferenceUtil.put("current_servers", "");
        resetNetApi();
    }

    private static void resetNetApi() throws Exception {
        // retrofit is private and static, hence reflection; the public API holders are cleared
        // too, so nothing keeps the previous port.
        Field f = NetAPI.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        f.set(null, null);
        NetAPI.api = null;
        NetAPI.evaluationApis = null;
    }

    @Test
    public void requestCarriesTheConsultFieldsAndHandsOnTheConsultant() throws Exception {
        ConsultInfoReq req = new ConsultInfoReq();
        // The live-class source is sent as the string "from_type_live", which the body check
        // confirms.
        req.type = ConsultInfoReq.FromType.FROM_TYPE_LIVE.value;
        req.title = "Live class";
        req.is_call = 1;
        req.diagnosis_id = "d7";
        // The request method carries the class's own name; exactly one of the two callbacks
        // records the outcome.
        new ConsultInfoHelper().ConsultInfoHelper(req, new ConsultantInfoCallback() {
            @Override
            public void consultantInfoSucc(ConsultantInfo data) {
                answer = data;
            }

            @Override
            public void consultantInfoFail() {
                failed = true;
            }
        });

        // poll waits up to ten seconds and returns null if no request came, which the next
        // assertion reports.
        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", body);
        JsonObject json;
        // If parsing fails, the error is rethrown with the raw body so the failure shows what the
        // server received.
        try {
            json = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new AssertionError("body: " + body, e);
        }
        assertEquals("from_type_live", json.get("type").getAsString());
        assertEquals("Live class", json.get("title").getAsString());
        assertEquals(1, json.get("is_call").getAsInt());
        assertEquals("d7", json.get("diagnosis_id").getAsString());

        // The loop tries up to 200 rounds of 50 ms, about ten seconds, and stops early once either
        // callback has run.
        for (int i = 0; i < 200 && answer == null && !failed; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer);
        assertEquals("c42", answer.consult_id);
        assertEquals("online_adv", answer.nim_accid);
        assertTrue(!failed);
    }

    @Test
    public void aRefusedEvaluationShowsTheServersWords() throws Exception {
        // A second path is added to the running server for this test only; status "1" is the
        // refusal and msg carries its words.
        server.createContext("/xes/activity/v1/consultant/evaluate", exchange -> {
            byte[] out = "{\"status\":\"1\",\"msg\":\"Evaluation closed\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        // The evaluation runs with a real activity, an empty request and a null callback, so the
        // toast is its only visible result.
        new EvaluationHelper().EvaluationConsultant(Robolectric.setupActivity(Activity.class), new EvaluationReq(), null);
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getLatestToast());
        // The toast uses a custom view, so its text is read from the toast_tips view rather than
        // from the toast itself.
        assertEquals("Evaluation closed",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tips)).getText().toString());
    }
}
