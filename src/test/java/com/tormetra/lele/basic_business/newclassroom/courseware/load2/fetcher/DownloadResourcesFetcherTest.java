/*
 * Routes the app domain to a local server that answers the live resources path with a JSON list
 * and the playback path with 428, then fetches the list for each course status. The live id and
 * course id are put into AppGlobal first, since the signal item's unzip folder is named from the
 * live id and status. The test checks order, folder and priority, creates each item's file on disk
 * to flip ResourcesChecker, and then fetches again for playback to see the empty case.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesChecker;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The courseware list of the lesson's kind: signal and common packages come first, the mccPlayer first of all; the
 * check counts the lesson downloaded once every package's file is there; a 428 answer means no courseware.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadResourcesFetcherTest {
    /**
     * One page, one signal package and one common package marked mccPlayer with format zip, giving
     * three items with md5 p1, s1 and m1.
     */
    private static final String RESOURCES = "{\"pages\":[{\"urlList\":[\"http://h/p1.zip\"],\"md5\":\"p1\",\"size\":10}],"
            + "\"signal\":{\"urlList\":[\"http://h/s.zip\"],\"md5\":\"s1\",\"size\":5},"
            + "\"commonResourceList\":[{\"urlList\":[\"http://h/m.zip\"],\"md5\":\"m1\",\"size\":7,\"customIdentityId\":\"mccPlayer\",\"format\":\"zip\"}]}";

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    /**
     * Turns the fetch callback into a return value by pumping the main looper every 10 ms; returns
     * null if nothing arrives within ten seconds.
     */
    private static List<DownloadItemPoint> fetch() throws InterruptedException {
        AtomicReference<List<DownloadItemPoint>> got = new AtomicReference<>();
        DownloadResourcesFetcher.fetch(got::set);
        long end = System.currentTimeMillis() + 10000;
        while (got.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return got.get();
    }

    /**
     * The length sent is the UTF-8 byte count, not the character count, so non-ASCII bodies are
     * framed correctly.
     */
    private void answer(String path, int code, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Test
    public void theLessonsCoursewareIsListedInOrderAndCheckedOnDisk() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/classroom/student/v1/courseware/live/resources", 200, RESOURCES);
        answer("/classroom/student/v1/courseware/playback/resources", 428, "{}");
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Requests for API.APP_DOMAIN go to the local server's chosen port.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        LiveInfo live = new LiveInfo();
        live.liveId = "88";
        AppGlobal.getInstance().setmLiveInfo(live);
        CourseInfo course = new CourseInfo();
        course.stdCourseId = "c9";
        AppGlobal.getInstance().setCourseInfo(course);

        // The status picks the endpoint: "live" asks the live path, "playback" the playback path.
        AppGlobal.getInstance().setCourseStatusType("live");
        List<DownloadItemPoint> points = fetch();
        assertEquals(3, points.size());
        // Expected order is m1 (mccPlayer), s1 (signal), p1 (page).
        assertEquals("m1", points.get(0).zipMd5);
        assertEquals("s1", points.get(1).zipMd5);
        // The folder name is live id and status joined by "_", here "88" and "live".
        assertTrue(points.get(1).toUnzipDir.endsWith("88_live"));
        assertEquals(300, points.get(1).priority);
        assertEquals("p1", points.get(2).zipMd5);

        // Nothing is on disk yet, so neither check passes.
        assertFalse(ResourcesChecker.isAllResourcesDownloaded());
        assertFalse(ResourcesChecker.isSignalResourcesDownload());
        // An empty file at each zip path is enough for the checker; createNewFile or exists
        // tolerates a file left from before.
        for (DownloadItemPoint point : points) {
            File file = new File(point.getFullZipFilePath());
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile() || file.exists());
        }
        assertTrue(ResourcesChecker.isSignalResourcesDownload());
        assertTrue(ResourcesChecker.isAllResourcesDownloaded());
        assertEquals(3, ResourcesChecker.checkDownloadResources().second.size());

        AppGlobal.getInstance().setCourseStatusType("playback");
        // The 428 answer gives an empty list and marks the lesson as having no bound courseware,
        // after which the lesson no longer counts as downloaded.
        assertTrue(fetch().isEmpty());
        assertTrue(ResourcesLs.getInstance().isNoneBindCourseware());
        assertFalse(ResourcesChecker.isAllResourcesDownloaded());
    }
}
