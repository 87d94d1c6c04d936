/*
 * Opens the two share screens the way the web bridge does, through ARouter with a shareData JSON
 * extra, and checks what they show. The homework screen sends a request to a local HttpServer that
 * setUp points ClConfig's base address at; the handler records each request body in asked and
 * answers with a fixed lesson summary. The error-book screen uses only the JSON it is handed, so
 * its tests read views and layout without involving the server. setUp also signs in a student id
 * that the homework request must carry; tearDown restores the base address and stops the server.
 */
package com.elbevio.cloudlearning.basewebview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The share cards the web pages open by route (their bridge's homework and error-book share calls): the homework
 * card asks the server (here on this machine, the app's own setting ClConfig) for the lesson's work and shows it; the
 * error-book card shows the practice it is handed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Filled on the server's handler thread and read on the test thread, so a copy-on-write list
     * is used.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private String baseBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the cloud library among what it starts)
        ClUserInfo.getInstance().setStudentId("s3");   // the learner signed in
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/homepage/lessonDetail/workShare", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The answer holds the values the homework test expects on screen: curriculumName
            // becomes the card's title and submitTaskNumber "5" its commit count.
            byte[] body = ("{\"code\":\"000000\",\"data\":{\"curriculumName\":\"第3讲 分数的意义\",\"submitTaskNumber\":\"5\","
                    + "\"summationTaskNumber\":\"/8\",\"submitQuestionNumber\":3,\"taskList\":[\"t1\",\"t2\"]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Sent with the UTF-8 byte length: each Chinese character here takes three bytes, so
            // the string's character count would be too short.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseBefore = ClConfig.NEW_BASE_URL;
        ClConfig.NEW_BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
        ClConfig.NEW_BASE_URL = baseBefore;
        server.stop(0);
    }

    /**
     * Polls for up to 10 seconds in 10 ms steps, running the main looper each step; it returns
     * silently on timeout and leaves the failure to the next assertion.
     */
    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Routes to path, takes the Intent the application was asked to start, checks that it names
     * screen, and builds that Activity through setup(); the array holder lets the lambda keep the
     * intent that getNextStartedActivity removes.
     */
    private <T extends Activity> T opened(String path, String shareData, Class<T> screen) {
        ARouter.getInstance().build(path).withString("shareData", shareData).navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(path, started[0]);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    @Test
    public void theHomeworkCardShowsTheLessonsWorkFromTheServer() {
        HomeWorkShareActivity activity = opened("/basewebview/HomeWorkShareActivity",
                "{\"classId\":\"c3\",\"curriculumId\":\"k3\",\"shareTips\":\"本讲作业全部完成\",\"shareSource\":\"1\"}",
                HomeWorkShareActivity.class);
        TextView title = activity.findViewById(R.id.curriculumTitle);
        // The title is filled only after the server's answer reaches the main thread, so the test
        // waits for it instead of reading at once.
        waitFor(() -> "第3讲 分数的意义".contentEquals(title.getText()));

        assertEquals("第3讲 分数的意义", title.getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.commitTaskCount)).getText().toString());
        assertEquals("本讲作业全部完成", ((TextView) activity.findViewById(R.id.top_tips)).getText().toString());
        // Exactly one request is expected, with classId=c3 and curriculumId=k3 from shareData as
        // key=value pairs and the student id s3 from setUp, all in its body.
        assertTrue(asked.toString(), asked.size() == 1 && asked.get(0).contains("classId=c3") && asked.get(0).contains("curriculumId=k3")
                && asked.get(0).contains("s3"));
        activity.finish();
    }

    @Test
    public void theErrorBookCardsShareButtonStandsBelowTheCard() {
        ErrorBookShareActivity activity = opened("/basewebview/ErrorBookShareActivity", "{\"className\":\"三年级数学班\"}",
                ErrorBookShareActivity.class);
        int[] card = new int[2];
        int[] share = new int[2];
        View cardView = activity.findViewById(R.id.layout_share_image);
        cardView.getLocationOnScreen(card);
        activity.findViewById(R.id.btn_share).getLocationOnScreen(share);
        // Index 1 is the y coordinate: the button's top must lie at or below the card's bottom
        // edge, e.g. a card at y 100 and 400 high needs the button at y 500 or lower down.
        assertTrue(share[1] >= card[1] + cardView.getHeight());
        activity.finish();
    }

    @Test
    public void theErrorBookCardShowsThePracticeItIsHanded() {
        ErrorBookShareActivity activity = opened("/basewebview/ErrorBookShareActivity",
                "{\"className\":\"三年级数学班\",\"answerMode\":1,\"totalWrongQuesNum\":6,\"solveWrongQuesNum\":4,\"fragmentNum\":2}",
                ErrorBookShareActivity.class);

        // The views show only values handed in: className is set into the sentence,
        // solveWrongQuesNum 4 shows as "4" and fragmentNum 2 as "+2".
        assertEquals("我刚刚练习了\n三年级数学班的错题", ((TextView) activity.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals("成功消灭顽固错题", ((TextView) activity.findViewById(R.id.tv_solve_wrongques_1)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_solve_wrongques_2)).getText().toString());
        assertEquals("+2", ((TextView) activity.findViewById(R.id.tv_points)).getText().toString());
        activity.finish();
    }
}
