/*
 * Drives PaperSdkNetLogic.startDown over real HTTP against a JDK HttpServer on the loopback
 * address, which serves a one-entry zip built in memory. The same package is listed twice under
 * one md5. The test then checks three things: the done callback fires once, the archive is
 * unpacked into a folder named by its md5, and a marker file named by startDown's second argument
 * appears there. setUp initialises the DownloadEngine again without a key and gives the app's
 * files directory disk stats through ShadowStatFs. tearDown stops the server and calls
 * OnlineStart.restore().
 */
package com.garrora.xol.base.business.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.http.DownLoadManager;
import com.garrora.xol.base.business.paper.model.PaperSdkNetLogic;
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

/** The paper SDK's package download over HTTP from a server on this machine: one download per md5, marked done. */
@RunWith(RobolectricTestRunner.class)
public class PaperSdkDownloadTest {
    private HttpServer server;
    /**
     * These are the bytes the server sends for /paper.zip. The test hashes the same bytes to get
     * the md5 it passes in and expects back.
     */
    private byte[] zip;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // A single entry, index.html, whose contents the test later reads back from the unpacked
        // folder.
        try (ZipOutputStream zos = new ZipOutputStream(bos)) {
            zos.putNextEntry(new ZipEntry("index.html"));
            zos.write("<html>paper</html>".getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
        }
        zip = bos.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/paper.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip);
            }
        });
        server.start();
        // the server signs a package's md5 with its private key, which is not here: the engine the start set up (with
        // the app's public key) is given none, so the plain md5 is checked
        DownloadEngine.getInstance().init(app, null);
        // registerStats takes total, free and available block counts: 100000 blocks in all, of
        // which 50000 are free and 50000 available.
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 50_000, 50_000);
    }

    @After
    public void tearDown() {
        server.stop(0);
        OnlineStart.restore();
    }

    /**
     * Builds one download entry in which the id and the md5 are the same value. The single URL
     * points at the local server's zip, the archive is saved as paper.zip in root, and it is
     * unpacked into a folder named by the md5 inside root.
     */
    private DownLoadManager.DownLoadBean bean(String md5, File root) {
        DownLoadManager.DownLoadBean bean = new DownLoadManager.DownLoadBean();
        bean.md5 = md5;
        bean.id = md5;
        // The URL list is copied into an ArrayList, which, unlike singletonList, can be changed.
        bean.url = new ArrayList<>(Collections.singletonList(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/paper.zip"));
        bean.fileName = "paper.zip";
        // savePath carries a trailing separator, while unZipPath does not.
        bean.savePath = root.getAbsolutePath() + File.separator;
        bean.unZipPath = new File(root, md5).getAbsolutePath();
        return bean;
    }

    @Test
    public void aPackageListedTwiceIsDownloadedOnceUnpackedAndMarkedDone() throws Exception {
        // The expected md5 comes from hashing the zip bytes with MD5Utils.encodeFile on a scratch
        // copy. That copy is deleted before the download starts, so only the downloaded archive
        // lands in root.
        File root = Files.createTempDirectory("paper_sdk").toFile();
        File archive = new File(root, "check.zip");
        Files.write(archive.toPath(), zip);
        String md5 = MD5Utils.encodeFile(archive);
        archive.delete();
        List<DownLoadManager.DownLoadBean> done = Collections.synchronizedList(new ArrayList<>());

        PaperSdkNetLogic.startDown(List.of(bean(md5, root), bean(md5, root)), "success", done::add);

        // Polls for up to 10 seconds, draining the main looper every 20 ms, until the first done
        // callback arrives.
        long end = System.currentTimeMillis() + 10_000;
        while (done.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The extra 200 ms and a last idle give any second callback, for the duplicate entry, time
        // to arrive, so the size check below would see it.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback for two entries that share an md5.
        assertEquals(1, done.size());
        assertEquals(md5, done.get(0).md5);
        File unpacked = new File(root, md5);
        // The marker file is named by the string given to startDown, here success.
        assertTrue(new File(unpacked, "success").exists());
        assertEquals("<html>paper</html>",
                new String(Files.readAllBytes(new File(unpacked, "index.html").toPath()), StandardCharsets.UTF_8));
    }
}
