package com.garrora.online_new_phone.ldclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online_new_phone.classdispatch.view.DispatchActivity;
import com.garrora.xes.app.common.ktx.utils.OnlineJumpUtils;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.global.NetWorkDetectConfig;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.timer.view.TimerView;
import com.garrora.xol.newclass.online.ui.activity.BaseActivity;
import com.sun.net.httpserver.HttpServer;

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
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The live class's timer: the class entry opens the live class (against a local class server); the teacher's
 * "timer" message on the class channel starts a count-down of 65 s, which shows on the courseware as 01:05; a lost
 * network reaches the class (its navigation's network receiver) and shows on the navigation's network icon.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTimerTest {
    private static final long NOW = 1_700_000_000_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private ActivityController<LiveClassActivity> live;
    private NetWorkDetectConfig netCheckBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        netCheckBefore = NetReportCloudControlManager.getInstance().netWorkDetectConfig;
        // (as DispatchActivityTest: the class screens' skin wrapper can't load framework drawables under Robolectric,
        // and ARouter keeps the application of the run's first start)
        setClassScreensResources(app.getResources());
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        Map<String, String> answers = new HashMap<>();
        answers.put("/classroom/basic/v2/init/auth", "{\"initData\":{\"auth\":true,\"jump\":{\"outdated\":false},"
                + "\"live\":{\"liveId\":\"live-41\",\"liveTypeString\":\"GENERAL_V2_MODE\","
                + "\"liveName\":\"分数的初步认识\",\"liveStarttime\":" + NOW + "},\"course\":{},\"teacher\":{},\"classInfo\":{}}}");
        answers.put("/classroom/basic/v1/init/student", "{\"currentTime\":" + NOW
                + ",\"serverConfig\":{\"messageConf\":{\"chatHttpHost\":\"\"}}"
                + ",\"classStatus\":{\"arriveStatus\":\"attended\",\"liveStatus\":\"start\"}}");
        // The class's network check: its state icon and pop-up are on.
        answers.put("/classroom/basic/v1/network/quality/testing/inClass", XesSafeSystemUtils.encryptByAes(
                "{\"config\":{\"netStateShow\":\"true\",\"netPopupShow\":\"true\",\"delayText\":\"建议延时300ms以下\","
                        + "\"lossText\":\"建议丢包率5%以下\"}}"));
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
    }

    @After
    public void tearDown() throws Exception {
        if (live != null) {
            live.pause().stop().destroy();
        }
        server.stop(0);
        setClassScreensResources(null);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setClassStatus(null);
        NetReportCloudControlManager.getInstance().NoNet(false); // (a lost network the class was told of)
        NetReportCloudControlManager.getInstance().netWorkDetectConfig = netCheckBefore;
        OnlineStart.restore();
    }

    /** The app's class entry opens the dispatch page by its route; it opens the live class. */
    private void openLiveClass() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(OnlineJumpUtils.LEDU_ROUTER_URL)
                .withString("stdClassroomMode", "live").withString("uid", "7041").withString("token", "t-41")
                .withString("userName", "learner").withString("liveId", "live-41")
                .navigation(host);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        ActivityController<DispatchActivity> dispatch = Robolectric.buildActivity(DispatchActivity.class, started[0]).setup();
        Intent[] toClass = new Intent[1];
        waitFor(() -> (toClass[0] = shadowOf(app).getNextStartedActivity()) != null);
        dispatch.pause().stop().destroy();
        assertNotNull(toClass[0]);
        assertEquals(LiveClassActivity.class.getName(), toClass[0].getComponent().getClassName());
        live = Robolectric.buildActivity(LiveClassActivity.class, toClass[0]).setup();
    }

    @Test
    public void theTeachersTimerMessageShowsItsCountdownOnTheClass() throws Exception {
        openLiveClass();
        TimerView timer = find(live.get().findViewById(android.R.id.content), TimerView.class);
        assertNotNull(timer);
        assertEquals(View.INVISIBLE, timer.getVisibility());

        // The teacher starts a 65-second count-down (the channel hands the class its message).
        long now = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> info = new HashMap<>();
        info.put("id", "5");
        info.put("type", "countdown");
        info.put("startTime", now);
        info.put("endTime", now + 65_000);
        Map<String, Object> window = new HashMap<>(); // where the teacher placed it on a 1200 x 900 courseware
        window.put("x", 300);
        window.put("y", 200);
        window.put("width", 240);
        window.put("height", 100);
        info.put("window", window);
        Map<String, Object> courseware = new HashMap<>();
        courseware.put("width", 1200);
        courseware.put("height", 900);
        body.put("coursewareInfo", courseware);
        body.put("action", "start");
        body.put("timestamp", now);
        body.put("scale", 1);
        body.put("timers", Collections.singletonList(info));
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        message.type = "timer";
        message.body = body;
        ViewModelProviders.of(live.get()).get(LiveClassVM.class).actionPomeloMessage(message);

        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals("01:05", text(timer, R.id.text_minute_ten) + text(timer, R.id.text_minute) + ":"
                + text(timer, R.id.text_second_ten) + text(timer, R.id.text_second));
    }

    @Test
    public void aLostNetworkShowsOnTheNavigationsNetworkIcon() throws Exception {
        openLiveClass();
        ImageView icon = live.get().findViewById(com.garrora.online_new_phone.R.id.iv_network_detect);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // The device loses its network: the system tells the class.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(R.drawable.online_xolsc_device_no_wifi_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most 10 s of waiting. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    static void setClassScreensResources(Resources resources) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("xesResources");
        field.setAccessible(true);
        field.set(null, resources);
    }
}
