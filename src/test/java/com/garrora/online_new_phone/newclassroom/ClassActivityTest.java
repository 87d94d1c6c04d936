package com.garrora.online_new_phone.newclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online_new_phone.classdispatch.view.DispatchActivity;
import com.garrora.online_new_phone.newclassroom.vm.ClassVM;
import com.garrora.xes.app.common.ktx.utils.OnlineJumpUtils;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xes.app.xeslaunchstarter.StartTaskPool;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.ui.activity.BaseActivity;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.model.TeacherViewBeen;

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
 * onp's other class screen (nothing in the app opens it): after the class entry's dispatch has set the class up
 * (against a local class server), the screen opened by its Intent stacks its nine layers, its system layer's top
 * navigation shows the lesson's name, and its plugin layer holds the teacher's view only during my private chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {
    private static final long NOW = 1_700_000_000_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private DeviceType deviceTypeBefore;
    private ActivityController<ClassActivity> screen;

    @Before
    public void setUp() throws Exception {
        StartTaskPool.await();
        // What the classroom module's start (OnlineInit) sets, for the phone app (as LiveClassTimerTest).
        OnlineApplication.APPLICATION = app;
        AppGlobal.application = app;
        MMKVUtils.Companion.getInstance().init(app);
        OnlineInit.mEnv = Constant.Env.values()[0];
        deviceTypeBefore = OnlineApplication.deviceType;
        OnlineApplication.deviceType = DeviceType.PHONE;
        VersionConfig.init();
        setClassScreensResources(app.getResources());
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        Map<String, String> answers = new HashMap<>();
        answers.put("/classroom/basic/v2/init/auth", "{\"initData\":{\"auth\":true,\"jump\":{\"outdated\":false},"
                + "\"live\":{\"liveId\":\"live-17\",\"liveTypeString\":\"GENERAL_V2_MODE\","
                + "\"liveName\":\"认识钟表\",\"liveStarttime\":" + NOW + "},\"course\":{},\"teacher\":{},\"classInfo\":{}}}");
        answers.put("/classroom/basic/v1/init/student", "{\"currentTime\":" + NOW
                + ",\"serverConfig\":{\"messageConf\":{\"chatHttpHost\":\"\"}}"
                + ",\"classStatus\":{\"arriveStatus\":\"attended\",\"liveStatus\":\"start\"}}");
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

        // The class entry's dispatch sets the class up (it then asks for the live class, which is not opened here).
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(OnlineJumpUtils.LEDU_ROUTER_URL)
                .withString("stdClassroomMode", "live").withString("uid", "7017").withString("token", "t-17")
                .withString("userName", "learner").withString("liveId", "live-17")
                .navigation(host);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        ActivityController<DispatchActivity> dispatch = Robolectric.buildActivity(DispatchActivity.class, started[0]).setup();
        Intent[] toClass = new Intent[1];
        waitFor(() -> (toClass[0] = shadowOf(app).getNextStartedActivity()) != null);
        dispatch.pause().stop().destroy();
        assertNotNull(toClass[0]);
        screen = Robolectric.buildActivity(ClassActivity.class, new Intent(app, ClassActivity.class)).setup();
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        server.stop(0);
        setClassScreensResources(null);
        OnlineApplication.deviceType = deviceTypeBefore;
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setClassStatus(null);
        DownloadEngine.getInstance().resumeOnlineAll(); // the dispatch page pauses the app's downloads
    }

    @Test
    public void theScreenStacksItsLayersAndItsTopNavigationShowsTheLesson() {
        ClassActivity activity = screen.get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(9, root.getChildCount());
        TextView title = findText(root, "认识钟表");
        assertNotNull(title);
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void thePluginLayerHoldsTheTeachersViewOnlyDuringMyPrivateChat() {
        ClassActivity activity = screen.get();
        ClassVM classVM = ViewModelProviders.of(activity).get(ClassVM.class);
        ViewGroup pluginLayer = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3);
        int me = (int) AppGlobal.getInstance().getUserInfo().stuId;

        // A private chat with another student asks for nothing.
        classVM.getTeacherViewLiveData().setValue(null);
        classVM.getPrivateChatLiveData().setValue(privateChat(true, me + 1));
        assertNull(classVM.getTeacherViewLiveData().getValue());

        // My private chat asks for the teacher's view; the seat layer hands it over and the plugin layer shows it.
        classVM.getPrivateChatLiveData().setValue(privateChat(true, me));
        TeacherViewBeen asked = classVM.getTeacherViewLiveData().getValue();
        assertNotNull(asked);
        assertNull(asked.teacherView);
        TeacherViewBeen given = new TeacherViewBeen();
        given.fromLayout = 1;
        given.width = 320;
        given.height = 180;
        given.teacherView = new View(activity);
        View teacherView = given.teacherView;
        classVM.getTeacherViewLiveData().setValue(given);
        assertSame(pluginLayer, teacherView.getParent());
        assertEquals(320, teacherView.getLayoutParams().width);

        // The private chat ends: the teacher's view leaves the layer.
        classVM.getPrivateChatLiveData().setValue(privateChat(false, me));
        assertNull(teacherView.getParent());
    }

    private static ClassStateMessage.PrivateChat privateChat(boolean on, int student) {
        ClassStateMessage.PrivateChat chat = new ClassStateMessage.PrivateChat();
        chat.setHasPrivateChat(on);
        chat.setStuList(Collections.singletonList(student));
        return chat;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    private static void setClassScreensResources(Resources resources) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("xesResources");
        field.setAccessible(true);
        field.set(null, resources);
    }
}
