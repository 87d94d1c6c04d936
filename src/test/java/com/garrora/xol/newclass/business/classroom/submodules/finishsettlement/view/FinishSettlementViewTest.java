/*
 * Tests the phone settlement view inside a Robolectric FragmentActivity, with the app's global
 * live, user, teacher, course and class info set before each test and the live and user info put
 * back after it. A local HTTP server is registered as the app's API domain. It records each
 * request's path and body in a queue and answers "{}", so a test can check a reward claim by
 * polling that queue. The settlement provider is a stub that counts leave confirmations and closes
 * and reports playback. The feedback tests click the item only after moving the clock past a tap
 * guard, then play the evaluation page's part of the JS bridge through pageSays.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

import android.app.Application;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.AppGlobalUtil;
import com.garrora.xol.base.business.global.CourseInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.SubjectType;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.base.view.TransactionFragment;
import com.garrora.xol.newclass.newclassroom.feedback.view.FeedbackFragment;
import com.garrora.xol.newclass.newclassroom.feedback.widget.FeedbackWebView;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The settlement view's rules: the learner's name as shown, leaving, the medals' total clear of the corner icons,
 * and the feedback item, whose page
 * (the evaluation H5 in the feedback fragment) reports its submission through the JS bridge before the
 * reward is claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishSettlementViewTest {
    private HttpServer server;
    /**
     * Each entry is the path and body of one request the local server received; the server's
     * thread adds to it and the test thread polls it, so a blocking queue is used.
     */
    private final BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    private ActivityController<ClassroomHost> host;
    private FragmentActivity activity;
    private PhoneFinishSettlementView view;
    /**
     * Count the provider's leaveClassConfirm and closeSettlementPage calls, which the leave test
     * checks.
     */
    private int leaveConfirmed;
    private int closed;
    /**
     * The global live and user info found before the test, restored in tearDown so one test's
     * globals don't leak into the next.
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
        // An X_CLASS live with its id, set as the current live; the no-live-info test replaces it
        // with null.
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.liveId = "live-9";
        liveInfo.setType(LiveInfo.LiveType.X_CLASS);
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
        UserInfo userInfo = new UserInfo();
        userInfo.stuId = 7002;
        userInfo.userName = "learner";
        AppGlobal.getInstance().setUserInfo(userInfo);
        // The remaining globals get empty objects and an app version string.
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setCourseInfo(new CourseInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        AppGlobal.getInstance().setOnlineAppVersion("1.0");

        // Port 0 lets the system pick a free port, which is read back from getAddress when
        // registering the domain.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" catches every path, so any request the view sends is recorded.
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                // The whole body is read before answering, so the recorded body is complete.
                body.transferTo(in);
            }
            requests.add(new String[]{exchange.getRequestURI().getPath(), in.toString(StandardCharsets.UTF_8)});
            // Every request gets status 200 with "{}"; the declared length is the byte count of
            // the UTF-8 answer.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Points the app's API domain at this server, which is where the feedback claim arrives.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort());

        // setup() takes the host activity through create, start and resume before the view is
        // attached.
        host = Robolectric.buildActivity(ClassroomHost.class).setup();
        activity = host.get();
        view = new PhoneFinishSettlementView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setActivity(activity, false, true);
        // The stub returns no dialog builder, ignores chargeEnergy and getFinishSettlement, counts
        // leave and close calls, and says this is a playback.
        view.setFinishSettlementProvider(new AbstractFinishSettlementView.FinishSettlementProvider() {
            @Override
            public CustomDialog.Builder getCustomDialogBuilder() {
                return null;
            }

            @Override
            public void closeSettlementPage() {
                closed++;
            }

            @Override
            public void chargeEnergy() {
            }

            @Override
            public void getFinishSettlement() {
            }

            @Override
            public void leaveClassConfirm() {
                leaveConfirmed++;
            }

            @Override
            public boolean isPlayback() {
                return true;
            }
        });
    }

    @After
    public void tearDown() {
        host.destroy(); // drops the screen's bus observers with it
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(oldLiveInfo);
        AppGlobal.getInstance().setUserInfo(oldUserInfo);
        AppGlobal.getInstance().isDownMode = false;
        OnlineStart.restore();
    }

    /**
     * Builds a settlement bean through Gson with a fixed title and point total, the given name,
     * and the caller's item objects joined into dataList.
     */
    private static FinishSettlementBean bean(String stuName, String items) {
        return GsonUtils.parseJsonWithGson("{\"totalWinPinYin\":\"xueba\",\"stuName\":\"" + stuName
                + "\",\"totalPointNum\":12,\"dataList\":[" + items + "]}", FinishSettlementBean.class);
    }

    /**
     * The name as the view shows it, after any cutting.
     */
    private String shownName() {
        return ((TextView) view.findViewById(R.id.finish_fragment_name)).getText().toString();
    }

    @Test
    public void aLongNameIsCutWhereItsWidthReachesTen() {
        // Each CJK character counts two: seven of them (width 14) keep the first four and "...".
        view.setData(bean("一二三四五六七", ""));
        assertEquals("一二三四...", shownName());
    }

    @Test
    public void aNameOfWidthTwelveIsKeptWhole() {
        // Twelve single-width letters, width 12, are shown uncut, unlike the seven CJK characters
        // of width 14 above.
        view.setData(bean("abcdefghijkl", ""));
        assertEquals("abcdefghijkl", shownName());
    }

    @Test
    public void leavingThePlaybackWithEveryRewardReceivedAsksTheHostToLeave() {
        // A single item already received (isReceive "1"), so nothing is left to claim.
        view.setData(bean("a", "{\"eid\":\"e1\",\"context\":\"按时到课\",\"type\":1,\"isReceive\":\"1\"}"));

        // With nothing to claim and the stub reporting playback, the view asks the host to leave
        // once and does not close the page.
        view.showLeaveClassDialog();

        assertEquals(1, leaveConfirmed);
        assertEquals(0, closed);
    }


    @Test
    public void theFeedbackItemOpensTheEvaluationAndItsSubmissionClaimsTheReward() throws Exception {
        // A type 8 item, not yet received, worth 3 points; its eid fb-1 is later expected as the
        // claim's settlementId.
        view.setData(bean("a", "{\"eid\":\"fb-1\",\"context\":\"课堂评价\",\"type\":8,\"isReceive\":\"0\",\"pointNum\":3}"));
        // Lets the list lay out its rows so the first child exists.
        ShadowLooper.idleMainLooper();
        RecyclerView list = view.findViewById(R.id.finish_fragment_detail_list);
        View item = list.getChildAt(0);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the tap guard's interval
        item.findViewById(R.id.item_button).performClick();
        ShadowLooper.idleMainLooper();

        // Takes the last FeedbackFragment the activity's fragment manager holds, if any.
        FeedbackFragment feedback = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedbackFragment) {
                feedback = (FeedbackFragment) f;
            }
        }
        assertNotNull("the evaluation page is opened", feedback);
        // A feedback reward is claimed only once the page says it was submitted.
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_button).getVisibility());
        // No request has reached the server yet.
        assertTrue(requests.isEmpty());

        // The page: loaded, a rating chosen, a reason picked, the text submitted and accepted.
        FeedbackWebView page = feedback.getView().findViewById(R.id.fwv_feedback);
        // The page reports, in order, loading done, rating chosen, reason picked, submit clicked
        // and submit accepted.
        pageSays(page, "evaluateLoadingSuccess");
        // Once loading succeeds the feedback container is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.finish_fragment_feedback).getVisibility());
        pageSays(page, "evaluateTypeClick");
        pageSays(page, "evaluateLabelClick");
        pageSays(page, "evaluateSubmitClick");
        pageSays(page, "evaluateSubmitSuccess");
        // Runs main-looper work queued up to 1.5 seconds ahead, so delayed steps after the submit
        // success are carried out.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        // Waits up to five seconds for the claim request; poll gives null if none came.
        String[] claim = requests.poll(5, TimeUnit.SECONDS);
        assertNotNull(claim);
        assertEquals("/excitation/v1/student/record/settlement/accept", claim[0]);
        assertEquals("fb-1", new JSONObject(claim[1]).getString("settlementId"));
        // After the claim the feedback container is hidden again.
        assertEquals(View.GONE, view.findViewById(R.id.finish_fragment_feedback).getVisibility());
    }

    @Test
    public void theFeedbackItemOpensTheEvaluationPageWhenThereIsNoLiveInfo() {
        // A maths course, no live info in memory and none stored in MMKV, so the page has no live
        // details to use.
        CourseInfo course = new CourseInfo();
        course.stdSubject = SubjectType.MATHEMATICE.getStdSubject();
        AppGlobal.getInstance().setCourseInfo(course);
        AppGlobal.getInstance().setmLiveInfo(null);
        MMKVUtils.Companion.getInstance().remove(AppGlobalUtil.ONLINE_PREFERENCE_KEY_APP_GLOBAL_LIVEINFO); // none saved either
        view.setData(bean("a", "{\"eid\":\"fb-1\",\"context\":\"课堂评价\",\"type\":8,\"isReceive\":\"0\",\"pointNum\":3}"));
        ShadowLooper.idleMainLooper();
        RecyclerView list = view.findViewById(R.id.finish_fragment_detail_list);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the tap guard's interval
        list.getChildAt(0).findViewById(R.id.item_button).performClick();
        ShadowLooper.idleMainLooper();

        // Here the fragment is found through the container it was added to.
        Fragment feedback = activity.getSupportFragmentManager().findFragmentById(R.id.finish_fragment_feedback);
        FeedbackWebView page = feedback.getView().findViewById(R.id.fwv_feedback);
        // Without the live's details the evaluation page is opened at its plain address.
        String url = page.getUrl();
        // The URL is the failure message, so a wrong address shows up in the report.
        assertTrue(String.valueOf(url), url != null && url.endsWith("evaluate.html"));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void theMedalsTotalStandsClearOfTheCameraAndCloseIcons() {
        view.setData(bean("a", "{\"eid\":\"e1\",\"context\":\"按时到课\",\"type\":1,\"isReceive\":\"1\"}"));
        ShadowLooper.idleMainLooper();
        // The medals' total, the close button and the camera button must each pass onTop in this
        // landscape layout.
        for (int id : new int[] {R.id.tv_medal_num, R.id.finish_fragment_bt_close, R.id.finish_fragment_bt_camera}) {
            View shown = view.findViewById(id);
            assertTrue(shown.toString(), onTop(shown));
        }
    }


    /** The page's side of the bridge: it queues a call, the app fetches the queue, the page returns it. */
    private static void pageSays(FeedbackWebView page, String handlerName) throws Exception {
        page.flushMessageQueue();
        JSONObject message = new JSONObject();
        message.put("handlerName", handlerName);
        message.put("data", "{}");
        page.handlerReturnData("yy://return/_fetchQueue/[" + message + "]");
        // Idling runs whatever the handler posted before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** A classroom screen as the playback is one: it hears its transaction fragments come and go. */
    public static class ClassroomHost extends FragmentActivity implements TransactionFragment.IHandleFragmentLife {
        /**
         * Fragment ready and destroy notices are ignored.
         */
        @Override
        public void setFragmentReady(Fragment fragment) {
        }

        @Override
        public void setFragmentDestroy(Fragment fragment) {
        }

        @Override
        public void setFragmentRemove(Fragment fragment) {
            // Removes the fragment the view asks to remove, allowing state loss so a commit after
            // the state is saved does not throw.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
