/*
 * Checks that the OkHttp client from AnyNetWorkManager still gets an answer when the primary
 * classroom host refuses connections, once it has been given the host config through
 * setMultiDomainRetryInterceptor. setUp starts a JDK HttpServer on a free loopback port that
 * serves one fixed JSON body for /v1/student/status. The test points the primary at a port nobody
 * listens on and the secondary at that server, then expects the secondary's 200 and body. tearDown
 * clears the interceptor before stopping the server and calling OnlineStart.restore().
 */
package com.garrora.xol.base.business.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.MultiHostConfigBean;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;
import okhttp3.Response;

/** The classroom API's hosts from the server's multi-host config: what the primary host can't take goes to a secondary. */
@RunWith(RobolectricTestRunner.class)
public class AnyNetWorkManagerMultiHostTest {
    private HttpServer backup;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Port 0 lets the system choose a free port, which the test reads back with
        // getAddress().getPort(). A backlog of 0 means the system default.
        backup = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backup.createContext("/v1/student/status", exchange -> {
            byte[] body = "{\"status\":\"authorized\"}".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the bytes written, so the response goes out with a fixed
            // length rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        backup.start();
    }

    @After
    public void tearDown() {
        // The interceptor is set on a shared instance, so it is reset to null here and no later
        // test inherits this host config.
        AnyNetWorkManager.getInstance().setMultiDomainRetryInterceptor(null);
        backup.stop(0);
        OnlineStart.restore();
    }

    @Test
    public void aRequestThePrimaryHostCannotTakeIsAnsweredByTheSecondary() throws Exception {
        int deadPort;
        // Binding port 0 and closing the socket at once leaves a port that nothing listens on
        // (unless another process takes it meanwhile), so connecting to the primary is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        String primary = "http://localhost:" + deadPort + "/";
        String secondary = "http://127.0.0.1:" + backup.getAddress().getPort() + "/";
        // The JSON has the shape of the multi-host config: one primary string and a secondary
        // array, which here holds a single entry.
        MultiHostConfigBean config = GsonUtils.parseJsonWithGson("{\"classroomApiHostConfig\":{\"primary\":\"" + primary
                + "\",\"secondary\":[\"" + secondary + "\"]}}", MultiHostConfigBean.class);

        AnyNetWorkManager.getInstance().setMultiDomainRetryInterceptor(config.getClassroomApiHostConfig());
        try (Response response = AnyNetWorkManager.getInstance().getOkhttpClient()
                .newCall(new Request.Builder().url(primary + "v1/student/status").build()).execute()) {
            assertEquals(200, response.code());
            assertEquals("{\"status\":\"authorized\"}", response.body().string());
        }
    }
}
