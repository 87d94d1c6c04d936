/*
 * Sends pat signals through the shared SignalMessageDispatcher to the message service's pat view.
 * One test clicks a reply option and checks that a local HttpServer receives the chosen answer.
 * The other checks that an unknown kind stays hidden and a plain pat hides itself after five
 * seconds. setUp wires the API domain to that server and sets the teacher and device globals
 * before building the service. tearDown releases the service, the dispatcher and the service
 * registry, and resets the globals, so no consumer or value carries into the next test.
 */
package com.tormetra.lele.lele_sdk.layer.system.message.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.message.pat.PatBaseView;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.TeacherInfo;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The teacher's "pat" (a short message to one student) on the class's channels: it slides in with the teacher's
 * words and, when it asks for a reply, the chosen answer goes back to the class server and the pat leaves; a pat
 * without a reply leaves by itself after five seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageSignalConsumerTest {

    private HttpServer server;
    private SystemMessageServiceImpl service;
    private PatBaseView pat;
    /**
     * Written on the server's handler thread and polled on the test thread. It stays null until a
     * reply is posted, which the second test relies on.
     */
    private final AtomicReference<String> reply = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the reply path is served. Its handler keeps the last request body as UTF-8 and
        // answers 200 with "{}".
        server.createContext("/classroom/student/v1/pat/resp", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                reply.set(body.toString("UTF-8"));
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The port comes from the server started above, so requests to the app domain reach it.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The low-end device setting: the pat's icon is a still picture, not a looping animation.
        AppGlobal.getInstance().setCustomDemotionMode(true);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "t77";
        // "t77" is expected back as tutorId in the reply body.
        AppGlobal.getInstance().setmTeacherInfo(teacher);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout layer = new FrameLayout(activity);
        activity.setContentView(layer);
        service = new SystemMessageServiceImpl(layer);
        // The pat view is looked up in the layer right after the service is built, so it must
        // already be in that layer by then.
        pat = layer.findViewById(R.id.message_layer_pat_view);
    }

    @After
    public void tearDown() {
        service.release();
        SignalMessageDispatcher.getInstance().release();
        ServiceProvider.getInstance().release();
        AppGlobalUtil.reset();
        server.stop(0);
        OnlineStart.restore();
    }

    /**
     * Wraps the pat's fields under "body" in the signal data, dispatches it as TYPE_PAT on the
     * given channel, and idles the main looper so the view update has run before the caller
     * asserts.
     */
    private static void pat(String channel, JSONObject body) throws Exception {
        SignalModel model = new SignalModel();
        model.type = SystemMessageSignalConsumer.TYPE_PAT;
        model.channel = channel;
        model.data = new JSONObject().put("body", body);
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPatAskingForAReplySendsTheChosenAnswerAndLeaves() throws Exception {
        // Only the second option is marked isHighlighting 1, and its title "Thank you" is the one
        // expected on the positive button.
        JSONArray options = new JSONArray()
                .put(new JSONObject().put("title", "Not now"))
                .put(new JSONObject().put("title", "Thank you").put("isHighlighting", 1));
        // needReplyType 1 is the case that shows the reply row. configId 5 is echoed back in the
        // reply.
        pat("2", new JSONObject().put("customizedType", 0).put("displayType", 1).put("needReplyType", 1)
                .put("configId", 5).put("content", "Sit up straight, please").put("options", options));

        assertEquals(View.VISIBLE, pat.getVisibility());
        assertEquals("Sit up straight, please", pat.tvPatMsg.getText().toString());
        assertEquals(View.VISIBLE, pat.rlReply.getVisibility());
        assertEquals("Thank you", pat.tvPostiveBtn.getText().toString());

        pat.tvPostiveBtn.performClick();
        // The pat hides at once on click, while the reply is sent in the background, hence the
        // polling loop below.
        assertEquals(View.GONE, pat.getVisibility());
        long end = System.currentTimeMillis() + 10000;
        while (reply.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        JSONObject sent = new JSONObject(reply.get());
        assertEquals("t77", sent.getString("tutorId"));
        assertEquals(5, sent.getInt("configId"));
        assertEquals("Thank you", sent.getString("title"));
    }

    @Test
    public void aPatWithoutReplyLeavesAfterFiveSecondsAndAnUnknownKindIsNotShown() throws Exception {
        // Hidden first, so the GONE check after an unknown kind proves it was not shown.
        pat.setVisibility(View.GONE);
        // customizedType 7 is a kind the consumer does not show.
        pat("1", new JSONObject().put("customizedType", 7).put("content", "from a newer version"));
        assertEquals(View.GONE, pat.getVisibility());

        // With no needReplyType, the reply row stays hidden.
        pat("1", new JSONObject().put("customizedType", 1).put("content", "Well done!"));
        assertEquals(View.VISIBLE, pat.getVisibility());
        assertEquals(View.GONE, pat.rlReply.getVisibility());
        // idleFor moves the paused main-looper clock forward 5 seconds and runs the delayed hide.
        // A shorter wait would leave the pat visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, pat.getVisibility());
        // A pat without a reply option must post nothing to the server.
        assertNull(reply.get());
    }
}
