/*
 * Runs the phone exam fragment as playback inside a Robolectric activity. setUp sets the playback
 * flag and starts a local HttpServer that answers each request with an empty JSON object. It then
 * points the app domain at that server, so the fragment's HTTP calls go there. event() builds a
 * playback-sourced start with two single-choice questions whose template comes from task()
 * strings. The first test advances the paused main-looper clock step by step and checks the notes,
 * then the exam, with visibility checks plus the shownWhole and onTop layout checks. The second
 * test calls the small paper view directly.
 */
package com.garrora.online_new_phone.newclassroom.interact.exam.view;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.shownWhole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.exam.ExamPaperSmallPhoneView;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The phone's exam as the playback's content layer hosts it: after the start picture the notes count down twenty
 * seconds (the local notes when the server sends none) with the notes and the countdown on the screen, then the exam
 * opens on its first question (1 of 2), its stem, choices and 提交 on the screen and on top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionExamFragmentPhoneImplTest {
    /**
     * Local HTTP server, bound in setUp and stopped in tearDown.
     */
    private HttpServer server;
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * setUp turns the playback flag on, so its earlier value is kept for tearDown.
     */
    private boolean playBackBefore;
    private QuestionExamFragmentPhoneImpl fragment;
    private ActivityController<CourseGameFragmentTest.GameHost> hostController;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-9";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 9009;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        AppGlobal.getInstance().setIsPlayBack(true);

        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The single context at / receives every path. The request body is read to its end before
        // the 200 reply is sent with the body {} and its exact length.
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                body.transferTo(in);
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Routes API.APP_DOMAIN to the local server, so the fragment's requests to that domain get
        // the {} reply.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new QuestionExamFragmentPhoneImpl();
        hostController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        hostController.pause().stop().destroy();
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /**
     * Shared event data: activity act-9 with the two questions q-91 and q-92, plus an ext map
     * whose answerTime 120 and pointNecessary false are strings, not numbers.
     */
    private static Map<String, Object> data() {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-9");
        data.put("actTempId", "t-9");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-91");
        queIds.add("q-92");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        Map<String, String> ext = new HashMap<>();
        ext.put("answerTime", "120");
        ext.put("pointNecessary", "false");
        data.put("ext", ext);
        return data;
    }

    /**
     * Marks the event as coming from playback, then attaches the question ids and a template whose
     * tasks are the two questions built by task().
     */
    private static InteractModel event(InteractEventState state) {
        Map<String, Object> data = data();
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_EXAM, state, data, "0.0");
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        // The unchecked cast holds because data() put a List<String> under queIds.
        model.setQuestionIds((List<String>) data.get("queIds"));
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-9\",\"queSource\":\"config\",\"tasks\":{"
                + task("q-91", "1 + 1 = ?", "B") + "," + task("q-92", "2 + 2 = ?", "A") + "}}",
                InteractionTemplateMapInfo.class));
        return model;
    }

    /**
     * Returns one task as a JSON member keyed by the question id: a singleChoice with answerTime
     * 60 and 2 points, where choice A shows 4 and choice B shows 2. For q-91, 1 + 1 = ?, the
     * answer B is the choice showing 2; for q-92, 2 + 2 = ?, the answer A is the choice showing 4.
     */
    private static String task(String id, String stem, String right) {
        return "\"" + id + "\":{\"queId\":\"" + id + "\",\"queType\":\"singleChoice\",\"answer\":\"" + right + "\","
                + "\"answerTime\":60,\"point\":2,\"stem\":{\"desc\":[{\"type\":\"text\",\"content\":\"" + stem + "\"}]},"
                + "\"choiceList\":[{\"key\":\"A\",\"value\":{\"desc\":[{\"type\":\"text\",\"content\":\"4\"}]}},"
                + "{\"key\":\"B\",\"value\":{\"desc\":[{\"type\":\"text\",\"content\":\"2\"}]}}]}";
    }

    @Test
    public void theNotesCountDownThenTheExamOpens() {
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START));
        // The first idle runs the start's posted work. The next idle moves the clock 3100 ms, past
        // the start picture and on to the notes.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);

        View root = fragment.getView();
        View notes = root.findViewById(R.id.notesView);
        assertEquals(View.VISIBLE, notes.getVisibility());
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Only the timer text's fixed ending is compared, because the text before it changes as
        // the countdown runs.
        assertTrue(((TextView) notes.findViewById(R.id.txt_timer)).getText().toString().endsWith("后进入答题"));
        // the first note and the countdown as the window lays them out: on the screen and on top
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (View view : new View[] {list.getChildAt(0).findViewById(R.id.txt_title), notes.findViewById(R.id.txt_timer)}) {
            assertTrue(shownWhole(view));
            assertTrue(onTop(view));
        }

        // 20100 ms covers the twenty-second countdown plus 100 ms of slack. By now the clock is
        // 3100 + 100 + 20100 = 23300 ms past the first idle.
        ShadowLooper.idleMainLooper(20100, TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, notes.getVisibility());
        View exam = root.findViewById(R.id.examView);
        // txt1 holds the current question's number and txt3 the count. The count is 2 because
        // there are two queIds.
        assertEquals("1", ((TextView) exam.findViewById(R.id.txt1)).getText().toString());
        assertEquals("2", ((TextView) exam.findViewById(R.id.txt3)).getText().toString());
        // the question as the window lays it out: its stem, a choice and 提交 on the screen and on top
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // viewWithText finds each view inside the exam by its text: the first question's stem, the
        // choice key A and the submit label.
        for (String text : new String[] {"1 + 1 = ?", "A", "提交"}) {
            View view = viewWithText(exam, text);
            assertTrue(text + " is on the screen", shownWhole(view));
            assertTrue(text + " is on top", onTop(view));
        }
    }

    @Test
    public void aCommitResultAfterThePaperClosedIsTaken() {
        // The paper view is taken straight from the layout; this test sends no start event.
        ExamPaperSmallPhoneView paper = fragment.getView().findViewById(R.id.examPaperView);
        paper.finish();
        // The test passes only if this commit after finish does not throw and the paper is left
        // GONE.
        paper.commitAllStatus(1);
        assertEquals(View.GONE, paper.getVisibility());
    }

}
