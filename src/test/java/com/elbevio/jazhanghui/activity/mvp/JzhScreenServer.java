package com.elbevio.jazhanghui.activity.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.business.model.ChangeServers;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InItRetrofitUrlsTask;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.netbusiness.utils.NetUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.sun.net.httpserver.HttpExchange;

import io.reactivex.plugins.RxJavaPlugins;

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
 * The app shell's screens as the app opens them, against the app's API on this machine (the run's one AppApiServer; the
 * jzh and live domains on it as the start sets them): answers by path what a test put (a path not given: status 1),
 * keeps what was asked ("path query body"), and what a screen's request chain threw on the main thread (RxJava
 * hands it on; the app would die of it); a signed-in student as the login stores one; screens opened by their route
 * or Intent; waits on what the answer puts on screen.
 */
public final class JzhScreenServer {
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    public static final List<String> asked = new CopyOnWriteArrayList<>();
    public static final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    /** The API host, http://127.0.0.1:port/. */
    public static String host;
    private static String hostBefore;

    private JzhScreenServer() {
    }

    /** Points the app's API host here (a guest until {@link #signIn()}). */
    public static void start() {
        answers.clear();
        asked.clear();
        crashes.clear();
        RxJavaPlugins.setErrorHandler(crashes::add);
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        Application app = RuntimeEnvironment.getApplication();
        host = AppApiServer.use(JzhScreenServer::answer);
        // the app's current server is this host (as the start restores a switched server), and the live domains
        // follow it as the start's task sets them
        XesAPP.getInstance().setTaskCurrentServers(new ChangeServers("local", host));
        new InItRetrofitUrlsTask().run();
        PreferenceUtil.put(NetUtil.LOCAL_INTERFACE_ENCRYPT, false);
        // the login check opens the login over the app's top activity, which the start's list keeps
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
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

    /** Signs in as student stu_9 (the keys the login stores). */
    public static void signIn() {
        PreferenceUtil.put("have_login", true);
        PreferenceUtil.put("student_id", "stu_9");
        PreferenceUtil.put("uid", "u_9");
    }

    /** Signs the student out again (the stored preferences outlive a test) and gives back what start changed. */
    public static void stop() {
        RxJavaPlugins.setErrorHandler(null);
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
        PreferenceUtil.clearKey("have_login", "student_id", "uid");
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

    /** Whether someone asked for the path. */
    public static boolean wasAsked(String path) {
        return !sent(path).isEmpty();
    }

    /** What the app sent to the path (its query and body), the last time; "" if never. */
    public static String sent(String path) {
        String last = "";
        for (String a : asked) {
            if (a.startsWith(path + " ")) {
                last = a;
            }
        }
        return last;
    }

    /**
     * Runs the main looper until done, some 10 s of real time at most (answers come on other threads; the sandbox's
     * clock is Robolectric's, moved on with each step).
     */
    public static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            SystemClock.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The next activity the app started (a route's start is posted from ARouter's thread). */
    public static Intent nextStarted() {
        return nextStarted(RuntimeEnvironment.getApplication());
    }

    /** The next activity the screen (or else the application) started. */
    public static Intent nextStarted(Context from) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null
                || from instanceof Activity && (next[0] = shadowOf((Activity) from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A screen of the app to start others from, as their callers do (an Activity context). */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the route starts (ARouter navigates as the app's callers do). */
    public static Intent route(String path) {
        return route(ARouter.getInstance().build(path));
    }

    /** What the route with its extras starts; the route passes its interceptors first. */
    public static Intent route(Postcard postcard) {
        Application app = RuntimeEnvironment.getApplication();
        postcard.navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (started[0] == null) {
            throw new AssertionError(postcard.getPath() + " starts no activity");
        }
        return started[0];
    }

    /** Opens the screen the route starts. */
    public static <T extends Activity> T open(String path) throws ClassNotFoundException {
        return open(route(path));
    }

    /** Opens the screen the route's postcard (with its extras) starts. */
    public static <T extends Activity> T open(Postcard postcard) throws ClassNotFoundException {
        return open(route(postcard));
    }

    /** Builds and shows the activity the intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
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

    /** Whether a shown text view under root reads text. */
    public static boolean hasText(View root, String text) {
        return viewWithText(root, text) != null;
    }

    /** The shown text view holding the text (as its window lays it out), waited for; null when it never shows. */
    public static TextView text(Activity activity, String text) {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = containing(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static TextView containing(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the window shows all of the view, with a size, inside the screen (no parent clips a part of it). */
    public static boolean shownWhole(View view) {
        View decor = view.getRootView();
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0
                && shown.width() == view.getWidth() && shown.height() == view.getHeight()
                && new android.graphics.Rect(0, 0, decor.getWidth(), decor.getHeight()).contains(shown);
    }

    /** Whether a tap at the view's own centre reaches it: the view drawn last there (shown, drawing or taking a touch) is it or in it. */
    public static boolean onTop(View view) {
        android.graphics.Rect r = new android.graphics.Rect();
        view.getGlobalVisibleRect(r);
        for (View v = topAt(view.getRootView(), r.centerX(), r.centerY()); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    private static View topAt(View view, int x, int y) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View top = topAt(((ViewGroup) view).getChildAt(i), x, y);
            if (top != null) {
                return top;
            }
        }
        boolean plain = view instanceof ViewGroup || view.getClass() == View.class;
        return !plain || view.getBackground() != null || view.isClickable() ? view : null;
    }
}
