/*
 * Builds SettlementServiceImpl on a container inside a FragmentActivity, then sends "liveStatus"
 * signals through the process-wide SignalMessageDispatcher. It counts the requests that reach a
 * local settlement endpoint. AppGlobal and the dispatcher outlive a single test. tearDown
 * therefore releases the service and the dispatcher, restores the course status captured when the
 * test instance was built, stops the server and restores start-up state.
 */
package com.tormetra.lele.classafter.settlement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The end of a live class: the "liveStatus" end signal asks the server for the after-class settlement once, however
 * often the signal repeats while that answer is pending; a settlement without tasks shows no panel, and a later end
 * signal asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementSignalConsumerTest {

    private HttpServer server;
    private SettlementServiceImpl service;
    /**
     * Captured when the test instance is built, before either test sets "live", so tearDown can
     * put the value back.
     */
    private final String statusBefore = AppGlobal.getInstance().getCourseStatusType().getName();

    @After
    public void tearDown() {
        // Null when a test fails before the service is constructed.
        if (service != null) {
            service.release();
        }
        SignalMessageDispatcher.getInstance().release();
        AppGlobal.getInstance().setCourseStatusType(statusBefore);
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    /**
     * Sends a signal on channel "1" whose data is {"body":{"status":status}}, the shape the end
     * check reads.
     */
    private static void liveStatus(String status) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "liveStatus";
        model.channel = "1";
        model.data = new JSONObject().put("body", new JSONObject().put("status", status));
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
    }

    /**
     * Keeps pumping while fewer than count answers have arrived or the service is still
     * mid-settlement. For example, with count 1 it leaves once one request is seen and
     * isFinishSettlement is false. It never fails on timeout; the asserts that follow do.
     */
    private void waitAnswered(AtomicInteger answered, int count) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while ((answered.get() < count || service.isFinishSettlement) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theEndSignalAsksForTheSettlementOncePerClassEnd() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/excitation/v1/student/live/settlement/like", exchange -> {
            requests.incrementAndGet();
            // An empty dataList is a settlement with no tasks, which should open no panel.
            byte[] answer = "{\"dataList\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // APP_DOMAIN, the settlement endpoint's domain, now resolves to the local server.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The course status is set to "live" before the service is built, as it would be during a
        // lesson.
        AppGlobal.getInstance().setCourseStatusType("live");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new SettlementServiceImpl(container);

        // "playing" is not an end, so the count asserted after these signals isolates the
        // duplicate "end".
        liveStatus("playing");
        liveStatus("end");
        liveStatus("end");
        waitAnswered(requests, 1);
        assertEquals(1, requests.get());
        assertFalse("a settlement without tasks opens no panel", service.isFinishSettlement);
        // No fragment was added to the activity, so no settlement panel was shown.
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());

        // Sent after the first answer has completed, so it asks again and the count reaches 2.
        liveStatus("end");
        waitAnswered(requests, 2);
        assertEquals(2, requests.get());
    }

    @Test
    public void aLiveStatusSignalWithoutABodyShowsNoSettlement() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal.getInstance().setCourseStatusType("live");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new SettlementServiceImpl(container);

        SignalModel model = new SignalModel();
        model.type = "liveStatus";
        model.channel = "1";
        // data has no "body" key at all.
        model.data = new JSONObject();
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        // One idle is enough here because no network answer is awaited.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.isFinishSettlement);
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }
}
