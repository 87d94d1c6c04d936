/*
 * Drives a once-choice question fragment through a playback start event inside a host activity,
 * then checks both the screen and the HTTP request it produces. setUp fills the AppGlobal
 * singleton with a playback live and learner. It also starts a local HTTP server that records
 * bodies sent to the answer path and points API.APP_DOMAIN at it. tearDown stops the server and
 * puts the saved globals back. Each test feeds startOfChoice() to the fragment's view model,
 * clicks option B and submit, and then waits on the recorded body or on view changes. Between
 * checks it idles the main looper, because the reply comes back from another thread.
 */
package com.garrora.xol.newclass.interact.questiononcechoice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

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

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
 * The once-choice question as the playback's content layer hosts it: its start shows the question's options from the
 * interaction's template, and the learner's pick and submit send the judged answer to the course API.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionOnceChoiceFragmentTest {
    /**
     * Only bodies whose request path equals this exact string are queued; requests to any other
     * path still get the same empty reply.
     */
    static final String ANSWER = "/interaction/v1/message/answer";

    private HttpServer server;
    /**
     * The server's thread fills this queue and the test thread drains it, so poll can block until
     * the answer arrives instead of racing it.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    /**
     * These three fields keep AppGlobal's live info, user and playback flag from before setUp, so
     * that tearDown can put them back for later tests that share the singleton.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private QuestionOnceChoiceFragment fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-4";
        // The live id set here is what the sent message's liveId is checked against later.
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7003;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // The globals are all set before the host activity and fragment are built below, so they
        // are in place from the fragment's first use.
        AppGlobal.getInstance().setIsPlayBack(true);

        // Port 0 lets the system pick a free port, which is read back through getAddress() when
        // building the domain; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                // The request body is read to the end before replying, even on paths whose body is
                // not recorded.
                body.transferTo(in);
            }
            if (ANSWER.equals(exchange.getRequestURI().getPath())) {
                answers.add(in.toString(StandardCharsets.UTF_8));
            }
            // Every request gets 200 with "{}"; the length passed to sendResponseHeaders must
            // match the bytes written, here 2.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // API.APP_DOMAIN is rebound to the local server's address, so the answer post from the
        // fragment lands in the handler above.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        CourseGameFragmentTest.GameHost host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup().get();
        fragment = new QuestionOnceChoiceFragment();
        // commitNow attaches the fragment synchronously so its view exists at once, and the idle
        // that follows runs anything posted during creation before a test sends events.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /** The playback's start of a single-choice question whose right answer is B. */
    private static InteractModel startOfChoice() {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-7");
        data.put("actTempId", "t-2");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-2");
        data.put("queIds", queIds);
        // The start's timestamp is the synced clock's current time, stored as a double.
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_ONCE_CHOICE, InteractEventState.START, data, "0.0");
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        model.setQuestionIds(queIds);
        // The template's only task, q-2, matches the id in queIds and lists choices A, B and C in
        // that order with answer B, so the adapter below holds 3 items and child 1 is B.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-2\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-2\":{\"queId\":\"q-2\",\"queType\":\"singleChoice\",\"answer\":\"B\",\"answerTime\":60,\"point\":5,"
                + "\"choiceList\":[{\"key\":\"A\"},{\"key\":\"B\"},{\"key\":\"C\"}]}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theStartShowsTheOptionsAndThePickedAnswerIsSentJudged() throws Exception {
        // The start goes straight to the view model, and idling the main looper lets the view
        // updates it posts run before the view is read.
        fragment.getBaseVM().onInteractEvent(startOfChoice());
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.getVisibility());
        RecyclerView options = root.findViewById(R.id.rv_choice);
        // The 3 items are the three entries of the template's choiceList.
        assertEquals(3, options.getAdapter().getItemCount());
        // Index 1 is option B only because the list keeps the template's A, B, C order.
        View optionB = options.getChildAt(1);
        assertEquals("B", ((TextView) optionB.findViewById(R.id.tv_choice_item)).getText().toString());
        assertTrue(onTop(optionB));
        assertTrue(onTop(root.findViewById(R.id.iv_choice_submit)));

        // B is picked before submit is pressed, because the submitted answer is the picked option.
        optionB.performClick();
        root.findViewById(R.id.iv_choice_submit).performClick();
        ShadowLooper.idleMainLooper();

        // This waits up to 10 seconds of real time for the server thread to record a body; null
        // means nothing reached the answer path.
        String sent = answers.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer sent", sent != null);
        JSONObject message = new JSONObject(sent);
        assertEquals("ANSWER", message.getString("command"));
        assertEquals("live-4", message.getString("liveId"));
        // The body field is itself a JSON string inside the message, so it is parsed a second
        // time.
        JSONObject answer = new JSONObject(message.getString("body"));
        assertEquals("act-7", answer.getString("actId"));
        JSONObject question = answer.getJSONArray("answerList").getJSONObject(0);
        assertEquals("q-2", question.getString("queId"));
        assertEquals("B", question.getString("answer"));
        // The expected score for the right pick is 100, not the template's point value of 5.
        assertEquals(100, question.getInt("score"));

        // the course API's acceptance shows the right answer and the learner's
        TextView right = root.findViewById(R.id.tv_right_answers);
        // The label changes only after the server's reply is handled, so the loop idles the looper
        // and sleeps 20 ms until the text matches. Once 10 seconds have passed, the assert fails.
        long end = System.currentTimeMillis() + 10000;
        while (!"正确答案: B".contentEquals(right.getText())) {
            assertTrue("answers not shown", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("我的答案: B", ((TextView) root.findViewById(R.id.tv_my_answers)).getText().toString());
    }

    @Test
    public void theJudgedAnswersCloseAfterTheirShortShow() throws Exception {
        // This repeats the first test's start, pick and submit without checking the request.
        fragment.getBaseVM().onInteractEvent(startOfChoice());
        ShadowLooper.idleMainLooper();
        View root = fragment.getView();
        RecyclerView options = root.findViewById(R.id.rv_choice);
        options.getChildAt(1).performClick();
        root.findViewById(R.id.iv_choice_submit).performClick();
        View shown = root.findViewById(R.id.cl_answers);
        long end = System.currentTimeMillis() + 10000;
        // As in the first test, this waits in real time for the reply to make cl_answers visible.
        while (shown.getVisibility() != View.VISIBLE) {
            assertTrue("answers not shown", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // Advances the main looper's clock by 2200 ms and runs every task due in that window
        // without real waiting; the test expects the answers to be gone by then.
        ShadowLooper.idleMainLooper(2200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, shown.getVisibility());
    }
}
