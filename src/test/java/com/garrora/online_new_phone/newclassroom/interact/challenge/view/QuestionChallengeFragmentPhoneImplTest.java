/*
 * Exercises the phone question-challenge fragment in playback mode, inside a game-host activity
 * laid out as a landscape phone. setUp saves the global live, user and playback state, installs
 * test values and turns playback on. It starts a local server that reads every request body,
 * queues the bodies posted to the answer path and replies "{}" to everything, and points the app
 * domain at it. Each test builds a START event with event(), which joins data()'s message fields
 * to a two-task template built by task(). It passes the event to the fragment's view model and
 * advances the main looper's clock so the timed steps run. Layout is checked with the screen
 * helpers imported at the top.
 */
package com.garrora.online_new_phone.newclassroom.interact.challenge.view;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.shownWhole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The phone's many-question challenge as the playback's content layer hosts it: after the start picture it pages
 * through the questions (1 of 2), the first one's stem and choices in the screen, with its answer card and its
 * submit on top; the playback's stop sends the whole challenge's answers to the answer API and shows the report card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionChallengeFragmentPhoneImplTest {
    /**
     * The only path whose request bodies are kept.
     */
    static final String ANSWER = "/interaction/v1/message/answer";

    private HttpServer server;
    /**
     * The handler thread adds bodies while the test blocks in poll for up to 10 s, so a
     * thread-safe blocking queue links the two.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * Saved with the live and user info so tearDown can restore all three.
     */
    private boolean playBackBefore;
    private QuestionChallengeFragmentPhoneImpl fragment;
    private ActivityController<CourseGameFragmentTest.GameHost> hostController;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-8";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 8008;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        AppGlobal.getInstance().setIsPlayBack(true);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The whole body is read for every request before replying, but only bodies sent to
            // the answer path are queued.
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                body.transferTo(in);
            }
            if (ANSWER.equals(exchange.getRequestURI().getPath())) {
                answers.add(in.toString(StandardCharsets.UTF_8));
            }
            // Every path, the answer path included, gets a 200 with an empty JSON object.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Only the app domain is redirected, so the answer request must go through it to be
        // captured.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new QuestionChallengeFragmentPhoneImpl();
        // commitNow attaches the fragment synchronously, and the idle that follows runs whatever
        // the fragment posted while starting.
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


    /** The question page's scroll view that holds view. */
    private static View scrollViewOf(View view) {
        // Walks up the parents until it reaches the view with the scroll-view id. If no ancestor
        // has that id, the walk runs off the view tree and throws.
        View at = view;
        while (at.getId() != R.id.scrollView) {
            at = (View) at.getParent();
        }
        return at;
    }


    private static Map<String, Object> data(String... ids) {
        // The act id set here is one of the values the first test expects to find in the sent
        // answers.
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-8");
        data.put("actTempId", "t-8");
        // A mutable copy of the ids, which event() reads back with an unchecked cast.
        data.put("queIds", new ArrayList<>(java.util.Arrays.asList(ids)));
        // The synced server clock's current time, stored as a double.
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        Map<String, String> ext = new HashMap<>();
        // The ext values are strings; the answer time here is "120", while each task in the
        // template carries its own 60.
        ext.put("answerTime", "120");
        ext.put("pointNecessary", "false");
        data.put("ext", ext);
        return data;
    }

    private static InteractModel event(InteractEventState state, String... ids) {
        Map<String, Object> data = data(ids);
        // Builds the playback-sourced model from the same map that data() produced, so its
        // question ids match the ids passed in.
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_CHALLENGE, state, data, "0.0");
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        model.setQuestionIds((List<String>) data.get("queIds"));
        // The template always holds both tasks, even when only "q-81" is asked for, as in the
        // single-question test.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-8\",\"queSource\":\"config\",\"tasks\":{"
                + task("q-81", "1 + 1 = ?", "B") + "," + task("q-82", "2 + 2 = ?", "A") + "}}",
                InteractionTemplateMapInfo.class));
        return model;
    }

    private static String task(String id, String stem, String right) {
        // Each task is a single choice with A showing "4" and B showing "2". For example,
        // task("q-81", "1 + 1 = ?", "B") marks B, the "2", as right, and "2 + 2 = ?" marks A, the
        // "4".
        return "\"" + id + "\":{\"queId\":\"" + id + "\",\"queType\":\"singleChoice\",\"answer\":\"" + right + "\","
                + "\"answerTime\":60,\"point\":2,\"stem\":{\"desc\":[{\"type\":\"text\",\"content\":\"" + stem + "\"}]},"
                + "\"choiceList\":[{\"key\":\"A\",\"value\":{\"desc\":[{\"type\":\"text\",\"content\":\"4\"}]}},"
                + "{\"key\":\"B\",\"value\":{\"desc\":[{\"type\":\"text\",\"content\":\"2\"}]}}]}";
    }

    @Test
    public void thePlaybacksStopSendsTheChallengesAnswers() throws Exception {
        // Two ids make this a many-question challenge.
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START, "q-81", "q-82"));
        ShadowLooper.idleMainLooper();
        // The start picture shows for three seconds before the questions.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);

        View many = fragment.getView().findViewById(R.id.manyView);
        assertEquals(View.VISIBLE, many.getVisibility());
        // The page counter reads "1" and "2", that is, question 1 of 2.
        assertEquals("1", ((TextView) many.findViewById(R.id.txt1)).getText().toString());
        assertEquals("2", ((TextView) many.findViewById(R.id.txt3)).getText().toString());
        // the answer card and its submit, as the window lays them out
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View card = many.findViewById(R.id.ll_answer_sheet);
        View submit = many.findViewById(R.id.submit_answer_tv);
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        assertTrue(submit.getWidth() > 0 && submit.getHeight() > 0);
        assertTrue(onTop(submit));
        // the first question's stem and its first choice lie wholly in the screen, above their scroll view's fold
        TextView stem = viewWithText(many.findViewById(R.id.viewPager), "1 + 1 = ?");
        ViewGroup choices = scrollViewOf(stem).findViewById(R.id.recyclerView_choice);
        assertTrue(shownWhole(stem));
        assertTrue(shownWhole(choices.getChildAt(0)));

        // The playback's interaction controller stops the fragment when the video passes the interaction's end.
        fragment.stopInteractPlayBack();
        ShadowLooper.idleMainLooper();

        // Waits up to 10 s for the server thread to queue the body; null means the answers were
        // never sent.
        String sent = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull("the challenge's answers reach the answer API", sent);
        // The body must name both question ids and the act id from data().
        assertTrue(sent, sent.contains("q-81") && sent.contains("q-82") && sent.contains("act-8"));
        assertEquals(View.VISIBLE, many.findViewById(R.id.reportCardView).getVisibility());
    }

    @Test
    public void aSingleQuestionShowsItsStemAndChoicesAtOnce() {
        // A single id skips the start-picture wait: one idle is enough before the single view is
        // checked.
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START, "q-81"));
        ShadowLooper.idleMainLooper();

        View single = fragment.getView().findViewById(R.id.singleView);
        assertEquals(View.VISIBLE, single.getVisibility());
        TextView stem = viewWithText(single.findViewById(R.id.viewPager), "1 + 1 = ?");
        ViewGroup choices = scrollViewOf(stem).findViewById(R.id.recyclerView_choice);
        assertTrue(shownWhole(stem));
        assertTrue(shownWhole(choices.getChildAt(0)));
    }
}
