/*
 * Puts ClassAfterExerciseDownloadFragment up through ClassAfterExerciseDownloadManager in a bare
 * FragmentActivity and watches two lists: the paths a local JDK HttpServer was asked for, and the
 * callbacks the manager made. setUp builds a one-page zip, writes its md5 and size into the
 * resource answer, serves it with the config, and points the network manager's app domain at the
 * server. It also fixes the global live, course and demotion state. open creates the manager and
 * lets pending fragment work run, and waitFor then moves looper time and real time forward
 * together while the download runs on other threads.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseIntentModel;
import com.tormetra.lele.lele_sdk.exercise_classafter.utils.ClassAfterExerciseDownloadManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The after-class exercise's download page, as the exercise screen puts it up: for a question exercise it fetches
 * the cloud config, then the homework's resources, shows the download's progress and, when the files are in,
 * tells the screen once and turns to its loading panel; an exercise it does not download asks the screen to close.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassAfterExerciseDownloadFragmentTest {

    private HttpServer server;
    private ClassAfterExerciseDownloadManager manager;
    /**
     * Paths in the order the requests arrived, appended from the server's threads, which is why it
     * is a copy-on-write list.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Callback names in the order the manager called them.
     */
    private final List<String> screen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("game/index.html"));
            out.write("<html>homework</html>".getBytes(StandardCharsets.UTF_8));
        }
        byte[] zipBytes = zip.toByteArray();
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(zipBytes)) {
            // Each byte becomes two lower-case hex digits, so a byte of 0x0a is written as "0a",
            // the form the md5 field of the resource answer takes.
            md5.append(String.format("%02x", b));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // One page whose single URL is this server's /game.zip.
        String resources = "{\"pages\":[{\"urlList\":[\"" + base + "/game.zip\"],\"md5\":\"" + md5 + "\",\"size\":"
                + zipBytes.length + "}]}";
        // A null body is answered as "{}".
        answer("/icloud/v2/navigation/config", null);
        answer("/classroom-homework/student/v2/mobile/getGameResource", resources.getBytes(StandardCharsets.UTF_8));
        answer("/game.zip", zipBytes);
        server.start();

        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Requests for API.APP_DOMAIN go to the local server, and base ends in "/" so paths join
        // onto it.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, base + "/");
        // Space is registered for both the internal and the external files directory, so a
        // free-space check on either one finds room.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262_144, 262_144, 262_144);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 262_144, 262_144, 262_144);
        LiveInfo live = new LiveInfo();
        live.liveId = "h9";
        AppGlobal.getInstance().setmLiveInfo(live);
        CourseInfo course = new CourseInfo();
        course.stdCourseId = "c9";
        AppGlobal.getInstance().setCourseInfo(course);
        // The low-end device setting: a still background instead of the looping animation; the loading panel's own
        // animation runs only as the tests move the clock.
        AppGlobal.getInstance().setCustomDemotionMode(true);
        ShadowChoreographer.setPaused(true);
    }

    private void answer(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // The path is recorded before answering, so the order in asked is the order in which
            // requests reached the server.
            asked.add(path);
            // Every path answers 200, and a positive length passed to sendResponseHeaders sends a
            // body of exactly that many bytes.
            byte[] bytes = body != null ? body : "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void tearDown() {
        if (manager != null) {
            // This is still null when a test failed before open ran.
            manager.release();
        }
        // The downloader is process-wide, so its callback is cleared to keep it from reaching this
        // test's manager later.
        ResourcesDownloader.getInstance().setDownloadCallback(null);
        server.stop(0);
        AppGlobalUtil.reset();
        ShadowChoreographer.setPaused(false);
        OnlineStart.restore();
    }

    /**
     * questionType decides what the page does, while homeworkId, version and queId identify the
     * exercise.
     */
    private ClassAfterExerciseDownloadFragment open(String questionType) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout download = new FrameLayout(activity);
        download.setId(View.generateViewId());
        activity.setContentView(download);
        ClassAfterExerciseIntentModel exercise = new ClassAfterExerciseIntentModel();
        exercise.questionType = questionType;
        exercise.homeworkId = "h9";
        exercise.version = "3";
        exercise.queId = "q1";
        manager = new ClassAfterExerciseDownloadManager(download, new ClassAfterExerciseDownloadManager.IOnDownloadStatus() {
            @Override
            public void onDownloadEnd() {
                screen.add("download end");
            }

            @Override
            public void closeFinish() {
                screen.add("close");
            }
        }, exercise);
        // executePendingTransactions runs the fragment add at once, and idle runs what its start
        // posted, so the fragment list holds the page when it is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) relies on the download page being the activity's only fragment.
        return (ClassAfterExerciseDownloadFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Polls for up to ten seconds, each round running 20 ms of main-looper time and sleeping 10 ms
     * of real time so the server and download threads can make progress. On timeout it returns
     * without error and leaves the following assertions to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void aQuestionExerciseDownloadsItsResourcesShowingProgressThenTellsTheScreen() throws Exception {
        ClassAfterExerciseDownloadFragment page = open("questions");
        View root = page.requireView();

        waitFor(() -> screen.contains("download end"));
        // Comparing with List.of also rules out a second call or a close.
        assertEquals(List.of("download end"), screen);
        // The config comes before the resources, which come before the zip, so each request
        // follows the one before it.
        assertEquals(List.of("/icloud/v2/navigation/config", "/classroom-homework/student/v2/mobile/getGameResource",
                "/game.zip"), asked);
        assertEquals("已下载100%...", ((TextView) root.findViewById(com.tormetra.lele.basic_business.R.id.tv_h_progress))
                .getText().toString());
        // After the download, the progress view is gone and the loading view is shown.
        assertEquals(View.GONE, root.findViewById(R.id.download_progress_view).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.download_loading_view).getVisibility());
    }

    @Test
    public void anExerciseThePageDoesNotDownloadAsksTheScreenToClose() throws Exception {
        open("expressionPractice");
        // The close is already reported when open returns, without any waiting.
        assertEquals(List.of("close"), screen);
        // Gives any stray request 100 ms to reach the server before checking that none did.
        Thread.sleep(100);
        assertTrue(asked.isEmpty());
    }
}
