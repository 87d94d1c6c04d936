package com.elbevio.jazhanghui.activity.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.business.model.ChangeServers;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InItRetrofitUrlsTask;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.utils.NetUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.common.utils.manager.ActivityManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The jzh screens' tests: the app's API host (AppApiServer, the jzh and live domains on it as the start sets them)
 * answering each path with its data in the API's envelope, the screen opened by its route, and waits on what the
 * answer puts on screen.
 */
public final class JzhScreens {
    /** Data by request path; the bodies the screen sent, by path. */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public final Map<String, List<String>> sent = new ConcurrentHashMap<>();
    public final Application app = RuntimeEnvironment.getApplication();
    /** The API host, http://127.0.0.1:port/. */
    public final String host;

    public JzhScreens() {
        host = AppApiServer.use(exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            sent.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(query == null ? body : query + body);
            String data = answers.get(path);
            byte[] out = (data == null ? "{\"status\":\"1\",\"msg\":\"no such path\"}"
                    : "{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        });
        // the app's current server is this host (as the start restores a switched server), and the live domains
        // follow it as the start's task sets them
        XesAPP.getInstance().setTaskCurrentServers(new ChangeServers("local", host));
        new InItRetrofitUrlsTask().run();
        PreferenceUtil.getInstance(app);
        PreferenceUtil.put(NetUtil.LOCAL_INTERFACE_ENCRYPT, false);
        // the login check opens the login over the app's top activity, which the start's list keeps
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        ARouter.init(app);
        // ARouter starts once a process and keeps the context of its time: a route the app opens without a context
        // (navigation()) starts from this test's app
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the route starts, with the Intent the route made. */
    public <T extends Activity> T open(String route, Class<T> type) {
        return open(ARouter.getInstance().build(route), type);
    }

    /** Opens the screen the route's postcard (with its extras) starts; the route passes its interceptors first. */
    public <T extends Activity> T open(Postcard route, Class<T> type) {
        route.navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (started[0] == null || !type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError(route.getPath() + " started " + started[0]);
        }
        return open(started[0], type);
    }

    public <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The started screen's Intent (the next the app or the activity started), waited for. */
    public Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text view showing the text (after laying the window out), waited for; null when it never shows. */
    public TextView text(Activity activity, String text) {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return (found[0] = find(root, text)) != null;
        });
        return found[0];
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
