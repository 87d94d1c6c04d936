/*
 * Runs the phone online-test fragment in playback mode, where answers go over HTTP to a local
 * server registered as the app domain. setUp saves the live, user and playback globals, turns
 * playback on, starts a server that records every body posted to the answer path, and attaches the
 * fragment to a resumed host. startOfTest builds a one-question START event with its template. One
 * test checks the question page after the start picture; the other stops the playback interaction
 * and waits for the answers to reach the server. tearDown destroys the host before stopping the
 * server, then restores the globals.
 */
package com.garrora.online_new_phone.newclassroom.interact.onlinetest.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.garrora.xol.newclass.interact.R;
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
 * The phone's online test (class practice) as the playback's content layer hosts it: its start shows the start
 * picture, then the first question's page with the counter (1 of 1), the question's type and its options; the
 * playback's stop sends the test's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionOnlineTestFragmentPhoneImplTest {
    /** The test's answers go over the tutor channel, and over HTTP here when that is not connected, as in a playback. */
    static final String ANSWER = "/interaction/v1/message/stuLiveAnswer";

    /**
     * Bound to a free local port in setUp and stopped in tearDown after the host is destroyed.
     */
    private HttpServer server;
    /**
     * Answer bodies arrive on the server's handler thread; the test waits on this queue with a
     * timeout.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * Saved because setUp turns the process-wide playback flag on.
     */
    private boolean playBackBefore;
    private QuestionOnlineTestFragmentPhoneImpl fragment;
    /**
     * The controller is kept, unlike in a setup-only host, so tearDown can take the activity
     * through pause, stop and destroy.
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
        live.liveId = "live-7";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7007;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // Together with the model's playback source type, this puts the fragment on its playback
        // path.
        AppGlobal.getInstance().setIsPlayBack(true);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request body is read fully before the reply, whatever the path. Only bodies on
            // the answer path are kept, decoded as UTF-8.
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
        // Points API.APP_DOMAIN at this server, so the answer request lands here.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new QuestionOnlineTestFragmentPhoneImpl();
        // commitNow attaches the fragment synchronously, so getView is ready when the tests run.
        hostController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Destroying the host first ends the fragment's lifecycle before its server goes away.
        hostController.pause().stop().destroy();
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /** The playback's start of a one-question test: a single choice whose right option is B, 60 seconds to answer. */
    private static InteractModel startOfTest() {
        // Built by hand rather than from JSON; the timestamp is still a double, as a parsed event
        // would carry it.
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-7");
        data.put("actTempId", "t-7");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-7");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        Map<String, String> ext = new HashMap<>();
        // Answer time in the event's ext is a string, while the template's task gives it as a
        // number.
        ext.put("answerTime", "60");
        data.put("ext", ext);
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_ONLINE_TEST, InteractEventState.START, data, "0.0");
        // Marks the event as coming from playback rather than the live channel.
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        // The same question id list is set both in the data map and on the model.
        model.setQuestionIds(queIds);
        // The template's single task, q-7, matches the only id in queIds: a single-choice question
        // with options A and B, right answer B, worth 2 points.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-7\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-7\":{\"queId\":\"q-7\",\"queType\":\"singleChoice\",\"answer\":\"B\",\"answerTime\":60,\"point\":2,"
                + "\"stem\":{\"desc\":[{\"type\":\"text\",\"content\":\"1 + 1 = ?\"}]},"
                + "\"choiceList\":[{\"key\":\"A\",\"value\":{\"desc\":[{\"type\":\"text\",\"content\":\"1\"}]}},"
                + "{\"key\":\"B\",\"value\":{\"desc\":[{\"type\":\"text\",\"content\":\"2\"}]}}]}}}",
                InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void itsStartShowsTheQuestionAfterTheStartPicture() throws Exception {
        // The fragment gets the START through its view model, as in class.
        fragment.getBaseVM().onInteractEvent(startOfTest());
        ShadowLooper.idleMainLooper();
        // The start picture shows for three seconds before the question.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);

        View root = fragment.getView();
        // Both counter fields read 1: the test has one question, so the current number and the
        // total are the same.
        assertEquals("1", ((TextView) root.findViewById(R.id.txt1)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.txt3)).getText().toString());
        // The type label comes from the task's queType, singleChoice.
        assertEquals("单选题", ((TextView) root.findViewById(R.id.txt_name)).getText().toString());
        RecyclerView choices = root.findViewById(R.id.recyclerView_choice);
        // The choice list shows one child for each entry in the task's choiceList: A and B.
        assertEquals(2, choices.getChildCount());
    }

    @Test
    public void thePlaybacksStopSendsTheTestsAnswers() throws Exception {
        // Same start as the first test, with the start picture allowed to pass before stopping.
        fragment.getBaseVM().onInteractEvent(startOfTest());
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);

        // The playback's interaction controller stops the fragment when the video passes the interaction's end.
        fragment.stopInteractPlayBack();
        ShadowLooper.idleMainLooper();

        // The answer request goes out on a network thread; the test waits up to ten seconds for
        // the server to record it.
        String sent = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull("the test's answers reach the answer API", sent);
        // The body must name the question and the activity; the failure message shows the whole
        // body.
        assertTrue(sent, sent.contains("q-7") && sent.contains("act-7"));
    }
}
