package com.tormetra.lele.lele_sdk.splitscreens.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.service_provider.ServiceProvider;
import com.synenix.services.api.InitService;
import com.synenix.services.api.ScaffoldService;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host inits the lele SDK, the class dispatch keeps the class's info and routes: the live class opens with its
 * layers and init service; back asks through the system layer, and its exit button leaves the class. A kick signal
 * (the account entered elsewhere) asks to log in again or leave, and can't be put away without a choice.
 */
@RunWith(RobolectricTestRunner.class)
public class LeleLiveClassActivityTest {

    @After
    public void resetShared() {
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
    }

    /** The host's start, what the class dispatch keeps, and its route to the live class. */
    private static ActivityController<LeleLiveClassActivity> open() {
        ARouter.init(RuntimeEnvironment.getApplication());
        LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        // What the host's start (InitOnline) does: device type 1, as it passes.
        api.initSdk(RuntimeEnvironment.getApplication(), "test", 1);
        // What the class dispatch keeps from the class's init data before it routes.
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        liveInfo.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
        UserInfo userInfo = new UserInfo();
        userInfo.stuId = 7;
        AppGlobal.getInstance().setUserInfo(userInfo);
        AppGlobal.getInstance().setClassStatus(new ClassStatusAndConf()); // no whiteboard (another test's may linger)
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
}
