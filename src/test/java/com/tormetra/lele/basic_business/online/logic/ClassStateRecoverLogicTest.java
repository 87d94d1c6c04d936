/*
 * Starts a local HttpServer on a free port, points API.APP_DOMAIN at it, and calls both recover
 * requests of ClassStateRecoverLogic. The student-list handler records the query and answers with
 * a group id and name. From that, the test checks that the state request sends stuId and that the
 * answer is parsed. The function-list handler answers 200 with no body, and the test expects
 * onError with the parse-error text and no success. Teardown stops the server and restores the
 * start state.
 */
package com.tormetra.lele.basic_business.online.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.ClassStateMessage;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Class-state recovery: the student's state is asked by stuId and parsed; an answer that parses to nothing is an error. */
@RunWith(RobolectricTestRunner.class)
public class ClassStateRecoverLogicTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    /**
     * Polls for up to 10 s until either reference is set, idling the main looper on each pass
     * because the callbacks are posted there. On timeout it returns without failing and leaves the
     * assertions to fail.
     */
    private static <T> void await(AtomicReference<T> ok, AtomicReference<String> err) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ok.get() == null && err.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theStateIsAskedByStudentAndAnEmptyAnswerIsAnError() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // base url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/classroom/student/v1/recover/student-list", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            byte[] answer = "{\"groupId\":7,\"groupName\":\"Lions\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/classroom/student/v1/recover/function-list", exchange -> {
            // A length of -1 tells HttpServer to send no response body, so the client gets an
            // empty answer.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Set after start so the real port is known; requests to the app domain then go to this
        // server.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        AtomicReference<ClassStateMessage> state = new AtomicReference<>();
        AtomicReference<String> stateError = new AtomicReference<>();
        ClassStateRecoverLogic.getClassroomRecoverData("4321", new ClassStateRecoverLogic.RecoverStateCallBack<ClassStateMessage>() {
            @Override
            public void onSuccess(ClassStateMessage message) {
                state.set(message);
            }

            @Override
            public void onError(String message) {
                // String.valueOf turns a null message into text, so the wait loop still sees that
                // an error arrived.
                stateError.set(String.valueOf(message));
            }
        });
        await(state, stateError);
        assertNull(stateError.get());
        // The state request must carry exactly the student id as stuId.
        assertEquals("stuId=4321", query.get());
        assertEquals(7, state.get().getGroupId());
        assertEquals("Lions", state.get().getGroupName());

        AtomicReference<ClassStateFunctionInfo> functions = new AtomicReference<>();
        AtomicReference<String> functionsError = new AtomicReference<>();
        ClassStateRecoverLogic.getClassroomFunctionRecoverData(new ClassStateRecoverLogic.RecoverStateCallBack<ClassStateFunctionInfo>() {
            @Override
            public void onSuccess(ClassStateFunctionInfo info) {
                functions.set(info);
            }

            @Override
            public void onError(String message) {
                functionsError.set(String.valueOf(message));
            }
        });
        await(functions, functionsError);
        assertNull(functions.get());
        // An empty body must parse to nothing and be reported with this exact message.
        assertEquals("数据解析异常", functionsError.get());
    }
}
