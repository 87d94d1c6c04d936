/*
 * Drives the trial class end to end against a local HTTP server. open() starts the app's
 * classrooms, points the app domain at the server, routes a plain host activity to the trial class
 * and builds IntroductoryClassActivity from the Intent the host started. Each server handler
 * records the request headers and a call count per path, which the tests read to check what was
 * asked and how often. until() moves the paused main-looper clock in bounded steps until a view or
 * fragment state appears. resetShared() puts back every global the run touched, including the app
 * domain as it was before.
 */
package com.tormetra.lele.lele_sdk.introductory_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.net.retrofit_url.RetrofitUrlManager;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.synenix.services.api.introductory.IntroductoryClassCoursewareService;
import com.synenix.services.api.introductory.IntroductoryClassFinishService;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lele_sdk.introductory_class.fragment.DownloadFragment;
import com.tormetra.lele.lele_sdk.introductory_class.fragment.FinishedFragment;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host inits the lele SDK and routes to the trial class: it lays out its courseware area, installs its class
 * services and asks the class server for the lesson's progress with the route's ids. With no trial lesson there it
 * shows the download page's failure panel (reload asks again; back asks before leaving, cancel stays); a completed
 * lesson, once its progress and config are in, fetches its courseware and then shows the finish page.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductoryClassActivityTest {

    private HttpServer server;
    /**
     * The app domain as it was before open() replaced it; null means there was none, so
     * resetShared removes the entry instead of restoring it.
     */
    private HttpUrl appDomainBefore;
    /**
     * Both maps are written on the server's handler threads and read on the test thread, hence
     * concurrent maps; each is keyed by request path.
     */
    private final Map<String, Headers> asked = new ConcurrentHashMap<>();
    private final Map<String, Integer> times = new ConcurrentHashMap<>();

    @After
    public void resetShared() {
        // Undoes the agreePolicy() call made in open().
        OnlineStart.restore();
        if (server != null) {
            server.stop(0);
        }
        if (appDomainBefore != null) {
            RetrofitUrlManager.getInstance().putDomain(API.APP_DOMAIN, appDomainBefore.toString());
        } else {
            RetrofitUrlManager.getInstance().removeDomain(API.APP_DOMAIN);
        }
        // open() pauses the choreographer for the whole test, so it is unpaused here.
        ShadowChoreographer.setPaused(false);
        // The map may be null if no class request was made; it is shared, so it is emptied in
        // place.
        Map<String, String> classHeaders = AnyNetWorkManager.getInstance().getOriginalHeader();
        if (classHeaders != null) {
            classHeaders.clear(); // the trial class's request headers
        }
        // Resets to an unknown course with no plan, progress, live, user or course info.
        AppGlobal.getInstance().setCourseStatusType(CourseStatusType.UNKNOWN.getName());
        AppGlobal.getInstance().setServerPlanBean(null);
        AppGlobal.getInstance().setIntroductoryClassProgressInfo(null);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
        AppGlobal.getInstance().setCourseInfo(null);
    }

    private void answer(String path, int code, String body) {
        server.createContext(path, exchange -> {
            asked.put(path, exchange.getRequestHeaders());
            // Counts calls per path: the first merge stores 1, and each later call adds 1.
            times.merge(path, 1, Integer::sum);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the body's byte count, so "{}" goes out with length 2 under the status
            // given, such as 428.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /**
     * The host's start and the dispatch's route to the trial class, the class server answering the progress as given,
     * the config, and each of emptyPaths with 428 (nothing there).
     */
    private ActivityController<IntroductoryClassActivity> open(String progress, String... emptyPaths) throws Exception {
        // The download page's loading animation loops until the page ends it: frames run only as the clock is
        // moved, in bounded steps (until()), so no idle waits on it.
        ShadowChoreographer.setPaused(true);
        // Port 0 lets the OS choose a free port, which is read back below for the app domain.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/classroom/student/v1/introductory/progress", 200, progress);
        // The service config always answers an empty JSON object.
        answer("/icloud/navigation/serviceconfig", 200, "{}");
        for (String path : emptyPaths) {
            // Each empty path answers 428 with "{}", which these tests treat as nothing there.
            answer(path, 428, "{}");
        }
        server.start();
        // Starts the classrooms as the app does, which makes the SDK service below reachable
        // through the router.
        OnlineStart.agreePolicy(); // the classrooms as the app starts them (the lele SDK among them)
        LeleSdkServiceApi api = ARouter.getInstance().navigation(LeleSdkServiceApi.class);
        // Saved before the override so resetShared can put it back.
        appDomainBefore = RetrofitUrlManager.getInstance().fetchDomain(API.APP_DOMAIN);
        // Points the class's app-domain requests, such as the progress path, at this server.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Gives the class a fresh status and config object to fill in.
        AppGlobal.getInstance().setClassStatus(new ClassStatusAndConf());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route carries chapterId=21, uid=7 and courseId=5; the first test checks that 21 and
        // 7 reach the progress request.
        api.routeToClass(host, "/lele/classroom/rehearsalRouterUrl?chapterId=21&uid=7&courseId=5");
        // routeToClass starts the class from the host, so the Intent is taken from the host's
        // shadow instead of being launched.
        Intent started = shadowOf(host).getNextStartedActivity();
        // setup() runs create, start and resume with that Intent.
        return Robolectric.buildActivity(IntroductoryClassActivity.class, started).setup();
    }

    /**
     * Polls for up to ten seconds of wall time; if done never holds, it returns anyway, and the
     * assertion after it fails on the real state.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock by 100 ms, so paused animation frames and
            // posted work advance only in bounded steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the server and network threads time to answer between rounds.
            Thread.sleep(10);
        }
    }

    @Test
    public void afterTheHostsInitTheTrialClassAsksItsProgressAndBackAsksBeforeLeaving() throws Exception {
        ActivityController<IntroductoryClassActivity> screen =
                open("{\"progressStatus\":\"no-introductoryLesson\"}");
        // The download page's failure panel, looked up by the SDK's own id.
        View failure = screen.get().findViewById(com.tormetra.lele.lele_sdk.R.id.section_loading_error);
        until(() -> failure.getVisibility() == View.VISIBLE);
        // Both class services are installed by the time the failure panel shows.
        assertNotNull(ServiceProvider.getInstance().findService(IntroductoryClassFinishService.class));
        assertNotNull(ServiceProvider.getInstance().findService(IntroductoryClassCoursewareService.class));
        // The first fragment is still the download page.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().get(0) instanceof DownloadFragment);
        Headers progressAsk = asked.get("/classroom/student/v1/introductory/progress");
        // The route's chapterId goes out as the liveId header, and uid goes out as stuId.
        assertEquals("21", progressAsk.getFirst("liveId"));
        assertEquals("7", progressAsk.getFirst("stuId"));
        assertEquals(View.VISIBLE, failure.getVisibility());

        // With no progress yet, reload asks for the progress again rather than retrying a download.
        screen.get().findViewById(com.tormetra.lele.lele_sdk.R.id.reloadBtn).performClick();
        // The click causes a second progress request, so the count goes from 1 to 2.
        until(() -> times.get("/classroom/student/v1/introductory/progress") == 2);
        assertEquals(2, (int) times.get("/classroom/student/v1/introductory/progress"));

        // Back does not leave at once; it shows an exit dialog.
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The negative button closes the dialog and keeps the class open.
        exit.findViewById(R.id.dialog_bt_negative).performClick(); // stay
        assertFalse(exit.isShowing());
        assertFalse(screen.get().isFinishing());
        // Ends the activity's lifecycle before the shared state is reset.
        screen.pause().stop().destroy();
    }

    @Test
    public void aProgressAnswerThatIsNotJsonShowsTheFailurePanel() throws Exception {
        // A progress body that is not JSON ends in the same failure panel as a missing lesson.
        ActivityController<IntroductoryClassActivity> screen = open("not json");
        View failure = screen.get().findViewById(com.tormetra.lele.lele_sdk.R.id.section_loading_error);
        until(() -> failure.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failure.getVisibility());
        screen.pause().stop().destroy();
    }

    @Test
    public void aCompletedLessonWithItsProgressAndConfigInDownloadsThenShowsTheFinishPage() throws Exception {
        // The lesson has no courseware to download.
        ActivityController<IntroductoryClassActivity> screen = open(
                "{\"progressStatus\":\"completed\",\"liveStartTime\":1700000000000,\"body\":{}}",
                "/classroom/student/v1/courseware/live/resources");
        // The progress answer is a completed lesson and the resources path answers 428, so the
        // class passes the courseware step and adds the finish page under this tag.
        until(() -> screen.get().getSupportFragmentManager().findFragmentByTag("IntroductoryFinishService") != null);

        // The courseware resources were still asked for before the finish page appeared.
        assertTrue(asked.containsKey("/classroom/student/v1/courseware/live/resources"));
        // The parsed progress is kept in AppGlobal and reads as completed.
        assertTrue(AppGlobal.getInstance().getIntroductoryClassProgressInfo().isCompleted());
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("IntroductoryFinishService")
                instanceof FinishedFragment);
        screen.pause().stop().destroy();
    }
}
