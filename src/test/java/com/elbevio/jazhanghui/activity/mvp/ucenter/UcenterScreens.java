package com.elbevio.jazhanghui.activity.mvp.ucenter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The user center's screens as the app opens them: the run's API server on this machine (AppApiServer) answers
 * each path from {@link #answers} (a path not given: status 1, nothing), what the app sent is kept in
 * {@link #asked}; a signed-in student as the login stores one; screens opened by their route.
 */
final class UcenterScreens {
    static final Map<String, String> answers = new ConcurrentHashMap<>();
    static final List<String> asked = new CopyOnWriteArrayList<>();
    /** What a screen's request chain threw on the main thread (RxJava hands it on; the app would die of it). */
    static final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    private static String hostBefore;

    private UcenterScreens() {
    }

    /** The API's answer: status 0 with the data. */
    static String ok(String data) {
        return "{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** Serves the answers from now on, signed in as student stu_9 (the keys the login stores). */
    static void start() {
        answers.clear();
        asked.clear();
        crashes.clear();
        RxJavaPlugins.setErrorHandler(crashes::add);
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        AppApiServer.use(exchange -> {
            String path = exchange.getRequestURI().getPath();
            String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("1".equals(exchange.getRequestHeaders().getFirst("enc-local"))) {
                sent = XesSafeSystemUtils.decryptByAes(sent);
            }
            asked.add(path + "?" + exchange.getRequestURI().getRawQuery() + " " + sent);
            String answer = answers.getOrDefault(path, "{\"status\":\"1\",\"msg\":\"\",\"data\":null}");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        try {
            // ARouter keeps the Application of its first start (one a process); each test here has its own, and
            // the screens' navigation() without a context starts from it
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PreferenceUtil.getInstance(app);
        PreferenceUtil.put("have_login", true);
        PreferenceUtil.put("student_id", "stu_9");
        PreferenceUtil.put("uid", "u_9");
    }

    static void stop() {
        RxJavaPlugins.setErrorHandler(null);
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
        PreferenceUtil.clearKey("have_login", "student_id", "uid");
    }

    /** What the app sent to the path (its query and body), the last time; "" if never. */
    static String sent(String path) {
        String last = "";
        for (String a : asked) {
            if (a.startsWith(path + "?")) {
                last = a;
            }
        }
        return last;
    }

    /** Whether a shown text view under v reads text. */
    static boolean hasText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits up to 10 s of real time (the sandbox's clock is Robolectric's; it moves on with each step). */
    static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** What the route starts (ARouter navigates as the app's callers do). */
    static Intent route(String path) {
        ARouter.init(RuntimeEnvironment.getApplication());
        return route(ARouter.getInstance().build(path));
    }

    /** What the route with its extras starts. */
    static Intent route(Postcard postcard) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        String path = postcard.getPath();
        postcard.navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(path + " starts an activity", started[0]);
        return started[0];
    }

    /** Opens the screen the route starts, shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String path) throws ClassNotFoundException {
        return open(route(path));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().visible().get();
    }

    /** The next activity the screen (or anything of the app) started. */
    static Intent next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
