/*
 * Opens LelePrepareActivity from a bare intent after seeding AppGlobal with what the dispatch page
 * keeps. This covers course status, live info, user, class status and server plan. Three paths are
 * checked. A type "D" plan shows the not-supported view, whose back button finishes the page. A
 * live class's navigation graph starts at the download tip on the first visit and at detection
 * afterwards. The group-logo animation, once it ends, starts LeleLiveClassActivity and finishes
 * the page. AppGlobal is shared, so resetShared puts back the captured plan and status and clears
 * live info and class status.
 */
package com.tormetra.lele.classbefore.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.classbefore.R;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.ServerPlanBean;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import androidx.navigation.Navigation;

import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The prepare page, opened as the dispatch opens it, on a device the server plan does not support (type D): it shows
 * the not-supported view instead of the preparation, and its back button leaves. Once the learner's group is drawn, the
 * group logo plays over the page and its end takes the learner into the class.
 */
@RunWith(RobolectricTestRunner.class)
public class LelePrepareActivityTest {

    /**
     * Field initialisers run when each test instance is created, before appStarted, so these
     * values predate start-up and the test's own changes.
     */
    private final ServerPlanBean planBefore = AppGlobal.getInstance().getServerPlanBean();
    private final String statusBefore = AppGlobal.getInstance().getCourseStatusType().getName();
    /**
     * Only the group-logo test creates a server; the others leave this null, hence the check in
     * resetShared.
     */
    private HttpServer server;

    @Before
    public void appStarted() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them (the lele SDK among them)
    }

    @After
    public void resetShared() {
        if (server != null) {
            server.stop(0);
        }
        OnlineStart.restore();
        AppGlobal.getInstance().setServerPlanBean(planBefore);
        AppGlobal.getInstance().setCourseStatusType(statusBefore);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setClassStatus(null);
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

        // The intent has no extras; everything the page reads was put in AppGlobal above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LelePrepareActivity.class);
        ActivityController<LelePrepareActivity> screen = Robolectric.buildActivity(LelePrepareActivity.class, intent).setup();

        View back = screen.get().findViewById(R.id.tv_online_hard_no_back);
        assertNotNull(back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // The back button finishes the page.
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

        // On the first visit the graph starts at tipFragment, and afterwards the download-tip flag
        // reads true.
        ActivityController<LelePrepareActivity> first = Robolectric.buildActivity(LelePrepareActivity.class, intent).setup();
        assertEquals(R.id.tipFragment,
                Navigation.findNavController(first.get(), R.id.nav_host_fragment).getGraph().getStartDestination());
        assertTrue(AppGlobal.getInstance().getLeleDownloadTip());
        first.pause().stop().destroy();

        // The same intent is built again, now with the flag set, so the graph starts at
        // detectFragment and stays there on opening.
        ActivityController<LelePrepareActivity> later = Robolectric.buildActivity(LelePrepareActivity.class, intent).setup();
        assertEquals(R.id.detectFragment,
                Navigation.findNavController(later.get(), R.id.nav_host_fragment).getGraph().getStartDestination());
        assertEquals(R.id.detectFragment,
                Navigation.findNavController(later.get(), R.id.nav_host_fragment).getCurrentDestination().getId());
        later.pause().stop().destroy();
        // The flag is cleared so that other tests see a first visit again.
        AppGlobal.getInstance().putLeleDownloadTip(false);
    }

    @Test
    public void theGroupLogoPlaysAndItsEndTakesTheLearnerIntoTheClass() throws Exception {
        // The class server's attend answer.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The attend request gets a 200 with an empty JSON object, enough for the page to go on.
        server.createContext("/classroom/account/v1/student/attend", exchange -> {
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // APP_DOMAIN points at the local server, so the attend request lands there.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // What the dispatch keeps before it opens this page: a signed-in live small class, on a device the plan
        // supports fully (type A: the Lottie team logo plays).
        AppGlobal.getInstance().setCourseStatusType("live");
        LiveInfo live = new LiveInfo();
        live.liveTypeString = LiveInfo.LiveType.LE_SMALL_CLASS_MODE.getLiveTypeName();
        // createLiveType is called after the type name is set, so the live info reflects the
        // small-class mode.
        live.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo me = new UserInfo();
        me.stuId = 8;
        AppGlobal.getInstance().setUserInfo(me);
        ClassStatusAndConf status = new ClassStatusAndConf();
        // The nested config objects are filled in so none of them is null when the page reads
        // them; arriveStatus "signed" marks the learner as already signed in.
        status.serverConfig = new ClassStatusAndConf.ServiceConfig();
        status.serverConfig.messageConf = new ClassStatusAndConf.ServiceConfig.MessageConfig();
        status.classStatus = new ClassStatusAndConf.ClassStatus();
        status.classStatus.arriveStatus = "signed";
        AppGlobal.getInstance().setClassStatus(status);
        ServerPlanBean plan = new ServerPlanBean();
        plan.deviceType = "A";
        AppGlobal.getInstance().setServerPlanBean(plan);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LelePrepareActivity.class);
        ActivityController<LelePrepareActivity> screen = Robolectric.buildActivity(LelePrepareActivity.class, intent).setup();

        // As the group page does once the learner's group is drawn.
        screen.get().showGroupLogoAnimation("lele_team_logo/group1/images", "lele_team_logo/group1/data.json", 1, "一组");
        View logo = screen.get().findViewById(R.id.animation_parent_view);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertFalse(screen.get().isFinishing());

        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            // idleFor advances the main looper's clock by 500 ms each round, so the animation and
            // its delayed steps progress. Each round checks whether the class activity has been
            // started, up to 10000 ms of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            started = shadowOf(screen.get()).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(started);
        assertEquals(LeleLiveClassActivity.class.getName(), started.getComponent().getClassName());
        // Starting the class also finishes the prepare page.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        AppGlobal.getInstance().putLeleDownloadTip(false);
    }
}
