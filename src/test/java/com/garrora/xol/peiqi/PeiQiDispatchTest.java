/*
 * These tests cover the accompany class's player module. Each test builds an
 * XyzPlayerDispatchManager and gives it a fake video (X) player and a fake courseware (Y) player,
 * which record calls in fields instead of playing. It also gets a callback that collects play-mode
 * changes, and the SOURCE list, whose first dispatch already happens in setUp. Tests then send
 * teacher-channel messages through onMessage ("playCtr" sync, "compose" update), or fire position
 * events through the callback the manager registered on the fake video, and assert what the fakes
 * recorded. Two more tests cover other parts: one fetches the download service by its ARouter
 * path, and one loads the source list from a loopback server to check the success and error
 * callbacks.
 */
package com.garrora.xol.peiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.GsonManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.newclassroom.courseware.service.IXDownloadService;
import com.garrora.xol.newclass.newclassroom.peiqi.IItsEventCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.IItsPlayer;
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoEventCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoPlayer;
import com.garrora.xol.newclass.newclassroom.peiqi.IXVideoStatusCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.PeiQiSourceModel;
import com.garrora.xol.newclass.newclassroom.peiqi.XyzPlayerState;
import com.garrora.xol.newclass.newclassroom.peiqi.model.XPlayerCurrentInfo;
import com.garrora.xol.peiqi.api.network.PeiQiSourceLogic;
import com.garrora.xol.peiqi.api.utils.IXDownloadServiceImp;
import com.garrora.xol.peiqi.api.utils.InitTalMMPController;
import com.garrora.xol.peiqi.controller.dispatch.XyzPlayerDispatchManager;

import com.sun.net.httpserver.HttpServer;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

/** The accompany class's player module: its download provider by route, and the X/Y player dispatch. */
@RunWith(RobolectricTestRunner.class)
public class PeiQiDispatchTest {
    /**
     * Current item A at 2000 ms with status 1. A is a 60000 ms video with a type-1 pause attach
     * from 30000 to 35000. B is a 40000 ms video, C is a type-1 courseware item on page-7, and D
     * is a video that comes after C.
     */
    private static final String SOURCE = "{\"curResId\":\"A\",\"curType\":0,\"curStatus\":1,\"curOffset\":2000,"
            + "\"resources\":["
            + "{\"id\":\"A\",\"type\":0,\"play\":1,\"duration\":60000,"
            + "\"attaches\":[{\"id\":\"q1\",\"index\":1,\"type\":1,\"pause\":1,\"fromOffset\":30000,\"toOffset\":35000}]},"
            + "{\"id\":\"B\",\"type\":0,\"play\":1,\"duration\":40000},"
            + "{\"id\":\"C\",\"type\":1,\"pageId\":\"page-7\"},"
            + "{\"id\":\"D\",\"type\":0,\"play\":1,\"duration\":10000}]}";

    /**
     * Every play mode the dispatch callback reports, in order.
     */
    private final List<XyzPlayerState> modes = new ArrayList<>();
    /**
     * The X player handed to the manager; its fields are what the tests assert on.
     */
    private final FakeVideo video = new FakeVideo();
    private final FakeCourseware courseware = new FakeCourseware();
    private XyzPlayerDispatchManager manager;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them

        // init comes first, and setSourceMessage comes last, after the players and callback are
        // set, so the first dispatch reaches the fakes and adds one entry to modes.
        manager = new XyzPlayerDispatchManager();
        manager.init();
        manager.setXVideoPlayer(video);
        manager.setItsPlayer(courseware);
        manager.setIDispatchCallBack(modes::add);
        manager.setSourceMessage(GsonManager.getModel(PeiQiSourceModel.class, SOURCE));
    }

    @After
    public void tearDown() {
        // Clears the controller's initialised flag, which the download-route test sees set, so the
        // next test starts uninitialised.
        InitTalMMPController.Companion.getInstance().setInited(false);
        OnlineStart.restore();
    }

    @Test
    public void theDownloadRouteGivesTheServiceInitialised() throws Exception {
        // ARouter keeps one provider a process: an earlier class's course load may have made (and initialised) it
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        // Allows reading the static providers map whatever its declared access, so the cached
        // IXDownloadServiceImp can be removed before navigating.
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).remove(IXDownloadServiceImp.class);
        // As CourseWareLoadManager.getDownLoadServer asks for it.
        Object service = ARouter.getInstance().build("/peiqi/xdownload").navigation();
        // navigation returns a plain Object, so it is checked as the implementation class and then
        // read through the service interface.
        assertTrue(service instanceof IXDownloadServiceImp);
        assertTrue(((IXDownloadService) service).getIsInited());
    }

    @Test
    public void theSourceListPlaysTheCurrentVideoAndTheVideosAfterIt() {
        // After setUp alone, the manager is in X mode and has reported a mode exactly once.
        assertEquals(XyzPlayerState.X_PLAYER, manager.getCurrentPlayMode());
        assertEquals(1, modes.size());
        assertTrue(video.loaded);
        assertTrue(video.shown);
        assertFalse(courseware.shown);
        // A runs on into B; the courseware C ends the list.
        assertEquals("[A@2000, B@0]", video.played);
        // The list is expected to start playing at once.
        assertTrue(video.playImmediately);
    }

    @Test
    public void aSyncToACoursewareSwitchesToTheYPlayerOnItsPage() {
        // A sync to C at offset 0, with resourceType 1 and curStatus 1. The manager should switch
        // to Y, start C's page-7, load and show the courseware, and hide the video.
        manager.onMessage(playCtr("sync", "C", 0, 1, 1));

        assertEquals(XyzPlayerState.Y_PLAYER, manager.getCurrentPlayMode());
        assertEquals("page-7", courseware.started);
        assertTrue(courseware.loaded);
        assertTrue(courseware.shown);
        assertFalse(video.shown);
    }

    @Test
    public void playbackCrossingAPauseSegmentStopsTheVideoAtItsStart() {
        // The arguments are position, resource id, 0 and duration. At 29800 ms the pause segment
        // at 30000 has not been reached, so no seek is recorded.
        video.events.OnCurrentPosition(29800, "A", 0, 60000);
        assertEquals(null, video.seek);
        // At 30100 ms the segment start has been crossed, so the video is sent back to 30000 and
        // held paused.
        video.events.OnCurrentPosition(30100, "A", 0, 60000);
        assertEquals("A@30000 play=false", video.seek);
    }

    @Test
    public void playbackCrossingAPausedClipStopsTheVideoAtTheClipEnd() {
        // Replaces the source with one video whose only attach is a type-4 paused clip from 10000
        // to 20000.
        manager.setSourceMessage(GsonManager.getModel(PeiQiSourceModel.class,
                "{\"curResId\":\"A\",\"curType\":0,\"curStatus\":1,\"curOffset\":2000,\"resources\":["
                        + "{\"id\":\"A\",\"type\":0,\"play\":1,\"duration\":60000,\"attaches\":["
                        + "{\"id\":\"c1\",\"index\":1,\"type\":4,\"pause\":1,\"fromOffset\":10000,\"toOffset\":20000}]}]}"));

        video.events.OnCurrentPosition(9900, "A", 0, 60000);
        // Crossing 10000 ms here leads to a seek to 20000, the clip's end, unlike the type-1
        // segment, which stops at its start.
        video.events.OnCurrentPosition(10100, "A", 0, 60000);
        // The clip is skipped over: the video waits, paused, where the clip ends.
        assertEquals("A@20000 play=false", video.seek);
    }

    @Test
    public void aComposeUpdateAddsAPauseSegmentThatThenStopsTheVideo() {
        // The compose body is built the way parsed channel JSON arrives: nested maps and lists,
        // with numbers as doubles.
        Map<String, Object> segment = new HashMap<>();
        segment.put("id", "q2");
        segment.put("type", 1.0);
        segment.put("pause", 1.0);
        segment.put("fromOffset", 10000.0);
        segment.put("toOffset", 12000.0);
        List<Object> segments = new ArrayList<>();
        segments.add(segment);
        Map<String, Object> resource = new HashMap<>();
        resource.put("id", "A");
        resource.put("play", 1.0);
        resource.put("attaches", segments);
        List<Object> resources = new ArrayList<>();
        resources.add(resource);
        Map<String, Object> body = new HashMap<>();
        body.put("type", "update");
        body.put("resources", resources);
        TeacherPomeloManager.ChatMessage compose = new TeacherPomeloManager.ChatMessage();
        compose.type = "compose";
        compose.body = body;
        // An "update" for A adds pause segment q2 from 10000 to 12000, which the video did not
        // have in SOURCE.
        manager.onMessage(compose);

        video.events.OnCurrentPosition(9900, "A", 0, 60000);
        video.events.OnCurrentPosition(10100, "A", 0, 60000);
        // Crossing 10000 ms now stops the video at the new segment's start.
        assertEquals("A@10000 play=false", video.seek);
    }

    @Test
    public void aSyncFarBehindTheServerSeeksAndResumes() {
        // The player reports 2000 ms while the server says A is at 9000, which is 7000 ms behind.
        video.info.setCur_play_position(2000);
        manager.onMessage(playCtr("sync", "A", 9000, 0, 1));

        // The manager seeks to the server's position with play=true and also calls resume.
        assertEquals("A@9000 play=true", video.seek);
        assertTrue(video.resumed);
    }

    @Test
    public void theFetchedSourceListIsHandedOnOnlyWhenTheServerAnswers200() throws Exception {
        // Atomic, so the handler thread reads the status the test thread set before the second
        // request.
        AtomicInteger status = new AtomicInteger(200);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/classroom-ai/condition/resource/v4/getAllResource", exchange -> {
            byte[] body = SOURCE.getBytes(StandardCharsets.UTF_8);
            // Both answers carry the same valid SOURCE body; only the status code differs.
            exchange.sendResponseHeaders(status.get(), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());
            BlockingQueue<Object> results = new LinkedBlockingQueue<>();
            PeiQiSourceLogic.IPeiQiSourceCallBack callBack = new PeiQiSourceLogic.IPeiQiSourceCallBack() {
                @Override
                public void onSuccess(Response<ResponseBody> response, PeiQiSourceModel model) {
                    results.add(model);
                }

                @Override
                public void onError(Response<ResponseBody> response, Throwable throwable) {
                    // Queues the response code when there is a response, or else the throwable, so
                    // the queue shows which error path ran.
                    results.add(response != null ? (Object) response.code() : throwable);
                }
            };

            PeiQiSourceLogic.getPeiQiCourseWareResource(callBack);
            Object fetched = next(results);
            assertTrue(String.valueOf(fetched), fetched instanceof PeiQiSourceModel);
            assertEquals("A", ((PeiQiSourceModel) fetched).getCurResId());
            // All four resources, A to D, are parsed from the answer.
            assertEquals(4, ((PeiQiSourceModel) fetched).getResources().size());

            status.set(503);
            PeiQiSourceLogic.getPeiQiCourseWareResource(callBack);
            // A 503 with a valid body goes to onError with that code, not to onSuccess.
            assertEquals(503, next(results));
        } finally {
            server.stop(0);
        }
    }

    /** The answer arrives on the network thread or, as on a device, on the main thread. */
    private static Object next(BlockingQueue<Object> results) throws InterruptedException {
        // Waits up to 10 s. Each round idles the main looper so callbacks posted there run, then
        // polls 20 ms for callbacks from the network thread. On timeout it returns null, and the
        // caller's assertion fails.
        long end = System.currentTimeMillis() + 10_000;
        Object result = null;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            result = results.poll(20, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    /**
     * Builds a "playCtr" message as it would arrive from the teacher channel; type selects the
     * command, such as "sync".
     */
    private static TeacherPomeloManager.ChatMessage playCtr(String type, String fromId, long fromOffset,
                                                            int resourceType, int curStatus) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("fromId", fromId);
        // Numbers arrive from the channel's JSON as doubles.
        body.put("fromOffset", (double) fromOffset);
        body.put("resourceType", (double) resourceType);
        body.put("curStatus", (double) curStatus);
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        message.type = "playCtr";
        message.body = body;
        return message;
    }

    /**
     * X player that only records: load and release toggle loaded, show and hide toggle shown, and
     * resume sets resumed. played holds the last list as "[id@startPos, ...]", and seek holds the
     * last seek as "id@time play=bool". events keeps the callback the manager registers, so tests
     * can send position events.
     */
    private static class FakeVideo implements IXVideoPlayer {
        boolean loaded;
        boolean shown;
        boolean resumed;
        boolean playImmediately;
        String played;
        String seek;
        IXVideoEventCallBack events;
        /**
         * Returned as the player's current info; its duration is preset to A's 60000 ms, and tests
         * set the current position on it.
         */
        final XPlayerCurrentInfo info = new XPlayerCurrentInfo();

        FakeVideo() {
            info.setCur_play_duration(60000);
        }

        @Override public void load() { loaded = true; }
        @Override public boolean isLoad() { return loaded; }
        @Override public void show() { shown = true; }
        @Override public void hide() { shown = false; }
        @Override public boolean isShow() { return shown; }

        @Override
        public void play(List<PeiQiSourceModel.Resources> resource, Boolean isPlayImmediately) {
            StringBuilder text = new StringBuilder("[");
            for (PeiQiSourceModel.Resources r : resource) {
                // A separator is added only once the builder holds more than the opening "[", so
                // the first entry has none in front.
                text.append(text.length() > 1 ? ", " : "").append(r.getId()).append('@').append(r.startPos);
            }
            played = text.append(']').toString();
            playImmediately = isPlayImmediately;
        }

        @Override public void prePlay(List<PeiQiSourceModel.Resources> resource, Boolean isPlayImmediately) { }
        @Override public int updateFileInfo(List<PeiQiSourceModel.Resources> resource, Boolean isPlayImmediately) { return 0; }
        @Override public int resume() { resumed = true; return 0; }
        @Override public int pause() { return 0; }
        @Override public int stop() { return 0; }

        @Override
        public int seek(String mediaId, long time, boolean isPlay) {
            seek = mediaId + "@" + time + " play=" + isPlay;
            return 0;
        }

        @Override public int setVolume(float volume) { return 0; }
        @Override public int speedPlay(float rate, long duration) { return 0; }
        @Override public long getPlayablePosition() { return 0; }
        @Override public XPlayerCurrentInfo getCurrentInfo() { return info; }
        @Override public void release() { loaded = false; }
        @Override public void sendStartClass() { }
        @Override public void setVideoStatusCallBack(IXVideoStatusCallBack statusCallBack) { }
        @Override public void setIXVideoEventCallBack(IXVideoEventCallBack callBack) { events = callBack; }
    }

    /**
     * Y player that records load state (load sets it; unload and release clear it), visibility,
     * and the page passed to startPlay; loadPage and preLoadPage are ignored.
     */
    private static class FakeCourseware implements IItsPlayer {
        boolean loaded;
        boolean shown;
        String started;

        @Override public void load() { loaded = true; }
        @Override public void unload() { loaded = false; }
        @Override public boolean isLoad() { return loaded; }
        @Override public void show() { shown = true; }
        @Override public void hide() { shown = false; }
        @Override public boolean isShow() { return shown; }
        @Override public void release() { loaded = false; }
        @Override public void loadPage(String pageId) { }
        @Override public void preLoadPage(String pageId) { }
        @Override public void startPlay(String pageId) { started = pageId; }
        @Override public void setEventCallBack(IItsEventCallBack callBack) { }
    }
}
