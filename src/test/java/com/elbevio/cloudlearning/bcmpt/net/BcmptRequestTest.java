/*
 * Sends QueryCommitTypeRequest through the library's networking to a local HttpServer that
 * ClConfig.BASE_URL points at, and checks both ends: the callback's result and the headers the
 * server received. Each test sets the JSON the handler will return in answer, then
 * queryCommitTypes enqueues the request and pumps the main looper until a callback fills its
 * result. A "000000" code is expected to reach onSuccess with the data list; another code is
 * expected to reach onError as a ClHttpException.
 */
package com.elbevio.cloudlearning.bcmpt.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.CommitTypeBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.request.QueryCommitTypeRequest;
import com.elbevio.cloudlearning.bcmpt.utils.SystemUtils;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The cloud-learning library's requests over real HTTP to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class BcmptRequestTest {
    private HttpServer server;
    /**
     * Set by the test before the request and read on the server's thread; the two references below
     * carry header values back the other way.
     */
    private final AtomicReference<String> answer = new AtomicReference<>();
    private final AtomicReference<String> studentHeader = new AtomicReference<>();
    private final AtomicReference<String> userAgent = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the cloud library among what it starts)
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/examServerSecondApp/queryCommitType", exchange -> {
            studentHeader.set(exchange.getRequestHeaders().getFirst(HttpCommonHeader.STUDENT_ID));
            userAgent.set(exchange.getRequestHeaders().getFirst(HttpCommonHeader.KEY_USER_AGENT));
            byte[] body = answer.get().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Port 0 lets the system pick a free port; the address is built from the one actually
        // bound.
        ClConfig.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
        server.stop(0);
    }

    /**
     * Returns the success list, the ClHttpException, or null if neither callback ran within 500
     * rounds of 20 ms, about 10 seconds.
     */
    private Object queryCommitTypes() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        new QueryCommitTypeRequest().enqueue(new NetCallback<List<CommitTypeBean>>() {
            @Override
            public void onSuccess(List<CommitTypeBean> data) {
                result.set(data);
            }

            @Override
            public void onError(ClHttpException e, String msg) {
                result.set(e);
            }
        });
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(20);
            // Runs the main looper each round so a callback posted there can fire.
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }

    @Test
    public void answerReachesTheCallerWithTheCommonHeadersSent() throws Exception {
        ClUserInfo.getInstance().setStudentId("stu-7");
        answer.set("{\"code\":\"000000\",\"data\":[{},{}]}");

        Object result = queryCommitTypes();

        assertTrue(String.valueOf(result), result instanceof List);
        assertEquals(2, ((List<?>) result).size());
        assertEquals("stu-7", studentHeader.get());
        // Compares the User-Agent up to its first space: for version name 1.2.3 a header
        // "XesApp/1.2.3 ..." gives "XesApp/1.2.3".
        assertEquals("XesApp/" + SystemUtils.getVersionName(RuntimeEnvironment.getApplication()),
                userAgent.get().substring(0, userAgent.get().indexOf(' ')));
    }

    @Test
    public void businessFailureCarriesTheServersCodeAndMessage() throws Exception {
        answer.set("{\"code\":\"A10001\",\"msg\":\"Class not found\",\"data\":null}");

        Object result = queryCommitTypes();

        assertTrue(String.valueOf(result), result instanceof ClHttpException);
        ClHttpException e = (ClHttpException) result;
        // Code and message are expected straight from the server's JSON: "A10001" and its msg
        // field.
        assertEquals("A10001", e.getCode());
        assertNotNull(e.getMessage());
        assertEquals("Class not found", e.getMessage());
    }
}
