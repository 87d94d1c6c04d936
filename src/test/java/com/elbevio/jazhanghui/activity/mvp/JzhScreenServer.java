package com.elbevio.jazhanghui.activity.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.sun.net.httpserver.HttpExchange;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Part jzh's API for the screen tests, on this machine (the run's one AppApiServer): answers by path what a test
 * put (status 0 envelopes), keeps what was asked (path, query and body); screens are opened as the app opens them.
 */
public final class JzhScreenServer {
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    public static final List<String> asked = new CopyOnWriteArrayList<>();

    private JzhScreenServer() {
    }

    /** Points the app's API host here, with a signed-in student (the stored student_id the screens read). */
    public static void start() {
        answers.clear();
        asked.clear();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.getInstance(app);
        PreferenceUtil.put("student_id", "stu_9");
        AppApiServer.use(JzhScreenServer::answer);
        ARouter.init(app);
        // ARouter is set up once a run and keeps the application of its time: a route started without a context
        // (navigation()) starts from it, so it is pointed at this test's application
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the test's student out again (the stored preferences outlive a test). */
    public static void stop() {
        PreferenceUtil.clearKey("student_id");
    }

    /** The API's success envelope around data. */
    public static String ok(String data) {
        return "{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if ("1".equals(exchange.getRequestHeaders().getFirst("enc-local"))) {
            sent = XesSafeSystemUtils.decryptByAes(sent);
        }
        asked.add(path + " " + exchange.getRequestURI().getRawQuery() + " " + sent);
        String answer = answers.get(path);
        byte[] body = (answer == null ? "{\"status\":\"1\",\"msg\":\"not found\"}" : answer)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the main looper until done (at most 10 s: answers come on other threads). */
    public static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** The next activity the app started (a route's start is posted from ARouter's thread). */
    public static Intent nextStarted() {
        return nextStarted(RuntimeEnvironment.getApplication());
    }

    /** The next activity the screen (or the application) started. */
    public static Intent nextStarted(android.content.Context from) {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A screen of the app to start others from, as their callers do (an Activity context). */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds and shows the activity the intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The shown view under root whose text is text (null: none). */
    public static TextView viewWithText(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether someone asked for the path. */
    public static boolean wasAsked(String path) {
        for (String a : asked) {
            if (a.startsWith(path + " ")) {
                return true;
            }
        }
        return false;
    }
}
