/*
 * Starts a local server with the live and playback arrive endpoints, each of which records that it
 * was called. It stores a live id and a local user in AppGlobal and calls
 * SignInNetWorkLogic.arrive once with course status type live and once with playback. The live
 * answer carries a name, group and avatar that must replace the local user's values. The playback
 * answer has an empty name, which must leave the name as it is. The recorded list proves that each
 * call reached only its own endpoint, in order.
 */
package com.tormetra.lele.basic_business.online.signal.model.logics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.basic_business.online.signal.model.ArriveModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in: live lessons and playbacks sign in through their own requests; the answer's non-empty name, group and avatar replace the local ones. */
@RunWith(RobolectricTestRunner.class)
public class SignInNetWorkLogicTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
    }

    /**
     * Calls arrive and polls for up to 10 s, idling the main looper where the callbacks land. It
     * then asserts that no error came and returns the model, which is null if the wait timed out.
     */
    private static ArriveModel arrive() throws InterruptedException {
        AtomicReference<ArriveModel> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        SignInNetWorkLogic.arrive(new SignInNetWorkLogic.ArriveNetWorkCallBack() {
            @Override
            public void onSuccess(ArriveModel arriveModel) {
                result.set(arriveModel);
            }

            @Override
            public void onError(String msg) {
                error.set(String.valueOf(msg));
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(null, error.get());
        return result.get();
    }

    @Test
    public void liveAndPlaybackSignInThroughTheirOwnRequestsAndTheAnswerUpdatesTheStudent() throws Exception {
        // The handlers run on the server's thread while the test reads the list on its own, so a
        // thread-safe list is used.
        List<String> asked = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/classroom/account/v2/student/arrive", exchange -> {
            asked.add("live");
            byte[] answer = "{\"arriveStatus\":\"signed\",\"stuName\":\"Mia\",\"groupId\":3,\"avatar\":\"http://a/mia.png\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/classroom/account/v2/student/playback-arrive", exchange -> {
            asked.add("playback");
            byte[] answer = "{\"arriveStatus\":\"signed\",\"stuName\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Points the app domain at the local server once its port is known.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        LiveInfo live = new LiveInfo();
        live.liveId = "88";
        // The live info and the user are stored globally before any sign-in, because arrive takes
        // no arguments besides the callback.
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.userName = "local";
        AppGlobal.getInstance().setUserInfo(user);

        // The course status type decides which request arrive sends; live is expected to hit
        // /student/arrive.
        AppGlobal.getInstance().setCourseStatusType("live");
        ArriveModel signed = arrive();
        assertEquals(true, signed.isSigned());
        assertEquals("Mia", AppGlobal.getInstance().getUserInfo().userName);
        assertEquals(3, AppGlobal.getInstance().getUserInfo().groupId);
        assertEquals("http://a/mia.png", AppGlobal.getInstance().getUserInfo().avatar);

        // Playback is expected to hit /student/playback-arrive.
        AppGlobal.getInstance().setCourseStatusType("playback");
        arrive();
        // The empty stuName in the playback answer must not overwrite the name taken from the live
        // answer.
        assertEquals("Mia", AppGlobal.getInstance().getUserInfo().userName);
        assertEquals(List.of("live", "playback"), asked);
    }
}
