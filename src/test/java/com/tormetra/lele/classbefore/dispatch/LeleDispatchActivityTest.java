/*
 * Takes the lele SDK service from ARouter after start-up and routes a live-class URL whose
 * stdClassroomMode is unknown. It follows the resulting intent into LeleDispatchActivity and
 * checks that a tip dialog appears and that its positive button finishes the page. resetShared
 * restores OnlineStart and AppGlobalUtil state, which later tests would otherwise inherit.
 */
package com.tormetra.lele.classbefore.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host routes a live class to the dispatch page; a class mode the page does not know is not dispatched: it says so
 * and its button leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class LeleDispatchActivityTest {

    @After
    public void resetShared() {
        OnlineStart.restore();
        AppGlobalUtil.reset();
    }

    @Test
    public void anUnknownClassModeIsTurnedAwayAndItsTipLeaves() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them (the lele SDK among them)
        // This lookup works only once the start-up above has run.
        LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        api.routeToClass(host, "/lele/classroom/liveRouterUrl?stdClassroomMode=noSuchMode&chapterId=12");
        // Robolectric records the started intent without launching anything, so the test builds
        // the dispatch activity from that intent itself.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LeleDispatchActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<LeleDispatchActivity> screen = Robolectric.buildActivity(LeleDispatchActivity.class, started).setup();
        // The page's layout is inflated even for an unknown mode.
        assertNotNull(screen.get().findViewById(com.tormetra.lele.classbefore.R.id.horizontal_seek_bar));
        // Idling runs the posted work that shows the tip dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.dialog_bt_positive).performClick();
        assertTrue(screen.get().isFinishing());
        // Driving the activity to destroy ends its lifecycle before the next test.
        screen.pause().stop().destroy();
    }
}
