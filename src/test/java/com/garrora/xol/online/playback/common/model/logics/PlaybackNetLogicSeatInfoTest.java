/*
 * Checks that the playback seat-info request reaches the seat path with the query isNew=true, and
 * that the whole JSON answer body becomes one PlaybackSeatInfo. setUp starts a local HttpServer
 * that records the query and sends back a fixed body, then points the app domain at it. The test
 * waits on a latch that any of the three callbacks releases, then checks the recorded query and
 * each parsed field, including the nested statistics and the badge list. tearDown stops the server
 * and restores the start state.
 */
package com.garrora.xol.online.playback.common.model.logics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The learner's playback seat info: the whole answer body is the seat info (points, ratios, title statistics, badges). */
@RunWith(RobolectricTestRunner.class)
public class PlaybackNetLogicSeatInfoTest {
    private HttpServer server;
    /**
     * Set on the server's handler thread and read by the test thread once the latch opens, so it
     * is held in an AtomicReference.
     */
    private final AtomicReference<String> query = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Port 0 lets the system pick a free port, and backlog 0 means the system default, so
        // parallel runs do not clash on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/classroom/student/v3/seat", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"answerRightRatio\":\"80%\",\"point\":\"12\",\"finishedRate\":\"50%\",\"remainPoint\":3,"
                    + "\"statistics\":{\"totalWinPinYin\":\"xueba\",\"totalWinStepSize\":5,\"energyValue\":33},"
                    + "\"badges\":[\"http://127.0.0.1/badge.png\"]}").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count of the body, which is what the content length
            // must match.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Sends the app domain's requests to the port this server was actually bound to.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        OnlineStart.restore();
    }

    @Test
    public void theWholeAnswerIsTheSeatInfo() throws Exception {
        AtomicReference<PlaybackSeatInfo> seat = new AtomicReference<>();
        // Every callback counts down, so an error or a network failure also ends the wait, and the
        // assertNotNull below then fails the test.
        CountDownLatch done = new CountDownLatch(1);
        PlaybackNetLogic.getPlaybackClassmateSeatInfo(new PlaybackNetLogic.NetWorkCallBack<PlaybackSeatInfo>() {
            @Override
            public void onSuccess(PlaybackSeatInfo model) {
                seat.set(model);
                done.countDown();
            }

            @Override
            public void onError(String errMsg) {
                done.countDown();
            }

            @Override
            public void onNetErr() {
                done.countDown();
            }
        });

        // A false result here means no callback arrived within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The request must carry exactly this one parameter and nothing else.
        assertEquals("isNew=true", query.get());
        PlaybackSeatInfo info = seat.get();
        assertNotNull(info);
        assertEquals("12", info.getPoint());
        assertEquals(3, info.getRemainPoint());
        assertEquals("80%", info.getAnswerRightRatio());
        assertEquals("50%", info.getFinishedRate());
        assertEquals("xueba", info.getStatistics().getTotalWinPinYin());
        assertEquals(5, info.getStatistics().getTotalWinStepSize());
        assertEquals(33, info.getStatistics().getEnergyValue());
        assertEquals("http://127.0.0.1/badge.png", info.getBadges().get(0));
    }
}
