/*
 * Tests the first exercise screen end to end against a local HttpServer on a free port, and holds
 * the static helpers that the second version's test imports. answer registers a path and records
 * each request's headers and query into a shared map. routed starts the SDK, points its app domain
 * at the server and routes a host activity to the exercise, returning the Intent that was
 * launched. start drives that Intent up to resume, page finds the bridge web view, and pageCalls
 * fakes the page's JavaScript bridge by feeding queue URLs to the web view client. Each test
 * builds its own server; tearDown stops it and resets the global state that routing and the SDK
 * set.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.sdk.WebViewClient;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.exercise_classafter.fragment.ClassAfterExerciseDownloadFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.fragment.ClassAfterExerciseImagePickerFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.fragment.ClassAfterExerciseTakePhotoFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.webview.ClassAfterExerciseBridgeWebView;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The after-class video exercise, routed by the host: it sends the class's headers with the cloud config request,
 * opens the configured video page for the student, and the page's "shown" and "back" calls take the download page
 * away and close the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassAfterExerciseActivityTest {
    /**
     * Null until a test creates it, so tearDown checks before stopping it.
     */
    private HttpServer server;
    /**
     * Holds the headers of the latest request per path; it is a concurrent map because the
     * server's handler threads write it while the test thread reads it.
     */
    private final Map<String, Headers> asked = new ConcurrentHashMap<>();

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        AppGlobalUtil.reset();
        // The network manager's original headers are cleared so none carry into the next test.
        AnyNetWorkManager.getInstance().getOriginalHeader().clear();
        OnlineStart.restore();
    }

    /**
     * Public and static so the second version's test can reuse it; it polls for up to ten seconds,
     * idling the main looper every 10 ms, and returns quietly on timeout.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The local server answers the path with the body (encrypted when the request asks for it, as the app's
     * DESIntercept reads it) and keeps each request's headers, its query under "X-Query".
     */
    public static void answer(HttpServer server, String path, byte[] body, Map<String, Headers> asked) {
        server.createContext(path, exchange -> {
            Headers request = new Headers();
            request.putAll(exchange.getRequestHeaders());
            // String.valueOf turns a missing query into the text "null" instead of failing.
            request.add("X-Query", String.valueOf(exchange.getRequestURI().getQuery()));
            // put replaces any earlier entry, so only the newest request per path is kept.
            asked.put(path, request);
            // Only a header value of exactly "true" selects the encrypted body; any other value,
            // or no header, sends the raw bytes.
            byte[] answer = "true".equals(exchange.getRequestHeaders().getFirst("encrypt"))
                    ? XesSafeSystemUtils.encryptByAes(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8)
                    : body;
            // The length is sent up front, so the response has a fixed-size body and is not
            // chunked.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    /** A zip holding one page at the path. */
    public static byte[] zipWithPage(String path) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(path));
            // Every entry holds the same small HTML document. Closing the stream at the end of the
            // try block writes the zip's end records, so the bytes are read only after it.
            out.write("<html>exercise</html>".getBytes(StandardCharsets.UTF_8));
        }
        return zip.toByteArray();
    }

    public static String md5(byte[] bytes) throws Exception {
        StringBuilder md5 = new StringBuilder();
        // Each digest byte becomes two lower-case hex digits, so the 16-byte MD5 gives a
        // 32-character string; a byte 0x0a, for example, gives "0a".
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            md5.append(String.format("%02x", b));
        }
        return md5.toString();
    }

    /** The page's bridge sends the message: it notes a queued message, and hands the queue when native fetches it. */
    public static void pageCalls(ClassAfterExerciseBridgeWebView web, String message) throws Exception {
        // Messages sent without a handler name go to "leleAfterClass".
        pageCalls(web, "leleAfterClass", message);
    }

    public static void pageCalls(ClassAfterExerciseBridgeWebView web, String handler, String message) throws Exception {
        WebViewClient client = web.getWebViewClient();
        // The message sits inside a JSON string value, so each of its double quotes gains a
        // backslash before it.
        String data = message.replace("\"", "\\\"");
        // One message with the fixed callback id "cb_page"; the second version's test looks for
        // this id in the native reply.
        String queue = "[{\"handlerName\":\"" + handler + "\",\"data\":\"" + data + "\",\"callbackId\":\"cb_page\"}]";
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        // The queue is URL-encoded because it travels inside the path of the return URL.
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
        // Idling runs the work that the bridge posted to the main looper before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As the app opens a class: the policy agreed starts the lele SDK (InitOnline; its API on the local server), then
     * a screen of the app routes to the class with the exercise's "ext"; gives the Intent that the route started. The
     * caller's @After puts the start back (OnlineStart.restore).
     */
    public static Intent routed(HttpServer server, String route, String ext) throws Exception {
        OnlineStart.agreePolicy();
        LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        // The app domain points at the local server's port, so the SDK's config and resource
        // requests reach the contexts registered by answer.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // A plain activity stands in for the app's screen, and its shadow records the activity
        // that the route starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        api.routeToClass(host, route + "?ext=" + URLEncoder.encode(ext, "UTF-8"));
        // Null if the route started no activity.
        return shadowOf(host).getNextStartedActivity();
    }

    /** A screen of the exercise resumed (not made visible: its download page's animation loops without end on screen). */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume();
    }

    /** The exercise's page: the bridge web view in the screen's content frame (null before it loads). */
    public static ClassAfterExerciseBridgeWebView page(Activity screen) {
        // Only the direct children of fl_content are searched, and the first bridge web view found
        // is returned.
        ViewGroup content = screen.findViewById(R.id.fl_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ClassAfterExerciseBridgeWebView) {
                return (ClassAfterExerciseBridgeWebView) content.getChildAt(i);
            }
        }
        return null;
    }

    public static boolean hasDownloadPage(FragmentActivity screen, Class<?> page) {
        // Matches any fragment class in the support manager, so the tests also use it for the
        // picker and camera pages.
        return screen.getSupportFragmentManager().getFragments().stream().anyMatch(page::isInstance);
    }

    /** The video exercise routed and its configured page loaded. */
    private ActivityController<ClassAfterExerciseActivity> openVideoExercise(String page) throws Exception {
        // In the config answer, the page URL sits at leleCommon.homeworkH5Domain.h5.
        answer(server, "/icloud/v2/navigation/config",
                ("{\"leleCommon\":{\"homeworkH5Domain\":{\"h5\":\"" + page + "\"}}}").getBytes(StandardCharsets.UTF_8), asked);
        server.start();
        // classId c31 and stuId 321 come back in the assertions, as a request header and as a URL
        // query.
        String ext = "{\"questionType\":\"video\",\"classId\":\"c31\",\"stuId\":\"321\",\"homeworkId\":\"h9\"}";
        ActivityController<ClassAfterExerciseActivity> controller =
                start(ClassAfterExerciseActivity.class, routed(server, "/lele/classroom/classAfterRouterUrl", ext));
        // The wait can time out with no web view, in which case callers see a null page.
        waitFor(() -> page(controller.get()) != null);
        return controller;
    }

    @Test
    public void theVideoExerciseOpensItsConfiguredPageAndThePageClosesIt() throws Exception {
        // Port 0 asks for a free port, and the port is known before start, so the page URL can
        // embed it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String page = "http://127.0.0.1:" + server.getAddress().getPort() + "/homework/video.html";
        ActivityController<ClassAfterExerciseActivity> controller = openVideoExercise(page);
        ClassAfterExerciseActivity screen = controller.get();

        // The class id from ext is sent as a classId header on the config request.
        assertEquals("c31", asked.get("/icloud/v2/navigation/config").getFirst("classId"));
        ClassAfterExerciseBridgeWebView web = page(screen);
        // The loaded URL is the configured page with the ext's stuId appended, giving page +
        // "?stuId=321".
        assertEquals(page + "?stuId=321", shadowOf(web.getSystemWebView()).getLastLoadedUrl());
        // The download page stays up until the page reports that it is shown.
        assertTrue(hasDownloadPage(screen, ClassAfterExerciseDownloadFragment.class));

        pageCalls(web, "{\"eventName\":\"lele_afterClass_showPage\"}");
        assertFalse(hasDownloadPage(screen, ClassAfterExerciseDownloadFragment.class));
        assertFalse(screen.isFinishing());
        // once the page takes the back key, the system back leaves the screen open: only the page's back closes it
        pageCalls(web, "backWebViewConfirm", "{}");
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(screen.isFinishing());
        pageCalls(web, "{\"eventName\":\"lele_afterClass_back\"}");
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aResourceListTheServerFailsShowsTheRetryNoteAndRetryAsksForItAgain() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer(server, "/icloud/v2/navigation/config", "{}".getBytes(StandardCharsets.UTF_8), asked);
        AtomicInteger listAsks = new AtomicInteger();
        server.createContext("/classroom-homework/student/v2/mobile/getGameResource", exchange -> {
            listAsks.incrementAndGet();
            // A 500 status with length -1 sends no body, so every request for the list fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // A questions exercise asks for the resource list, which is the request that fails here.
        String ext = "{\"questionType\":\"questions\",\"homeworkId\":\"h9\",\"stuId\":\"321\"}";
        ActivityController<ClassAfterExerciseActivity> controller =
                start(ClassAfterExerciseActivity.class, routed(server, "/lele/classroom/classAfterRouterUrl", ext));

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals("练习下载失败", ((TextView) retry.findViewById(
                com.tormetra.lele.basic_business.R.id.dialog_tv_title)).getText().toString());
        // Exactly one list request was made before the retry.
        assertEquals(1, listAsks.get());
        retry.findViewById(com.tormetra.lele.basic_business.R.id.dialog_bt_positive).performClick();
        // The retry makes a second request, and its failure shows a new dialog, not the same one.
        waitFor(() -> listAsks.get() == 2 && ShadowDialog.getLatestDialog() != retry);
        assertEquals(2, listAsks.get());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No page is built while the list keeps failing.
        assertNull(page(controller.get()));
        controller.pause().stop().destroy();
    }

    @Test
    public void thePagesPictureRequestOffersTheSourcesAndTheAlbumOpensThePicker() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Storage read is granted ahead of time, so the album choice runs with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shadow web view only records this URL, so it needs no port.
        ActivityController<ClassAfterExerciseActivity> controller = openVideoExercise("http://127.0.0.1/homework/video.html");
        ClassAfterExerciseActivity screen = controller.get();

        pageCalls(page(screen), "{\"eventName\":\"selectImage\",\"content\":{\"picNum\":2}}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TextView album = sheet.findViewById(com.tormetra.lele.basic_business.R.id.tv_photo);
        assertEquals("从相册选择", album.getText().toString());
        album.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the album closes the sheet and adds the picker fragment.
        assertFalse(sheet.isShowing());
        assertTrue(hasDownloadPage(screen, ClassAfterExerciseImagePickerFragment.class));
        controller.pause().stop().destroy();
    }

    @Test
    public void withTheCameraGrantedTheTakePhotoButtonOpensTheTakePhotoPage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The camera permission is granted first, so the button is tested with the camera already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ClassAfterExerciseActivity> controller = openVideoExercise("http://127.0.0.1/homework/video.html");
        ClassAfterExerciseActivity screen = controller.get();

        screen.findViewById(R.id.tv_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasDownloadPage(screen, ClassAfterExerciseTakePhotoFragment.class));
        controller.pause().stop().destroy();
    }
}
