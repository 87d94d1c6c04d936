/*
 * Checks the hand-up request end to end against a local HTTP server registered as the app domain.
 * The server handler saves the request body and answers {"stat":1}. handUdOrDown("up") is called
 * with a callback that records either the answer prefixed by its option or the error. The test
 * then pumps the main looper until one of these arrives or 10 seconds pass. It requires no error,
 * the answer paired with "up", and a request body carrying that state.
 */
package com.garrora.xol.newclass.newclassroom.handup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.basic_business.newclassroom.handup.OnlineNetCallBack;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hand-up: raising the hand posts its state to the classroom server and the answer comes back with that state. */
@RunWith(RobolectricTestRunner.class)
public class HandUpVewModelTest {
    /**
     * Created inside the test rather than in a setup method, so tearDown checks for null in case
     * the test failed before it was assigned.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    @Test
    public void raisingTheHandPostsItsStateAndTheAnswerComesBackWithIt() throws Exception {
        // Carries the request body from the server's handler thread to the test thread.
        AtomicReference<String> body = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/classroom/student/v1/hands", exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"stat\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The server's context matches any path beginning with /classroom/student/v1/hands; a
        // request to any other path gets the server's default 404 and ends in onError.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        AtomicReference<String> answered = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        new HandUpVewModel(RuntimeEnvironment.getApplication()).handUdOrDown("up", new OnlineNetCallBack<String>() {
            @Override
            public void onSuccess(String s, String option) {
                answered.set(option + ":" + s);
            }

            @Override
            public void onError(Throwable throwable, String option) {
                failed.set(throwable);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // Robolectric's main looper runs only when idled, so each round idles it to deliver any
        // callback posted there, then sleeps 10 ms while the network thread works.
        while (answered.get() == null && failed.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked first so that a failed call reports its throwable instead of only a null answer.
        assertEquals(null, failed.get());
        // onSuccess joins option and body with a colon, so "up" and the server's {"stat":1} give
        // up:{"stat":1}.
        assertEquals("up:{\"stat\":1}", answered.get());
        // The body doubles as the failure message, so a mismatch shows exactly what was posted.
        assertTrue(body.get(), body.get().contains("\"state\":\"up\""));
    }
}
