/*
 * Hosts CourseGameFragmentPhone in GameHost, which records removed fragments and stopped
 * interactions, with AppGlobal set to playback. Tests feed start events built by startOfGame into
 * the fragment's view model. They read what reached the web view through Robolectric's last-loaded
 * URL, which holds both page URLs and bridge scripts. pageSays plays the page's side of the
 * bridge, and the main looper is idled, or advanced in time, so delayed work runs. The upload test
 * adds a local HttpServer for storage credentials and uploads and restores the storage domain
 * afterwards. The network test drops the active network and broadcasts the change.
 */
package com.garrora.xol.newclass.interact.coursegame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.net.retrofit_url.RetrofitUrlManager;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.manager.InteractLisenter;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import okhttp3.HttpUrl;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.coursegame.CourseGameFragmentPhone;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The phone's course game (CourseGameFragmentPhone) as the playback's content layer hosts it: the interaction's start opens the game's
 * page in its web view, and when the playback's interaction ends the page is told to stop, its game-over
 * reply shows the no-answer feedback, and the game closes. The game's recording is uploaded and evaluated, and the
 * page is told its address and score; a lost network is told while the game is open.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseGameFragmentTest {
    private FragmentActivity activityBefore;
    /**
     * The globals as setUp found them, put back in tearDown.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private GameHost host;
    private CourseGameFragmentPhone fragment;
    /**
     * Created only by the upload test; it stays null in the others, and tearDown skips the storage
     * cleanup then.
     */
    private HttpServer server;
    /**
     * The storage domain before the upload test changed it, restored in tearDown when present.
     */
    private HttpUrl storageBefore;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-3";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7002;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // Playback mode, matching the playback source type that startOfGame puts on every event.
        AppGlobal.getInstance().setIsPlayBack(true);

        // The host is created and resumed before the fragment is committed into its content view.
        host = Robolectric.buildActivity(GameHost.class).setup().get();
        fragment = new CourseGameFragmentPhone();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs work the fragment posted while it was attached.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
            AliyunUploadManager.getInstance().destroy(); // as the class does when it closes
            // Only a domain that existed before is put back; otherwise the local URL stays mapped.
            if (storageBefore != null) {
                RetrofitUrlManager.getInstance().putDomain(API.ONLINE_STORAGE_MATERIALS, storageBefore.toString());
            }
        }
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /** The playback's start message for a game question, as the content layer hands it on. */
    private static InteractModel startOfGame(String actId, String gameUrl) {
        // answerTime is 60; a start whose timestamp is at least that far in the past opens
        // nothing.
        Map<String, Object> ext = new HashMap<>();
        ext.put("answerTime", 60);
        Map<String, Object> data = new HashMap<>();
        data.put("actId", actId);
        data.put("ext", ext);
        // The start time is the synced clock's current milliseconds, stored as a double; a test
        // may overwrite it to move the start into the past.
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.COURSE_GAME, InteractEventState.START, data, "0.0");
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        // The question id q-1 must match the key of the task in the template map below, which
        // carries the game's coursewareId and URL.
        List<String> queIds = new ArrayList<>();
        queIds.add("q-1");
        model.setQuestionIds(queIds);
        // For the sorting URL the loaded page becomes that URL followed by
        // ?userId=7002&…&chapterId=live-3&coursewareId=cw-1&…, built from the user, the live and
        // this template.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-1\",\"tasks\":{\"q-1\":{\"queId\":\"q-1\","
                + "\"queType\":\"game\",\"game\":{\"gameName\":\"sorting\",\"coursewareId\":\"cw-1\","
                + "\"gameUrls\":[\"" + gameUrl + "\"]}}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    private String lastLoaded() {
        // Robolectric records every loadUrl, so this is either the last page URL or the last
        // javascript: script the bridge sent.
        return shadowOf(fragment.mGameWebView.getSystemWebView()).getLastLoadedUrl();
    }

    /** The page's side of the bridge: it queues a message, the app fetches the queue, the page returns it. */
    private void pageSays(JSONObject gameMessage) throws Exception {
        // The bridge first asks the page for its queue; the reply below is that queue, as a
        // one-element JSON array.
        fragment.mGameWebView.flushMessageQueue();
        JSONObject message = new JSONObject();
        // GameMsg2App carries the game's message as a string in data, so it is serialised before
        // being put in.
        message.put("handlerName", "GameMsg2App");
        message.put("data", gameMessage.toString());
        // The return URL is the bridge's fetch-queue reply scheme followed by the JSON array of
        // queued messages.
        fragment.mGameWebView.handlerReturnData("yy://return/_fetchQueue/[" + message + "]");
        // Runs the main-thread work the message triggers.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theStartOpensTheGamePageAndTheEndOfThePlaybackInteractionClosesIt() throws Exception {
        fragment.getBaseVM().onInteractEvent(startOfGame("act-5", "https://game.example/sorting/index.html"));
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, fragment.rootView.getVisibility());
        String url = lastLoaded();
        assertTrue(url, url.startsWith("https://game.example/sorting/index.html?userId=7002&"));
        assertTrue(url, url.contains("&chapterId=live-3&coursewareId=cw-1&"));
        // Robolectric loads no pages, so the page-finished callback is invoked by hand for the
        // loaded URL.
        fragment.mGameWebView.getWebViewClient().onPageFinished(fragment.mGameWebView, url);

        fragment.stopInteractPlayBack();
        ShadowLooper.idleMainLooper();
        String script = lastLoaded();
        // Stopping the playback interaction sends a GameMsg2Web stop message into the page through
        // the JavaScript bridge.
        assertTrue(script, script.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        assertTrue(script, script.contains("GameMsg2Web") && script.contains("stop"));

        pageSays(new JSONObject("{\"type\":\"game_over\",\"data\":{\"gameOver\":{\"answer_all_state\":\"no_answer\"},\"result\":[]}}"));
        // the phone's no-answer feedback stands alone over the hidden game
        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.feedback).getVisibility());
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.content_view).getVisibility());
        // While the feedback shows, the fragment has not yet been reported as removed.
        assertTrue(host.removed.isEmpty());

        // Advances the main looper's clock by 1.5 s so the delayed close runs. After that the game
        // is hidden, COURSE_GAME is reported stopped once and the fragment is reported removed
        // once.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, fragment.rootView.getVisibility());
        assertEquals(List.of(InteractEventType.COURSE_GAME), host.stopped);
        assertEquals(List.of(fragment), host.removed);
    }

    @Test
    public void aGameOverWithoutItsItemResultsStillEndsTheGame() throws Exception {
        fragment.getBaseVM().onInteractEvent(startOfGame("act-7", "https://game.example/sorting/index.html"));
        ShadowLooper.idleMainLooper();
        fragment.mGameWebView.getWebViewClient().onPageFinished(fragment.mGameWebView, lastLoaded());
        fragment.stopInteractPlayBack();
        ShadowLooper.idleMainLooper();

        // an answered end state, but the page sends no per-item results
        pageSays(new JSONObject("{\"type\":\"game_over\",\"data\":{\"gameOver\":{\"answer_all_state\":\"answer_right\"}}}"));

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, fragment.rootView.getVisibility());
        assertEquals(List.of(fragment), host.removed);
    }

    @Test
    public void aStartWithNoTimeLeftOpensNoGame() {
        InteractModel model = startOfGame("act-6", "https://game.example/sorting/index.html");
        // the teacher started it 61 s ago: nothing of the 60 s is left
        model.getData().put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - 61000);

        fragment.getBaseVM().onInteractEvent(model);
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, fragment.rootView.getVisibility());
    }

    @Test
    public void theGamesRecordingIsUploadedAndEvaluatedAndThePageToldItsAddressAndScore() throws Exception {
        // The storage service hands out the upload's credentials (the class asks for them when it opens).
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // Only the STS path gets the AES-encrypted credentials; every other path, including
            // uploads to the endpoint, gets 200 with an empty body. expireTime is one hour ahead
            // (3600000 ms) so the credentials count as valid.
            String reply = exchange.getRequestURI().getPath().equals("/storage/multiple/cloud/sts/v2/get")
                    ? XesSafeSystemUtils.encryptByAes("{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\","
                    + "\"expireTime\":" + (System.currentTimeMillis() + 3_600_000) + ",\"bucketName\":\"records\","
                    + "\"endpoint\":\"" + local + "\",\"cdnUrl\":\"https://cdn.example\"}") : "";
            byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Saved before being replaced, so tearDown can restore it.
        storageBefore = RetrofitUrlManager.getInstance().fetchDomain(API.ONLINE_STORAGE_MATERIALS);
        AnyNetWorkManager.getInstance().addDynamicDomain(API.ONLINE_STORAGE_MATERIALS, local);
        // A one-element array, because the callback lambda can only capture effectively final
        // variables.
        boolean[] credentials = new boolean[1];
        AliyunUploadManager.getInstance().getOssConfig(host, () -> credentials[0] = true);
        // Waits up to 250 rounds of 20 ms, about 5 s, for the credentials callback. Nothing is
        // asserted here; a missing credential shows up as a failure later.
        for (int i = 0; i < 250 && !credentials[0]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        fragment.getBaseVM().onInteractEvent(startOfGame("act-8", "https://game.example/speak/index.html"));
        ShadowLooper.idleMainLooper();
        fragment.mGameWebView.getWebViewClient().onPageFinished(fragment.mGameWebView, lastLoaded());

        // The page records the learner saying a sentence, to be scored.
        pageSays(new JSONObject("{\"type\":\"speech_recognition_start\",\"data\":{\"languages\":\"EN\",\"contentType\":2,"
                + "\"content\":\"good morning\",\"scoringRequired\":true}}"));
        // Ends the recording, which starts the upload and the evaluation.
        pageSays(new JSONObject("{\"type\":\"speech_recognition_over\"}"));

        String report = null;
        // Polls for up to 500 rounds, about 10 s, for a bridge script carrying the
        // speech_recognition_report message.
        for (int i = 0; i < 500 && report == null; i++) {
            ShadowLooper.idleMainLooper();
            String script = lastLoaded();
            report = script.contains("speech_recognition_report") ? script : null;
            Thread.sleep(20);
        }
        assertNotNull(report);
        // (the page's message, its escapes left out; the evaluation engine is not in this build: the speech SDK's
        // stand-in can't load it, so the evaluation scores 0)
        report = report.replace("\\", "");
        // audioUrl is the cdnUrl, then /classrecord/audios/, liveId live-3, an empty segment
        // (hence //), stuId 7002, and a file name starting rewav-.
        assertTrue(report, report.contains("{\"audioUrl\":\"https://cdn.example/classrecord/audios/live-3//7002/rewav-"));
        assertTrue(report, report.contains(".wav\",\"score\":0,"));
    }

    @Test
    public void aLostNetworkIsToldWhileTheGameIsOpen() throws Exception {
        fragment.getBaseVM().onInteractEvent(startOfGame("act-9", "https://game.example/sorting/index.html"));
        ShadowLooper.idleMainLooper();

        // A null active network makes the connectivity manager report no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The broadcast lets registered connectivity receivers react to the change.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits up to 250 rounds of 20 ms, about 5 s, for any toast.
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The toast uses a custom view, so its text is read from toast_text inside it.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.garrora.xol.base.business.R.id.toast_text);
        assertEquals("网络连接失败,请检查网络", toast.getText().toString());
    }

    /** The playback screen's side: it hears its interaction fragments come and go and their interactions end. */
    public static class GameHost extends FragmentActivity implements BaseTransactionFragment.IHandleFragmentLife, InteractLisenter {
        /**
         * Fragments passed to setFragmentRemove, in call order.
         */
        final List<Fragment> removed = new ArrayList<>();
        /**
         * Interaction types passed to stop, in call order.
         */
        final List<InteractEventType> stopped = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the AppCompat theme is in place before the window and
            // any fragment views are built.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void setFragmentReady(Fragment fragment) {
        }

        @Override
        public void setFragmentRemove(Fragment fragment) {
            removed.add(fragment);
        }

        @Override
        public void setFragmentDestroy(Fragment fragment) {
        }

        @Override
        public void stop(InteractEventType type) {
            stopped.add(type);
        }

        @Override
        public void addTextureView(TextureView textureView) {
        }

        @Override
        public void addSurfaceViewHolder(SurfaceHolder surfaceHolder) {
        }
    }
}
