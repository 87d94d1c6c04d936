/*
 * Drives the phone full-screen layer's end-of-class flow under Robolectric against a local HTTP
 * server. The server answers three classroom paths with canned JSON, returns 404 for every other
 * path, and records each path it is asked for. setUp replaces the global live and user info,
 * keeping the old values so tearDown can put them back. It also points the app and class domains
 * at the server and builds a host activity that passes each fragment's lifecycle callbacks to a
 * transaction wrapper. Each test builds the layer and hands its container to the wrapper and the
 * tag manager. It then feeds a class-over message to the view model and uses waitFor to poll,
 * running the main looper, until the expected fragment fills that container.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.CourseInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.base.view.FragmentTagManager;
import com.garrora.xol.newclass.business.base.view.TransactionFragment;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.FinishSettlementFragment;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonSettlementFragment;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.view.TeamSettlementFragment;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.base.view.InteractTransactionWrapper;
import com.garrora.xol.newclass.newclassroom.feedback.view.FeedbackFragment;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The phone classroom's full-screen layer at the end of a large group class: the class-over message asks for the
 * learner's title (the server has none), the after-class feedback opens in the layer's container, and when the
 * learner skips it the settlement request's answer opens the team settlement with the team's medals, whose skip opens
 * the learner's settlement, closed by its own skip; at the end of a
 * small class the class-over message opens the learner's own settlement with the after-class settlement's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneFullScreenViewControllerTest {
    /**
     * Paths the local server matches exactly; the handler compares only the request path, so any
     * query string is ignored.
     */
    static final String NPS = "/classroom/notification/v1/nps-feedback-config";
    static final String SETTLEMENT = "/classroom/basic/v1/student/settlement";
    static final String FINISH_SETTLEMENT = "/classroom/basic/v2/student/after-class-settlement";

    private HttpServer server;
    /**
     * The server's handler thread appends to this list while the test thread reads it, hence the
     * copy-on-write list.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private ActivityController<LiveHost> controller;
    private LiveHost host;
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * Id of the layer's container, set by each test before it calls shown(); until then shown()
     * looks up id 0.
     */
    private int container;

    /** Hands the fragments' lifecycle to the classroom's transaction wrapper, as BaseLiveClassActivity does. */
    public static class LiveHost extends FragmentActivity
            implements TransactionFragment.IHandleFragmentLife, BaseTransactionFragment.IHandleFragmentLife {
        /**
         * Receives every fragment's ready, remove and destroy callback from the host's three
         * overrides below.
         */
        final InteractTransactionWrapper wrapper = new InteractTransactionWrapper();
        FrameLayout root;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            root = new FrameLayout(this);
            setContentView(root);
            // The wrapper does its transactions through this activity's fragment manager, so it
            // gets it here before any test adds a fragment.
            wrapper.setFragmentManager(getSupportFragmentManager());
        }

        @Override
        public void setFragmentReady(Fragment fragment) {
            wrapper.setFragmentReady(fragment);
        }

        @Override
        public void setFragmentRemove(Fragment fragment) {
            wrapper.setFragmentRemove(fragment);
        }

        @Override
        public void setFragmentDestroy(Fragment fragment) {
            wrapper.setFragmentDestroy(fragment);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Saved before setUp replaces them, so that tearDown can restore whatever the globals held
        // before this test.
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        // A new large class (a group class in the v2 mix mode).
        LiveInfo live = new LiveInfo();
        live.liveId = "6001";
        live.setType(LiveInfo.LiveType.GROUP_CLASS);
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo me = new UserInfo();
        me.stuId = 7001;
        me.userName = "Amy";
        AppGlobal.getInstance().setUserInfo(me);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        AppGlobal.getInstance().setCourseInfo(new CourseInfo());
        AppGlobal.getInstance().setOnlineAppVersion("1.0");
        // the teams' flags, as the class's entry (DispatchPresenter) sets them: the team settlement shows the learner's
        AppGlobal.getInstance().setTeamFlag(new int[]{R.drawable.online_xolsc_business_image_signin_group_flag_orange,
                R.drawable.online_xolsc_business_image_signin_group_flag_purple,
                R.drawable.online_xolsc_business_image_signin_group_flag_yellow,
                R.drawable.online_xolsc_business_image_signin_group_flag_blue,
                R.drawable.online_xolsc_business_image_signin_group_flag_green,
                R.drawable.online_xolsc_business_image_signin_group_flag_rose});

        // Port 0 lets the system choose a free port, which is read back when the local base URL is
        // built. A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            // The body is chosen by path. The settlement answer's medalNum of 12 is the value the
            // first test later expects in the team settlement's medal count.
            String answer = NPS.equals(path) ? "{}"
                    : SETTLEMENT.equals(path) ? "{\"medalNum\":12,\"rank\":{\"settlement\":2}}"
                    : FINISH_SETTLEMENT.equals(path) ? "{\"stuName\":\"Amy Lee\",\"totalWinPinYin\":\"qingtong\","
                    + "\"dataList\":[{\"type\":1,\"pointNum\":3,\"isReceive\":\"0\",\"context\":\"答对<n>3<n>题\"}]}" : null;
            if (answer == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, not the character count. The
                // finish-settlement body holds Chinese text, so its byte count is larger than its
                // character count.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both domains resolve to the same local server, so a request on either base reaches this
        // handler.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, local);
        AnyNetWorkManager.getInstance().addDynamicDomain(API.CLASS_DOMAIN, local);

        // setup() takes the activity through create, start and resume, so root and the wrapper's
        // fragment manager exist before any test runs.
        controller = Robolectric.buildActivity(LiveHost.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() {
        // The tag manager is cleared and down mode reset, since the small-class test turns it on.
        // The activity is destroyed before the server stops, and the saved globals are restored
        // last.
        FragmentTagManager.getInstance().destroy();
        AppGlobal.getInstance().isDownMode = false;
        controller.pause().stop().destroy();
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    /**
     * Polls for up to 10 s of wall-clock time, failing with "timed out" once the deadline passes.
     * Each round runs the main looper's pending tasks, so results posted from network threads get
     * delivered. It then sleeps 20 ms to let the server and network threads progress. If the
     * condition is already true, it returns at once without idling.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private Fragment shown() {
        // Returns null until a fragment has been added to the layer's container.
        return host.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void theClassOverMessageLeadsThroughFeedbackAndTheTeamSettlementToTheLearnersSettlement() throws Exception {
        PhoneFullScreenViewController layer = new PhoneFullScreenViewController(host, host.root);
        // The layer's container id goes to the wrapper and the wrapper goes to the tag manager,
        // all before the view model is triggered; shown() then reads this same container.
        container = layer.getFullScreenViewLayoutId();
        host.wrapper.setAllSeatLayoutId(container);
        FragmentTagManager.getInstance().init(host.wrapper);
        // Taken from the host activity's scope, the same scope the layer's controller was given.
        PhoneFullScreenViewModel vm = ViewModelProviders.of(host).get(PhoneFullScreenViewModel.class);

        // The teacher's class-over message.
        TeacherPomeloManager.ChatMessage classOver = new TeacherPomeloManager.ChatMessage();
        // Only the trace id is set on the message; the small-class test sends one with no fields
        // set at all.
        classOver.onLineTraceId = "trace-1";
        vm.getCurrentTitleInfo(classOver);
        // The NPS answer is an empty object, yet the feedback page must still open and be shown.
        waitFor(() -> shown() instanceof FeedbackFragment);
        View feedback = shown().getView();
        assertTrue(feedback.isShown());

        // Skipping the feedback must lead to the team settlement, whose medal count must become
        // visible and read "12" from the settlement answer.
        feedback.findViewById(R.id.tv_jump).performClick();
        waitFor(() -> shown() instanceof TeamSettlementFragment && shown().getView() != null
                && shown().getView().findViewById(R.id.txt_medal_num).getVisibility() == View.VISIBLE
                && "12".contentEquals(((TextView) shown().getView().findViewById(R.id.txt_medal_num)).getText()));
        // The recorded paths are passed as the failure message, so a failing check shows what was
        // actually requested.
        assertTrue(asked.toString(), asked.contains(NPS));
        assertTrue(asked.toString(), asked.contains(SETTLEMENT));

        // The countdown text serves as the team settlement's skip and leads to the learner's
        // settlement.
        shown().getView().findViewById(R.id.txt_count_down).performClick();
        waitFor(() -> shown() instanceof PersonSettlementFragment && shown().getView() != null);
        View skip = shown().getView().findViewById(R.id.tv_iv_settlement_persion_close);
        assertTrue(skip.isShown());
        skip.performClick();
        // Checked right after the click without waitFor, so the page must leave the screen
        // synchronously.
        assertFalse(skip.isShown()); // the page is taken off the screen
    }

    @Test
    public void theClassOverMessageOfASmallClassOpensTheLearnersSettlement() throws Exception {
        // Changes the live info that setUp installed into a small class before the layer is built.
        AppGlobal.getInstance().getmLiveInfo().setType(LiveInfo.LiveType.SMALL_CLASS);
        AppGlobal.getInstance().isDownMode = true; // shown without the titles' animated entry (their Lottie art is not in the tree)
        PhoneFullScreenViewController layer = new PhoneFullScreenViewController(host, host.root);
        container = layer.getFullScreenViewLayoutId();
        host.wrapper.setAllSeatLayoutId(container);
        FragmentTagManager.getInstance().init(host.wrapper);

        ViewModelProviders.of(host).get(PhoneFullScreenViewModel.class).getCurrentTitleInfo(new TeacherPomeloManager.ChatMessage());
        // Waits for "Amy Lee", the name from the after-class settlement answer, rather than the
        // global user's "Amy". This shows the page is filled from the server's reply.
        waitFor(() -> shown() instanceof FinishSettlementFragment && shown().getView() != null
                && "Amy Lee".contentEquals(((TextView) shown().getView().findViewById(R.id.finish_fragment_name)).getText()));
        assertTrue(shown().getView().isShown());
        assertTrue(asked.toString(), asked.contains(FINISH_SETTLEMENT));
    }
}
