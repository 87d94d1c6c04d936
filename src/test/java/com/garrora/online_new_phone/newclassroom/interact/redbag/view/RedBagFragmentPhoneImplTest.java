/*
 * Checks that the phone's red bag, shown by a playback START event, sends its opening to the
 * course API and shows the points returned. A local HTTP server on a free port answers every path
 * with one fixed reward of 3 points, and records the bodies posted to the answer path. setUp
 * registers the server's address for the app domain, sets the playback globals and attaches the
 * fragment; tearDown stops the server and restores the globals. Control passes from the main
 * looper to the server thread and back: the test clicks the bag, waits on the queue for the
 * request, then idles the looper until the points appear.
 */
package com.garrora.online_new_phone.newclassroom.interact.redbag.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The phone's red bag as the playback's content layer hosts it: its start shows the bag of the template's theme,
 * and opening it sends the open to the course API, whose points are then shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class RedBagFragmentPhoneImplTest {
    /**
     * The path whose request bodies the test inspects; other paths still get the same answer but
     * are not recorded.
     */
    static final String ANSWER = "/interaction/v1/message/answer";

    private HttpServer server;
    /**
     * Filled on the server's own thread and read by the test thread, so a blocking queue that poll
     * can wait on.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private RedBagFragmentPhoneImpl fragment;

    private ActivityController<CourseGameFragmentTest.GameHost> hostController;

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
        user.stuId = 7008;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        AppGlobal.getInstance().setIsPlayBack(true);

        // Port 0 lets the system pick a free port, read back through getAddress() below; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                // The whole request body is read before answering, whatever the path.
                body.transferTo(in);
            }
            if (ANSWER.equals(exchange.getRequestURI().getPath())) {
                answers.add(in.toString(StandardCharsets.UTF_8));
            }
            // Every request gets this answer: an excitation of type point with value 3, the number
            // the test later waits to see.
            byte[] answer = "{\"excitation\":{\"excitationType\":\"point\",\"excitationValue\":3}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Sends the app domain to this server, so the fragment's open reaches the handler above.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        CourseGameFragmentTest.GameHost host = hostController.get();
        fragment = new RedBagFragmentPhoneImpl();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        hostController.pause().stop().destroy();
        // stop(0) closes the server without waiting for exchanges still in progress.
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /** The playback's start of a red bag whose template gives the "excellent" theme. */
    private static InteractModel startOfRedBag() {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-8");
        data.put("actTempId", "t-8");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-8");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        // A START red bag event; the template's one task is keyed by q-8, matching the question
        // ids, and its stem text gives the theme.
        InteractModel model = InteractModel.deal(InteractEventType.RED_BAG, InteractEventState.START, data, "0.0");
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        model.setQuestionIds(queIds);
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-8\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-8\":{\"queId\":\"q-8\",\"queType\":\"redBag\",\"stem\":{\"example\":[{\"type\":\"text\",\"content\":\"excellent\"}]}}}}",
                InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theStartShowsTheBagAndItsOpeningShowsThePointsWon() throws Exception {
        fragment.getBaseVM().onInteractEvent(startOfRedBag());
        // Runs what the event posted right away; the one-second idle below then reaches the
        // delayed view.
        ShadowLooper.idleMainLooper();
        // the quick view starts a second after the event
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View root = fragment.getView();
        View bag = root.findViewById(R.id.img_init);
        assertEquals(View.VISIBLE, bag.getVisibility());

        // The request is made on another thread, so poll waits up to 10 s for the handler to
        // record the body, and null means nothing arrived.
        bag.performClick();
        ShadowLooper.idleMainLooper();
        String sent = answers.poll(10, TimeUnit.SECONDS);
        assertTrue("no open sent", sent != null);
        // The sent message carries liveId at its top level, while its body is itself a JSON string
        // that is parsed a second time to reach actId and the answer list.
        JSONObject message = new JSONObject(sent);
        assertEquals("live-8", message.getString("liveId"));
        JSONObject body = new JSONObject(message.getString("body"));
        assertEquals("act-8", body.getString("actId"));
        // The first answer names the event's single question, q-8.
        assertEquals("q-8", body.getJSONArray("answerList").getJSONObject(0).getString("queId"));

        TextView points = root.findViewById(R.id.red_bag_open_txt_num);
        // The reward comes back on the network thread and is shown through the main looper, so the
        // loop idles it every 20 ms until the text reads 3 or 10 s pass.
        long end = System.currentTimeMillis() + 10000;
        while (!"3".contentEquals(points.getText())) {
            assertTrue("points not shown", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Once the bag is opened, the confirm image is shown and the closed bag is gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_sure).getVisibility());
        assertEquals(View.GONE, bag.getVisibility());
    }
}
