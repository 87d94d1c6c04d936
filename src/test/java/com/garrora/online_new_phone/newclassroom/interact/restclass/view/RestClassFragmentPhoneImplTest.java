/*
 * Checks the phone's break countdown as a playback event drives it. setUp starts a local server
 * that counts requests to the in-class settlement path and answers them with a fixed settlement.
 * It then points the app domain at that server, sets live-class globals with playback off, and
 * attaches the fragment. The test switches playback on before sending START and STOP events
 * through the view model. Between the two events it advances the main looper's clock to check the
 * countdown text and colour; the AppGlobal rest flag and the bus value under the break key show
 * whether a break is on.
 */
package com.garrora.online_new_phone.newclassroom.interact.restclass.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The phone's break page as the playback's content layer hosts it: its start counts the break down (the last ten
 * seconds in red) and asks for no in-class settlement (a live class's only); its stop ends the break.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class RestClassFragmentPhoneImplTest {
    /**
     * Bus key whose Boolean value the test reads as the break state: TRUE after START, FALSE after
     * STOP.
     */
    private static final String BREAK = "comment_breakbetweenclasses_isclick";
    /**
     * Incremented on the server's thread and read on the test thread, so an atomic counter.
     */
    private final AtomicInteger settlementAsked = new AtomicInteger();
    private HttpServer server;
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private ActivityController<CourseGameFragmentTest.GameHost> host;
    private RestClassFragmentPhoneImpl fragment;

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
        // Starts with playback off; the test turns it on itself before the first event.
        AppGlobal.getInstance().setIsPlayBack(false);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the settlement path has a handler here, and the count it keeps must stay at 0 for a
        // playback break.
        server.createContext("/classroom/basic/v1/student/in-class-settlement", exchange -> {
            settlementAsked.incrementAndGet();
            byte[] answer = ("{\"stuId\":7008,\"stuName\":\"Amy\",\"stuAvatar\":\"\",\"honorTitle\":\"学霸\","
                    + "\"honorTitleIndex\":\"2\",\"isTitleUpHalfArea\":true,\"isCoinUpHalfArea\":true,\"coinPoint\":5,"
                    + "\"totalWinPinYin\":\"3\",\"titleMasterContext\":\"答题能力\",\"titleSlaveContext\":\"前10%\","
                    + "\"coinMasterContext\":\"金币\",\"coinSlaveContext\":\"12\",\"mainMasterContext\":\"本节课你是学霸\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // From here on, requests for the app domain go to this server.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new RestClassFragmentPhoneImpl();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
        server.stop(0);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    @Test
    public void thePlaybacksBreakCountsDownAndItsStopEndsTheBreak() {
        // Playback is turned on before the event, so the fragment sees a playback break when it
        // handles START.
        AppGlobal.getInstance().setIsPlayBack(true);
        Map<String, Object> ext = new HashMap<>();
        // The break length is a string of seconds: 90 s shows as 01:30, one minute and thirty
        // seconds.
        ext.put("answerTime", "90");
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-8");
        data.put("ext", ext);
        fragment.getBaseVM().onInteractEvent(InteractModel.deal(InteractEventType.RESTCLASS, InteractEventState.START, data, "0.0"));
        ShadowLooper.idleMainLooper();

        TextView time = fragment.getView().findViewById(R.id.time);
        assertEquals("01:30", time.getText().toString());
        assertTrue(AppGlobal.getInstance().isRestStatus);
        // The break state published on the bus, read back directly without an observer.
        assertEquals(Boolean.TRUE, LiveDataBus.get().with(BREAK, Boolean.class).getValue());
        // the last ten seconds are counted in red
        ShadowLooper.idleMainLooper(81, TimeUnit.SECONDS);
        // Advancing 81 s of the 90 leaves 9 s, shown as 00:09, which falls inside the last ten and
        // so is drawn in #FF5E5E.
        assertEquals("00:09", time.getText().toString());
        assertEquals(Color.parseColor("#FF5E5E"), time.getCurrentTextColor());
        // playback asks the class API for no settlement
        assertEquals(0, settlementAsked.get());

        // STOP reuses the same data; handling it must clear the rest flag and set the bus value to
        // FALSE.
        fragment.getBaseVM().onInteractEvent(InteractModel.deal(InteractEventType.RESTCLASS, InteractEventState.STOP, data, "0.0"));
        ShadowLooper.idleMainLooper();
        assertFalse(AppGlobal.getInstance().isRestStatus);
        assertEquals(Boolean.FALSE, LiveDataBus.get().with(BREAK, Boolean.class).getValue());
    }
}
