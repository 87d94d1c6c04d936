package com.garrora.xol.online.playback.common.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel;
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
import java.util.List;

/** The study room's view model: the room's video resources become the player's lines. */
@RunWith(RobolectricTestRunner.class)
public class StudyRoomVMTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The view model runs with a new, empty LiveInfo in the global singleton.
        AppGlobal.getInstance().setmLiveInfo(new LiveInfo());
        // Port 0 lets the system pick a free port, which is read back when the domain is pointed
        // at the server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // the room's resources, encrypted as the request asks
        answer("/studyroom/resource/v1/all", XesSafeSystemUtils.encryptByAes("{\"code\":0,\"data\":{\"offset\":0,"
                + "\"videoResource\":[{\"mp4\":[{\"resolutionRatio\":\"1080p\",\"encUrl\":[\"http://127.0.0.1/v.mp4\"],"
                + "\"encKey\":\"k\",\"encIv\":\"i\"}]}],"
                + "\"coursewareStructure\":{\"videoDurationMs\":60000,\"videoId\":\"v1\"}}}"));
        // The history answer names the same videoId, v1, as the courseware structure, with offset
        // 5; the test expects it back as mLastPlayTime 5000.
        answer("/playback/v2/student/history/last-time", "{\"videoId\":\"v1\",\"offset\":5}");
        server.start();
        // Sends every APP_DOMAIN request to the loopback server, so both registered paths are
        // answered locally.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        OnlineStart.restore();
    }

    /**
     * Registers a fixed 200 answer for one path; the Content-Length is the UTF-8 byte count, not
     * the character count.
     */
    private void answer(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Test
    public void theRoomsVideoPlaysWholeOnItsLine() throws Exception {
        StudyRoomVM vm = new StudyRoomVM(RuntimeEnvironment.getApplication());
        vm.initResources(null);
        PlaybackAIViewModel model = null;
        // Polls up to 200 times, 50 ms apart (about 10 s), and idles the main looper each round so
        // a value posted there reaches the LiveData.
        for (int i = 0; i < 200 && model == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            model = vm.getPlaybackAIViewModelLD().getValue();
        }
        assertNotNull(model);
        assertEquals(5000L, model.mLastPlayTime);
        List<PlaybackPlayerModel> line = model.playerMap.get(0);
        assertEquals(1, line.size());
        assertEquals("http://127.0.0.1/v.mp4", line.get(0).url);
        assertEquals(0L, line.get(0).offset);
        assertEquals(60000L, line.get(0).duration);
    }
}
