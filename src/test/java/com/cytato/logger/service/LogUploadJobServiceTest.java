package com.cytato.logger.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cytato.commonutils.ApplicationUtils;
import com.cytato.commonutils.RoomSdkApplication;
import com.cytato.commonutils.WcrCommonExecutors;
import com.cytato.logger.exception.DefaultExceptionHandlerUitils;
import com.cytato.logger.log.LogManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live room's log upload, started as LogManager.reportLog starts it, then run as its job. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadJobServiceTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String text(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void theRoomsLogFilesArePostedToTheReportServerAndThenDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RoomSdkApplication.useThisTestsApplication();
        // every log file under the folder is posted on its own (other loggers' files too: the crash log of an earlier
        // test's uncaught error)
        List<String> posted = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logs", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                posted.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logs";

        // a tag of its own: a logger made by an earlier test of this JVM keeps its folder (another application's)
        LogManager.getLogger("UploadTest").log("room entered %s", "345");
        File dir = new File(new File(ApplicationUtils.getApplication().getFilesDir(), "wcrlog"), "UploadTest");
        // the logger's thread makes the file, then writes the line
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length > 0 && text(dir.listFiles()[0]).contains("room entered 345"));
        File[] files = dir.listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);

        AtomicReference<String> told = new AtomicReference<>();
        LogManager.registUploadListener(told::set);
        LogManager.reportLog("u9", "345", "12", url);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LogUploadJobService.class.getName(), started.getComponent().getClassName());

        LogUploadJobService service = Robolectric.buildService(LogUploadJobService.class, started).create().startCommand(0, 1).get();
        assertTrue(service.onStartJob(null));
        waitFor(() -> told.get() != null);

        assertEquals(url, told.get());
        assertTrue(posted.stream().anyMatch(body -> body.contains("room entered 345") && body.contains("u9")));
        assertFalse(files[0].exists());
    }

    @Test
    public void aCrashAfterTheCrashHandlerIsRegisteredTwiceStillReachesTheHandlerBeforeIt() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // stands in for the system's handler, which ends the app
        List<Throwable> reachedSystem = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> reachedSystem.add(error));
        try {
            Application app = RuntimeEnvironment.getApplication();
            DefaultExceptionHandlerUitils.registerCrash(app);
            DefaultExceptionHandlerUitils.registerCrash(app);

            IllegalStateException crash = new IllegalStateException("worker crashed");
            Thread worker = new Thread(() -> {
                throw crash;
            });
            worker.start();
            worker.join();

            assertEquals(List.of(crash), reachedSystem);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aCrashIsInTheCrashLogBeforeItIsPassedOn() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        RoomSdkApplication.useThisTestsApplication();
        // a crash logger made by an earlier test of this JVM keeps another application's folder
        LogManager.destroy("CRASH");
        File crashLog = new File(new File(new File(ApplicationUtils.getApplication().getFilesDir(), "wcrlog"), "CRASH"), "crash");
        // stands in for the system's handler, which ends the app: what the file holds then is all that is kept
        List<String> keptAtEnd = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> keptAtEnd.add(text(crashLog)));
        try {
            DefaultExceptionHandlerUitils.registerCrash(RuntimeEnvironment.getApplication());
            // the log thread is still busy with an earlier line when the crash comes
            WcrCommonExecutors.getInstance().logThread().execute(() -> {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }
            });

            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("worker crashed"));

            assertTrue(keptAtEnd.get(0).contains("worker crashed"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
