/*
 * Exercises PlayBackVM against a local HTTP server and against PlayBackInteractHelper's tracking
 * of interaction windows. Setup starts a JDK HttpServer on a free loopback port that answers the
 * seat path with a fixed body and counts down a latch. It then points the app domain at that
 * server so the view model's seat request lands there. The seat test steps the Robolectric main
 * looper to show that the request waits about one second, then polls until the parsed
 * PlaybackSeatInfo reaches LiveData. The interaction test feeds progress positions to the helper
 * and reads what it posts to the view model's show and finish LiveData.
 */
package com.garrora.xol.online.playback.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.vm.PlayBackVM;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The playback view model as the playback screen drives it: the seat request and the interaction windows. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackVmTest {
    private HttpServer server;
    /**
     * Counted down only after the response body is written, so a successful await means the server
     * both received the request and answered it.
     */
    private final CountDownLatch seatAsked = new CountDownLatch(1);
    private PlayBackVM vm;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal.getInstance().setmLiveInfo(new LiveInfo());
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // domain is registered.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/classroom/student/v3/seat", exchange -> {
            byte[] body = "{\"point\":\"7\",\"remainPoint\":2}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            seatAsked.countDown();
        });
        server.start();
        // Sends requests for the app domain to this server, so the seat request is answered by the
        // handler above.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort());
        vm = new PlayBackVM(app);
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port at once. JUnit builds a new instance for each
        // test, so the latch needs no reset.
        server.stop(0);
        OnlineStart.restore();
    }

    @Test
    public void theSeatIsAskedASecondLaterAndReachesTheViewModel() throws Exception {
        vm.getPlaybackClassmateSeatInfo();
        // At 900 ms of virtual time the request has not gone out: the 300 ms real wait on the
        // latch fails, showing the call waits on the main looper rather than firing at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(seatAsked.await(300, TimeUnit.MILLISECONDS));

        // Another 200 ms crosses the one second mark and releases the request. The network work
        // then runs on real threads, which is why the wait here is in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(seatAsked.await(10, TimeUnit.SECONDS));
        PlaybackSeatInfo seat = null;
        // The reply arrives on another thread and reaches LiveData through the main looper. The
        // loop therefore alternates a real 50 ms sleep with idling the looper, for up to 200
        // rounds, about ten seconds in all.
        for (int i = 0; i < 200 && seat == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            seat = vm.getPlaybackClassMateSeatInfo().getValue();
        }
        assertNotNull(seat);
        // The point stays the string "7" from the body, while remainPoint is read as the number 2.
        assertEquals("7", seat.getPoint());
        assertEquals(2, seat.getRemainPoint());
    }

    @Test
    public void enteringAnInteractionWindowShowsItOnceAndLeavingItFinishesIt() {
        PlayBackInteractionTimesModel model = interaction("act-1", "challenge", 10, 20);
        List<PlayBackInteractionTimesModel> list = new ArrayList<>();
        list.add(model);
        PlayBackInteractHelper helper = new PlayBackInteractHelper(vm);
        helper.initData();
        // The 60 here and the 60_000 passed below are held constant; only the position argument
        // changes between calls.
        helper.setSctionRect(list, 60);

        // Before the window: nothing; inside: the interaction once, as the player's progress does.
        assertNull(helper.getInteractionSegment(5, 60_000, false));
        // Position 12 lies inside the 10 to 20 window, so the helper returns the same model object
        // it was given.
        PlayBackInteractionTimesModel entered = helper.getInteractionSegment(12, 60_000, false);
        assertSame(model, entered);
        helper.startInteractPlayBack(entered, true, false);
        // A second position inside the same window returns null, so the interaction is reported
        // once per entry rather than on every progress tick.
        assertNull(helper.getInteractionSegment(13, 60_000, false));
        shadowOf(Looper.getMainLooper()).idle();
        BasePlayBackVm.InteractionTimesWrapper shown = vm.getInteractPlayBackLD().getValue();
        assertNotNull(shown);
        assertSame(model, shown.getModel());
        // The act type "challenge" maps to QUESTION_CHALLENGE, and showing the interaction sets
        // the view model's current act id.
        assertEquals(InteractEventType.QUESTION_CHALLENGE, shown.getInteractType());
        assertFalse(shown.isUser());
        assertEquals("act-1", vm.getCurrentActId());

        // Past the window (the interaction does not pause the video): it is finished as a skip.
        assertNull(helper.getInteractionSegment(25, 60_000, false));
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving the window at 25 posts the same model as finished with seekToProgress set. It
        // also resets the current act id to "-1" and clears the helper's interaction flag.
        BasePlayBackVm.InteractionTimesWrapper finished = vm.getFinishInteractPlayBackLD().getValue();
        assertNotNull(finished);
        assertSame(model, finished.getModel());
        assertTrue(finished.isSeekToProgress());
        assertEquals("-1", vm.getCurrentActId());
        assertFalse(helper.isCurrentInteract());
    }

    /**
     * Builds a window whose stop and finish offsets are both the finish value, with the act id set
     * on both the model and its ActInfo.
     */
    private static PlayBackInteractionTimesModel interaction(String actId, String actType, int start, int finish) {
        PlayBackInteractionTimesModel model = new PlayBackInteractionTimesModel();
        model.setActId(actId);
        model.setStartOffset(start);
        model.setStopOffset(finish);
        model.setFinishOffset(finish);
        PlayBackInteractionTimesModel.ActInfo actInfo = new PlayBackInteractionTimesModel.ActInfo();
        actInfo.setActId(actId);
        actInfo.setActType(actType);
        model.setActInfo(actInfo);
        return model;
    }
}
