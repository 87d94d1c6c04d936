/*
 * Runs the A/B strategy fetch for two scenes against a local HTTP server, then checks what was
 * stored in preferences and what was sent back to fix the register strategy. The handler answers
 * the scene query with a hit for each scene, records the body of each solidification request and
 * returns 404 for any other path. After starting the fetch, the test polls the solidification flag
 * in preferences and idles the main looper between sleeps so posted callbacks run. It then asserts
 * on the stored tags and on the single recorded body.
 */
package com.elbevio.business.abtet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.utils.NetUtil;
import com.sun.net.httpserver.HttpExchange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The strategies of the home and register scenes, fetched and then fixed on the server. */
@RunWith(RobolectricTestRunner.class)
public class ABTestAgentTest {
    /**
     * Written from the server's handler thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> fixed = new CopyOnWriteArrayList<>();

    @Test
    public void homeTagIsTakenAndTheRegisterStatusAlreadyInForceIsFixed() throws Exception {
        // the run's one API server (AppApiServer): the strategies' NetManager is made once, with the host of its time
        String host = AppApiServer.use(exchange -> {
            // Both scenes come back with isHit true, the home scene tagged "1" and the register
            // scene tagged "A"; answer wraps them in the status "0" envelope.
            if (exchange.getRequestURI().getPath().equals("/backstage/xes/common/v1/strategy/getStrategiesByScene")) {
                answer(exchange, "[{\"scene\":\"HOME_SELECTION_SCENE\",\"isHit\":true,\"customTag\":\"1\"},"
                        + "{\"scene\":\"USER_REGISTER_AND_FILL_INFO\",\"isHit\":true,\"customTag\":\"A\"}]");
            } else if (exchange.getRequestURI().getPath().equals("/backstage/xes/common/v1/strategy/solidificationStrategy")) {
                // The body is kept as text so the assertions can search it for the customTag and
                // uid fields.
                fixed.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer(exchange, "true");
            } else {
                // A length of -1 means no response body, so the exchange is closed directly since
                // no stream is written.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        // Every host slot points at the local server, so whichever slot the strategy calls use
        // resolves to it.
        XesApplicationUtil.setHost(host, host, host, host, host, host, host, host, host, host);
        // Set before the fetch starts, since the body checks below read each request as plain JSON
        // text.
        PreferenceUtil.put(NetUtil.LOCAL_INTERFACE_ENCRYPT, false);

        ABTestAgent.INSTANCE.getStrategiesByScene("u1", new ArrayList<>(Arrays.asList(
                ABTestConfig.HomeStrategy.STRATEGY_SCENE, ABTestConfig.RegisterStrategy.STRATEGY_SCENE)));
        String flag = ABTestConfig.RegisterStrategy.KEY_STRATEGY_SCENE_SOLIDIFICATION_STATE;
        // Polls at most 200 times at 50 ms, about 10 s, and stops once the flag is true; it does
        // not fail on timeout, leaving that to the assertions below.
        for (int i = 0; i < 200 && !PreferenceUtil.getBoolFalse(flag); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // before the home screen starts, the server's home tag becomes the local one
        assertEquals("1", ABTestConfig.HomeStrategy.INSTANCE.getLOCAL_HOME_STRATEGY_STATUS());
        assertEquals("1", PreferenceUtil.getStr(ABTestConfig.HomeStrategy.STRATEGY_SCENE));
        // with no register status stored yet, the server's "A" comes in force and is fixed
        assertEquals(ABTestConfig.RegisterStrategy.LOCAL_REGISTER_STRATEGY_STATUS_OLD,
                ABTestConfig.RegisterStrategy.INSTANCE.getRegisterStrategyStatus());
        // One entry only: the register scene is fixed once, and no solidification request is made
        // for the home scene.
        assertEquals(1, fixed.size());
        assertTrue(fixed.get(0), fixed.get(0).contains("\"customTag\":\"A\""));
        assertTrue(fixed.get(0), fixed.get(0).contains("\"uid\":\"u1\""));
        assertTrue(PreferenceUtil.getBoolFalse(flag));
    }

    /**
     * Sends a 200 with the exact byte length of the enveloped body, then closes the response
     * stream, which ends the exchange.
     */
    private static void answer(HttpExchange exchange, String data) throws IOException {
        // Example: data "true" gives {"status":"0","msg":"ok","data":true}.
        byte[] body = ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
