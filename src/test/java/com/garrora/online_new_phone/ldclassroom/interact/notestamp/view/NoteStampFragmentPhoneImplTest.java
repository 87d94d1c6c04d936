/*
 * Checks the phone note-stamp fragment against a local HTTP server that answers every path with a
 * notes list: two notes of student 7017 for the my-notes path, an empty list for any other. setUp
 * replaces the app's live and user globals, points the app domain at the server and attaches the
 * fragment to a host activity. The test then drives the fragment's view model in a fixed order:
 * first the recovered interaction, which must fill my notes, then the teacher's stamp, which opens
 * the note detail. Clearing the request queue between the two steps means that only the fetch made
 * after closing the stamp is left to poll.
 */
package com.garrora.online_new_phone.ldclassroom.interact.notestamp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The phone's note stamp: back in a class where the student has handed in a note, the notes the server gives show in
 * my notes; the teacher's stamp on the student's note opens it large under the student's name, and putting it away
 * asks the server for my notes again.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteStampFragmentPhoneImplTest {
    /**
     * The one path that gets real notes; it is also the request expected again once the stamped
     * note is put away.
     */
    static final String MY_NOTES = "/interaction/v1/noteseal/myNotes";

    private HttpServer server;
    /**
     * Every path the server was asked, in arrival order. The server's handler thread adds to it,
     * so it must be a thread-safe queue; blocking lets the last check wait for a request.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * The globals in place before this test; tearDown puts them back.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private ActivityController<CourseGameFragmentTest.GameHost> host;
    private NoteStampFragmentPhoneImpl fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-17";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        // 7017 matches the stuId in the server's notes and in the teacher's stamp.
        user.stuId = 7017;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());

        // Port 0 lets the system pick a free port, which is read back when the domain is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            // The whole answer becomes {"notes":[...]}, with the two notes n-1 and n-2 for
            // MY_NOTES and [] for any other path.
            String notes = MY_NOTES.equals(path)
                    ? "[{\"noteId\":\"n-1\",\"stuId\":7017,\"uploadTime\":\"10:05\",\"noteImgs\":[\"http://127.0.0.1:1/a.png\"]},"
                    + "{\"noteId\":\"n-2\",\"stuId\":7017,\"uploadTime\":\"10:09\",\"noteImgs\":[\"http://127.0.0.1:1/b.png\"]}]"
                    : "[]";
            byte[] answer = ("{\"notes\":" + notes + "}").getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, the number the client reads as the body's
            // length.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Routes the fragment's app-domain requests to this server.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new NoteStampFragmentPhoneImpl();
        // commitNow attaches the fragment at once, so its view exists when the test starts.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    /**
     * A fresh map on each call, so the stamp's putAll cannot change the recovery's data; both
     * models share the act ids.
     */
    private static Map<String, Object> data() {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-17");
        data.put("actTempId", "t-17");
        return data;
    }

    /** The class's recovery: the note stamp started and the student's note was handed in. */
    private static InteractModel recoveredAfterHandingIn() {
        // The recovery state: the note stamp's START interaction and an upstream ANSWER holding a
        // question id, which stands for a note already handed in.
        RevertInteractMessage revert = GsonUtils.parseJsonWithGson("{\"upStream\":{\"ANSWER\":{\"ANSWER\":[{\"queId\":\"q-17\"}]}},"
                + "\"interaction\":[{\"module\":\"START\"}]}", RevertInteractMessage.class);
        InteractModel model = InteractModel.deal(InteractEventType.NOTE_SEAL, InteractEventState.START, data(), "0.0");
        model.setRevertInteractMessage(revert);
        return model;
    }

    /** The teacher's stamp: the class's correct result with the student's own note, stamped. */
    private static InteractModel stampOnMyNote() {
        Map<String, Object> data = data();
        // The correct-result fields are merged over the act ids, so the stamp names the same act
        // and student 7017, under the name 小明.
        data.putAll(GsonUtils.parseJsonWithGson("{\"module\":\"ANSWER\",\"command\":\"correctResult\",\"stuList\":[{"
                + "\"stuInfo\":{\"stuId\":7017,\"stuName\":\"小明\",\"avatar\":\"\"},"
                + "\"noteInfo\":{\"level\":1,\"sealed\":true,\"replyImgs\":[\"http://127.0.0.1:1/a.png\"]}}]}", Map.class));
        return InteractModel.deal(InteractEventType.NOTE_SEAL, InteractEventState.ANSWER, data, "0.0");
    }

    @Test
    public void myNotesShowAndTheTeachersStampOpensMyNoteLarge() throws Exception {
        View root = fragment.getView();
        fragment.getBaseVM().onRevertInteractMessage(recoveredAfterHandingIn());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, root.findViewById(R.id.note_main_view).getVisibility());
        ViewPager myNotes = root.findViewById(R.id.note_main_view).findViewById(R.id.view_pager);
        // Polls for at most 10 s until the my-notes pager has an adapter with a count of 1. Each
        // round runs the main looper and then sleeps 20 ms, giving the server thread time to
        // answer. The test fails with "my notes not shown" once the deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (myNotes.getAdapter() == null || myNotes.getAdapter().getCount() != 1) {
            assertTrue("my notes not shown", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(requests.contains(MY_NOTES));
        // Drops the recovery's requests, so the poll at the end sees only what was asked after
        // this point.
        requests.clear();

        fragment.getBaseVM().onInteractEvent(stampOnMyNote());
        ShadowLooper.idleMainLooper();
        View detail = root.findViewById(R.id.note_detail_view);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("小明", ((TextView) detail.findViewById(R.id.tv_note_title)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.stamp_close).getVisibility());

        detail.findViewById(R.id.stamp_close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, detail.getVisibility());
        // Waits up to 10 s for the first request made after the clear, which must be MY_NOTES
        // again.
        assertEquals(MY_NOTES, requests.poll(10, TimeUnit.SECONDS));
    }
}
