package com.garrora.saas.climbgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xesapm.ApmTestDevice;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.saas.SaasTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The climb game opened by its route: it asks the game server (here on this machine) for its navigation config
 * before downloading the game; when that fails the download page shows its retry bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ClimbGameActivityTest {
    private static final List<String> asked = SaasTestServer.ASKED;
    private String hostBefore;

    @Before
    public void setUp() throws Exception {
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        SaasTestServer.pointTheAppHere();
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // the start's ApmTask: the module's logs report through the APM (its bound service runs on the device)
        Application app = RuntimeEnvironment.getApplication();
        ApmTestDevice.bind(app);
        TalApm.createBuilder().setClientId("test-client").setUserId("u1").setManualReport(true).build()
                .init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        ApmTestDevice.settle(); // the page's APM calls are done before the next test binds its own
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
    }

    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theGameAsksForItsConfigAndShowsTheRetryBarWhenItFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        ARouter.getInstance().build("/climbgame/ClimbGameActivity").withString("data", "{\"classId\":\"c9\"}").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the route starts the game", started[0]);
        assertEquals(ClimbGameActivity.class.getName(), started[0].getComponent().getClassName());

        // created and resumed, not drawn: the page's looping animations would keep drawing frames
        ClimbGameActivity activity = Robolectric.buildActivity(ClimbGameActivity.class, started[0])
                .create().start().postCreate(null).resume().get();
        View failBar = activity.findViewById(com.garrora.saas.climbgame.R.id.bottom_cons_fail_root);
        waitFor(() -> failBar != null && failBar.getVisibility() == View.VISIBLE
                && asked.stream().anyMatch(u -> u.startsWith("/dakuan-studio/")));

        assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.startsWith("/dakuan-studio/config/client/navigation")
                && u.contains("configKey=leleSlides%2Cclimb")));
        assertNotNull(failBar);
        assertEquals(View.VISIBLE, failBar.getVisibility());
    }
}
