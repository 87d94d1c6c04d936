/*
 * Drives the routed practice screen against a local HTTP server that records each question
 * request's query string and answers every one with status 500. The test declines both permission
 * notes, follows the combined refusal note to the settings screen, then grants both permissions
 * and resumes the activity to trigger the question request. Routing, starting and waiting come
 * from helpers shared with ClassAfterExerciseActivityTest, and tearDown resets the process-wide
 * singletons the route fills.
 */
package com.tormetra.lele.ai.expression.init;

import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.routed;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.start;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.TextView;

import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The AI expression practice, routed by the host: it asks for the microphone and camera; refused, its note sends the
 * student to the settings, and back with both granted it asks for the task's question (a failed answer offers retry).
 */
@RunWith(RobolectricTestRunner.class)
public class AIExpressionPracticeActivityTest {
    /**
     * Created inside the test and stopped in tearDown.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        // Service registry, app globals, network headers and launch state live for the whole
        // process, so without these resets the next test would see this test's task and headers.
        ServiceProvider.getInstance().release();
        AppGlobalUtil.reset();
        AnyNetWorkManager.getInstance().getOriginalHeader().clear();
        OnlineStart.restore();
    }

    /**
     * Public and static so other tests can read a dialog's title the same way.
     */
    public static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_tv_title)).getText().toString();
    }

    @Test
    public void refusedPermissionsSendToTheSettingsAndBackGrantedThePracticeAsksForItsQuestion() throws Exception {
        // Port 0 lets the system pick a free port, which the routed url is then built from.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> asked = new CopyOnWriteArrayList<>();
        // Status 500 with length -1 sends no body, so every question fetch fails; the list is
        // copy-on-write because the handler runs on the server's own thread.
        server.createContext("/ai-expression/v1/student/question/detail", exchange -> {
            asked.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // The route's extra data carries task id 9, which later appears as the request's query.
        String ext = "{\"taskId\":\"9\",\"taskGroupId\":\"55\",\"classId\":\"c31\",\"stuId\":\"321\"}";
        ActivityController<AIExpressionPracticeActivity> controller =
                start(AIExpressionPracticeActivity.class, routed(server, "/lele/classroom/aiExpressionPracticeRouterUrl", ext));
        AIExpressionPracticeActivity screen = controller.get();
        // The course task being set globally shows the routed screen has read its extra data.
        waitFor(() -> AppGlobal.getInstance().getCourseTask() != null);

        // the microphone's and the camera's notes: the student declines both
        for (Dialog note : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            // Each note is declined through its negative button; the loop walks a snapshot, so
            // dialogs shown by these clicks are not visited.
            note.findViewById(R.id.dialog_bt_negative).performClick();
        }
        Dialog refused = ShadowDialog.getLatestDialog();
        // One note must mention both permissions, which shows both refusals are reported together;
        // the title is passed as the failure message.
        assertTrue(title(refused), title(refused).startsWith("尚未开启") && title(refused).contains("麦克风权限")
                && title(refused).contains("相机权限"));
        refused.findViewById(R.id.dialog_bt_positive).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // No question request is sent while the permissions are refused.
        assertTrue(asked.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Pausing and resuming stands for returning from the settings screen, where the screen
        // checks its permissions again.
        controller.pause().resume();
        // Both conditions are needed: the error dialog appears only after the failed answer, and
        // it must differ from the refusal note.
        waitFor(() -> ShadowDialog.getLatestDialog() != refused && !asked.isEmpty());
        assertEquals("taskId=9", asked.get(0));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("题目获取失败,请重试", ((TextView) error.findViewById(R.id.dialog_tv_message)).getText().toString());
        // Retry is proven by the request count growing, not by a fixed count.
        int before = asked.size();
        error.findViewById(R.id.dialog_bt_positive).performClick(); // retry
        waitFor(() -> asked.size() > before);
        assertTrue(asked.size() > before);
        // Driving the activity to destroyed keeps it from outliving the test.
        controller.pause().stop().destroy();
    }
}
