package com.elbevio.jazhanghui.activity.mvp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start as its users start it: the manifest's launcher is StartActivity; once it has the window, its
 * start tasks run (XesSecurityManagerTask) and, the safety policy not agreed yet, it goes on to the policy screen
 * and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void theLauncherStartsTheAppAndAsksThePolicy() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.clearKey(PrefKey.HAS_SHOW_POLICY);
        PreferenceUtil.clearKey("is_app_safe_policy_agreed");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).setup();
        start.windowFocusChanged(true);
        // The start tasks run on the dispatcher's threads; the next screen is started on the main thread.
        Intent next = null;
        long until = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start.get()).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull(next);
        assertEquals(SafePolicyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.get().isFinishing());
        assertFalse(XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
    }
}
