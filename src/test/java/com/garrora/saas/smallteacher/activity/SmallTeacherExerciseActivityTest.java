package com.garrora.saas.smallteacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.saas.base.utils.ServerConfigManager;
import com.garrora.saas.smallteacher.webview.SmallTeacherWebView;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;
import com.garrora.saas.SaasTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The small-teacher practice opened by its route as the after-class dispatcher opens it: a small-teacher question
 * asks the classroom server (here on this machine) for its cloud config; when that fails the page offers a retry;
 * the config the server answers is what the game's cloud-control request gets.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallTeacherExerciseActivityTest {
    private static final List<String> asked = SaasTestServer.ASKED;
    /** Where the practice keeps the cloud config (the tag its download manager and web actions use). */
    private static final String CONFIG_TAG = "]common_business_climb_game_app_global_serverconfig_small_teacher";
    private String hostBefore;

    @Before
    public void setUp() throws Exception {
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        SaasTestServer.pointTheAppHere();
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the APM among what it starts)
    }

    @After
    public void tearDown() throws Exception {
        OnlineStart.restore();
        ApmTestDevice.settle(); // the page's APM calls are done before the next test binds its own
        // the cloud config the server handed the practice (kept in memory and in the preferences) goes with the test
        Field kept = ServerConfigManager.class.getDeclaredField("mServerConfig");
        kept.setAccessible(true);
        kept.set(null, null);
        PreferenceUtil.put(CONFIG_TAG, "");
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
    }

    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The practice opened by its route as the after-class dispatcher opens it (a small-teacher question). */
    private static void openTheSmallTeachersQuestion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String ext = "{\"questionType\":\"smallTeacher\",\"classId\":\"c9\",\"curriculumId\":\"k3\",\"taskId\":\"t1\"}";
        ARouter.getInstance().build("/smallteacher/SmallTeacherExerciseActivity")
                .withString("data", "lele://smallteacher?ext=" + URLEncoder.encode(ext, "UTF-8")).navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the route starts the practice", started[0]);
        assertEquals(SmallTeacherExerciseActivity.class.getName(), started[0].getComponent().getClassName());

        // created and resumed, not drawn: the page's looping animations would keep drawing frames
        Robolectric.buildActivity(SmallTeacherExerciseActivity.class, started[0]).create().start().postCreate(null).resume();
    }

    @Test
    public void aSmallTeacherQuestionAsksForItsConfigAndOffersARetryWhenItFails() throws Exception {
        openTheSmallTeachersQuestion();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.startsWith("/icloud/navigation/config")
                && u.contains("configKey=leleSlides%2Cclimb")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a failed config offers a retry", dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theConfigTheServerAnswersIsWhatTheGamesCloudControlGets() throws Exception {
        AppApiServer.use(exchange -> {
            String uri = exchange.getRequestURI().toString();
            asked.add(uri);
            if (uri.startsWith("/icloud/navigation/config")) {
                byte[] body = "{\"leleSlides\":{\"pageTurnSeconds\":\"5\"}}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        openTheSmallTeachersQuestion();
        waitFor(() -> ServerConfigManager.INSTANCE.getServerConfig(CONFIG_TAG) != null);

        // the game asks for its cloud control
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmallTeacherWebView game = new SmallTeacherWebView(host);
        host.setContentView(game);
        Object bridge = shadowOf(game.getSystemWebView()).getJavascriptInterface("htHammer");
        Method handler = bridge.getClass().getMethod("nativeHandler", String.class);
        handler.setAccessible(true);   // the page's interface is the web view's own (package) class
        handler.invoke(bridge,
                "{\"type\":\"event\",\"data\":{\"command\":\"getCloudControl\",\"callbackCommand\":\"cloudBack\",\"id\":\"5\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        String sent = shadowOf(game.getSystemWebView()).getLastLoadedUrl();
        assertTrue(sent, sent != null && sent.contains("cloudBack") && sent.contains("pageTurnSeconds"));
    }
}
