/*
 * Launches the preview class activity through the shared helpers, with an ext JSON naming the
 * task, class and student, against a local HTTP server. One test checks that the signed-in avatar
 * survives a launch whose ext has no user info. The other walks the permission notes, then the
 * progress request that fails with 500, and then the error note's retry and exit. tearDown resets
 * each singleton the launch fills: service registry, globals, extra headers, start state and the
 * photo URL.
 */
package com.tormetra.lele.preview.init;

import static com.tormetra.lele.ai.expression.init.AIExpressionPracticeActivityTest.title;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.routed;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.start;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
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
 * The preview class, routed by the host: refused the microphone and camera, its note sends to the settings; back with
 * both granted it asks for the task's progress; a failed answer shows the preview's error note, whose retry asks again
 * and whose exit closes the class.
 */
@RunWith(RobolectricTestRunner.class)
public class LelePreviewClassActivityTest {
    /**
     * tearDown stops this without a null check, so every test must assign it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        ServiceProvider.getInstance().release();
        AppGlobalUtil.reset();
        AnyNetWorkManager.getInstance().getOriginalHeader().clear();
        OnlineStart.restore();
        ClUserInfo.getInstance().setPhotoUrl("");
    }

    @Test
    public void aLaunchWithoutUserInfoKeepsTheSignedInAvatar() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // Set before launch. The ext below has no user fields, so the expected avatar can only
        // come from this value.
        ClUserInfo.getInstance().setPhotoUrl("https://img.example/me.png");
        String ext = "{\"taskId\":\"12\",\"classId\":\"c31\",\"stuId\":\"321\"}";
        ActivityController<LelePreviewClassActivity> controller =
                start(LelePreviewClassActivity.class, routed(server, "/lele/classroom/previewClassRouterUrl", ext));
        // A course task being set shows that the launch has read the ext.
        waitFor(() -> AppGlobal.getInstance().getCourseTask() != null);
        assertEquals("https://img.example/me.png", AppGlobal.getInstance().getUserInfo().avatar);
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedProgressShowsTheErrorNoteWhoseRetryAsksAgainAndExitCloses() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> asked = new CopyOnWriteArrayList<>();
        server.createContext("/preview/v1/student/progress/detail", exchange -> {
            asked.add(exchange.getRequestURI().getQuery());
            // Replies 500 with no body (length -1) and closes, so every progress request fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        String ext = "{\"taskId\":\"12\",\"taskGroupId\":\"55\",\"classId\":\"c31\",\"stuId\":\"321\"}";
        ActivityController<LelePreviewClassActivity> controller =
                start(LelePreviewClassActivity.class, routed(server, "/lele/classroom/previewClassRouterUrl", ext));
        LelePreviewClassActivity screen = controller.get();
        waitFor(() -> AppGlobal.getInstance().getCourseTask() != null);
        // the microphone's and the camera's notes declined; the class's note sends to the settings, where both are granted
        for (Dialog note : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            note.findViewById(R.id.dialog_bt_negative).performClick();
        }
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(title(refused), title(refused).startsWith("尚未开启"));
        refused.findViewById(R.id.dialog_bt_positive).performClick();
        // No progress request yet, since the permissions are still missing after the settings
        // button.
        assertTrue(asked.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Pause and resume let the activity check the now-granted permissions again, after which a
        // progress request is expected.
        controller.pause().resume();
        waitFor(() -> !asked.isEmpty() && ShadowDialog.getLatestDialog() != refused);

        // Only taskId goes into the query, even though the ext also carries taskGroupId and the
        // class and student ids.
        assertEquals("taskId=12", asked.get(0));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("出错了!", title(error));
        assertEquals(screen.getString(com.tormetra.lele.preview.R.string.lele_preview_exception_desc),
                ((TextView) error.findViewById(R.id.dialog_tv_message)).getText().toString());
        // The count is saved first, so the retry is proven by a new request and not by the first
        // one.
        int before = asked.size();
        error.findViewById(R.id.dialog_bt_positive).performClick(); // retry
        waitFor(() -> asked.size() > before && ShadowDialog.getLatestDialog() != error);
        assertTrue(asked.size() > before);
        // The latest dialog is the error note shown again after the retried request failed; its
        // negative button is the exit.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_negative).performClick(); // exit
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
