/*
 * Builds the phone's sync-screen views by hand inside the course game's host activity and wires
 * them through SynScreenHolder with the activity's BaseLayerCourseVM. It then pushes a photo-wall
 * message over the tutor channel. setUp swaps the live, user and teacher globals, serves the
 * sync-screen data path from a local HttpServer that queues each query, and reconnects
 * TutorPomeloManager to a local PomeloTestServer. The test waits with its own await, which also
 * runs main-looper work, and then checks the photo list, the view model's flip value and the data
 * request. tearDown destroys the activity before dismissing the channel.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.newclassroom.syncscreen.PhoneSyncScreenView;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;
import com.sun.net.httpserver.HttpServer;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The sync screen as the courseware layer wires it (its holder on the phone's sync-screen view): the teacher's photo
 * wall over the tutor channel shows the class's photos on the wall, and the holder asks the class server for the
 * sync screen's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class SynScreenHolderTest {
    /**
     * The only path with a handler; requests to any other path get the HttpServer's 404.
     */
    static final String SYNC_DATA = "/interaction/v2/sync-screen/data";

    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private TeacherInfo teacherBefore;
    private HttpServer server;
    private PomeloTestServer pomelo;
    /**
     * Blocking so the test can wait with a timeout for a query offered on the server thread.
     */
    private final BlockingQueue<String> queries = new LinkedBlockingQueue<>();
    /**
     * Reuses the course game test's host, which implements the fragment-life and interaction
     * listener interfaces.
     */
    private ActivityController<CourseGameFragmentTest.GameHost> host;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal global = AppGlobal.getInstance();
        liveBefore = global.getmLiveInfo();
        userBefore = global.getUserInfo();
        teacherBefore = global.getmTeacherInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-47";
        global.setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7047;
        global.setUserInfo(user);
        TeacherInfo teacher = new TeacherInfo();
        // lecturerId 88 and liveId live-47 are the values expected in the sync-screen data query.
        teacher.lecturerId = "88";
        global.setmTeacherInfo(teacher);
        global.setmClassInfo(new ClassInfo());

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(SYNC_DATA, exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // An empty object is enough: the test only checks the request's query, not what the
            // holder does with the reply.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        // begin() returns the started server, so it can be assigned directly.
        pomelo = new PomeloTestServer().begin();
        JSONObject gate = new JSONObject().put("rid", "tutor-47").put("rtype", 2);
        // uid 7047 matches the stuId set above, and both objects name room tutor-47.
        JSONObject enter = new JSONObject().put("rid", "tutor-47").put("rtype", 2).put("uid", 7047);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        // setup() takes the activity through create, start and resume.
        host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the screen clears the sync screen's view model, which takes its listener off the tutor channel.
        host.pause().stop().destroy();
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        OnlineStart.restore();
    }

    /**
     * Polls for up to 10000 ms. Each round runs the main looper's pending work, so callbacks
     * posted from the socket or HTTP threads take effect, then sleeps 20 ms. A condition still
     * false after about 500 rounds fails with timed out.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void theTeachersPhotoWallShowsTheClassPhotos() throws Exception {
        CourseGameFragmentTest.GameHost activity = host.get();
        // The board, the screen and the sync-screen view share one FrameLayout; the sync view gets
        // a fixed 1176 by 660 px size.
        FrameLayout content = new FrameLayout(activity);
        FrameLayout board = new FrameLayout(activity);
        PhoneSyncScreenView syncScreenView = new PhoneSyncScreenView(activity);
        ConstraintLayout screen = new ConstraintLayout(activity);
        ImageView image = new ImageView(activity);
        TextView owner = new TextView(activity);
        LoadingView loading = new LoadingView(activity);
        content.addView(board);
        content.addView(screen);
        content.addView(syncScreenView, new FrameLayout.LayoutParams(1176, 660));
        // -1 is MATCH_PARENT in both directions, so the content fills the activity window.
        activity.setContentView(content, new ViewGroup.LayoutParams(-1, -1));
        // Scoped to the activity, so destroying the activity in tearDown clears this model.
        BaseLayerCourseVM courseVM = ViewModelProviders.of(activity).get(BaseLayerCourseVM.class);
        SynScreenHolder.createSynScreenHolder().setHolderControlContent(board, syncScreenView, screen, image, owner,
                loading, activity, courseVM);

        JSONArray photos = new JSONArray()
                .put(new JSONObject().put("stuId", "7047").put("stuName", "小明").put("contentUrl", "http://127.0.0.1:1/a.png"))
                .put(new JSONObject().put("stuId", "7048").put("stuName", "小刚").put("contentUrl", "http://127.0.0.1:1/b.png"));
        // The photo wall's state: total 2 matches the two list entries, and answerId ans-47 is
        // expected later as the view model's flip value.
        JSONObject body = new JSONObject().put("actionType", "contentControl").put("contentType", "photoWall")
                .put("action", "select").put("states", new JSONObject().put("photoWall",
                        new JSONObject().put("total", 2).put("answerId", "ans-47").put("list", photos)));
        // body is put in as a string, and msg is stringified again in the push, so the payload is
        // JSON nested two levels as strings.
        JSONObject msg = new JSONObject().put("type", "message").put("parentType", "syncScreen")
                .put("sendTime", 1700000200L).put("body", body.toString());
        pomelo.push("onChat", new JSONObject().put("route", "onChat").put("msg", msg.toString()));

        // findViewById returns null until the photo wall's RecyclerView is in the sync view's
        // tree.
        await(() -> syncScreenView.findViewById(R.id.rv_syncscreen_photowall) != null);
        RecyclerView shown = syncScreenView.findViewById(R.id.rv_syncscreen_photowall);
        assertEquals(View.VISIBLE, syncScreenView.getVisibility());
        // One adapter item for each pushed photo: 2.
        assertEquals(2, shown.getAdapter().getItemCount());
        assertEquals("ans-47", courseVM.getSynScreenFlip().getValue());
        // Waits up to 10 s for the holder's data request; the query is also the failure message,
        // or null if none came.
        String query = queries.poll(10, TimeUnit.SECONDS);
        assertTrue(query, query != null && query.contains("liveId=live-47") && query.contains("lecturerId=88"));
    }
}
