package com.garrora.online_new_phone.ldclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.classdispatch.view.DispatchActivity;
import com.garrora.online_new_phone.newclassroom.seat.view.layout.SeatMyItemLayout;
import com.garrora.xes.app.common.ktx.utils.OnlineJumpUtils;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.presenter.TeamSettlementPresenter;
import com.sun.net.httpserver.HttpServer;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;
import com.tormetra.lele.lib_base.business.global.GroupInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live class's seats: the class entry opens the live class (against a local class server and a local tutor
 * channel); the class's room answer loads the seat area, my tile shows my name, the channel's recovered class state
 * seats a classmate, and the team settlement takes the learner and the classmate from the seats.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassSeatsTest {
    private static final long NOW = 1_700_000_000_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private PomeloTestServer pomelo;
    private ActivityController<LiveClassActivity> live;
    private UserInfo userBefore;
    private GroupInfo groupBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        userBefore = AppGlobal.getInstance().getUserInfo();   // the entry sets the learner,
        groupBefore = AppGlobal.getInstance().getmGroupInfo(); // the recovered state the learner's group
        LiveClassTimerTest.setClassScreensResources(app.getResources());
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        Map<String, String> answers = new HashMap<>();
        answers.put("/classroom/basic/v2/init/auth", "{\"initData\":{\"auth\":true,\"jump\":{\"outdated\":false},"
                + "\"live\":{\"liveId\":\"live-43\",\"liveTypeString\":\"GENERAL_V2_MODE\","
                + "\"liveName\":\"认识图形\",\"liveStarttime\":" + NOW + "},\"course\":{},\"teacher\":{},\"classInfo\":{}}}");
        answers.put("/classroom/basic/v1/init/student", "{\"currentTime\":" + NOW
                + ",\"serverConfig\":{\"messageConf\":{\"chatHttpHost\":\"\"}}"
                + ",\"classStatus\":{\"arriveStatus\":\"attended\",\"liveStatus\":\"start\"}}");
        answers.put("/classroom/account/v1/room/stu-rtc-init", "{\"roomInfo\":{\"roomId\":43},\"rtcInfo\":{}}");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        // The class's tutor channel, whose recovery answers the class's state: the learner and a classmate.
        pomelo = new PomeloTestServer().begin();
        pomelo.answers.put("recover.recoverHandler.msgRecoverClassroom", new JSONObject("{\"code\":200,\"result\":"
                + "{\"commonUpdate\":{},\"groupInfo\":{\"groupName\":\"一组\",\"teacherStateInfos\":[],\"infoRecover\":["
                + "{\"stuId\":7043,\"stuName\":\"learner\"},{\"stuId\":7044,\"stuName\":\"小刚\"}]}}}"));
        JSONObject gate = new JSONObject().put("rid", "tutor-43").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "tutor-43").put("rtype", 2).put("uid", 7043);
        TutorPomeloManager.getInstance().dismissPomelo(); // (an earlier class may have left it entered)
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());
    }

    @After
    public void tearDown() throws Exception {
        if (live != null) {
            live.pause().stop().destroy();
        }
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        server.stop(0);
        LiveClassTimerTest.setClassScreensResources(null);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setClassStatus(null);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmGroupInfo(groupBefore);
        OnlineStart.restore();
    }

    @Test
    public void theSeatsShowTheLearnerAndAClassmateAndTheTeamSettlementTakesThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(OnlineJumpUtils.LEDU_ROUTER_URL)
                .withString("stdClassroomMode", "live").withString("uid", "7043").withString("token", "t-43")
                .withString("userName", "learner").withString("liveId", "live-43")
                .navigation(host);
        Intent[] started = new Intent[1];
        LiveClassTimerTest.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        ActivityController<DispatchActivity> dispatch = Robolectric.buildActivity(DispatchActivity.class, started[0]).setup();
        Intent[] toClass = new Intent[1];
        LiveClassTimerTest.waitFor(() -> (toClass[0] = shadowOf(app).getNextStartedActivity()) != null);
        dispatch.pause().stop().destroy();
        assertNotNull(toClass[0]);
        live = Robolectric.buildActivity(LiveClassActivity.class, toClass[0]).setup();
        View content = live.get().findViewById(android.R.id.content);

        ViewGroup classmates = content.findViewById(R.id.content_layer_seat_group_area);
        LiveClassTimerTest.waitFor(() -> texts(classmates).contains("小刚"));
        assertTrue(texts(classmates).toString(), texts(classmates).contains("小刚"));
        SeatMyItemLayout mine = LiveClassTimerTest.find(content, SeatMyItemLayout.class);
        assertNotNull(mine);
        assertEquals("learner", ((TextView) mine.findViewById(R.id.tv_bottom_text)).getText().toString());

        List<GroupInfo.Student> team = new TeamSettlementPresenter(new Fragment()).getStudentInfo();
        assertEquals(2, team.size());
        assertEquals(7043, team.get(0).stuId);
        assertEquals("learner", team.get(0).stuName);
        assertEquals(7044, team.get(1).stuId);
        assertEquals("小刚", team.get(1).stuName);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
