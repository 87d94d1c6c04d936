/*
 * Drives FinishSettlementController inside a Robolectric FragmentActivity against a local HTTP
 * server. The server records every request in a queue and answers the settlement path with the
 * current settlementAnswer, and every other path with "{}". Each test builds its controller
 * through newController, whose provider creates a PhoneFinishSettlementView into shown and counts
 * closes. The video-end event on LiveDataBus starts the flow. Answers arrive off the main thread,
 * so tests pump the main looper with waitFor or settle before they inspect the view tree. setUp
 * swaps in its own global live and user info, and tearDown puts the saved values back.
 */
package com.garrora.xol.online.playback.common.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.PhoneFinishSettlementView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The playback's end-of-class settlement: when the video ends, the controller asks the course API for the
 * class's result, shows it in the settlement view, and a tap on an item's reward button claims it.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishSettlementControllerTest {
    /**
     * The server returns settlementAnswer only when the raw path equals this constant exactly.
     */
    static final String SETTLEMENT = "/classroom/basic/v2/student/vod/after-class-settlement";
    /**
     * Tests compare the whole recorded path against this, so the claim must carry no query string.
     */
    static final String ACCEPT = "/excitation/v1/student/record/settlement/accept";

    /** A request as the course API received it. */
    static final class Recorded {
        final String method;
        final String path;
        final String body;

        Recorded(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private HttpServer server;
    /**
     * Filled by the server thread and drained by poll with a timeout on the test thread; each poll
     * takes the oldest request not yet read.
     */
    private final BlockingQueue<Recorded> requests = new LinkedBlockingQueue<>();
    /**
     * Read by the handler on every request, so a test can change the answer between two video
     * ends, as the empty-items test does.
     */
    private String settlementAnswer;
    private ActivityController<FragmentActivity> host;
    private FragmentActivity activity;
    private FrameLayout parent;
    /**
     * Null until the provider's show callback runs, and it stays null when nothing is shown.
     */
    private AbstractFinishSettlementView shown;
    /**
     * Counts calls to the provider's closeFinishSettlementView.
     */
    private int closed;
    /**
     * Saved in setUp so tearDown can restore the globals that setUp overwrites.
     */
    private LiveInfo oldLiveInfo;
    private UserInfo oldUserInfo;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        oldLiveInfo = AppGlobal.getInstance().getmLiveInfo();
        oldUserInfo = AppGlobal.getInstance().getUserInfo();
        // A demoted device: the result is shown without its animated entry (the titles' Lottie art is not in the tree).
        AppGlobal.getInstance().isDownMode = true;
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.setType(LiveInfo.LiveType.X_CLASS);
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
        UserInfo userInfo = new UserInfo();
        userInfo.stuId = 7001;
        AppGlobal.getInstance().setUserInfo(userInfo);
        // The settlement request's query is expected to carry these two values, as
        // curriculumId=cur-1 and curriculumNo=3.
        AppGlobal.getInstance().setCurriculumId("cur-1");
        AppGlobal.getInstance().setCurriculumNo("3");
        AppGlobal.getInstance().setmTitleUpgradeInfo(null);

        // One unclaimed item (isReceive "0") with eid e1 and 5 points; the tap test expects e1 to
        // come back as settlementId in the claim.
        settlementAnswer = "{\"totalWinPinYin\":\"xueba\",\"stuName\":\"小明\",\"totalPointNum\":30,\"level\":2,"
                + "\"masterContext\":\"再接再厉\",\"slaveContext\":\"学霸\","
                + "\"dataList\":[{\"eid\":\"e1\",\"context\":\"按时到课\",\"isReceive\":\"0\",\"type\":1,\"pointNum\":5}]}";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so claims and any other calls are recorded too.
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                // The request body is read in full before the answer is sent, so a POST's JSON is
                // available for the test.
                body.transferTo(in);
            }
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            // With no query, only the path is stored, so the claim compares equal to ACCEPT
            // without a trailing "?".
            requests.add(new Recorded(exchange.getRequestMethod(), query == null ? path : path + "?" + query,
                    in.toString(StandardCharsets.UTF_8)));
            // Any path other than the settlement path gets an empty JSON object.
            byte[] answer = (path.equals(SETTLEMENT) ? settlementAnswer : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort());

        // setup() takes the activity through its start-up lifecycle, so observers bound to it are
        // active when the bus event fires.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = host.get();
        // The controller's init receives this parent, and tests count its children to see whether
        // the settlement view was attached.
        parent = new FrameLayout(activity);
        activity.setContentView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @After
    public void tearDown() throws Exception {
        host.destroy(); // drops the screen's bus observers with it
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(oldLiveInfo);
        AppGlobal.getInstance().setUserInfo(oldUserInfo);
        AppGlobal.getInstance().isDownMode = false;
        OnlineStart.restore();
    }

    /**
     * The provider makes a new phone view on each show and returns the latest one on get; closes
     * only bump the counter.
     */
    private FinishSettlementController newController() {
        FinishSettlementController controller = new FinishSettlementController(activity);
        controller.init(parent, new FinishSettlementController.SettlementViewProvider() {
            @Override
            public void showFinishSettlementView() {
                shown = new PhoneFinishSettlementView(activity);
            }

            @Override
            public AbstractFinishSettlementView getFinishSettlementView() {
                return shown;
            }

            @Override
            public void closeFinishSettlementView() {
                closed++;
            }
        });
        return controller;
    }

    /**
     * Polls the condition and pumps the main looper between checks, because the controller's
     * callbacks are posted there. Fails after 10 seconds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            // The short sleep gives the server and the network client's threads time to make
            // progress between looper pumps.
            Thread.sleep(20);
        }
    }

    /** Lets the answer already taken reach its callback on the main looper. */
    static void settle() throws InterruptedException {
        // 25 rounds of 20 ms, about half a second, since a test that expects nothing to appear has
        // no condition to wait on.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void videoEndShowsTheResultAndATapClaimsTheReward() throws Exception {
        newController();

        // setValue runs on Robolectric's main thread, so observers get the event at once.
        LiveDataBus.get().with("video_play_complete").setValue("");
        waitFor(() -> parent.getChildCount() == 1);

        // The settlement request is the first one queued; it has already arrived by the time the
        // view is attached.
        Recorded asked = requests.poll(5, TimeUnit.SECONDS);
        assertTrue(asked.path, asked.path.startsWith(SETTLEMENT + "?"));
        assertTrue(asked.path, asked.path.contains("curriculumId=cur-1"));
        assertTrue(asked.path, asked.path.contains("curriculumNo=3"));
        assertEquals(shown, parent.getChildAt(0));
        assertEquals("小明", ((TextView) shown.findViewById(R.id.finish_fragment_name)).getText().toString());
        assertEquals("30", ((TextView) shown.findViewById(R.id.tv_medal_num)).getText().toString());

        RecyclerView list = shown.findViewById(R.id.finish_fragment_detail_list);
        // Lets the RecyclerView lay out its first row before child 0 is read.
        ShadowLooper.idleMainLooper();
        View item = list.getChildAt(0);
        assertEquals("按时到课", ((TextView) item.findViewById(R.id.item_text)).getText().toString());
        assertEquals("5", ((TextView) item.findViewById(R.id.item_button_num)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the tap guard's interval
        item.findViewById(R.id.item_button).performClick();
        // The claim is the next request after the settlement one.
        Recorded claim = requests.poll(5, TimeUnit.SECONDS);
        assertEquals(ACCEPT, claim.path);
        assertEquals("POST", claim.method);
        // The claim's body is a JSON object whose settlementId is the item's eid.
        assertEquals("e1", new JSONObject(claim.body).getString("settlementId"));
        // The item's received mark is visible after the tap.
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_received).getVisibility());
    }

    @Test
    public void aResultWithoutItemsEndsTheSettlementAndTheNextEndAsksAgain() throws Exception {
        // An empty dataList: nothing is expected to be shown.
        settlementAnswer = "{\"totalWinPinYin\":\"xueba\",\"dataList\":[]}";
        newController();

        LiveDataBus.get().with("video_play_complete").setValue("");
        assertNotNull(requests.poll(5, TimeUnit.SECONDS));
        settle();
        // The parent stays empty and the provider was never asked to show a view.
        assertEquals(0, parent.getChildCount());
        assertNull(shown);

        // Nothing was shown, so the guard is down again: a second end of the video asks again.
        settlementAnswer = "{\"totalWinPinYin\":\"\",\"dataList\":[{\"eid\":\"e2\",\"type\":1}]}";
        LiveDataBus.get().with("video_play_complete").setValue("");
        assertNotNull(requests.poll(5, TimeUnit.SECONDS));
        settle();
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void aSelfStudyClassSkipsTheSettlementAndLeaving() throws Exception {
        // Changes the type of the live info that setUp installed, before the controller is built.
        AppGlobal.getInstance().getmLiveInfo().setType(LiveInfo.LiveType.SELF_STUDY_CLASS);
        FinishSettlementController controller = newController();

        // With true and a self-study class, the activity finishes at once.
        controller.dealFinishSettlement(true);

        assertTrue(activity.isFinishing());
        // No request within 300 ms shows that the result was never asked for.
        assertNull(requests.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void leavingWithoutASettlementViewFinishesThePlayback() {
        FinishSettlementController controller = newController();

        // No video end was signalled, so no view exists; the activity finishes and the provider's
        // close is not called.
        controller.dealFinishSettlement(true);

        assertTrue(activity.isFinishing());
        assertEquals(0, closed);
    }

    @Test
    public void closingTheShownSettlementRemovesItFromThePlayback() throws Exception {
        newController();
        LiveDataBus.get().with("video_play_complete").setValue("");
        waitFor(() -> parent.getChildCount() == 1);

        // Closes through the view's own provider rather than the controller.
        shown.getFinishSettlementProvider().closeSettlementPage();

        assertEquals(0, parent.getChildCount());
        // The provider's close runs exactly once.
        assertEquals(1, closed);
        assertFalse(activity.isFinishing());
    }
}
