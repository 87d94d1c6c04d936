/*
 * Checks what the application's start leaves in the Robolectric process: ARouter's route index,
 * cached in shared preferences, and the static app component whose API client sends requests to
 * the app host. The second test points that host at a local HttpServer and restores the old host
 * in a finally block.
 */
package com.elbevio.jazhanghui.activity.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.alibaba.android.arouter.utils.Consts;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XesAPPTest {
    @Test
    public void startMakesTheRouteIndexKnownToARouter() {
        XesAPP app = (XesAPP) RuntimeEnvironment.getApplication();
        assertSame(app, XesAPP.getInstance());
        // The set holds the cached route class names; if it is null, contains throws and the test
        // fails, and String.valueOf shows the set on a failed assertion.
        Set<String> cached = app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE)
                .getStringSet(Consts.AROUTER_SP_KEY_MAP, null);
        assertTrue(String.valueOf(cached), cached.contains("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi"));
        assertTrue(String.valueOf(cached), cached.contains("com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"));
    }

    @Test
    public void startMakesTheAppGraphWhoseApiAsksTheAppHost() throws Exception {
        // Forces the application, and so its start, to exist before the host is changed.
        RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, which is read back below to build the host.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> asked = new AtomicReference<>();
        server.createContext("/", exchange -> {
            // The handler records the path on the server's thread; the AtomicReference makes that
            // write visible to the test thread.
            asked.set(exchange.getRequestURI().getPath());
            byte[] body = "{\"stat\":1,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Kept so the finally block can put the app's host back for later tests.
        String hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        try {
            // The API client is made on its first use, on the app's host then in force.
            XesApplicationUtil.INSTANCE.setHOST_RELEASE("http://127.0.0.1:" + server.getAddress().getPort());
            Map<String, String> params = new HashMap<>();
            params.put("areaCode", "010");
            try {
                XesAPPComponent.appComponent.retrofitHelper().getDefaultGrade(params).blockingFirst();
            } catch (RuntimeException answerNotRead) {
                // Only where the request went is checked here.
            }
            // Only the path is compared, so this holds even when the answer cannot be read as the
            // expected type.
            assertEquals("/backstage/xes/common/v1/defaultGradeInfo", asked.get());
        } finally {
            XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
            server.stop(0);
        }
    }
}
