package com.elbevio.jazhanghui.activity.mvp.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.business.model.ChangeServers;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InitServersTask;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The navigator's screens: the server switcher (its route) stores the chosen environment's API host, which the next
 * start (InitServersTask) makes the app's host; the collections list (opened as the scheme dispatcher opens it) shows
 * the server's articles and opens the one tapped; the dynamics (from the message list's columns) ask the cards of
 * their kind and tell when there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigatorScreensTest {
    private static final List<String> asked = new CopyOnWriteArrayList<>();
    private Application app;
    private String hostBefore;
    private String hostTestBefore;
    private ChangeServers serverBefore;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        asked.clear();
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        hostTestBefore = XesApplicationUtil.INSTANCE.getHOST_TEST();
        serverBefore = XesApplicationUtil.INSTANCE.getCurrentServer();
        PreferenceUtil.getInstance(app);
    }

    @After
    public void tearDown() {
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
        XesApplicationUtil.INSTANCE.setHOST_TEST(hostTestBefore);
        XesApplicationUtil.INSTANCE.setCurrentServer(serverBefore);
        PreferenceUtil.clearKey("current_servers", "h5_current_servers", "current_mode", "student_id");
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    @Test
    public void theServerSwitcherMakesTheTestHostTheAppsHostAtTheNextStart() {
        ARouter.init(app);
        ARouter.getInstance().build("/xes/app/ChangeServersActivity").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ChangeServersActivity.class.getName(), started[0].getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ChangeServersActivity.class, started[0]).setup().get();

        // the test environment, neither identity box ticked, no token: the switch clears the user and stores the host
        ((Spinner) screen.findViewById(R.id.envoirment_spinner)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) screen.findViewById(R.id.rdp_user)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.rdp_guest)).setChecked(false);
        PreferenceUtil.put("student_id", "stu_1");
        screen.findViewById(R.id.btn_save_enr).performClick();

        assertEquals(app.getString(R.string.hange_service_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtil.getStr("student_id"));
        ChangeServers stored = GsonUtil.gson().fromJson(PreferenceUtil.getStr("current_servers"), ChangeServers.class);
        String testHost = app.getString(R.string.start_host_api_test);
        assertEquals(testHost, stored.getUrl());

        // the next start restores it: the app's API host is now the test host
        new InitServersTask().run();
        assertEquals(testHost, XesApplicationUtil.getCurrentServerHost());
    }

    @Test
    public void theCollectionsListShowsTheServersArticlesAndOpensTheOneTapped() {
        AppApiServer.use(exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":["
                    + "{\"article_id\":\"a1\",\"title\":\"如何陪孩子读书\",\"content_url\":\"https://news.example/a1\","
                    + "\"pic_width\":\"100\",\"pic_height\":\"60\",\"pub_datetime\":1700000000},"
                    + "{\"article_id\":\"a2\",\"title\":\"期末复习指南\",\"content_url\":\"https://news.example/a2\","
                    + "\"pic_width\":\"100\",\"pic_height\":\"60\",\"pub_datetime\":1690000000}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        PreferenceUtil.put("student_id", "stu_7");
        Activity screen = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent(app, MyCollectionActivity.class)).setup().get();

        View list = screen.findViewById(R.id.collectionXRecyclerView);
        waitFor(() -> findText(list, "期末复习指南") != null);
        assertNotNull(findText(list, "如何陪孩子读书"));
        assertTrue(asked.toString(), asked.get(0).startsWith("/v1/im/social/collection/list?"));
        assertTrue(asked.toString(), asked.get(0).contains("stu_id=stu_7"));

        ((View) findText(list, "期末复习指南").getParent()).performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a2", article.getStringExtra("ARTICLE_ID"));
    }

    @Test
    public void theDynamicsAskTheCardsOfTheirKindAndTellWhenThereAreNone() {
        AppApiServer.use(exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = "{\"status\":\"0\",\"msg\":\"ok\",\"data\":{\"cardNotices\":[]}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        PreferenceUtil.put("student_id", "stu_7");
        // as the message list's column opens it: the column's kind and name
        Intent intent = new Intent(app, DynamicActivity.class).putExtra("type", 5).putExtra("pageTitle", "学习动态");
        Activity screen = Robolectric.buildActivity(DynamicActivity.class, intent).setup().get();

        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "暂无动态") != null);
        assertNotNull(findText(root, "暂无动态"));
        String request = asked.get(0);
        assertTrue(request, request.startsWith("/v1/im/users/stu_7/cards?"));
        assertTrue(request, request.contains("biz_type=5") && request.contains("cursor=0"));
    }
}
