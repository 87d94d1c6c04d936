package com.garrora.online_new_phone.ldclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online_new_phone.classdispatch.view.DispatchActivity;
import com.garrora.xes.app.common.ktx.utils.OnlineJumpUtils;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.newclass.online.ui.activity.BaseActivity;
import com.sun.net.httpserver.HttpServer;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The live class's test set-up: the class server on this machine (the app's and the chat's domains pointed at it)
 * answering the class entry's auth (a started general class of the given id and name, or {@link #answerClass}) and the
 * student's init, plus a test's own {@link #answers}; optionally the class's tutor channel; the class entry's route
 * through the dispatch page. {@link #start()} in @Before, {@link #stop()} in @After.
 */
public final class LiveClassTestEnv {
    public static final long NOW = 1_700_000_000_000L;

    /** The class server's answers by path ("{}" for any other); {@link #asked} the paths it was asked. */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private PomeloTestServer tutor;

    public LiveClassTestEnv(String liveId, String liveName) {
        answerClass(liveId, "GENERAL_V2_MODE", liveName, NOW, "attended");
    }

    /** The class server answers the class (its type, name and start) and the student's status at NOW. */
    public void answerClass(String liveId, String liveType, String liveName, long start, String arriveStatus) {
        answers.put("/classroom/basic/v2/init/auth", "{\"initData\":{\"auth\":true,\"jump\":{\"outdated\":false},"
                + "\"live\":{\"liveId\":\"" + liveId + "\",\"liveTypeString\":\"" + liveType + "\","
                + "\"liveName\":\"" + liveName + "\",\"liveStarttime\":" + start + "},\"course\":{},\"teacher\":{},\"classInfo\":{}}}");
        answers.put("/classroom/basic/v1/init/student", "{\"currentTime\":" + NOW
                + ",\"serverConfig\":{\"messageConf\":{\"chatHttpHost\":\"\"}}"
                + ",\"classStatus\":{\"arriveStatus\":\"" + arriveStatus + "\",\"liveStatus\":\""
                + (start <= NOW ? "start" : "not_start") + "\"}}");
    }

    public LiveClassTestEnv start() throws Exception {
        // Each class screen (online/ui/activity/BaseActivity) wraps the app's resources (the dynamic-skin
        // ProxyResources, built on the public Resources constructor): under Robolectric that copy loads the
        // framework's class-named drawables (a ProgressBar's wheel) with the JVM's loader, not the sandbox's, and
        // fails. No skin package is loaded here, so the wrapper would answer the app's own resources: the test hands
        // each screen those.
        setClassScreensResources(app.getResources());
        // ARouter is set up once a run and keeps the application of its time: a route started without a context
        // (the dispatch page's way to the sign-in) starts from it, so it is pointed at this test's application
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            byte[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());
        AnyNetWorkManager.getInstance().addDynamicDomain(API.MESSAGE_BOX_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());
        return this;
    }

    /** The class's tutor channel on this machine, with its answers by route, entered for the room as the user. */
    public PomeloTestServer startTutorChannel(String room, int uid, Map<String, JSONObject> routeAnswers) throws Exception {
        tutor = new PomeloTestServer().begin();
        tutor.answers.putAll(routeAnswers);
        JSONObject gate = new JSONObject().put("rid", room).put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", room).put("rtype", 2).put("uid", uid);
        TutorPomeloManager.getInstance().dismissPomelo(); // (an earlier class may have left it entered)
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", tutor.getPort(), gate, enter);
        PomeloTestServer.await(() -> tutor.hasEntered() && TutorPomeloManager.getInstance().isStarted());
        return tutor;
    }

    /**
     * The app's class entry (OnlineJumpUtils.dispatch2LeduClass) opens the dispatch page by its route with the class's
     * ids; returns what the page opens, once it has finished.
     */
    public Intent dispatch(String uid, String token, String liveId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(OnlineJumpUtils.LEDU_ROUTER_URL)
                .withString("stdClassroomMode", "live")
                .withString("uid", uid)
                .withString("token", token)
                .withString("userName", "learner")
                .withString("liveId", liveId)
                .navigation(host);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null); // past the route's interceptors
        assertNotNull(started[0]);
        assertEquals(DispatchActivity.class.getName(), started[0].getComponent().getClassName());

        asked.clear();
        ActivityController<DispatchActivity> dispatch = Robolectric.buildActivity(DispatchActivity.class, started[0]).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null); // by the page or by its route
        assertNotNull("the dispatch page opened nothing; asked: " + asked, next[0]);
        assertTrue(asked.contains("/classroom/basic/v1/init/student"));
        assertTrue(dispatch.get().isFinishing());
        dispatch.pause().stop().destroy();
        return next[0];
    }

    /** The class entry's dispatch (as {@link #dispatch}) opens the live class: its Intent. */
    public Intent enterClass(String uid, String token, String liveId) throws Exception {
        Intent toClass = dispatch(uid, token, liveId);
        assertEquals(LiveClassActivity.class.getName(), toClass.getComponent().getClassName());
        return toClass;
    }

    /** Stops the servers and the tutor channel and puts back the class screens' resources and the class's globals. */
    public void stop() throws Exception {
        if (tutor != null) {
            TutorPomeloManager.getInstance().dismissPomelo();
            tutor.stop(1000);
        }
        if (server != null) {
            server.stop(0);
        }
        setClassScreensResources(null);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setClassStatus(null);
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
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

    /** The texts of the tree's text views, depth first. */
    public static List<String> texts(View view) {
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

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most 10 s of waiting. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    private static Application.ActivityLifecycleCallbacks classScreens;

    /** Hands each class screen (each holds its own wrapper) these resources before it is created; null stops that. */
    public static void setClassScreensResources(Resources resources) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (classScreens != null) {
            app.unregisterActivityLifecycleCallbacks(classScreens);
            classScreens = null;
        }
        if (resources == null) {
            return;
        }
        Field field = BaseActivity.class.getDeclaredField("xesResources");
        field.setAccessible(true);
        classScreens = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                if (activity instanceof BaseActivity) {
                    try {
                        field.set(activity, resources);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        };
        app.registerActivityLifecycleCallbacks(classScreens);
    }
}
