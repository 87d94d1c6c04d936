/*
 * Runs the routed enlighten activity against a local JDK HttpServer that fails the questions
 * request, and checks the error dialog that follows. Each test binds the server to a free loopback
 * port and starts it. It then hands the server, the route path and a JSON ext to the imported
 * routed and start helpers. It blocks in waitFor until a request has arrived and a dialog exists,
 * then inspects that dialog. The server field is shared with tearDown, which stops the server and
 * resets the global singletons that the activity touched.
 */
package com.tormetra.lele.enlighten.init;

import static com.tormetra.lele.ai.expression.init.AIExpressionPracticeActivityTest.title;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.answer;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.routed;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.start;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The enlighten class, routed by the host for a graded practice: it asks for the task group's questions; a failed
 * answer shows the error note, whose retry asks for the same questions again; an answer that is not JSON shows the
 * same note.
 */
@RunWith(RobolectricTestRunner.class)
public class EnlightenMiddleClassActivityTest {
    /**
     * Assigned by each test; tearDown stops it with a zero-second delay, so open exchanges are not
     * waited for.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        // Resets the process-wide provider, globals, network headers and launch state so that
        // nothing set up here carries into the next test in the same JVM.
        ServiceProvider.getInstance().release();
        AppGlobalUtil.reset();
        AnyNetWorkManager.getInstance().getOriginalHeader().clear();
        OnlineStart.restore();
    }

    @Test
    public void aGradedPracticeAsksForItsQuestionsAndAFailedAnswerOffersRetry() throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Copy-on-write list because the handler adds to it on the server's thread while waitFor
        // reads it on the test thread.
        List<String> asked = new CopyOnWriteArrayList<>();
        server.createContext("/enlighten/v1/student/level/questions", exchange -> {
            asked.add(exchange.getRequestURI().getQuery());
            // Every request is answered with status 500, and the -1 length means no response body
            // is sent.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // The taskGroupId 77 and taskId 8 here are the values that the request's query string must
        // carry.
        String ext = "{\"practiceType\":\"gradedPractice\",\"taskGroupId\":\"77\",\"taskId\":\"8\",\"classId\":\"c31\",\"level\":1}";
        ActivityController<EnlightenMiddleClassActivity> controller =
                start(EnlightenMiddleClassActivity.class, routed(server, "/lele/classroom/enlightenRouterUrl", ext));
        waitFor(() -> !asked.isEmpty() && ShadowDialog.getLatestDialog() != null);

        // The query is passed as the assertion message so that a failure shows what was actually
        // sent.
        assertTrue(asked.get(0), asked.get(0).contains("taskGroupId=77") && asked.get(0).contains("taskId=8"));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("出错了!", title(error));
        assertEquals("题目获取失败,请重试", ((TextView) error.findViewById(R.id.dialog_tv_message)).getText().toString());
        // Counting the requests first lets the retry's request be told apart from the first one.
        int before = asked.size();
        error.findViewById(R.id.dialog_bt_positive).performClick(); // retry
        waitFor(() -> asked.size() > before);
        assertTrue(asked.size() > before);
        // The latest query equals the first, so the retry asked for the same task group and task.
        assertEquals(asked.get(0), asked.get(asked.size() - 1));
        // Takes the activity through the rest of its lifecycle so that it does not outlive the
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aQuestionsAnswerThatIsNotJsonOffersRetry() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The assertion below expects this map to hold a key equal to the questions path once the
        // request has been served.
        Map<String, Headers> asked = new ConcurrentHashMap<>();
        // The body "oops" is not JSON, so parsing it must fail on the activity's side.
        answer(server, "/enlighten/v1/student/level/questions", "oops".getBytes(StandardCharsets.UTF_8), asked);
        server.start();
        String ext = "{\"practiceType\":\"gradedPractice\",\"taskGroupId\":\"77\",\"taskId\":\"8\",\"classId\":\"c31\",\"level\":1}";
        ActivityController<EnlightenMiddleClassActivity> controller =
                start(EnlightenMiddleClassActivity.class, routed(server, "/lele/classroom/enlightenRouterUrl", ext));
        waitFor(() -> !asked.isEmpty() && ShadowDialog.getLatestDialog() != null);

        assertTrue(asked.containsKey("/enlighten/v1/student/level/questions"));
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        // The message matches the one for a 500 answer, so an unparseable body is treated like a
        // failed request.
        assertEquals("题目获取失败,请重试", ((TextView) error.findViewById(R.id.dialog_tv_message)).getText().toString());
        controller.pause().stop().destroy();
    }
}
