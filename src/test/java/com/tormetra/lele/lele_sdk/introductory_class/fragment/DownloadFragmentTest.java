/*
 * Exercises IntroductoryDownloadPageManager, with a local HTTP server standing in for both the
 * class server and the file host. setUp builds a one-file zip in memory, serves its MD5 and size
 * through the courseware resources path, and serves the zip itself. It also sets the live id,
 * course and trial-lesson status in AppGlobal. The manager puts its page into a plain container.
 * The tests start the download, move the main looper in small steps until the callback or the
 * failure panel appears, and then read the page's views. zipThere switches the file host between
 * serving the zip and answering 404.
 */
package com.tormetra.lele.lele_sdk.introductory_class.fragment;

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
import com.tormetra.lele.lele_sdk.introductory_class.service.IntroductoryDownloadPageManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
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
 * The trial class's download page, as the trial class puts it up: it downloads the lesson's courseware showing the
 * progress and leaves once the files are in, telling the class; a failed download shows the failure panel, whose
 * retry downloads again.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {

    private HttpServer server;
    private IntroductoryDownloadPageManager manager;
    private FragmentActivity activity;
    /**
     * Records what the manager's callback reported, in order; it is a copy-on-write list, so the
     * test thread can read it while another thread adds to it.
     */
    private final List<String> lesson = new CopyOnWriteArrayList<>();
    /**
     * Read on the server's handler thread and changed by the test thread, hence volatile.
     */
    private volatile boolean zipThere = true;

    @Before
    public void setUp() throws Exception {
        // The archive holds one entry, slides/index.html, and the stream is closed before the
        // bytes are taken, so the archive is complete.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("slides/index.html"));
            out.write("<html>trial lesson</html>".getBytes(StandardCharsets.UTF_8));
        }
        byte[] zipBytes = zip.toByteArray();
        StringBuilder md5 = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, so the 16 bytes give a 32-character
        // MD5 that matches the served zip.
        for (byte b : MessageDigest.getInstance("MD5").digest(zipBytes)) {
            md5.append(String.format("%02x", b));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // One page whose urlList holds the zip's address on this server, along with that MD5 and
        // the zip's size in bytes.
        byte[] resources = ("{\"pages\":[{\"urlList\":[\"" + base + "/lesson.zip\"],\"md5\":\"" + md5 + "\",\"size\":"
                + zipBytes.length + "}]}").getBytes(StandardCharsets.UTF_8);
        server.createContext("/classroom/student/v1/courseware/live/resources", exchange -> {
            exchange.sendResponseHeaders(200, resources.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(resources);
            }
        });
        server.createContext("/lesson.zip", exchange -> {
            if (!zipThere) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, zipBytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zipBytes);
            }
        });
        server.start();

        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Sends the app-domain requests, including the resources path, to this server.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, base + "/");
        // Gives both files directories 262,144 blocks in total, all of them free and available.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262_144, 262_144, 262_144);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 262_144, 262_144, 262_144);
        LiveInfo live = new LiveInfo();
        // Sets the live id, course id and trial-lesson status that the download works from.
        live.liveId = "21";
        AppGlobal.getInstance().setmLiveInfo(live);
        CourseInfo course = new CourseInfo();
        course.stdCourseId = "5";
        AppGlobal.getInstance().setCourseInfo(course);
        AppGlobal.getInstance().setCourseStatusType(CourseStatusType.INTRODUCTORY_LESSON.getName());
        // The loading panel's animation loops: its frames run only as the tests move the clock.
        ShadowChoreographer.setPaused(true);

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout download = new FrameLayout(activity);
        // The container needs an id so a fragment can be added into it.
        download.setId(View.generateViewId());
        activity.setContentView(download);
        // The manager puts its download page into the container; onDownloadEnd is the one report
        // the tests wait for.
        manager = new IntroductoryDownloadPageManager(download, new IntroductoryDownloadPageManager.IOnDownloadStatus() {
            @Override
            public void onDownloadEnd() {
                lesson.add("download end");
            }
        });
        // Runs the page's add now, so page() finds it as fragment 0.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        manager.release();
        // The downloader is a singleton, so its callback is cleared to stop it from reaching this
        // test's objects later.
        ResourcesDownloader.getInstance().setDownloadCallback(null);
        server.stop(0);
        // Clears the live, course and status values set above.
        AppGlobalUtil.reset();
        ShadowChoreographer.setPaused(false);
        OnlineStart.restore();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits for up to ten seconds of wall time; each round moves the looper 20 ms and sleeps
        // 10 ms so the server threads can answer.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * The download page is the only fragment while it is up.
     */
    private DownloadFragment page() {
        return (DownloadFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theLessonsCoursewareDownloadsShowingProgressAndThePageLeavesWhenDone() throws Exception {
        View root = page().requireView();
        TextView progress = root.findViewById(com.tormetra.lele.basic_business.R.id.tv_h_progress);
        // Before any download, the progress label shows 0%.
        assertEquals("已下载0%...", progress.getText().toString());

        // Fetches the resource list and then the zip; the callback fires once the files are in.
        manager.executeDownloadProcedure();
        waitFor(() -> lesson.contains("download end"));

        // Exactly one end report, with no duplicates.
        assertEquals(List.of("download end"), lesson);
        // The label ends at 100%.
        assertEquals("已下载100%...", progress.getText().toString());
        // Runs the page's pending removal, after which no fragment is left.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aFailedDownloadShowsTheFailurePanelAndItsRetryDownloadsAgain() throws Exception {
        // The zip now answers 404, so the download fails.
        zipThere = false;
        View root = page().requireView();
        View failure = root.findViewById(R.id.section_loading_error);

        manager.executeDownloadProcedure();
        waitFor(() -> failure.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failure.getVisibility());
        // The failure panel replaces the progress view, and the manager reports nothing.
        assertEquals(View.GONE, root.findViewById(R.id.download_progress_view).getVisibility());
        assertTrue(lesson.isEmpty());

        zipThere = true;
        // Retries with the zip served again.
        root.findViewById(R.id.reloadBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel hides as soon as the retry starts, before the download has finished.
        assertEquals(View.GONE, failure.getVisibility());
        waitFor(() -> lesson.contains("download end"));
        assertEquals(List.of("download end"), lesson);
    }
}
