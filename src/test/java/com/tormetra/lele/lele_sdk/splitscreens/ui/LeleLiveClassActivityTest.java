package com.tormetra.lele.lele_sdk.splitscreens.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online_new_phone.ldclassroom.LiveClassTestEnv;
import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.synenix.services.api.InitService;
import com.synenix.services.api.ScaffoldService;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.TeacherInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.view.SeatMyItemView;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The host inits the lele SDK, the class dispatch keeps the class's info and routes: the live class opens with its
 * layers and init service; back asks through the system layer, and its exit button leaves the class. A kick signal
 * (the account entered elsewhere) asks to log in again or leave, and can't be put away without a choice. Once the
 * class server answers the room, the seat area loads and my seat shows my name, and press-to-speak shows through the
 * layers above it.
 */
@RunWith(RobolectricTestRunner.class)
public class LeleLiveClassActivityTest {
    private final String statusBefore = AppGlobal.getInstance().getCourseStatusType().getName();
    private final TeacherInfo teacherBefore = AppGlobal.getInstance().getmTeacherInfo();
    private HttpServer server;

    @Before
    public void appStarted() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them (the lele SDK among them)
    }

    @After
    public void resetShared() {
        OnlineStart.restore();
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        AppGlobal.getInstance().setCourseStatusType(statusBefore);
        if (server != null) {
            server.stop(0);
        }
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
        LayerSizeAdapterUtil.getInstance().release();
    }

    /** What the class dispatch keeps, and its route to the live class. */
    private static ActivityController<LeleLiveClassActivity> open() {
        LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        // What the class dispatch keeps from the class's init data before it routes.
        // (kept here: LeleDispatchActivity routes on only after its class-server chain and the prepare page's checks)
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        liveInfo.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
        UserInfo userInfo = new UserInfo();
        userInfo.stuId = 7;
        userInfo.userName = "Lily";
        AppGlobal.getInstance().setUserInfo(userInfo);
        AppGlobal.getInstance().setClassStatus(new ClassStatusAndConf()); // no whiteboard (another test's may linger)
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics(); // and the screen's size
        LayerSizeAdapterUtil.getInstance().setScreenWidthHeight(screen.widthPixels, screen.heightPixels);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        api.routeToClass(host, "/lele/classroom/livingClassRouterUrl?planId=12");
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(LeleLiveClassActivity.class, started).setup();
    }

    @Test
    public void afterTheHostsInitTheLiveClassOpensAndBackLeavesThroughTheExitDialog() {
        ActivityController<LeleLiveClassActivity> screen = open();
        assertNotNull(ServiceProvider.getInstance().findService(ScaffoldService.class));
        assertNotNull(ServiceProvider.getInstance().findService(InitService.class));

        screen.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(screen.get().isFinishing());
        exit.findViewById(R.id.dialog_bt_positive).performClick();
        assertTrue(screen.get().isFinishing());

        screen.pause().stop().destroy(); // the class's services leave with the screen
    }

    @Test
    public void aKickFromTheTutorChannelAsksToLogInAgainOrLeave() throws Exception {
        ActivityController<LeleLiveClassActivity> screen = open();

        SignalModel kick = new SignalModel();
        kick.type = "_type_onKick";
        kick.channel = "2";
        kick.data = new JSONObject();
        SignalMessageDispatcher.getInstance().requestDispatchMessage(kick);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        asked.onBackPressed(); // it can't be put away without a choice
        assertTrue(asked.isShowing());
        asked.findViewById(R.id.dialog_bt_negative).performClick(); // leave
        assertTrue(screen.get().isFinishing());

        screen.pause().stop().destroy();
    }

    /** The live class once the class server answers its room: the seat area loads (once the class asks it). */
    private ActivityController<LeleLiveClassActivity> openWithItsRoom() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/classroom/account/v1/room/stu-rtc-init", exchange -> {
            byte[] answer = "{\"roomInfo\":{\"roomId\":12},\"rtcInfo\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // the dispatch keeps the class's mode (a live class) and its teachers
        AppGlobal.getInstance().setCourseStatusType("live");
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ActivityController<LeleLiveClassActivity> screen = open();

        long end = System.currentTimeMillis() + 10000;
        while (LiveClassTestEnv.find(screen.get().getWindow().getDecorView(), SeatMyItemView.class) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theClassSeatsLoadAndMySeatShowsMyName() throws Exception {
        ActivityController<LeleLiveClassActivity> screen = openWithItsRoom();

        SeatMyItemView mySeat = LiveClassTestEnv.find(screen.get().getWindow().getDecorView(), SeatMyItemView.class);
        assertNotNull("my seat is not shown", mySeat);
        assertEquals("Lily", ((TextView) mySeat.findViewById(com.tormetra.lele.seats.R.id.tv_head_name)).getText().toString());

        screen.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as they are, so an opaque one reports so
    public void pressToSpeakIsTheViewOnTopAtItsCentre() throws Exception {
        ActivityController<LeleLiveClassActivity> screen = openWithItsRoom();

        View decor = screen.get().getWindow().getDecorView();
        View speak = decor.findViewById(com.tormetra.lele.lele_sdk.R.id.iv_speak_text);
        Rect at = new Rect();
        assertTrue(speak.getGlobalVisibleRect(at));
        assertSame(speak, topAt(decor, at.centerX(), at.centerY()));

        screen.pause().stop().destroy();
    }

    /** The last drawn shown view at x,y: a text, an image, a control or an opaque background. */
    private static View topAt(View v, int x, int y) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View top = topAt(((ViewGroup) v).getChildAt(i), x, y);
            if (top != null) {
                return top;
            }
        }
        boolean draws = v instanceof TextView || v instanceof ImageView || v.isClickable()
                || v.getBackground() != null && v.getBackground().getOpacity() == PixelFormat.OPAQUE;
        return draws ? v : null;
    }
}
