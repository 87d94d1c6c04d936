/*
 * Tests the second-version screen using the first screen's test helpers, imported statically, and
 * its own local HttpServer. The main test serves the config, a resource list naming one zip, and
 * the zip itself. It then follows the download, the page load from the unpacked file, one
 * getConfig exchange over the bridge, and the onReady call that removes the download page. The
 * other test routes a video exercise, for which this screen shows a note instead of downloading.
 * Besides the state the first test resets, tearDown also releases the ResourcesDownloader
 * singleton.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.view;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.exercise_classafter.fragment.ClassAfterExerciseDownloadFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.webview.ClassAfterExerciseBridgeWebView;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The self-exploration exercise (second version), routed by the host: it downloads the exercise's package from the
 * homework's resource list and opens its page for the student; the page's config request is answered with the
 * exercise's data, and its "ready" call takes the download page away.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassAfterExerciseV2ActivityTest {
    /**
     * Null until a test creates it, so tearDown checks before stopping it.
     */
    private HttpServer server;
    /**
     * Holds the latest request headers per path, filled by answer on the server's threads.
     */
    private final Map<String, Headers> asked = new ConcurrentHashMap<>();

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // The downloader is a shared singleton, so releasing it keeps one test's downloads out of
        // the next.
        ResourcesDownloader.getInstance().release();
        AppGlobalUtil.reset();
        AnyNetWorkManager.getInstance().getOriginalHeader().clear();
        OnlineStart.restore();
    }

    @Test
    public void theSelfExplorationPackageIsDownloadedOpenedAndAnswersThePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The entry path follows rootPath, packageResourceType, customIdentityId and version from
        // the list below: pkg/common/lele-afterclass-self-explore/3, then index.html. That path is
        // the suffix the loaded URL must end with.
        byte[] zip = zipWithPage("pkg/common/lele-afterclass-self-explore/3/index.html");
        answer(server, "/icloud/v2/navigation/config", "{}".getBytes(StandardCharsets.UTF_8), asked);
        // md5 and size are computed from the same zip bytes served at /explore.zip, so they
        // describe exactly the file served.
        answer(server, "/classroom-homework/student/v2/mobile/getGameResource", ("{\"packageResourcePathDefinition\":{\"rootPath\":\"pkg\"},"
                + "\"commonResourceList\":[{\"customIdentityId\":\"lele-afterclass-self-explore\",\"packageResourceType\":\"common\","
                + "\"version\":\"3\",\"format\":\"zip\",\"urlList\":[\"" + base + "/explore.zip\"],\"md5\":\"" + md5(zip) + "\",\"size\":"
                + zip.length + "}]}").getBytes(StandardCharsets.UTF_8), asked);
        answer(server, "/explore.zip", zip, asked);
        server.start();
        // Free space on the device.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262_144, 262_144, 262_144);

        // The version 3 matches the resource's version, and stuId 321 shows up again in the loaded
        // URL.
        String ext = "{\"questionType\":\"selfExploration\",\"homeworkId\":\"hw5\",\"version\":\"3\",\"queId\":\"q1\",\"stuId\":\"321\"}";
        ActivityController<ClassAfterExerciseV2Activity> controller =
                start(ClassAfterExerciseV2Activity.class, routed(server, "/lele/classroom/classAfterV2RouterUrl", ext));
        ClassAfterExerciseV2Activity screen = controller.get();

        // Waits through the download and unpacking until the page exists.
        waitFor(() -> page(screen) != null);
        ClassAfterExerciseBridgeWebView web = page(screen);
        assertNotNull(web);
        String url = shadowOf(web.getSystemWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file://"));
        // The query is appended in two parts, each with its own question mark: ?from=app, then
        // ?stuId=321.
        assertTrue(url, url.endsWith("/pkg/common/lele-afterclass-self-explore/3/index.html?from=app?stuId=321"));

        // The shadow web view records loads without running them, so the page's finish is reported
        // by hand before the bridge is used.
        web.getWebViewClient().onPageFinished(web, url);
        // getConfig carries callbackId 7 in its data, while the bridge message's own callback id
        // is cb_page.
        pageCalls(web, "{\"eventName\":\"getConfig\",\"callbackId\":\"7\"}");
        String sent = shadowOf(web.getSystemWebView()).getLastLoadedUrl();
        // The reply is delivered by loading a javascript: URL that calls the bridge's
        // _handleMessageFromNative.
        assertTrue(sent, sent.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        // The reply holds the bridge callback id, the homework id hw5 and the resource id, which
        // shows the exercise's data was sent back.
        assertTrue(sent, sent.contains("cb_page") && sent.contains("hw5") && sent.contains("lele-afterclass-self-explore"));

        assertTrue(hasDownloadPage(screen, ClassAfterExerciseDownloadFragment.class));
        pageCalls(web, "{\"eventName\":\"onReady\"}");
        // onReady takes the download page away.
        assertFalse(hasDownloadPage(screen, ClassAfterExerciseDownloadFragment.class));
        // The download's end came once: one page was built.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fl_content)).getChildCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void aVideoExerciseIsNotTheSecondVersionsAndItsNoteClosesTheScreen() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // No contexts are registered, so any request gets the server's not-found answer.
        server.start();
        ActivityController<ClassAfterExerciseV2Activity> controller = start(ClassAfterExerciseV2Activity.class,
                routed(server, "/lele/classroom/classAfterV2RouterUrl", "{\"questionType\":\"video\",\"stuId\":\"321\"}"));
        ClassAfterExerciseV2Activity screen = controller.get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals("暂不支持本次学习",
                ((TextView) note.findViewById(com.tormetra.lele.basic_business.R.id.dialog_tv_title)).getText().toString());
        // No download page is shown for the unsupported type.
        assertFalse(hasDownloadPage(screen, ClassAfterExerciseDownloadFragment.class));
        note.findViewById(com.tormetra.lele.basic_business.R.id.dialog_bt_positive).performClick();
        // The note's positive button finishes the screen.
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
