/*
 * Points the app's API domain at a local HttpServer that records each request body by path. The
 * test shows tips through the service, clicks the tip's two buttons, and polls until the matching
 * request body arrives before checking its JSON. The server, the accepted policy and the global
 * user are shared state. tearDown stops the server and restores OnlineStart so later tests start
 * clean.
 */
package com.tormetra.lele.lele_sdk.layer.system.concentration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The concentration tip: shown once at a time; its buttons report to the attention requests and take it away. */
@RunWith(RobolectricTestRunner.class)
public class ConcentrationTipServiceImplTest {
    /**
     * Set only inside the test, so tearDown checks for null in case the test failed before
     * creating it.
     */
    private HttpServer server;
    /**
     * The server's handler threads write while the test thread reads, hence a concurrent map. A
     * second request to the same path overwrites the first body.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    /**
     * Registers a handler that reads the whole request body as UTF-8, keeps it under the path, and
     * answers 200 with "{}".
     */
    private void serve(String path) {
        server.createContext(path, exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                bodies.put(path, body.toString("UTF-8"));
            }
            // The length passed to sendResponseHeaders is the exact byte count written below. For
            // "{}" that is 2.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    /**
     * Polls for up to 10 seconds. Each pass idles the main looper so callbacks posted back to the
     * main thread can run. On timeout it returns quietly and leaves the failure to the assertions
     * that follow.
     */
    private void waitFor(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!bodies.containsKey(path) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theTipShowsOnceAndItsButtonsReportAndRemoveIt() throws Exception {
        // Port 0 lets the system choose a free port, which is read back with
        // getAddress().getPort() when the domain is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/classroom/student/v1/attention/switch-notify");
        serve("/classroom/student/v1/attention/acknowledge");
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The trailing slash lets request paths such as "classroom/..." join directly after the
        // port.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        UserInfo user = new UserInfo();
        // This id comes back as the strings "4321" in both operatorId and stuId of the
        // switch-notify body.
        user.stuId = 4321;
        AppGlobal.getInstance().setUserInfo(user);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConstraintLayout root = new ConstraintLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        root.addView(container, new ConstraintLayout.LayoutParams(600, 300));
        activity.setContentView(root);
        ConcentrationTipServiceImpl service = new ConcentrationTipServiceImpl(container);

        service.showConcentrationTips("Eyes on the class");
        // Sent while the first tip is still shown. The checks below expect exactly one child with
        // the first text, so this call has no visible effect.
        service.showConcentrationTips("dropped while one is shown");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals("Eyes on the class",
                ((TextView) container.findViewById(R.id.lele_concentration_tips_tv_content)).getText().toString());

        // The "no tips" button must post switch-notify with scope "lesson" and action "off",
        // remove the tip, and leave acknowledge unposted.
        container.findViewById(R.id.lele_concentration_tips_tv_no_tips).performClick();
        waitFor("/classroom/student/v1/attention/switch-notify");
        assertEquals(0, container.getChildCount());
        JSONObject sent = new JSONObject(bodies.get("/classroom/student/v1/attention/switch-notify"));
        assertEquals("lesson", sent.getString("notificationScope"));
        assertEquals("off", sent.getString("action"));
        assertEquals("4321", sent.getString("operatorId"));
        assertEquals("4321", sent.getString("stuId"));
        assertNull(bodies.get("/classroom/student/v1/attention/acknowledge"));

        // A null text still produces a tip view, so the service accepts null content.
        service.showConcentrationTips(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        // The "know" button posts to acknowledge instead and also removes the tip.
        container.findViewById(R.id.lele_concentration_tips_tv_know).performClick();
        waitFor("/classroom/student/v1/attention/acknowledge");
        assertTrue(bodies.containsKey("/classroom/student/v1/attention/acknowledge"));
        assertEquals(0, container.getChildCount());
        service.release();
    }
}
