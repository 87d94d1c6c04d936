/*
 * Runs the online consultation screen against a local HTTP server that answers the consultant-info
 * path with the JSON in answer, wrapped in a status/msg/data envelope, and keeps the body it
 * received. setUp starts the server and stores its address as the app's server setting. It then
 * clears the cached network client so the client is rebuilt from that setting, and starts and logs
 * into the IM. Each test opens the screen the way the contacts list does, then pumps the paused
 * main looper until the background request's result lands. One test checks that a text goes to the
 * account the answer names; the other checks that a refusal shows the service's words and covers
 * the input bar.
 */
package com.garrora.xes.app.message.session.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The online consultation chat opened with a ConsultInfoReq: it asks the consult service (a server
 * on this machine) for the adviser, connects to the adviser it names, and a text sent goes to them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnlineConsultScreenTest {

    /**
     * Created fresh for each test on a free port, so tests never share a server.
     */
    private HttpServer server;
    /**
     * Set on the server's handler thread and read on the test thread, which is why an
     * AtomicReference carries it; it stays null until a request arrives.
     */
    private final AtomicReference<String> requestBody = new AtomicReference<>();
    /** What the consult service answers: an adviser to connect to. */
    private volatile String answer = "{\"code\":0,\"nim_accid\":\"adviser_7\",\"consult_id\":\"c_7\",\"advisor_type\":8,"
            + "\"status\":\"0\",\"type\":\"from_type_contacts\"}";

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the system pick a free port, which is read back when the server setting is
        // written; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The test's answer becomes only the data part of the reply; the envelope always says
        // status "0", so the request itself always succeeds at that level.
        server.createContext("/xes/activity/v1/consultant/queryConsultantInfo", exchange -> {
            // The body is recorded before the reply is sent, so a non-null value proves that the
            // request reached this path.
            requestBody.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + answer + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the byte count of the UTF-8 body; closing the stream in the try block
            // finishes the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        PreferenceUtil.put("current_servers", "{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/\"}");
        // This must come after the setting is written, because the client is kept once built;
        // clearing it makes the next request read the new URL.
        resetConsultService();
        NimStart.start(); // the IM as the home screen starts it
        // The screen sends through the logged-in IM, and idling runs the login's posted callbacks
        // before any test starts.
        NimHelper.doLogin("stu_online", "token");
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
        // Both the setting and the cached client are cleared so that later code is not left
        // pointing at a stopped port.
        PreferenceUtil.clearKey("current_servers");
        resetConsultService();
    }

    /** The consult service's client is built once per process from the stored server: built again here. */
    private static void resetConsultService() throws Exception {
        // retrofit is a private static field, so it is reached by reflection; set(null, null)
        // clears the static value.
        Field retrofit = NetAPI.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        // The two API holders are cleared as well, so they are recreated from the new client
        // rather than kept on the old address.
        NetAPI.api = null;
        NetAPI.evaluationApis = null;
    }

    private static void idle() {
        // In PAUSED looper mode, posted work runs only when the main looper is idled, so every
        // step that posts to the UI needs this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the request's background thread answer and its result reach the main thread. */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        // The wait gives up after ten seconds and returns without failing, which leaves the
        // following assertion to report the timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round pauses briefly so the server thread can reply, then idles the looper to
            // deliver whatever the network callback posted.
            SystemClock.sleep(20);
            idle();
        }
    }

    /** As the contacts list opens it for the online adviser: no account yet, the request alone. */
    private static ActivityController<P2POnLineMessageActivity> openConsult() {
        Application app = RuntimeEnvironment.getApplication();
        ConsultInfoReq req = new ConsultInfoReq();
        req.type = ConsultInfoReq.FromType.FROM_TYPE_CONTACTS.value;
        req.diagnosis_content = "";
        // The account fields are all null and only the request is passed, so the screen must learn
        // the adviser from the consult service.
        P2POnLineMessageActivity.start(app, null, null, null, null, req);
        // Under Robolectric, start() only records the intent; it is taken back here so the
        // activity is built with the same extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<P2POnLineMessageActivity> controller =
                Robolectric.buildActivity(P2POnLineMessageActivity.class, intent).setup();
        idle();
        return controller;
    }

    @Test
    public void theChatConnectsToTheAdviserTheConsultServiceNamesAndSendsToThem() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<P2POnLineMessageActivity> controller = openConsult();
        P2POnLineMessageActivity activity = controller.get();

        // The title turns into the online_cons string once the answer has been handled, so this
        // marks the point where the adviser is known.
        waitFor(() -> app.getString(R.string.online_cons).contentEquals(activity.getTitle()));
        assertTrue(requestBody.get() != null);
        assertEquals(app.getString(R.string.online_cons), activity.getTitle().toString());

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("which class fits?");
        activity.findViewById(R.id.buttonSendMessage).performClick();
        // Idling after the click lets the send posted to the IM complete before the store is read.
        idle();

        final List<IMMessage> out = new ArrayList<>();
        // This reads up to ten stored messages of the P2P session with adviser_7, the account
        // named in answer; finding the typed text there shows that the chat targeted that account.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage("adviser_7", SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 10, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A null result adds nothing, so a failed query shows up as a size
                        // mismatch rather than an exception.
                        if (result != null) {
                            out.addAll(result);
                        }
                    }
                });
        // The query's callback is delivered on the main looper, so out stays empty until this
        // idle.
        idle();
        assertEquals(1, out.size());
        assertEquals("which class fits?", out.get(0).getContent());
        // Tearing the activity down here releases it before the next test builds another.
        controller.pause().stop().destroy();
    }

    @Test
    public void anAdviserOffWorkShowsTheServicesWordsAndMasksTheInputBar() {
        // A code of 1 with a toast and no nim_accid is the refusal case; answer is set before the
        // screen opens because the handler reads it when the request arrives.
        answer = "{\"code\":1,\"toast\":\"The advisers are off work until 9:00\",\"advisor_type\":8}";
        ActivityController<P2POnLineMessageActivity> controller = openConsult();
        P2POnLineMessageActivity activity = controller.get();
        TextView toast = activity.findViewById(R.id.tv_toast);

        waitFor(() -> toast.getVisibility() == View.VISIBLE);
        assertEquals("The advisers are off work until 9:00", toast.getText().toString());
        // The shade over the input bar becomes visible, while the relogin row stays gone, so the
        // refusal is not shown as a login failure.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_bottom_shade).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_relogin).getVisibility());
        controller.pause().stop().destroy();
    }
}
