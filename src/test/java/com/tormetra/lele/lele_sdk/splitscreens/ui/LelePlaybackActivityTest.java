package com.tormetra.lele.lele_sdk.splitscreens.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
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
import org.robolectric.android.controller.ActivityController;

/** The host inits the lele SDK, the class dispatch keeps the class's info and routes: the playback class opens. */
@RunWith(RobolectricTestRunner.class)
public class LelePlaybackActivityTest {

    @After
    public void restore() {
        OnlineStart.restore();
    }

    @Test
    public void afterTheHostsInitThePlaybackClassOpensWithItsLayers() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them (the lele SDK among them)
        LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        // What the class dispatch keeps from the class's init data before it routes.
        // (kept here: LeleDispatchActivity routes on only after its class-server chain and the prepare page's checks)
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        liveInfo.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
        UserInfo userInfo = new UserInfo();
        userInfo.stuId = 7;
        AppGlobal.getInstance().setUserInfo(userInfo);
        AppGlobal.getInstance().setClassStatus(new ClassStatusAndConf()); // no whiteboard (another test's may linger)
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        api.routeToClass(host, "/lele/classroom/playbackRouterUrl?planId=12");

        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityController<LelePlaybackActivity> screen = Robolectric.buildActivity(LelePlaybackActivity.class, started).setup();
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy(); // the class's services leave with the screen
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
    }
}
