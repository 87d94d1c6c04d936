package com.garrora.online_new_phone.newclassroom.signin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.business.signin.model.logics.HeadTypeLogic;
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
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The sign-in page of a small class, opened as the countdown and permission pages open it: its head opens the head
 * picker (the camera, the album and the class's configured heads, the first one chosen for a learner without a head);
 * a head picked and used is saved on the class server (on this machine) and becomes the learner's, whose head type is
 * then a configured one; a save the server refuses keeps the learner's head.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    private static final String SAVE = "/classroom/account/v1/student/avatar";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private volatile int saveStatus = 200;
    private HttpServer server;
    private String heads;
    private UserInfo userBefore;
    private ServerConfig configBefore;
    private ActivityController<SignInActivity> page;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            bodies.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            int status = path.equals(SAVE) ? saveStatus : 200;
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        heads = "http://127.0.0.1:" + server.getAddress().getPort();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, heads);

        LiveInfo live = new LiveInfo();
        live.liveId = "live-51";
        live.liveName = "分数的初步认识";
        live.liveTypeString = "GENERAL_V2_MODE"; // a small class
        live.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(live);
        userBefore = AppGlobal.getInstance().getUserInfo();
        UserInfo learner = new UserInfo();
        learner.stuId = 7051;
        learner.userName = "learner";
        AppGlobal.getInstance().setUserInfo(learner);
        configBefore = AppGlobal.getInstance().getServerConfig();
        ServerConfig config = new ServerConfig();
        config.mClassConfig = new ServerConfig.ClassConfig();
        config.mClassConfig.appConfigAvatar = new ServerConfig.ClassConfig.AppConfigAvatar();
        config.mClassConfig.appConfigAvatar.data =
                Arrays.asList(heads + "/heads/1.png", heads + "/heads/2.png", heads + "/heads/3.png");
        AppGlobal.getInstance().setServerConfig(config);

        page = Robolectric.buildActivity(SignInActivity.class, new Intent(app, SignInActivity.class)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        page.pause().stop().destroy();
        server.stop(0);
        AppGlobal.getInstance().setServerConfig(configBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmLiveInfo(null);
        OnlineStart.restore();
    }

    @Test
    public void aHeadPickedAndUsedIsSavedOnTheClassServerAndBecomesTheLearners() throws Exception {
        assertEquals("0", HeadTypeLogic.getCurrentHeadType()); // no head yet
        View picker = openPicker();
        RecyclerView grid = picker.findViewById(com.garrora.xol.newclass.R.id.rl_content);
        assertEquals(2 + 3, grid.getAdapter().getItemCount()); // the camera, the album and the configured heads
        TextView name = picker.findViewById(com.garrora.xol.newclass.R.id.tv_name);
        assertEquals("learner", name.getText().toString());
        grid.findViewHolderForAdapterPosition(4).itemView.performClick(); // the third head
        picker.findViewById(com.garrora.xol.newclass.R.id.btn_head_pick_comfirm).performClick();
        assertFalse(picker.isShown());

        waitFor(() -> AppGlobal.getInstance().getUserInfo().avatar.length() > 0);
        assertEquals(heads + "/heads/3.png", AppGlobal.getInstance().getUserInfo().avatar);
        String saved = XesSafeSystemUtils.decryptByAes(bodies.get(SAVE)); // the app encrypts the body
        assertTrue(saved, saved.contains("\"avatar\":\"" + heads + "/heads/3.png\""));
        assertTrue(saved, saved.contains("\"stuName\":\"learner\""));
        assertEquals("2", HeadTypeLogic.getCurrentHeadType()); // one of the class's heads
        assertFalse(page.get().findViewById(R.id.iv_head_pick_loading).isShown());
    }

    @Test
    public void aSaveTheServerRefusesKeepsTheLearnersHead() throws Exception {
        saveStatus = 500;
        View picker = openPicker();
        // the first configured head stands chosen for a learner without one: using it saves it
        picker.findViewById(com.garrora.xol.newclass.R.id.btn_head_pick_comfirm).performClick();
        waitFor(() -> toastSays("头像上传失败"));
        assertTrue(toastSays("头像上传失败"));
        assertTrue(XesSafeSystemUtils.decryptByAes(bodies.get(SAVE)).contains("heads/1.png"));
        assertEquals("", AppGlobal.getInstance().getUserInfo().avatar);
        assertFalse(page.get().findViewById(R.id.iv_head_pick_loading).isShown());
    }

    /** The learner's head on the sign-in card opens the picker; returns it, laid out. */
    private View openPicker() {
        View card = page.get().findViewById(R.id.frame);
        View head = card.findViewById(R.id.iv_head_pick);
        assertNotNull(head);
        head.performClick();
        ShadowLooper.idleMainLooper();
        View picker = page.get().getSupportFragmentManager().findFragmentById(R.id.fragment_head_pick).getView();
        assertTrue(picker.isShown());
        RecyclerView grid = picker.findViewById(com.garrora.xol.newclass.R.id.rl_content);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the window lays the grid out on its next frame
        return picker;
    }

    /** Whether the latest toast (the app's own toast view) shows the text. */
    private static boolean toastSays(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() != null && hasText(toast.getView(), text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most 10 s of waiting. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }
}
