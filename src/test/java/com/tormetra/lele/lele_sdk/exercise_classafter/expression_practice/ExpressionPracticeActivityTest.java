/*
 * Runs ExpressionPracticeActivity end to end against a local JDK HttpServer, using the server,
 * routing, waiting and page helpers from ClassAfterExerciseActivityTest. The first test serves a
 * navigation config, the expression resource description, and a zip built on the fly whose md5 and
 * size are written into that description. It then checks the resource request's headers and the
 * URL the web view loaded, and sends the page's settlement event. The second test serves nothing,
 * so the download fails, and it walks through the microphone permission dialogs on resume.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.expression_practice;

import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.answer;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.hasDownloadPage;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.md5;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.page;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.pageCalls;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.routed;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.start;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.waitFor;
import static com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivityTest.zipWithPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity;
import com.tormetra.lele.enlighten.load.EnlightenLoadFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.webview.ClassAfterExerciseBridgeWebView;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The expression practice, routed by the host: it downloads the task group's practice package and opens its page for
 * the student; the settlement's "next" for a graded practice closes it and routes to the enlighten class with the
 * class's data merged with the page's.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressionPracticeActivityTest {
    private HttpServer server;
    /**
     * The server's handler threads fill this map while the test thread reads it, which is why it
     * is a concurrent map.
     */
    private final Map<String, Headers> asked = new ConcurrentHashMap<>();

    @After
    public void tearDown() {
        if (server != null) {
            // stop(0) closes the server at once, without waiting for open exchanges to finish.
            server.stop(0);
        }
        ResourcesDownloader.getInstance().release();
        AppGlobalUtil.reset();
        // The network manager's original headers outlive the test, so they are emptied for the
        // next one.
        AnyNetWorkManager.getInstance().getOriginalHeader().clear();
        OnlineStart.restore();
    }

    @Before
    public void noLearnerSignedInToTheLibrary() {
        // no learner signed in to the cloud-learning library: an earlier test's sign-in stays in the process's
        // ClUserInfo, whose token the class's user info prefers to the one the practice is handed
        com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo.getInstance().setToken("");
    }

    @Test
    public void thePracticeOpensItsDownloadedPageAndTheSettlementsNextRoutesToTheGradedPractice() throws Exception {
        // Port 0 asks the system for a free port, and the real port is read back to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The zip holds one page at express/5/index.html, under the same express/5 localPath the
        // resource answer names.
        byte[] zip = zipWithPage("express/5/index.html");
        answer(server, "/icloud/v2/navigation/config", "{}".getBytes(StandardCharsets.UTF_8), asked);
        // The md5 and size are computed from the very bytes served at /express.zip, so the
        // downloaded file matches its description.
        answer(server, "/enlighten/v1/student/expression/resource", ("{\"code\":0,\"msg\":\"success\",\"data\":{"
                + "\"leleRecordedExpressionPathDefinition\":{\"localPath\":\"express/5\"},\"commonResourceList\":[{\"customIdentityId\":"
                + "\"expression\",\"format\":\"zip\",\"urlList\":[\"" + base + "/express.zip\"],\"md5\":\"" + md5(zip) + "\",\"size\":"
                + zip.length + "}]}}").getBytes(StandardCharsets.UTF_8), asked);
        answer(server, "/express.zip", zip, asked);
        // All contexts are registered before start, so every request finds its path.
        server.start();
        // Space on the device; the microphone and camera the practice checks for on resume were granted before.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262_144, 262_144, 262_144);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        // userInfo is itself a JSON string inside ext and carries token tk7. taskGroupId, classId
        // and stuId from ext show up later in the request headers, the page URL and the merged
        // ext.
        String ext = "{\"questionType\":\"expressionPractice\",\"practiceType\":\"expressionPractice\",\"taskGroupId\":\"55\","
                + "\"classId\":\"c31\",\"stuId\":\"321\",\"userInfo\":\"{\\\"token\\\":\\\"tk7\\\"}\"}";
        ActivityController<ExpressionPracticeActivity> controller =
                start(ExpressionPracticeActivity.class, routed(server, "/lele/classroom/expressionPracticeRouterUrl", ext));
        ExpressionPracticeActivity screen = controller.get();

        // Polls until the page helper finds the practice's web view.
        waitFor(() -> page(screen) != null);
        ClassAfterExerciseBridgeWebView web = page(screen);
        assertNotNull(web);
        Headers resource = asked.get("/enlighten/v1/student/expression/resource");
        // The resource request carries taskGroupId 55 from ext as its query and classId c31 as the
        // stdClassId header.
        assertEquals("taskGroupId=55", resource.getFirst("X-Query"));
        assertEquals("c31", resource.getFirst("stdClassId"));
        assertEquals("tk7", resource.getFirst("token")); // the practice signs its requests with the user's token from "ext"
        String url = shadowOf(web.getSystemWebView()).getLastLoadedUrl();
        // The page is loaded from a local file, followed by from=app and then stuId appended after
        // a second question mark, exactly as the assertion spells it out.
        assertTrue(url, url.startsWith("file://") && url.endsWith("/express/5/index.html?from=app?stuId=321"));

        // pageCalls hands the web view a bridge event as the page would send it, naming
        // gradedPractice and task group 77.
        pageCalls(web, "{\"eventName\":\"expression_practice_settlement_next\","
                + "\"content\":{\"practiceType\":\"gradedPractice\",\"taskGroupId\":\"77\"}}");
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnlightenMiddleClassActivity.class.getName(), next.getComponent().getClassName());
        // The ext passed on keeps classId c31 from the original ext, while taskGroupId and
        // practiceType are replaced by the event's content.
        JSONObject merged = new JSONObject(next.getStringExtra("ext"));
        assertEquals("77", merged.getString("taskGroupId"));
        assertEquals("gradedPractice", merged.getString("practiceType"));
        assertEquals("c31", merged.getString("classId"));
        // Ends the activity's lifecycle before tearDown runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void withTheMicrophoneRefusedTheSettingsNoteNamesItAndLeaveClosesThePractice() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server starts with no contexts, so every request gets the server's 404 and the
        // download fails.
        server.start();
        // Only the camera is granted, so the microphone counts as refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String ext = "{\"questionType\":\"expressionPractice\",\"practiceType\":\"expressionPractice\",\"taskGroupId\":\"55\"}";
        ActivityController<ExpressionPracticeActivity> controller =
                start(ExpressionPracticeActivity.class, routed(server, "/lele/classroom/expressionPracticeRouterUrl", ext));
        ExpressionPracticeActivity screen = controller.get();
        waitFor(() -> hasDownloadPage(screen, EnlightenLoadFragment.class));
        waitFor(() -> ShadowDialog.getLatestDialog() != null); // no server: the download's failure note

        controller.pause().resume(); // back on the practice: it checks the microphone
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        // The ask's negative button leads to the settings note, which is read after the looper has
        // run.
        ask.findViewById(com.tormetra.lele.basic_business.R.id.dialog_bt_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("请在设置中开启麦克风权限，用于录制你的讲解", ((TextView) settings.findViewById(
                com.tormetra.lele.basic_business.R.id.dialog_tv_title)).getText().toString());
        // The note's negative button is the leave choice, and the activity is already finishing
        // right after the click, without idling.
        settings.findViewById(com.tormetra.lele.basic_business.R.id.dialog_bt_negative).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
