/*
 * Checks the phone homework-praise fragment end to end under Robolectric, with a local HTTP server
 * registered as the app's API domain. setUp saves the process-wide live and user globals, puts in
 * a test live, learner, teacher and class, starts the server, and attaches the fragment to a
 * resumed host activity. The test sends a START event through the fragment's view model and checks
 * the header and the student grid. It then waits for the card request that the server thread
 * records, and drives the main looper until the board turns visible. tearDown stops the server and
 * puts back the saved live and user info.
 */
package com.garrora.online_new_phone.newclassroom.interact.homeworkpraise.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The phone's homework praise (live class; the attendance and complete praises share its board): its start shows
 * the class's line and the praised students, asks the praise API for the learner's own card, and the answer (on the
 * list) shows the board in its on-list layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class HomeWorkPraiseFragmentPhoneImplTest {
    /**
     * The handler matches this path exactly. Only requests on it are recorded and get the card
     * body; every other path is answered with an empty JSON object.
     */
    private static final String CARD = "/interaction/v1/praise/personalization";

    private HttpServer server;
    /**
     * Filled on the HTTP server's handler thread and read on the test thread. A blocking queue
     * lets the test wait with a timeout instead of racing the network call.
     */
    private final BlockingQueue<String> cardRequests = new LinkedBlockingQueue<>();
    /**
     * AppGlobal is a singleton shared by every test in the process, so its live info is saved here
     * and put back in tearDown.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * Attached with commitNow in setUp, so its view exists before any test body runs.
     */
    private HomeWorkPraiseFragmentPhoneImpl fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        LiveInfo live = new LiveInfo();
        // The live id the fragment reads from AppGlobal while handling the praise.
        live.liveId = "live-15";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        // The learner's own student id. It also appears first in the event's stuList.
        user.stuId = 1501;
        user.userName = "小红";
        AppGlobal.getInstance().setUserInfo(user);
        // Empty teacher and class objects, so code that reads these globals finds them set.
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());

        // Port 0 lets the OS pick a free port, which is read back when the domain is registered.
        // Backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            if (CARD.equals(exchange.getRequestURI().getPath())) {
                // The raw, undecoded query is stored, so the later check sees the parameters
                // exactly as the client sent them.
                cardRequests.add(exchange.getRequestURI().getRawQuery());
                // The final visibility checks depend on this body being the learner's card answer.
                answer = "{\"code\":200,\"data\":{\"boardStatus\":1}}".getBytes(StandardCharsets.UTF_8);
            }
            // The declared length must equal the bytes written. With a positive length the
            // response is sent as a fixed-length body.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Runs after start so the bound port is known. From here on, every request the app makes
        // to API.APP_DOMAIN reaches this server.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        // setup() drives the host through create, start and resume, so LiveData observers and
        // fragment transactions run as they would on screen.
        CourseGameFragmentTest.GameHost host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup().get();
        fragment = new HomeWorkPraiseFragmentPhoneImpl();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work that attaching posted to the main looper before the test sends events.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    @Test
    public void theStartShowsThePraisedStudentsAndTheLearnersCardPutsTheBoardOnList() throws Exception {
        // Gson into a raw Map gives nested maps and lists, with numbers as Double. The student ids
        // here are JSON strings, so they stay strings.
        Map<String, Object> data = new Gson().fromJson("{\"actId\":\"act-15\",\"praiseMap\":{"
                + "\"stuList\":[{\"name\":\"小红\",\"stuId\":\"1501\"},{\"name\":\"李雷\",\"stuId\":\"11\"}],"
                + "\"classInfoDto\":{\"className\":\"三班\",\"tutorName\":\"王老师\"},"
                + "\"action\":{\"total\":2}}}", Map.class);
        // Put in as a double to match the number type Gson produces. It is taken from the
        // synchronized clock so the event reads as current.
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        // START of HOMEWORKPRAISE goes through the same view-model entry point the classroom uses.
        fragment.getBaseVM().onInteractEvent(
                InteractModel.deal(InteractEventType.HOMEWORKPRAISE, InteractEventState.START, data, "0.0"));
        // Handling the event posts view updates; idling the looper applies them before the
        // asserts.
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        // The header joins the tutorName and className from classInfoDto, tutor first, around a
        // middle dot.
        assertEquals("王老师·三班", ((TextView) root.findViewById(R.id.tv_class_info)).getText().toString());
        RecyclerView grid = root.findViewById(R.id.rv_rank_list);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the window lays the grid out on its next frame
        // One grid item for each entry in stuList: two here.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Child 1 shows the second stuList entry, so the adapter keeps the list's order.
        assertEquals("李雷", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_stu_name)).getText().toString());

        // The card request leaves from a network thread, so the test waits up to ten seconds for
        // the server to see it.
        String query = cardRequests.poll(10, TimeUnit.SECONDS);
        // poll returns null on timeout, which fails here with a readable message.
        assertTrue("the learner's card not asked for", query != null);
        // The event's actId is sent as the interactionId query parameter.
        assertTrue(query, query.contains("interactionId=act-15"));

        // the board waits hidden for the card; on the list, it shows the on-list container and the card
        View content = root.findViewById(R.id.cl_content_area);
        // The card answer is handled off the main thread and its UI work posted. The loop idles
        // the looper and sleeps until the board turns visible, and fails once ten seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (content.getVisibility() != View.VISIBLE) {
            assertTrue("the board not shown", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Besides the content area, the outer background and the learner's card must both be
        // visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.v_content_outer_bg).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_my_rank_card).getVisibility());
    }
}
