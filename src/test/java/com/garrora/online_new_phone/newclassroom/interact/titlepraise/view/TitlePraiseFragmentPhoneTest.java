/*
 * Checks the phone's title praise fragment in a live class. A local server answers the
 * personalization path with a card whose off-list message is set and records that request's query;
 * it answers every other path with an empty object. setUp points the app domain at the server,
 * sets a learner whose student id is not on the praised list, and attaches the fragment. One test
 * sends a START and waits for both the student grid and the card text. One places the fragment by
 * the courseware rectangle posted on the bus. One shows that a START with null data does not stop
 * the next START from filling the grid.
 */
package com.garrora.online_new_phone.newclassroom.interact.titlepraise.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.online_new_phone.R;
import com.google.gson.Gson;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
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
 * The phone's title praise (live class): its start shows the titled students in the praise grid and asks the praise
 * API for the learner's own card; the learner, not on the list, sees the card's off-list message from the answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class TitlePraiseFragmentPhoneTest {
    /**
     * The card path; only its raw query string is recorded.
     */
    static final String CARD = "/interaction/v1/praise/personalization";

    private HttpServer server;
    /**
     * Filled on the server's thread and polled by the test thread.
     */
    private final BlockingQueue<String> cardRequests = new LinkedBlockingQueue<>();
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private TitlePraiseFragmentPhone fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-13";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        // Student 1301 matches neither entry of the praise list, which uses 11 and 12.
        user.stuId = 1301;
        user.userName = "小明";
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            if (CARD.equals(exchange.getRequestURI().getPath())) {
                cardRequests.add(exchange.getRequestURI().getRawQuery());
                // The card's answer: board status 0 with the off-list message fields, one of which
                // the test waits to see.
                answer = ("{\"code\":200,\"data\":{\"boardStatus\":0,\"offBoardMessage\":\"继续加油\","
                        + "\"titleOffBoardNoTitle\":\"再努力一点就能获得称号\"}}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        CourseGameFragmentTest.GameHost host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup().get();
        fragment = new TitlePraiseFragmentPhone();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    /** The teacher's start of a title praise of two students titled xueba. */
    private static InteractModel startOfPraise() {
        // Gson turns the JSON into a plain Map holding a list of two students who share one title,
        // with a total of 2; Gson reads JSON numbers in such a map as doubles, and the timestamp
        // below is likewise a double.
        Map<String, Object> data = new Gson().fromJson("{\"actId\":\"act-13\",\"praiseMap\":{"
                + "\"allStuList\":[{\"name\":\"李雷\",\"stuId\":\"11\",\"totalWinPinYin\":\"xueba\"},"
                + "{\"name\":\"韩梅梅\",\"stuId\":\"12\",\"totalWinPinYin\":\"xueba\"}],"
                + "\"action\":{\"total\":2},"
                + "\"praiseInfo\":{\"currentTitle\":\"xueba\",\"praiseList\":[{\"title\":\"xueba\"}]}}}", Map.class);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        return InteractModel.deal(InteractEventType.TITLE_PRAISE, InteractEventState.START, data, "0.0");
    }

    @Test
    public void theStartShowsTheTitledStudentsAndTheLearnersOffListCard() throws Exception {
        fragment.getBaseVM().onInteractEvent(startOfPraise());
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        RecyclerView grid = root.findViewById(R.id.rv_allstu_list);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the window lays the grid out on its next frame
        // Both students on the list become grid items, in the given order.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("李雷", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_stu_name)).getText().toString());

        // The request is made off the main thread, so poll waits up to 10 s; the query must carry
        // the event's activity id as interactionId.
        String query = cardRequests.poll(10, TimeUnit.SECONDS);
        assertTrue("the learner's card not asked for", query != null);
        assertTrue(query, query.contains("interactionId=act-13"));

        // not titled, so not on the list: the card says what the no-title learner needs
        TextView offList = root.findViewById(R.id.tv_off_board_msg);
        // The card answer is shown through the main looper, so the loop idles it every 20 ms until
        // the no-title text appears or 10 s pass.
        long end = System.currentTimeMillis() + 10000;
        while (!"再努力一点就能获得称号".contentEquals(offList.getText())) {
            assertTrue("the off-list message not shown", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, offList.getVisibility());
    }

    @Test
    public void theCoursewareAreaPlacesThePraise() {
        try {
            // The rectangle from (40, 20) to (600, 335) must give a layout 600 - 40 = 560 wide and
            // 335 - 20 = 315 high, with margins of 40 on the left and 20 on top.
            LiveDataBus.get().withSticky("courseware_position", RectF.class).setValue(new RectF(40, 20, 600, 335));
            ShadowLooper.idleMainLooper();

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.getView().getLayoutParams();
            assertEquals(560, lp.width);
            assertEquals(315, lp.height);
            assertEquals(40, lp.leftMargin);
            assertEquals(20, lp.topMargin);
        } finally {
            // Kept in finally so the bus is torn down even when an assertion fails.
            LiveDataBus.get().destroy();
        }
    }

    @Test
    public void aStartWithoutDataLeavesTheNextStartShown() {
        // A START with null data comes first, with no looper idle between it and the valid START.
        fragment.getBaseVM().onInteractEvent(
                InteractModel.deal(InteractEventType.TITLE_PRAISE, InteractEventState.START, null, "0.0"));
        fragment.getBaseVM().onInteractEvent(startOfPraise());
        ShadowLooper.idleMainLooper();

        RecyclerView grid = fragment.getView().findViewById(R.id.rv_allstu_list);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // The second START must still fill the grid with its two students.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
