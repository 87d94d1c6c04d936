package com.garrora.xes.xeslogin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.model.WeixinInfoBean;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.garrora.xes.app.xeslaunchstarter.StartTaskPool;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app's API server for the login tests, on this machine: answers by path what a test put, keeps what was asked
 * (path, query and body). The one API server of the run (AppApiServer): the login module's NetManagers are made once, with
 * the host set then.
 */
public final class LoginServer {
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    public static final List<String> asked = new CopyOnWriteArrayList<>();

    private LoginServer() {
    }

    /** Points the app's API host at the tests' one server (the app's own setting), answering as below; answers are cleared. */
    public static synchronized void start() throws Exception {
        answers.clear();
        asked.clear();
        AppApiServer.use(LoginServer::answer);
        // the start's BusinessTask hands Business the app's tracker (XesTracker) and XesLogin takes it, on its pool
        StartTaskPool.await();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // the app encrypts its POST bodies (marked enc-local: 1); the server reads them back
        if ("1".equals(exchange.getRequestHeaders().getFirst("enc-local"))) {
            sent = XesSafeSystemUtils.decryptByAes(sent);
        }
        String query = exchange.getRequestURI().getRawQuery();
        asked.add(path + " " + (query == null ? "" : query + " ") + sent);
        String answer = answers.get(path);
        byte[] body = (answer == null ? "{\"status\":\"1\",\"msg\":\"not found\"}" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A learner signs in through the app's own login, against this server: a WeChat account binds its phone (the
     * login screen's WeChat answer, then the bind screen's code and button); the login keeps student stu-cl7, uid
     * u-cl7, token tok-cl-1.
     */
    public static void signIn() {
        answers.put("/v1/sms/send", ok("null"));
        answers.put("/backstage/user/tallogin/weixin/bind", ok("{\"tal_token\":\"tok-cl-1\","
                + "\"stu_id\":\"stu-cl7\",\"uid\":\"u-cl7\",\"username\":\"小红\",\"phone\":\"13800000000\",\"info\":\"1\"}"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WeixinInfoBean wx = new WeixinInfoBean();
        wx.setUnionid("union-cl");
        wx.setOpenid("open-cl");
        ChangeCellphoneActivity.startWxBindCellphone(login, wx, "", "我的");
        ChangeCellphoneActivity bind = Robolectric.buildActivity(ChangeCellphoneActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) bind.findViewById(R.id.xes_bind_cellphone_edittext)).setText("13800000000");
        bind.findViewById(R.id.xes_bind_get_code_textview).performClick();
        waitFor(() -> sentTo("/v1/sms/send") != null);
        ((EditText) bind.findViewById(R.id.xes_bind_code_edittext)).setText("123456");
        bind.findViewById(R.id.xes_bind_button).performClick();
        waitFor(bind::isFinishing);
    }

    /** Signs the learner out again (the session and the preferences the login kept outlive a test). */
    public static void signOut() {
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        PreferenceUtil.put("have_login", false);
        PreferenceUtil.clearKey("student_id", "uid", "user_name", "user_cellphone", "token", "complete");
    }

    /** The API's answer: status 0 with the data. */
    public static String ok(String data) {
        return "{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** Whether a request to the path was made. */
    public static String sentTo(String path) {
        for (String a : asked) {
            if (a.startsWith(path + " ")) {
                return a.substring(path.length() + 1);
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The Intent a route opens as the app navigates (from the application), or null. */
    public static Intent route(String path, java.util.function.Consumer<Postcard> extras) {
        Application app = RuntimeEnvironment.getApplication();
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
        Postcard card = ARouter.getInstance().build(path);
        extras.accept(card);
        card.navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The shown text view under root (as its window lays it out) whose text is the given one; or null. */
    public static TextView text(View root, String text) {
        return find(root, text);
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
}
