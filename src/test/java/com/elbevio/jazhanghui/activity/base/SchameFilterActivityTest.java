/*
 * Sends ARouter navigation to the outside-jump proxy with a customer-service url, builds the proxy
 * activity from the Intent it started, then checks that the proxy starts the login screen and is
 * finishing. Both starts are read from the application's shadow queue by next().
 */
package com.elbevio.jazhanghui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's proxy for outside jumps (route /xes/app/arouter/manager): its customer-service jump asks a guest to sign
 * in first, and the proxy closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SchameFilterActivityTest {

    /**
     * Polls the application's queue of started activities every 10 ms, idling the main looper
     * between polls so posted starts run, for at most 10 s; a timeout returns null, and the
     * caller's getComponent then throws.
     */
    private static Intent next(Application app) {
        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        while ((started = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return started;
    }

    @Test
    public void theCustomerServiceJumpAsksAGuestToSignInFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // the app's open-screens list follows this test's application (one Application a process in the app)
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        // Navigating with the application as context puts the proxy's Intent, with its url and
        // from extras, on the application's queue, which next() reads.
        ARouter.getInstance().build("/xes/app/arouter/manager")
                .withString("url", "/xes/app/startSobot").withString("from", "课程详情").navigation(app);
        Intent proxy = next(app);
        assertEquals(SchameFilterActivity.class.getName(), proxy.getComponent().getClassName());

        // Only create() runs, so the login start and the finishing checked below both happen in
        // that step.
        Activity screen = Robolectric.buildActivity(SchameFilterActivity.class, proxy).create().get();

        Intent login = next(app);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
