package com.tormetra.lele.classbefore.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.ServerPlanBean;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import androidx.navigation.Navigation;

import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The prepare page, opened as the dispatch opens it, on a device the server plan does not support (type D): it shows
 * the not-supported view instead of the preparation, and its back button leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class LelePrepareActivityTest {

    private final ServerPlanBean planBefore = AppGlobal.getInstance().getServerPlanBean();
    private final String statusBefore = AppGlobal.getInstance().getCourseStatusType().getName();

    @Before
    public void appStarted() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them (the lele SDK among them)
    }

    @After
    public void resetShared() {
        OnlineStart.restore();
        AppGlobal.getInstance().setServerPlanBean(planBefore);
        AppGlobal.getInstance().setCourseStatusType(statusBefore);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobalUtil.reset();
    }

    @Test
    public void anUnsupportedDeviceSeesTheNotSupportedViewAndBackLeaves() {
        // What the dispatch keeps before it opens this page: the class mode and the class's info.
        AppGlobal.getInstance().setCourseStatusType("live");
        AppGlobal.getInstance().setmLiveInfo(new LiveInfo());
        ServerPlanBean plan = new ServerPlanBean();
        plan.deviceType = "D";
        AppGlobal.getInstance().setServerPlanBean(plan);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LelePrepareActivity.class);
        ActivityController<LelePrepareActivity> screen = Robolectric.buildActivity(LelePrepareActivity.class, intent).setup();

        View back = screen.get().findViewById(R.id.tv_online_hard_no_back);
        assertNotNull(back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void aLiveClassStartsAtTheDownloadTipOnTheFirstVisitAndAtDetectionLater() {
        AppGlobal.getInstance().setCourseStatusType("live");
        LiveInfo live = new LiveInfo();
        live.liveId = "prepare-nav-test";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo me = new UserInfo();
        me.stuId = 7;
        AppGlobal.getInstance().setUserInfo(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LelePrepareActivity.class);

        ActivityController<LelePrepareActivity> first = Robolectric.buildActivity(LelePrepareActivity.class, intent).setup();
        assertEquals(R.id.tipFragment,
                Navigation.findNavController(first.get(), R.id.nav_host_fragment).getGraph().getStartDestination());
        assertTrue(AppGlobal.getInstance().getLeleDownloadTip());
        first.pause().stop().destroy();

        ActivityController<LelePrepareActivity> later = Robolectric.buildActivity(LelePrepareActivity.class, intent).setup();
        assertEquals(R.id.detectFragment,
                Navigation.findNavController(later.get(), R.id.nav_host_fragment).getGraph().getStartDestination());
        assertEquals(R.id.detectFragment,
                Navigation.findNavController(later.get(), R.id.nav_host_fragment).getCurrentDestination().getId());
        later.pause().stop().destroy();
        AppGlobal.getInstance().putLeleDownloadTip(false);
    }
}
