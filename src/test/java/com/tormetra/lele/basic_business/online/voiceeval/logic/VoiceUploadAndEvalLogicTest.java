/*
 * Serves the speech-recognition path from a local JDK HttpServer and points AnyNetWorkManager's
 * storage-materials domain at it. It then checks that VoiceUploadAndEvalLogic.getSpeechRecognition
 * sends nothing for an empty URL, and that for a real URL it posts that URL in a JSON body and
 * passes the parsed score and text to onSuccess. The callbacks arrive through the main looper, so
 * the test pumps that looper until a result, an error or a ten-second deadline. tearDown stops the
 * server and restores start-up state.
 */
package com.tormetra.lele.basic_business.online.voiceeval.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceUploadAndEvalLogicTest {
    /**
     * Kept in a field so tearDown can stop it even when an assertion fails partway.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Still null if HttpServer.create threw before the assignment.
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    @Test
    public void aRecordingIsRecognisedByTheStorageServiceAndAnEmptyUrlAsksNothing() throws Exception {
        // Atomics, because the handler runs on the server's own thread while the test thread reads
        // the values.
        AtomicReference<String> asked = new AtomicReference<>();
        AtomicInteger requests = new AtomicInteger();
        // Port 0 has the OS choose a free port, which is read back through getAddress when the
        // domain is registered.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/storage/speech/speechRecognition", exchange -> {
            requests.incrementAndGet();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                // The raw request body is kept so the test can check the fileUrl the client sent.
                asked.set(body.toString("UTF-8"));
            }
            // The reply carries totalScore 86.5 and text "good morning", which the final asserts
            // expect to reach ResultBundle.
            byte[] answer = "{\"totalScore\":86.5,\"text\":\"good morning\",\"fileUrl\":\"http://files/a.wav\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The trailing slash lets the endpoint path be appended directly to this base URL.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.ONLINE_STORAGE_MATERIALS,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AtomicReference<ResultBundle> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        VoiceUploadAndEvalLogic.NetWorkCallBack<ResultBundle> callBack = new VoiceUploadAndEvalLogic.NetWorkCallBack<ResultBundle>() {
            @Override
            public void onSuccess(ResultBundle data) {
                result.set(data);
            }

            @Override
            public void onError(String msg) {
                // A null message is replaced with "error" so the wait loop below still sees an
                // error and stops early.
                error.set(msg == null ? "error" : msg);
            }
        };

        // The empty URL goes first; the request count of 1 asserted later shows that this call
        // contacted nothing.
        VoiceUploadAndEvalLogic.getSpeechRecognition("", callBack);
        VoiceUploadAndEvalLogic.getSpeechRecognition("http://files/a.wav", callBack);
        long end = System.currentTimeMillis() + 10000;
        // Idling the main looper delivers callbacks posted there, and the short sleep gives the
        // server thread time to answer. The loop ends on a result, an error or after 10000 ms.
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNull(error.get());
        // One request for two calls: only the non-empty URL reached the server.
        assertEquals(1, requests.get());
        assertEquals("http://files/a.wav", new org.json.JSONObject(asked.get()).getString("fileUrl"));
        // Compared with a 0.001 tolerance because totalScore is a float.
        assertEquals(86.5f, result.get().totalScore, 0.001f);
        assertEquals("good morning", result.get().text);
    }
}
