package com.elbevio.jazhanghui.activity.mvp.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;
import com.garrora.xes.xeslogin.LoginServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A learner who agreed to the safety policy and signed in through the app's own login opens the app again from its
 * launcher: the launcher makes the signed-in learner's requests (the cached splash ads', read by the app's Gson, the
 * learner's info) and goes on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturningLearnerStartTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        OnlineStart.agreePolicy();
        LoginServer.signIn();
    }

    @After
    public void tearDown() throws Exception {
        OnlineStart.restore();
        ApmTestDevice.settle();
        LoginServer.signOut();
    }

    @Test
    public void aSignedInLearnerOpeningTheAppAgainGoesHome() throws InterruptedException {
        List<String> started = new ArrayList<>();
        StartActivity start = openLauncher(HomeActivity.class.getName(), started);

        assertTrue(started.toString(), started.contains(HomeActivity.class.getName()));
        assertTrue(start.isFinishing());
        // the signed-in learner's branch: the learner's info is asked for
        assertTrue(LoginServer.sentTo("/backstage/xes/user/v1/user/info").contains("stu-cl7"));
    }

    /**
     * Opens the app from its launcher as a person does (the manifest's launch intent, then the window's focus) and
     * idles until the launcher has started the named screen (at most 10 s); the screens started (the application's, the
     * owner check's warning screen, last) go into started.
     */
    public static StartActivity openLauncher(String until, List<String> started) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).setup();
        start.windowFocusChanged(true);
        long end = System.currentTimeMillis() + 10000;
        while (!started.contains(until) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(start.get()).getNextStartedActivity();
            if (next != null) {
                started.add(next.getComponent().getClassName());
            } else {
                Thread.sleep(10);
            }
        }
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return start.get();
    }
}
