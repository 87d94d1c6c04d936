/*
 * Points the patch check at an HttpServer on a free loopback port whose info endpoint names patch
 * version 3 at a url on the same server. It checks that downLoadPatch stores version 3 for app
 * version 5.0 and writes the served bytes to the patch file. Completion is found by polling the
 * stored version.
 */
package com.garrora.xes.app.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.hotfix.download.TinkerDownPatchUtils;
import com.garrora.xes.app.xeslaunchstarter.StartTaskPool;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The start's patch download: the server's patch for this app version is fetched and kept. */
@RunWith(RobolectricTestRunner.class)
public class TinkerManagerTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(String path, String type, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void downLoadPatch_fetchesNewPatchAndStoresItsVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartTaskPool.await(); // the start's NoDependChildTask stores the app's own version on its pool
        PreferenceUtil.put(ValueMap.APP_VERSION, "5.0");
        // With port 0 the system picks the port, which is known right after create, so base and
        // the patchUrl in the JSON can be built before start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        byte[] patch = "patch-bytes".getBytes(StandardCharsets.UTF_8);
        serve("/v1/app/patch/info", "application/json", ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":{\"patchVersion\":\"3\","
                + "\"patchUrl\":\"" + base + "p.zip\",\"isRollBack\":0}}").getBytes(StandardCharsets.UTF_8));
        serve("/p.zip", "application/zip", patch);
        server.start();
        // The GAMMA bases of both server modes point at the local server, matching the GAMMA build
        // type passed below.
        ValueMap.SERVER_MODE.SERVER_APP.GAMMA = base;
        ValueMap.SERVER_MODE.SERVER_SASS.GAMMA = base;

        // The check runs once a process (the launcher's TinkerManagerDownTask may have run it already): a new check.
        Field instance = TinkerDownPatchUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        TinkerManager.downLoadPatch(app, ValueMap.BUILDTYPE.GAMMA);

        String key = ValueMap.APP_PATCH_DOWN_VERSION + "5.0";
        // Up to 200 polls of 50 ms, about ten seconds, stopping once 3 is stored.
        for (int i = 0; i < 200 && !"3".equals(PreferenceUtil.getStr(key)); i++) {
            Thread.sleep(50);
        }
        assertEquals("3", PreferenceUtil.getStr(key));
        // The patch file sits in the external cache dir when one exists, otherwise in the internal
        // cache dir.
        File file = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(),
                TinkerDownPatchUtils.PATCH_FILE);
        assertTrue(file.exists());
        assertEquals("patch-bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
