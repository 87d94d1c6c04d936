/*
 * Drives the survey screen end to end: a local HttpServer answers the survey-address request,
 * ClConfig's base address is pointed at it, and each test opens the screen by its route, builds
 * the started Activity with Robolectric and reads the URL its web view loaded. setUp sets the user
 * id and base address before any route is used, so the screen's request carries that user and
 * reaches the local server; tearDown puts the address back and stops the server. The handler
 * records each request body in asked and answers with surveyUrl, which a test may change before
 * opening the screen.
 */
package com.elbevio.cloudlearning.basewebview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The NPS survey page, opened by its route as the video answer opens it: it asks the server (here on this machine)
 * for the survey's address and shows it; the same address is not shown to the same user twice.
 */
@RunWith(RobolectricTestRunner.class)
public class NPSActivityTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence a copy-on-write
     * list; each entry is one raw request body.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private String baseBefore;
    /**
     * Read on the server's thread when it answers, so volatile makes a value set by a test visible
     * there; JUnit builds a fresh instance for each test, so every test starts from this address.
     */
    private volatile String surveyUrl = "https://example.test/nps?id=7";

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the cloud library among what it starts)
        ClUserInfo.getInstance().setUid("u_nps");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/homepage/nps/getUrl", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"code\":\"000000\",\"data\":\"" + surveyUrl + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the byte count of the UTF-8 body, not its character count, so the
            // client reads exactly the JSON written below.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Kept so tearDown can restore this shared static for later tests.
        baseBefore = ClConfig.NEW_BASE_URL;
        ClConfig.NEW_BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
        ClConfig.NEW_BASE_URL = baseBefore;
        server.stop(0);
    }

    /**
     * Polls for up to 10 seconds, sleeping 10 ms and then running the main looper's pending work
     * each round, so results posted from network threads reach the views; it returns quietly on
     * timeout and leaves the failure to the caller's assertion.
     */
    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private NPSActivity open(Application app) {
        RouteManager.build("/basewebview/NPSActivity")
                .withString("npsData", "{\"sceneId\":\"s1\",\"occasionId\":\"o1\",\"classId\":\"c1\",\"taskId\":\"t1\"}")
                .navigation(app);
        // A one-slot array because the lambda cannot assign a local variable;
        // getNextStartedActivity removes the intent it returns, so the loop keeps the first one it
        // sees.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the route starts the survey page", started[0]);
        assertEquals(NPSActivity.class.getName(), started[0].getComponent().getClassName());
        ActivityController<NPSActivity> controller = Robolectric.buildActivity(NPSActivity.class, started[0]).setup();
        return controller.get();
    }

    @Test
    public void theRouteShowsTheServersSurveyOnceToAUser() {
        Application app = RuntimeEnvironment.getApplication();
        NPSActivity first = open(app);
        View root = first.findViewById(R.id.cl_root);
        waitFor(() -> root.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root.getVisibility());
        // The body is the failure message so a mismatch shows what was sent; the scene id from the
        // route's npsData and the uid from setUp must both appear in it.
        assertTrue(asked.get(0), asked.get(0).contains("\"sceneId\":\"s1\"") && asked.get(0).contains("u_nps"));
        XesSecurityWebView web = first.findViewById(R.id.webview);
        String loaded = shadowOf(web.getSystemWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://example.test/nps?id=7"));

        // the same survey again: the page closes without showing it
        NPSActivity second = open(app);
        // The server answers the second open with the same address, so the test waits for the
        // screen to finish itself instead of becoming visible.
        waitFor(second::isFinishing);
        assertTrue(second.isFinishing());
        assertEquals(View.GONE, second.findViewById(R.id.cl_root).getVisibility());
    }

    @Test
    public void aSurveyAddressWithoutAQueryGetsTheLearnersParametersAsItsQuery() {
        surveyUrl = "https://example.test/nps/form";
        NPSActivity page = open(RuntimeEnvironment.getApplication());
        View root = page.findViewById(R.id.cl_root);
        waitFor(() -> root.getVisibility() == View.VISIBLE);
        XesSecurityWebView web = page.findViewById(R.id.webview);
        String loaded = shadowOf(web.getSystemWebView()).getLastLoadedUrl();

        // the page's own parameters start the query: the survey reads the learner and the scene from it
        assertTrue(loaded, loaded.startsWith("https://example.test/nps/form?uId=u_nps&"));
        assertEquals("s1", Uri.parse(loaded).getQueryParameter("sceneId"));
        // bizField joins the route's classId and taskId with an underscore: "c1" and "t1" give
        // "c1_t1".
        assertEquals("c1_t1", Uri.parse(loaded).getQueryParameter("bizField"));
    }
}
