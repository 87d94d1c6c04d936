/*
 * Starts a local HttpServer that answers the STS token path with whatever JSON the test stored in
 * answer and records each request's query string. setUp starts the server first, because its port
 * is only known then, runs OnlineStart.agreePolicy, and then points the network manager's dynamic
 * domain for the log token at that port. fetch calls StsTokenManager.fetchToken and polls the main
 * looper until a callback fires or a 10 s limit passes. The tests check that result: one asserts a
 * token on code 0, the other asserts a failure on code 401.
 */
package com.tormetra.lele.lib_base.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tormetra.lele.lib_base.business.aliyun.fulllink.base.LogTimeManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.base.StsTokenManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model.StsTokenModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The lele classroom's start (OnlineInit: device type, environment, log managers, network) and the
 * first request it makes possible: the log service's STS token, fetched from a server on this
 * machine named through the network manager's own domain table.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineInitTest {

    /**
     * A new server per test, stopped in tearDown, so no port or handler carries over.
     */
    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread, hence volatile; it must
     * be set before fetch runs.
     */
    private volatile String answer;
    /**
     * Set from the server thread and read by the test afterwards.
     */
    private final AtomicReference<String> traceId = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/alists/log/saasp/token", exchange -> {
            // Keeps only the query part, which the first test expects to begin with
            // "trace_id=Android-".
            traceId.set(exchange.getRequestURI().getQuery());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The length is the UTF-8 byte count, which is what the response body writes, not the
            // character count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // both classrooms' network managers name the log token's domain: the xol one is made before it is pointed here
        com.garrora.xol.base.business.http.AnyNetWorkManager.getInstance();
        // getPort reads the port the OS assigned, so the domain always matches this run's server.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.LOG_STS_TOKEN_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
        OnlineStart.restore();
    }

    /**
     * Returns once onSuccess has stored a token, onError has set failed, 10 s have passed, or the
     * thread is interrupted; after a timeout, token stays null and failed stays false.
     */
    private void fetch(AtomicReference<StsTokenModel.DataBean> token, AtomicBoolean failed) {
        StsTokenManager.fetchToken(new StsTokenManager.FetchTokenCallBack() {
            @Override
            public void onError() {
                failed.set(true);
            }

            @Override
            public void onSuccess(StsTokenModel.DataBean dataBean) {
                token.set(dataBean);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (token.get() == null && !failed.get() && System.currentTimeMillis() < end) {
            // Idling the main looper lets callbacks posted there run; the 10 ms sleep leaves the
            // request time to reach the server.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void theStartSetsThePhoneClassroomAndTheLogTokenIsFetchedFromTheServer() {
        // The phone device flag and the network API both come from the startup in setUp, before
        // any request.
        assertTrue(AppGlobal.getInstance().isPhoneDevice());
        assertNotNull(AnyNetWorkManager.getInstance().getApi());

        // code 0 with all three keys is the answer the manager accepts; server_unix_time is in
        // seconds.
        answer = "{\"code\":0,\"server_unix_time\":1700000000,\"data\":{\"access_key_id\":\"key-1\","
                + "\"access_key_secret\":\"secret-1\",\"security_token\":\"token-1\"}}";
        AtomicReference<StsTokenModel.DataBean> token = new AtomicReference<>();
        AtomicBoolean failed = new AtomicBoolean();
        fetch(token, failed);

        assertFalse(failed.get());
        assertEquals("token-1", token.get().getSecurity_token());
        assertTrue(StsTokenManager.isTokenLegal(token.get()));
        assertTrue(traceId.get(), traceId.get().startsWith("trace_id=Android-"));
        // The log clock follows the server's time (seconds) from the token answer.
        assertEquals(1700000000L, LogTimeManager.getInstance().getCurrentSecondTimeStamp(), 5);
    }

    @Test
    public void anAnswerWithAnErrorCodeIsAFailedFetch() {
        // A non-zero code with null data must end in onError, not onSuccess.
        answer = "{\"code\":401,\"server_unix_time\":1700000000,\"data\":null}";
        AtomicReference<StsTokenModel.DataBean> token = new AtomicReference<>();
        AtomicBoolean failed = new AtomicBoolean();
        fetch(token, failed);

        assertTrue(failed.get());
    }
}
