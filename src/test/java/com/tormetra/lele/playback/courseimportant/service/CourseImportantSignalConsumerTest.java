/*
 * Drives the playback key-points service against a local HTTP server. The list endpoint feeds the
 * chapters and interactions shown in the container, and hits on the interaction endpoint are
 * counted to see which answer signals trigger a fetch. Each test points the app domain at the
 * server, builds the service on a real container, then pumps the main looper until the expected
 * request count arrives. The shared singletons are reset in tearDown so tests don't see each
 * other's registrations.
 */
package com.tormetra.lele.playback.courseimportant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;

/**
 * A playback's key points: the list shows each chapter and its interactions; an answer signal for an interaction
 * not yet answered right fetches its new result, and once it is right a further answer signal fetches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseImportantSignalConsumerTest {

    /**
     * Bound to port 0 on loopback, so the operating system picks a free port, which is then read
     * back for the domain mapping.
     */
    private HttpServer server;
    private CourseImportantServiceImpl service;

    /**
     * The service releases its own listeners before the dispatcher singleton is cleared and the
     * server stops with no delay. The null guards cover a test that failed before assigning the
     * fields.
     */
    @After
    public void tearDown() {
        if (service != null) {
            service.release();
        }
        SignalMessageDispatcher.getInstance().release();
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    /**
     * Each hit is counted before the fixed JSON is sent with status 200, so a test can tell how
     * many times an endpoint was asked even though the body never changes.
     */
    private static void answer(HttpServer server, String path, String json, AtomicInteger count) {
        server.createContext(path, exchange -> {
            count.incrementAndGet();
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /**
     * Pumps the main looper in 10 ms steps until count reaches expected or 10 seconds pass, then
     * for about 200 ms more so work posted after the response can finish. It never fails on
     * timeout and leaves that to the caller's assertions. With expected 2 and only one request
     * coming, it waits the full 10 seconds, which is how the test shows that nothing more was
     * fetched.
     */
    private static void idleUntil(AtomicInteger count, int expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (count.get() < expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void answerSignal(String actId) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "yesNo";
        model.channel = "1";
        // The module and the actId nested under body are what the signal carries; only actId
        // varies between calls.
        model.data = new JSONObject().put("module", "ANSWER").put("body", new JSONObject().put("actId", actId));
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
    }

    /**
     * Walks the view tree depth first and collects the text of every shown TextView, so hidden
     * rows don't count as displayed.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void anAnswerSignalRefreshesAnInteractionUntilItIsRight() throws Exception {
        AtomicInteger lists = new AtomicInteger();
        AtomicInteger results = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer(server, "/classroom/student/v1/playback/important",
                "{\"markList\":[{\"chapters\":{\"name\":\"Chapter one\",\"startOffset\":0,\"endOffset\":-1},"
                        + "\"interacts\":[{\"name\":\"Counting game\",\"startOffset\":1000,\"endOffset\":5000,"
                        + "\"actId\":\"a1\",\"status\":\"BLANK\"}]}],\"noMarkList\":[],\"gameDemoMarkList\":[]}", lists);
        answer(server, "/classroom/student/v1/playback/important/interaction",
                "{\"name\":\"Counting game\",\"startOffset\":1000,\"endOffset\":5000,\"actId\":\"a1\",\"status\":\"RIGHT\"}",
                results);
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Maps the app domain to the local server, so the service's requests land on the handlers
        // above.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        service = new CourseImportantServiceImpl(container);
        // Nothing else asks for the list here, so one hit on the list endpoint means the
        // constructor's request has been answered.
        idleUntil(lists, 1);
        List<String> shown = new ArrayList<>();
        collectTexts(container, shown);
        assertTrue(shown.toString(), shown.contains("Chapter one"));
        assertTrue(shown.toString(), shown.contains("Counting game"));

        // Interaction a1 starts as BLANK, so this answer should fetch its result once, and that
        // reply marks it RIGHT.
        answerSignal("a1");
        idleUntil(results, 1);
        assertEquals(1, results.get());

        // Now a1 is RIGHT and unknown is not in the list, so neither signal should fetch. Waiting
        // for 2 times out and the count stays at 1.
        answerSignal("a1");
        answerSignal("unknown");
        idleUntil(results, 2);
        assertEquals(1, results.get());
    }

    @Test
    public void aReloadWithoutMarksNoLongerShowsTheOldChapters() throws Exception {
        AtomicInteger lists = new AtomicInteger();
        AtomicReference<String> body = new AtomicReference<>("{\"markList\":[{\"chapters\":{\"name\":\"Chapter one\","
                + "\"startOffset\":0,\"endOffset\":-1}}],\"noMarkList\":[],\"gameDemoMarkList\":[]}");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/classroom/student/v1/playback/important", exchange -> {
            byte[] bytes = body.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            // Counted only after the body is written, so once idleUntil sees the count, the
            // response has already gone out.
            lists.incrementAndGet();
        });
        server.start();
        OnlineStart.agreePolicy();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new CourseImportantServiceImpl(container);
        idleUntil(lists, 1);
        List<String> shown = new ArrayList<>();
        collectTexts(container, shown);
        assertTrue(shown.toString(), shown.contains("Chapter one"));

        // The handler reads this reference on every request, so the reload gets an empty mark
        // list, and the old chapter must be gone rather than kept from the first load.
        body.set("{\"markList\":[],\"noMarkList\":[],\"gameDemoMarkList\":[]}");
        service.handleRefresh("reload");
        idleUntil(lists, 2);
        shown.clear();
        collectTexts(container, shown);
        assertFalse(shown.toString(), shown.contains("Chapter one"));
    }
}
