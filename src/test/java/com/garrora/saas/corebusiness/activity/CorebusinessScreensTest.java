/*
 * Exercises the core screens opened by ARouter routes, plus the crash screen opened by its own
 * start method. Each routed test goes through opened(), which navigates the route, waits for the
 * intent, checks its target class and fully sets up the activity. The PDF tests run a JDK
 * HttpServer on a free loopback port that serves fixed bytes. They check that the file lands under
 * the app's external files directory, and that a second visit is served from the device instead of
 * the network. The video test registers the URL with Robolectric's media player so that playback
 * can start.
 */
package com.garrora.saas.corebusiness.activity;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.shownWhole;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.saas.corebusiness.R;
import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The saas core screens the web pages' bridge opens by route: the PDF preview downloads the file it is handed (from
 * a server on this machine) and, once it is there, offers what the page allowed; the video player plays the video
 * it is handed, upright when the page asks, and the back button closes it. The crash screen (opened by its own
 * start, which nothing in the tree calls) shows the crash and its stack.
 */
@RunWith(RobolectricTestRunner.class)
public class CorebusinessScreensTest {
    /**
     * The Robolectric application serves as the navigation context and as the source of the
     * started-intent queue and the files directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Unlike the saas server tests, these tests leave the API host alone, because the PDF is
        // fetched from a full URL served by a local HttpServer.
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the APM among what it starts)
    }

    @After
    public void tearDown() throws Exception {
        OnlineStart.restore();
        ApmTestDevice.settle();
    }

    /**
     * Polls for up to 10 seconds, sleeping 10 ms and then draining the main looper each round. It
     * returns quietly on timeout, leaving the failure to the assertions.
     */
    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Unlike the climb game's opener, this one calls setup(), which takes the activity through
     * create, start, postCreate, resume and visible. The route path is used as the failure message
     * when no intent appears.
     */
    private <T extends Activity> T opened(Postcard postcard, Class<T> screen) {
        postcard.navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(postcard.getPath(), started[0]);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // The activity is built from the captured intent, so its extras are exactly what the
        // postcard put there.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    @Test
    public void thePdfPreviewDownloadsItsFileAndOffersToShareIt() throws Exception {
        // A PDF header followed by UTF-8 text gives bytes that can be compared exactly after the
        // download.
        byte[] pdf = "%PDF-1.4 第3讲 讲义".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/handout3.pdf", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            // The declared length equals the array length, so the client reads the whole body and
            // nothing more.
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/handout3.pdf";
            // With activityTypes holding only "2", the page ends up showing share and hiding
            // download, as the checks below confirm.
            CommonPDFBrowseActivity activity = opened(ARouter.getInstance().build("/corebusiness/CommonPDFBrowseActivity")
                    .withString("fileUrl", url).withString("titleName", "第3讲 讲义").withString("fileName", "handout3.pdf")
                    .withStringArrayList("activityTypes", new ArrayList<>(Collections.singletonList("2"))),
                    CommonPDFBrowseActivity.class);
            View share = activity.findViewById(R.id.btn_share);
            // The share button becomes visible only once the download has finished, so the test
            // waits on it.
            waitFor(() -> share.getVisibility() == View.VISIBLE);

            assertEquals(View.VISIBLE, share.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.btn_download).getVisibility());
            File dir = new File(app.getExternalFilesDir(null), "commonpdfbrowse");
            // Exactly one entry is expected under commonpdfbrowse. It is a directory that holds
            // the file under its given name.
            File[] kept = dir.listFiles();
            assertTrue(kept != null && kept.length == 1);
            assertArrayEquals(pdf, java.nio.file.Files.readAllBytes(new File(kept[0], "handout3.pdf").toPath()));
            // The page is finished inside the try, so the server stops only after the page is done
            // with it.
            activity.finish();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aPdfSeenBeforeOpensFromTheDeviceAndIsKeptForTheNextVisit() throws Exception {
        byte[] pdf = "%PDF-1.4 第4讲 讲义".getBytes(StandardCharsets.UTF_8);
        // This counts how many times the server sent the file across both visits.
        int[] served = new int[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/handout4.pdf", exchange -> {
            served[0]++;
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/handout4.pdf";
            // Both visits use the same URL and file name, which is what lets the second visit find
            // the kept copy.
            for (int visit = 0; visit < 2; visit++) {
                ARouter.getInstance().build("/corebusiness/CommonPDFBrowseActivity").withString("fileUrl", url)
                        .withString("fileName", "handout4.pdf").navigation(app);
                Intent[] started = new Intent[1];
                waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
                ActivityController<CommonPDFBrowseActivity> page =
                        Robolectric.buildActivity(CommonPDFBrowseActivity.class, started[0]).setup();
                // The loading view turning GONE marks the end of loading, whether the file came
                // from the network or from disk.
                waitFor(() -> page.get().findViewById(R.id.ll_start_loading).getVisibility() == View.GONE);
                // The first page is destroyed before the second opens, so the second visit cannot
                // reuse the first page's state.
                page.pause().stop().destroy();
            }

            // A single serve across two visits shows that the second visit read the kept file.
            assertEquals(1, served[0]);
            File[] kept = new File(app.getExternalFilesDir(null), "commonpdfbrowse").listFiles();
            // After both visits there is still exactly one kept directory, holding the file.
            assertTrue(kept != null && kept.length == 1 && new File(kept[0], "handout4.pdf").exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theVideoPlayerPlaysTheVideoUprightAndClosesOnBack() {
        // The URL is never fetched. Robolectric's media player only needs it registered.
        String video = "https://example.test/videos/v7.mp4";
        // the device's media engine knows the video (Robolectric's media player plays only what it is told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        // isLandscape set to false is the request for an upright player, which the orientation
        // check below confirms.
        CommonVideoPlayerActivity activity = opened(ARouter.getInstance().build("/corebusiness/CommonVideoPlayerActivity")
                .withString("videoUrl", video).withBoolean("isLandscape", false), CommonVideoPlayerActivity.class);
        DefinitionIjkVideoView player = activity.findViewById(R.id.player);
        // Playback starts once the shadow player has prepared the media, so the test polls for it.
        waitFor(player::isPlaying);

        assertTrue(player.isPlaying());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        activity.findViewById(R.id.normal_video_player_back_iv).performClick();
        // The back button finishes the activity directly, so isFinishing is true as soon as the
        // click returns.
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi") // the portrait phone the crash screen is laid out for
    public void theCrashScreenShowsTheCrashAndItsStack() {
        // a crash with its cause: the screen shows both stacks, longer than the screen
        CrashActivity.start(app, new IllegalStateException("课程加载失败", new java.io.IOException("课件下载失败")));
        // The start call queues its intent right away, so it is read back without waiting.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, started).setup().get();

        // The title shows the exception's simple class name, without the package.
        assertEquals("IllegalStateException", ((android.widget.TextView) activity.findViewById(R.id.tv_crash_title)).getText().toString());
        String stack = ((android.widget.TextView) activity.findViewById(R.id.tv_crash_message)).getText().toString();
        // The message begins with the exception's toString, which includes the package-qualified
        // class name and its message.
        assertTrue(stack, stack.startsWith("java.lang.IllegalStateException: 课程加载失败"));
        // below the long stack, the restart button lies on the screen, on top
        ShadowLooper.idleMainLooper();
        // The looper is idled first so the layout pass has placed the button before its position
        // is checked.
        View restart = activity.findViewById(R.id.iv_crash_restart);
        assertTrue(shownWhole(restart));
        assertTrue(onTop(restart));
        activity.finish();
    }
}
