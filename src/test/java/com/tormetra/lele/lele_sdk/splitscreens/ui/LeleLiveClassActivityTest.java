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
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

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
 * layers and init service; back asks through the system layer, and its exit button leaves the class.
 */
@RunWith(RobolectricTestRunner.class)
public class LeleLiveClassActivityTest {

    @After
    public void resetShared() {
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
    }

    @Test
    public void afterTheHostsInitTheLiveClassOpensAndBackLeavesThroughTheExitDialog() {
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
        ActivityController<LeleLiveClassActivity> screen = Robolectric.buildActivity(LeleLiveClassActivity.class, started).setup();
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
}
