/*
 * Drives the download engine singleton end to end against an HttpServer on a free loopback port
 * that serves a small zip at /res.zip. Every listener callback is logged as a string in events.
 * waitFor idles the Robolectric main looper between polls so callbacks posted there run, and
 * returns once the wanted string appears. setUp clears the singleton through reflection before
 * init, so queues and active downloads never carry over between tests. The tests cover url
 * fallback with md5 check and unzip, a bad md5, a missing file, cancelling a queued download and
 * resuming a paused one.
 */
package com.garrora.xes.app.download.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.download.listener.SimpleDownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowStatFs;

/** The download engine over real HTTP to a server on this machine: download, md5 check, unzip, url fallback. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {

    private HttpServer server;
    private String base;
    private byte[] zip;
    /**
     * Synchronized so adds made on other threads don't race with the contains checks in waitFor
     * and the assertions.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Error codes passed to onFailed, in arrival order.
     */
    private final List<Integer> failCodes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bos)) {
            zos.putNextEntry(new ZipEntry("page/index.html"));
            zos.write("<html>lesson</html>".getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
        }
        zip = bos.toByteArray();
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res.zip", exchange -> {
            // The exact zip length is declared, so the body goes out with a fixed Content-Length
            // instead of chunked.
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // host only: each test's app is a new process on a device, with an engine of its own (none of the downloads
        // an earlier test's app left)
        java.lang.reflect.Field engine = DownloadEngine.class.getDeclaredField("instance");
        engine.setAccessible(true);
        engine.set(null, null);
        // getInstance creates a fresh engine here because the field was just cleared, and init
        // runs on that new instance.
        DownloadEngine.getInstance().init(RuntimeEnvironment.getApplication(), null);
        // the device has room for the files
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100_000, 50_000, 50_000);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Files go directly into dir under id + ".zip", so the path keeps its trailing separator; the
     * urls are tried in the given order and go into a mutable ArrayList rather than the fixed-size
     * Arrays.asList view.
     */
    private FilePoint point(String id, File dir, String... urls) {
        FilePoint p = new FilePoint();
        p.setId(id);
        p.setFileName(id + ".zip");
        p.setFilePath(dir.getAbsolutePath() + File.separator);
        p.setUrl(new ArrayList<>(Arrays.asList(urls)));
        return p;
    }

    private void waitFor(String event) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds; the timeout error lists every event seen so the
        // missing step is visible.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (events.contains(event)) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + event + " in " + events);
    }

    private SimpleDownloadListener listener() {
        return new SimpleDownloadListener() {
            // Each callback adds a tag; verify, unzip and merge tags carry the int result so tests
            // can compare against OperationState values, while progress is not logged.
            @Override public void onStart(FilePoint point) { events.add("start"); }
            @Override public void onProgress(long soFar, long total, FilePoint point) { }
            @Override public void onPause(FilePoint point) { events.add("pause"); }
            @Override public void onCancel(FilePoint point) { events.add("cancel"); }
            @Override public void onFinished(FilePoint point) { events.add("finished"); }
            @Override public void onFailed(FilePoint point, int code, String message, String progress, String info) {
                failCodes.add(code);
                events.add("failed");
            }
            @Override public void onDownloadOver(FilePoint point) { events.add("over"); }
            @Override public void onVerifyResult(FilePoint point, int result) { events.add("verify " + result); }
            @Override public void onUnZipResult(FilePoint point, int result) { events.add("unzip " + result); }
            @Override public void onMergeResult(FilePoint point, int result) { events.add("merge " + result); }
            @Override public void onStorageSpaceNotEnough(FilePoint point) { events.add("storage"); }
        };
    }

    @Test
    public void downloadsChecksAndUnzipsAFileAfterADeadUrl() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        File unzipDir = new File(dir, "res");
        // the first url points at a port nothing listens on: the engine moves on to the next one
        FilePoint p = point("res", dir, "http://127.0.0.1:1/res.zip", base + "/res.zip");
        // The expected md5 is computed from the same bytes the server sends, through a temp file,
        // so the check passes only for an intact download.
        p.setMd5(MD5Utils.encodeFile(writeTemp(zip)));
        p.setUnZipPath(unzipDir.getAbsolutePath());

        DownloadEngine.getInstance().download(p, listener());
        // The assertions below expect the verify and unzip results to have been reported by the
        // time finished is seen.
        waitFor("finished");

        assertTrue(events.contains("verify " + OperationState.SUCCESS.value));
        assertTrue(events.contains("unzip " + OperationState.SUCCESS.value));
        assertEquals("<html>lesson</html>",
                new String(Files.readAllBytes(new File(unzipDir, "page/index.html").toPath()), StandardCharsets.UTF_8));
        // deleted after unzipping (the default), with no temp or slice files left
        assertFalse(new File(dir, "res.zip").exists());
        // Neither .tmp download files nor .cache slice files may remain in dir.
        assertEquals(0, dir.listFiles((d, n) -> n.endsWith(".tmp") || n.endsWith(".cache")).length);
        assertEquals(0, DownloadEngine.getInstance().activeCount());
    }

    @Test
    public void wrongMd5FailsTheDownloadAndKeepsNoFile() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        FilePoint p = point("bad", dir, base + "/res.zip");
        // A well-formed 32-digit hex value that doesn't match the zip, so only the md5 check
        // fails.
        p.setMd5("0123456789abcdef0123456789abcdef");

        DownloadEngine.getInstance().download(p, listener());
        waitFor("failed");

        assertFalse(events.contains("finished"));
        assertTrue(events.contains("verify " + OperationState.FAILED.value));
        // The downloaded file is not kept after the failed check.
        assertFalse(new File(dir, "bad.zip").exists());
    }

    @Test
    public void missingFileFailsWithTheHttpCode() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        // No context matches /missing.zip, so the server answers 404 and the engine must report
        // exactly one failure, with code 1002.
        FilePoint p = point("gone", dir, base + "/missing.zip");

        DownloadEngine.getInstance().download(p, listener());
        waitFor("failed");

        assertEquals(Collections.singletonList(1002), failCodes);
    }

    @Test
    public void cancelOfAQueuedDownloadReportsCancel() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        DownloadEngine engine = DownloadEngine.getInstance();
        // With online downloads paused first, the new download stays queued, so cancel reaches it
        // before any start callback.
        engine.pauseOnlineAll();
        try {
            engine.download(point("queued", dir, base + "/res.zip"), listener());
            engine.cancel("queued");
            // Only cancel is reported: a download that never ran gets no start, pause or failed.
            assertEquals(Collections.singletonList("cancel"), events);
        } finally {
            // In finally so the engine is resumed even when the assertion fails.
            engine.resumeOnlineAll();
        }
        assertEquals(0, engine.activeCount());
    }

    @Test
    public void pausedDownloadResumesFromWhereItStopped() throws Exception {
        // 200,000 bytes in a repeating pattern, so data written at a wrong offset after resuming
        // changes the content.
        byte[] big = new byte[200_000];
        for (int i = 0; i < big.length; i++) {
            big[i] = (byte) (i * 7);
        }
        // Holds the first response half way until the test has paused the download.
        java.util.concurrent.CountDownLatch paused = new java.util.concurrent.CountDownLatch(1);
        List<String> ranges = Collections.synchronizedList(new ArrayList<>());
        server.createContext("/slow.bin", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("RANGE");
            // String.valueOf records a missing header as the text null.
            ranges.add(String.valueOf(range));
            // Takes N from a header such as bytes=N- and answers 206 with the remaining bytes:
            // bytes=60000- gets 140,000 bytes, while no header gets all 200,000 with 200.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            exchange.sendResponseHeaders(range == null ? 200 : 206, big.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                if (range == null) {
                    // the first answer stops half way until the download is paused
                    out.write(big, 0, big.length / 2);
                    out.flush();
                    // Once released, or after ten seconds, the rest goes to a connection the
                    // paused client may have closed, and the catch below ends the exchange on that
                    // error.
                    paused.await(10, java.util.concurrent.TimeUnit.SECONDS);
                    out.write(big, big.length / 2, big.length / 2);
                } else {
                    out.write(big, from, big.length - from);
                }
            } catch (InterruptedException | java.io.IOException e) {
                // the paused client went away
            }
        });
        File dir = Files.createTempDirectory("dl").toFile();
        FilePoint p = point("slow", dir, base + "/slow.bin");
        p.setFileName("slow.bin");
        p.setFileSize(big.length);
        DownloadEngine engine = DownloadEngine.getInstance();
        engine.download(p, listener());
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to ten seconds for the .tmp file to hold a quarter of the file (50,000 bytes),
        // so the pause lands mid-download.
        while (new File(dir, "slow.bin.tmp").length() < big.length / 4 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        // The order matters: pause, wait for its callback, release the held first response, then
        // resume so a second request asks for the rest.
        engine.pauseOnlineAll();
        waitFor("pause");
        paused.countDown();
        engine.resumeOnlineAll();
        waitFor("finished");

        // The joined file must match byte for byte, so the resumed bytes were appended at the
        // right offset.
        assertArrayEquals(big, Files.readAllBytes(new File(dir, "slow.bin").toPath()));
        // the second request asked only for the bytes not yet downloaded
        assertEquals(2, ranges.size());
        assertTrue(ranges.get(1), ranges.get(1).startsWith("bytes=") && !ranges.get(1).startsWith("bytes=0-"));
    }

    /**
     * MD5Utils.encodeFile takes a File, so the bytes are written to a temp file first.
     */
    private static File writeTemp(byte[] bytes) throws Exception {
        File f = File.createTempFile("zip", ".zip");
        Files.write(f.toPath(), bytes);
        return f;
    }
}
