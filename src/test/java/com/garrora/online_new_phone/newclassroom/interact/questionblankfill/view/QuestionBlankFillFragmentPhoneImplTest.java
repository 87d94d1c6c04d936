/*
 * Puts the phone blank-fill fragment through a playback start event and checks what it posts over
 * HTTP. setUp saves the process-wide live, user and playback globals, sets fixed ones, starts an
 * HTTP server on this machine and points the app domain at it, then attaches the fragment to a
 * host activity. tearDown takes these steps back: it stops the host, stops the server and puts the
 * saved globals back. The server's handler puts each request body for the answer path into a
 * blocking queue. The test polls that queue with a timeout, so it can wait for a send whose timing
 * it does not control.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.newclass.online.keyboard.subview.KeyBoardSubmitTextView;

import com.garrora.online_new_phone.R;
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
 * The phone's blank question as the playback's content layer hosts it: its start shows the question's stem with the
 * letter keyboard; a first submit with the blank empty only tips, a second sends the unanswered answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionBlankFillFragmentPhoneImplTest {
    /**
     * Only request bodies for this path are queued; requests to any other path still get the same
     * reply but are not recorded.
     */
    static final String ANSWER = "/interaction/v1/message/answer";

    private HttpServer server;
    /**
     * A thread-safe queue is needed: the server's handler adds to it on the server's own thread
     * while the test thread polls it.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    /**
     * These three fields hold the globals as they were before setUp, so tearDown can put them back
     * for later tests in the same process.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private QuestionBlankFillFragmentPhoneImpl fragment;

    /**
     * The host's controller is kept so tearDown can take the activity through pause, stop and
     * destroy.
     */
    private ActivityController<CourseGameFragmentTest.GameHost> hostController;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The snapshot has to be taken before the setters below overwrite the globals.
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        // The answer message is later checked for this liveId.
        live.liveId = "live-6";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7006;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // Playback mode matches the playback message source that startOfBlank sets on the model.
        AppGlobal.getInstance().setIsPlayBack(true);

        // Port 0 lets the system pick a free port, which is read back when the domain is set. A
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            // The whole request body is read and the stream closed before the exchange is
            // answered.
            try (InputStream body = exchange.getRequestBody()) {
                body.transferTo(in);
            }
            if (ANSWER.equals(exchange.getRequestURI().getPath())) {
                answers.add(in.toString(StandardCharsets.UTF_8));
            }
            // Every path gets status 200 with an empty JSON object, and the content length is set
            // to its exact byte count.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Routes the app domain to the local server, so the answer request lands in the handler
        // above.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        CourseGameFragmentTest.GameHost host = hostController.get();
        fragment = new QuestionBlankFillFragmentPhoneImpl();
        // commitNow attaches the fragment at once, so getView is not null afterwards; idling the
        // looper then runs the work the attach posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // The activity is brought down before the server stops.
        hostController.pause().stop().destroy();
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /** The playback's start of a spelling blank whose answer is "cat", typed on the letter keyboard. */
    private static InteractModel startOfBlank() {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-6");
        data.put("actTempId", "t-6");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-6");
        data.put("queIds", queIds);
        // The timestamp comes from the synced clock, stored as a double, so the start is stamped
        // with the present time.
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_ONCE_BLANK, InteractEventState.START, data, "0.0");
        // Marks the event as coming from playback, in line with the playback flag set in setUp.
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        model.setQuestionIds(queIds);
        // The template holds one spellTheWord task, q-6. Its answer is a nested array holding
        // "cat", its stem is a text part followed by one empty spell slot, it allows 60 seconds,
        // and it asks for the "en" keyboard.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-6\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-6\":{\"queId\":\"q-6\",\"queType\":\"spellTheWord\",\"answer\":\"[[\\\"cat\\\"]]\",\"answerTime\":60,"
                + "\"stem\":{\"desc\":[{\"type\":\"text\",\"content\":\"A small pet: \"},{\"type\":\"spell\",\"content\":\"\"}]},"
                + "\"ext\":{\"keyboard\":\"en\"}}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void anEmptyBlankIsSentOnlyOnTheSecondSubmit() throws Exception {
        // The start goes in through the fragment's view model, as a classroom event would.
        fragment.getBaseVM().onInteractEvent(startOfBlank());
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.getVisibility());
        // The title view must show the blank question's title once the start has been handled.
        assertEquals("填空题", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        KeyBoardSubmitTextView commit = root.findViewById(com.garrora.xol.newclass.online.R.id.img_commit);
        assertEquals(View.VISIBLE, commit.getVisibility());

        // First submit with the blank still empty: nothing may reach the answer path. A poll that
        // waits 500 ms and gets null confirms this.
        commit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, answers.poll(500, TimeUnit.MILLISECONDS));

        // The same submit a second time must now send the unanswered answer.
        commit.performClick();
        ShadowLooper.idleMainLooper();
        // Waits up to 10 seconds for the server to queue the body; a timeout leaves null and fails
        // the next assertion.
        String sent = answers.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer sent", sent != null);
        JSONObject message = new JSONObject(sent);
        assertEquals("live-6", message.getString("liveId"));
        // The message's body is itself a JSON string, so it is parsed a second time.
        JSONObject body = new JSONObject(message.getString("body"));
        assertEquals("act-6", body.getString("actId"));
        JSONObject question = body.getJSONArray("answerList").getJSONObject(0);
        assertEquals("q-6", question.getString("queId"));
        // An empty blank is scored 0.
        assertEquals(0, question.getInt("score"));
    }
}
