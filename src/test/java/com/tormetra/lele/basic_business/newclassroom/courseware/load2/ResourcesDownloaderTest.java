/*
 * Runs the downloader singleton end to end on DownloadItemPoint items, each described by md5,
 * size, zip flag, source urls and zip and unzip folders. Results come back through a
 * DownloadListener, and the tests pump the main looper every 20 ms until a terminal event arrives
 * or ten seconds pass. The first test serves a real zip from a local server and expects its page
 * unzipped into the lesson folder; the second writes a plain file to the zip path beforehand,
 * gives no url, and expects it in the lesson folder under its md5 name.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ResourcesDownloaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    @After
    public void tearDown() {
        // The singleton keeps its callback, so this test's listener would otherwise receive later
        // tests' events.
        ResourcesDownloader.getInstance().setDownloadCallback(null);
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    @Test
    public void aCoursewareZipIsDownloadedFromItsUrlAndUnzippedForTheLesson() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Registers 262,144 total, free and available blocks for the files folder so the space
        // check finds room and does not report onStorageSpaceNotEnough.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262_144, 262_144, 262_144);
        // Builds the archive in memory with one entry, page/index.html.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("page/index.html"));
            out.write("<html>lesson</html>".getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = zip.toByteArray();
        // Lowercase hex digest, two digits per byte, so byte 0x0a becomes "0a"; zipMd5 must equal
        // it for the download to be reported as onFileFinished with that md5.
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
            md5.append(String.format("%02x", b));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/courseware.zip", exchange -> {
            // Content length is the exact body length, matching the item's zipSize.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();

        DownloadItemPoint item = new DownloadItemPoint();
        item.zipMd5 = md5.toString();
        item.zipSize = (long) body.length;
        item.isZipFile = true;
        // The one source url points at the port the server was given.
        item.zipUrlList = Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort() + "/courseware.zip");
        item.toZipDir = tmp.newFolder("zips").getPath();
        item.toUnzipDir = tmp.newFolder("lesson").getPath();
        List<String> events = new ArrayList<>();
        ResourcesDownloader.getInstance().setDownloadCallback(new DownloadListener() {
            @Override
            public void onFinished() {
                events.add("finished");
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }

            @Override
            public void onStorageSpaceNotEnough() {
                events.add("no space");
            }

            @Override
            public void onFileFinished(String md5) {
                events.add("file " + md5);
            }
        });

        ResourcesDownloader.getInstance().startDownload(Collections.singletonList(item));
        // The loop stops on the first of finished, failed or no space, so the assertions below
        // show which one ended it.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!events.contains("finished") && !events.contains("failed") && !events.contains("no space") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // The event list is the failure message, so a failing run shows what did arrive.
        assertTrue(events.toString(), events.contains("finished"));
        assertTrue(events.contains("file " + item.zipMd5));
        // The entry's path inside the archive is kept below the unzip folder.
        assertEquals("<html>lesson</html>", new String(Files.readAllBytes(new File(item.toUnzipDir, "page/index.html").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aDownloadedCoursewareFileThatIsNoZipIsPlacedInTheLessonFolder() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
        DownloadItemPoint item = new DownloadItemPoint();
        // Here the md5 serves as the file's name; no digest of the body is computed in this test.
        item.zipMd5 = "5d41402abc4b2a76b9719d911017c592";
        item.zipSize = (long) body.length;
        item.isZipFile = true; // a resource without "format" counts as a zip
        item.toZipDir = tmp.newFolder("zips").getPath();
        item.toUnzipDir = tmp.newFolder("lesson").getPath();
        // The item has no url list, so the test relies on the downloader finding the file already
        // at its zip path.
        Files.write(new File(item.getFullZipFilePath()).toPath(), body);
        List<String> events = new ArrayList<>();
        ResourcesDownloader.getInstance().setDownloadCallback(new DownloadListener() {
            @Override
            public void onFinished() {
                events.add("finished");
            }
        });

        ResourcesDownloader.getInstance().startDownload(Collections.singletonList(item));
        long deadline = System.currentTimeMillis() + 10_000;
        // Only "finished" ends the wait early; any other outcome runs until the deadline and then
        // fails the assertion.
        while (!events.contains("finished") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertTrue(events.toString(), events.contains("finished"));
        assertEquals("hello", new String(Files.readAllBytes(new File(item.toUnzipDir, item.zipMd5).toPath()), StandardCharsets.UTF_8));
    }
}
