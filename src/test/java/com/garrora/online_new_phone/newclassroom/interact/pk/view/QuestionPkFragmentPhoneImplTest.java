/*
 * Runs the phone PK fragment in playback mode against a local HTTP server registered as the app
 * domain, recording bodies posted to the answer path. setUp saves the live, user and playback
 * globals, turns playback on and attaches the fragment to a resumed host. event builds a
 * two-question round, and task writes each question's template entry. The single test checks the
 * match view, then the answer view after three seconds: rival, counter, and the first question's
 * stem, a choice and the submit text on screen and on top. It then stops the playback interaction
 * and waits for the answers of both questions. tearDown destroys the host, stops the server and
 * restores the globals.
 */
package com.garrora.online_new_phone.newclassroom.interact.pk.view;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.shownWhole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;

import android.app.Application;
import android.view.View;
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
 * The phone's PK as the playback's content layer hosts it: the match view shows for three seconds, then the answer
 * view with the playback's default rival, the question counter and the first question's stem, choices and 提交 on the
 * screen and on top; the playback's stop commits all answers to the answer API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionPkFragmentPhoneImplTest {
    /**
     * The PK posts its answers to this path; requests on any other path are answered but not
     * recorded.
     */
    static final String ANSWER = "/interaction/v1/message/answer";

    private HttpServer server;
    /**
     * Filled on the server's handler thread; the test waits on it for up to ten seconds.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * Saved because setUp turns the process-wide playback flag on.
     */
    private boolean playBackBefore;
    private QuestionPkFragmentPhoneImpl fragment;
    /**
     * Kept so tearDown can take the host through pause, stop and destroy before the server stops.
     */
    private ActivityController<CourseGameFragmentTest.GameHost> hostController;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-12";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 1212;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // With the event's playback source type, this puts the PK on its playback path, including
        // the default rival.
        AppGlobal.getInstance().setIsPlayBack(true);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request body is read fully before replying. Only those on the answer path are
            // kept, decoded as UTF-8.
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                body.transferTo(in);
            }
            if (ANSWER.equals(exchange.getRequestURI().getPath())) {
                answers.add(in.toString(StandardCharsets.UTF_8));
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Every API.APP_DOMAIN request, including the answer commit, goes to this server's port.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new QuestionPkFragmentPhoneImpl();
        // commitNow attaches the fragment synchronously, so its view and pk_view can be looked up
        // straight after.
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
     * Only the state varies between calls; ids, timing and template stay the same.
     */
    private static InteractModel event(InteractEventState state) {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-12");
        data.put("actTempId", "t-12");
        List<String> queIds = new ArrayList<>();
        // Two questions in the round; their order here is the order the counter and pages follow.
        queIds.add("q-121");
        queIds.add("q-122");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        Map<String, String> ext = new HashMap<>();
        // One clock for the whole round.
        ext.put("timerMode", "interaction");
        // The time limit travels in ext as a string; each task in the template gives 60 as a
        // number.
        ext.put("answerTime", "60");
        // Passed through as the string "false", like the other ext values.
        ext.put("pointNecessary", "false");
        data.put("ext", ext);
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_GAME, state, data, "0.0");
        // Marks the event as coming from playback rather than the live channel.
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        model.setQuestionIds(queIds);
        // The tasks object holds one entry for each question id, built by task and joined with a
        // comma.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-12\",\"queSource\":\"config\",\"tasks\":{"
                + task("q-121", "1 + 1 = ?", "B") + "," + task("q-122", "2 + 2 = ?", "A") + "}}",
                InteractionTemplateMapInfo.class));
        return model;
    }

    /**
     * Returns one "id": {...} member for the tasks object. Both questions have the same choices, A
     * = 4 and B = 2, so q-121 (1 + 1) is right on B and q-122 (2 + 2) is right on A. Stems and
     * keys go into the JSON unescaped, so they must not contain quotes.
     */
    private static String task(String id, String stem, String right) {
        return "\"" + id + "\":{\"queId\":\"" + id + "\",\"queType\":\"singleChoice\",\"answer\":\"" + right + "\","
                + "\"answerTime\":60,\"point\":2,\"stem\":{\"desc\":[{\"type\":\"text\",\"content\":\"" + stem + "\"}]},"
                + "\"choiceList\":[{\"key\":\"A\",\"value\":{\"desc\":[{\"type\":\"text\",\"content\":\"4\"}]}},"
                + "{\"key\":\"B\",\"value\":{\"desc\":[{\"type\":\"text\",\"content\":\"2\"}]}}]}";
    }

    @Test
    public void afterTheMatchTheRoundShowsAndThePlaybacksStopCommitsAll() throws Exception {
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START));
        ShadowLooper.idleMainLooper();
        View pk = fragment.getView().findViewById(R.id.pk_view);
        // Right after START only the match view shows.
        assertEquals(View.VISIBLE, pk.findViewById(R.id.pk_match_view).getVisibility());

        // The match view shows for three seconds; a playback meets the default rival.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        View answer = pk.findViewById(R.id.pk_anwser_view);
        // After the three-second match, the answer view replaces it.
        assertEquals(View.VISIBLE, answer.getVisibility());
        // The rival's name is the playback's default rival, since no real match takes place.
        assertEquals("王小明", ((TextView) answer.findViewById(R.id.tv_rival_name)).getText().toString());
        // The total page count equals the number of question ids, two.
        assertEquals("2", ((TextView) answer.findViewById(R.id.tv_total_page_num)).getText().toString());
        // the question as the window lays it out: its stem, a choice and 提交 on the screen and on top
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (String text : new String[] {"1 + 1 = ?", "A", "提交"}) {
            // Finds the view showing this exact text inside the answer view: the first stem,
            // choice key A, and the submit button's text.
            View view = viewWithText(answer, text);
            assertTrue(text + " is on the screen", shownWhole(view));
            assertTrue(text + " is on top", onTop(view));
        }

        // The playback's interaction controller stops the fragment when the video passes the interaction's end.
        fragment.stopInteractPlayBack();
        ShadowLooper.idleMainLooper();

        // The commit goes out on a network thread, so the test waits for the server to record it.
        String sent = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull("the round's answers reach the answer API", sent);
        // One commit carries both question ids and the activity id.
        assertTrue(sent, sent.contains("q-121") && sent.contains("q-122") && sent.contains("act-12"));
    }

}
