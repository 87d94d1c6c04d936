/*
 * Exercises the view model behind a stripped-down voice barrage fragment against one local HTTP
 * server that serves both the app domain and the storage domain. setUp fills AppGlobal with a
 * playback live and learner and records every request's path and body in a queue. Answer posts get
 * a point excitation of 3 in reply. tearDown stops the server and restores the saved globals. The
 * tests call the view model's upload and submit methods directly, then idle the main looper until
 * the test fragment's hooks fire, and inspect both the hooks and the recorded requests.
 */
package com.garrora.xol.newclass.interact.voicebarrage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.voicebarrage.vm.VoiceBarrageVm;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

/**
 * The voice barrage in a playback: the learner's recording goes up to the storage service as a wav,
 * the recognised sentence is sent as the answer, and the fragment shows the score and the points the
 * server granted, or (for an ungraded question) goes on to the barrage with the sentence.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceBarrageFragmentTest {
    private HttpServer server;
    /**
     * Each entry is a pair of path and body; the server thread adds them and request() takes them
     * off in arrival order.
     */
    private final BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    /**
     * These three fields keep AppGlobal's live info, user and playback flag from before setUp, so
     * that tearDown can restore them for later tests.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private BarrageFragment fragment;
    private VoiceBarrageVm vm;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-8";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7003;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        AppGlobal.getInstance().setIsPlayBack(true);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                body.transferTo(in);
            }
            String path = exchange.getRequestURI().getPath();
            // ISO-8859-1 maps every byte to exactly one char, so multipart bodies with raw file
            // bytes decode without loss and their ASCII part headers can still be matched with
            // contains.
            requests.add(new String[]{path, in.toString(StandardCharsets.ISO_8859_1)});
            // Only paths ending in /message/answer get the excitation reply, and its value of 3 is
            // what the first test expects as pointNum.
            String reply = path.endsWith("/message/answer")
                    ? "{\"excitation\":{\"excitationType\":\"point\",\"excitationValue\":3}}" : "{}";
            byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
            // Every reply is labelled as JSON, including the "{}" sent for the upload.
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, local);
        // Both domains point at the same server, so the upload and the answer are told apart only
        // by path in request().
        AnyNetWorkManager.getInstance().addDynamicDomain(API.ONLINE_STORAGE_MATERIALS, local);

        BarrageHost host = Robolectric.buildActivity(BarrageHost.class).setup().get();
        fragment = new BarrageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The view model can be taken once the fragment is attached. The act id set on it is what
        // getActId feeds to the calls in the tests, and what the answer body is checked against.
        vm = fragment.getBaseVM();
        vm.setActId("act-7");
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /**
     * Idles up to 500 times with 20 ms sleeps, about 10 seconds, and stops early once done holds.
     * It does not fail on timeout, so the asserts that follow report it. The last idle runs
     * anything posted after the final check.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes queued requests in arrival order and discards any with another path until one matches,
     * returning null once no request arrives for 5 seconds. Skipped entries are lost, so a test
     * must ask for requests in the order they are sent: the upload first, then the answer.
     */
    private String[] request(String path) throws InterruptedException {
        String[] r;
        while ((r = requests.poll(5, java.util.concurrent.TimeUnit.SECONDS)) != null) {
            if (r[0].equals(path)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void theRecordingIsUploadedAndTheRightSentenceIsScoredWithTheServersPoints() throws Exception {
        // The temp file holds only four bytes; the test checks the upload's part header and
        // content type, not the audio.
        File wav = File.createTempFile("barrage", ".wav");
        Files.write(wav.toPath(), new byte[]{'R', 'I', 'F', 'F'});

        vm.uploadWav(vm.getActId(), "shootYourBullet", "en", wav.getPath());
        String[] upload = request("/storage/multi-media/upload/audio");
        assertNotNull(upload);
        // The multipart part must be named FILE and carry the temp file's own name.
        assertTrue(upload[1], upload[1].contains("name=\"FILE\"; filename=\"" + wav.getName() + "\""));
        assertTrue(upload[1], upload[1].contains("audio/x-wav"));

        // This is the graded submit, whose expected score line pairs the recognised sentence with
        // true.
        vm.submitAnswer(vm.getActId(), "q-2", "voice", "apple", "An Apple a day", wav.getPath(), "pass");
        // Waits for onSubmitSuccess, which can only follow the server's reply to the answer post.
        idleUntil(() -> fragment.submitted != null);

        assertEquals(List.of("An Apple a day:true"), fragment.scores);
        String[] answer = request("/interaction/v1/message/answer");
        assertNotNull(answer);
        // The message's body field is a JSON string nested in the message, so it is parsed twice.
        JSONObject body = new JSONObject(new JSONObject(answer[1]).getString("body"));
        assertEquals("act-7", body.getString("actId"));
        JSONObject sent = body.getJSONArray("answerList").getJSONObject(0);
        assertEquals("An Apple a day", sent.getString("answer"));
        assertEquals(100, sent.getInt("score"));
        // The 3 comes from the excitation in the server's reply to the answer path.
        assertEquals(3, fragment.submitted.pointNum);
        assertEquals(IncentiveBundle.AnswerResult.Correct, fragment.submitted.answerResult);
    }

    @Test
    public void anUngradedSentenceGoesOnToTheBarrage() throws Exception {
        // Uses q-3 with empty strings where the graded call passed "apple" and the wav path; the
        // test expects barrage mode instead of a score.
        vm.submitAnswer(vm.getActId(), "q-3", "voice", "", "hello there", "", "pass");
        idleUntil(() -> !fragment.barrages.isEmpty());

        assertEquals(List.of("hello there"), fragment.barrages);
        assertTrue(fragment.scores.isEmpty());
    }

    /** The voice barrage screen with no views of its own: it keeps what the fragment is told to show. */
    public static class BarrageFragment extends AbstractVoiceBarrageFragment<ViewBinding> {
        /**
         * The two lists record onShowScore calls as "answer:isRight" and enterBarrageMode calls,
         * and submitted keeps the last bundle given to onSubmitSuccess; the tests read them only
         * after idling the main looper.
         */
        final List<String> scores = new ArrayList<>();
        final List<String> barrages = new ArrayList<>();
        IncentiveBundle submitted;

        @Override
        protected int setLayout() {
            // No layout resource is given; the view comes from getViewBinding instead.
            return 0;
        }

        @Override
        protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // ViewBinding has the single method getRoot, so a lambda that returns a bare
            // FrameLayout is the whole binding.
            return () -> root;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }

        /**
         * The start, stop, finish and revert hooks do nothing because the tests call the view
         * model directly instead of sending interaction events.
         */
        @Override
        protected void start(InteractModel interactModel) {
        }

        @Override
        protected void stop(InteractModel interactModel) {
        }

        @Override
        protected void finish(InteractModel interactModel) {
        }

        @Override
        protected void revert(InteractModel interactModel) {
        }

        @Override
        protected void enterBarrageMode(String answer) {
            barrages.add(answer);
        }

        @Override
        protected void onInteractStart(Map data, InteractionTemplateMapInfo interactionTemplateMapInfo) {
        }

        @Override
        protected void onSubmitSuccess(IncentiveBundle bundle) {
            submitted = bundle;
        }

        @Override
        protected void onShowScore(String answer, boolean isRight) {
            scores.add(answer + ":" + isRight);
        }
    }

    /** The playback screen's side of an interaction fragment's life. */
    public static class BarrageHost extends FragmentActivity implements BaseTransactionFragment.IHandleFragmentLife {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it is already in force when the
            // activity and its fragments are created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        /**
         * The fragment life callbacks are left empty because the host only has to implement the
         * interface the fragment reports to.
         */
        @Override
        public void setFragmentReady(Fragment fragment) {
        }

        @Override
        public void setFragmentRemove(Fragment fragment) {
        }

        @Override
        public void setFragmentDestroy(Fragment fragment) {
        }
    }
}
