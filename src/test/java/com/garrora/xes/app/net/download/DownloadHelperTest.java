/*
 * Runs DownloadHelper against a local JDK HttpServer that serves the same 20,000-byte body under
 * every /files/ path, recording each DownloadListener callback as a text event. waitForEnd idles
 * the main looper so that posted callbacks run, until a finish, error or cancel event appears. The
 * tests check the event order, the bytes in the file, that no ".tmp" file is left, and that a
 * folder target takes the URL's last segment as the file name. They also check that a 404 ends in
 * an error and leaves no file.
 */
package com.garrora.xes.app.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Downloading a url into a file over HTTP: the file, a folder as target, and a server error. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    private HttpServer server;
    private String base;
    private final byte[] body = new byte[20_000];
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Filling with (byte) i gives the repeating pattern 0..127, -128..-1, so a truncated or
        // shifted file fails the byte comparison.
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only paths under /files/ have a handler; any other path, such as /missing, gets the
        // server's default 404.
        server.createContext("/files/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private DownloadListener listener() {
        return new DownloadListener() {
            @Override public void onStart(long fileSize) { events.add("start " + fileSize); }
            @Override public void onProgress(int progress) { events.add("progress " + progress); }
            @Override public void onFinish(long fileSize) { events.add("finish " + fileSize); }
            @Override public void onError(String error) { events.add("error " + error); }
            @Override public void onCancel() { events.add("cancel"); }
        };
    }

    /**
     * Polls for up to 10 seconds, running queued main-looper tasks each round and sleeping 20 ms
     * between rounds; when time runs out it throws with the events gathered so far.
     */
    private void waitForEnd() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String e : events) {
                if (e.startsWith("finish") || e.startsWith("error") || e.equals("cancel")) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no end in " + events);
    }

    @Test
    public void downloadsIntoTheFileAndIntoAFolderUnderTheUrlsName() throws Exception {
        File dir = Files.createTempDirectory("dh").toFile();
        File file = new File(dir, "sub/out.bin");
        new DownloadHelper(listener()).download(base + "/files/a.bin", file);
        waitForEnd();
        // onStart reports the length that sendResponseHeaders declared, 20000.
        assertEquals("start 20000", events.get(0));
        assertTrue(events.contains("progress 100"));
        assertEquals("finish 20000", events.get(events.size() - 1));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // The temporary name is the target plus ".tmp", which must be gone after finish.
        assertFalse(new File(dir, "sub/out.bin.tmp").exists());

        events.clear();
        // With a folder as the target, the file is named after the URL's last segment, pic.png.
        new DownloadHelper(listener()).download(base + "/files/pic.png", dir);
        waitForEnd();
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "pic.png").toPath()));
    }

    @Test
    public void aServerErrorIsReportedAndLeavesNoFile() throws Exception {
        File file = new File(Files.createTempDirectory("dh").toFile(), "x.bin");
        new DownloadHelper(listener()).download(base + "/missing", file);
        waitForEnd();
        // The error text carries the HTTP status, and no partial target file may remain.
        assertEquals("error http 404", events.get(events.size() - 1));
        assertFalse(file.exists());
    }
}
