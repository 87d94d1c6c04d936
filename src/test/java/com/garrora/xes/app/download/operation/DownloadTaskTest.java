/*
 * Runs single download tasks through the engine against a loopback HttpServer whose serve helper
 * answers plain and Range requests and logs each request's path and Range header. A 6,300,000-byte
 * file with a known size must be asked for in three equal ranges and joined in order. A diff
 * package that is not a valid bsdiff patch must fail its merge and be replaced by the full
 * package, which is unzipped, with the old local version removed.
 */
package com.garrora.xes.app.download.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** One download task: a large file fetched as three ranges, and a diff package that can't be merged replaced by the full one. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private HttpServer server;
    private String base;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each entry is the path and the Range header, written as null when the request had none.
     */
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        DownloadEngine.getInstance().init(RuntimeEnvironment.getApplication(), null);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100_000, 50_000, 50_000);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(String path, byte[] bytes) {
        server.createContext(path, exchange -> {
            String range = exchange.getRequestHeaders().getFirst("RANGE");
            ranges.add(path + " " + range);
            int from = 0;
            int to = bytes.length - 1;
            if (range != null) {
                // Parses the closed form bytes=from-to, both ends inclusive: bytes=2100000-4199999
                // sends 2,100,000 bytes with 206, while no header sends the whole array with 200.
                String[] r = range.substring("bytes=".length()).split("-");
                from = Integer.parseInt(r[0]);
                to = Integer.parseInt(r[1]);
            }
            exchange.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes, from, to - from + 1);
            }
        });
    }

    private void waitFor(String event) throws InterruptedException {
        // Polls every 20 ms for up to 20 seconds, idling the main looper each time; the timeout
        // error lists the events seen.
        long end = System.currentTimeMillis() + 20_000;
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
            // Finished is tagged with the real file name, which carries the version (res_2.zip for
            // res.zip at version 2), so the test waits for one particular file.
            @Override public void onFinished(FilePoint point) { events.add("finished " + point.getRealFileName()); }
            @Override public void onFailed(FilePoint point, int code, String message, String progress, String info) {
                events.add("failed " + code);
            }
            @Override public void onMergeResult(FilePoint point, int result) { events.add("merge " + result); }
            @Override public void onUnZipResult(FilePoint point, int result) { events.add("unzip " + result); }
            @Override public void onStart(FilePoint point) { }
            @Override public void onProgress(long soFar, long total, FilePoint point) { }
            @Override public void onPause(FilePoint point) { }
            @Override public void onCancel(FilePoint point) { }
            @Override public void onDownloadOver(FilePoint point) { }
            @Override public void onVerifyResult(FilePoint point, int result) { }
            @Override public void onStorageSpaceNotEnough(FilePoint point) { events.add("storage"); }
        };
    }

    @Test
    public void aLargeFileIsFetchedAsThreeRangesAndJoined() throws Exception {
        // A pattern mixing i and i >> 8, so a range written at the wrong offset shows up in the
        // comparison.
        byte[] big = new byte[6_300_000];
        for (int i = 0; i < big.length; i++) {
            big[i] = (byte) (i * 31 + (i >> 8));
        }
        serve("/big.bin", big);
        File dir = Files.createTempDirectory("dl").toFile();
        FilePoint p = new FilePoint();
        p.setId("big");
        p.setFileName("big.bin");
        p.setFilePath(dir.getAbsolutePath() + File.separator);
        p.setUrl(new ArrayList<>(Collections.singletonList(base + "/big.bin")));
        p.setFileSize(big.length);

        DownloadEngine.getInstance().download(p, listener());
        waitFor("finished big.bin");

        assertArrayEquals(big, Files.readAllBytes(new File(dir, "big.bin").toPath()));
        List<String> asked = new ArrayList<>(ranges);
        // Sorted because the range requests don't arrive in a fixed order; as strings the three
        // sort by start offset.
        Collections.sort(asked);
        // 6,300,000 / 3 = 2,100,000 bytes per range, with inclusive ends 2,099,999, 4,199,999 and
        // 6,299,999.
        assertEquals(List.of("/big.bin bytes=0-2099999", "/big.bin bytes=2100000-4199999", "/big.bin bytes=4200000-6299999"), asked);
    }

    @Test
    public void aDiffThatFailsToMergeIsReplacedByTheFullPackage() throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bos)) {
            zos.putNextEntry(new ZipEntry("index.html"));
            zos.write("<html>v2</html>".getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
        }
        byte[] fullZip = bos.toByteArray();
        // Plain text, not a bsdiff patch, so merging it with the old file fails.
        byte[] badPatch = "this is no bsdiff patch".getBytes(StandardCharsets.US_ASCII);
        serve("/res_2.zip.patch", badPatch);
        serve("/res_2.zip", fullZip);
        File dir = Files.createTempDirectory("dl").toFile();
        File unzipDir = new File(dir, "res");
        File oldFile = new File(dir, "res_1.zip");   // the version on the device, the diff's base
        Files.write(oldFile.toPath(), new byte[]{1, 2, 3});

        FilePoint full = point(dir, base + "/res_2.zip", fullZip, unzipDir);
        // Both points share id, file name, versions and unzip dir, but each md5 is of its own
        // bytes, so the patch passes its check and the failure comes from the merge.
        FilePoint diff = point(dir, base + "/res_2.zip.patch", badPatch, unzipDir);
        diff.setDiff(true);
        // The full point is the package the diff falls back to.
        diff.setFullFilePoint(full);

        // Only the diff is started; the full package is fetched through the fallback.
        DownloadEngine.getInstance().download(diff, listener());
        waitFor("finished res_2.zip");

        // The merge failure is reported before the full package finishes, and no failed callback
        // occurs at all.
        assertTrue(events.toString(), events.indexOf("merge " + OperationState.FAILED.value) < events.indexOf("finished res_2.zip"));
        assertFalse(events.toString(), events.stream().anyMatch(e -> e.startsWith("failed")));
        assertEquals("<html>v2</html>", new String(Files.readAllBytes(new File(unzipDir, "index.html").toPath()), StandardCharsets.UTF_8));
        // the old version is removed once the new one is in
        assertFalse(oldFile.exists());
    }

    /**
     * Hashes the bytes through a temp file and builds a point for version 2 over local version 1,
     * whose real file name is res_2.zip.
     */
    private static FilePoint point(File dir, String url, byte[] bytes, File unzipDir) throws Exception {
        File tmp = File.createTempFile("md5", ".bin");
        Files.write(tmp.toPath(), bytes);
        FilePoint p = new FilePoint();
        p.setId("res");
        p.setFileName("res.zip");
        p.setVersion("2");
        p.setLocalVersion("1");
        p.setFilePath(dir.getAbsolutePath() + File.separator);
        p.setUrl(new ArrayList<>(Collections.singletonList(url)));
        p.setMd5(MD5Utils.encodeFile(tmp));
        p.setUnZipPath(unzipDir.getAbsolutePath());
        return p;
    }
}
