/*
 * Builds the app's scheme, web and helper screens in Robolectric and checks which screen each
 * starts next, with what extras, and whether it finishes. setUp registers the app's open-screens
 * list on the application and binds the APM service. It then saves and clears the two policy keys,
 * so each test starts as a user who has not agreed; tearDown writes the saved values back. Tests
 * that need agreement click the policy screen's sure button and idle the main looper before
 * dispatching. Starts made through the application are waited for by nextStarted; the rest are
 * read from the starting activity's shadow.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.garrora.xes.business.transf.mvvm.activity.TransfSuccActivity;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.player.view.XesAudioView;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.xesapm.ApmTestDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;

/**
 * The web and scheme screens: the scheme dispatcher (SchemeManagerActivity) hands an app link on to its screen once
 * the safety policy is agreed, and drops it before; an outside link comes to it as the app's scheme (SchemeActivity);
 * the app's web screen loads its page and answers the page's calls; the teacher materials entry opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private Application app;
    /**
     * Policy values read in setUp before clearing and written back in tearDown.
     */
    private String policyBefore;
    private boolean shownBefore;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app's open-screens list follows this test's application (one Application a process in the app)
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        // agreeing starts what waits on it, the APM among them: its service bound as the device binds it
        ApmTestDevice.bind(app);
        // the run's one preference store: the policy as a new user has it, put back after the test
        policyBefore = PreferenceUtil.getStr(PrefKey.HAS_AGREE_POLICY_TYPE);
        shownBefore = PreferenceUtil.getBoolFalse(PrefKey.HAS_SHOW_POLICY);
        // Both keys are cleared rather than set, so neither the policy screen nor the dispatcher
        // finds a stored answer.
        PreferenceUtil.clearKey(PrefKey.HAS_SHOW_POLICY, PrefKey.HAS_AGREE_POLICY_TYPE);
    }

    @After
    public void tearDown() {
        PreferenceUtil.put(PrefKey.HAS_AGREE_POLICY_TYPE, policyBefore);
        PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, shownBefore);
    }

    /**
     * Each call builds a fresh dispatcher through create, start and resume with the link as intent
     * data, so whatever it decides in those steps is done by the time it returns.
     */
    private Activity dispatch(String link) {
        Intent intent = new Intent(app, SchemeManagerActivity.class).setData(Uri.parse(link));
        return Robolectric.buildActivity(SchemeManagerActivity.class, intent).setup().get();
    }

    @Test
    public void aLinkOpensItsScreenOnlyOnceThePolicyIsAgreed() {
        // the app is open at its policy screen, not agreed yet: the link is dropped
        Activity policy = Robolectric.buildActivity(SafePolicyActivity.class,
                new Intent(app, SafePolicyActivity.class)).setup().get();
        // Checked first so the drop below is tied to the missing agreement, not to the link.
        assertFalse(XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
        Activity dropped = dispatch("talxessaas://current/mine/class_collection");
        assertTrue(dropped.isFinishing());
        // Dropped means finished without starting any screen.
        assertNull(shadowOf(dropped).getNextStartedActivity());

        // agreed on the policy screen: the same link opens the collections
        policy.findViewById(R.id.btn_sure).performClick();
        // Idling the main looper runs whatever the click queued before agreement is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
        Activity scheme = dispatch("talxessaas://current/mine/class_collection");
        Intent next = shadowOf(scheme).getNextStartedActivity();
        assertEquals(MyCollectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void aChangeCourseSuccessLinkOpensTheSuccessPage() {
        Activity policy = Robolectric.buildActivity(SafePolicyActivity.class,
                new Intent(app, SafePolicyActivity.class)).setup().get();
        policy.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The link's query parameter must reach the success page as an extra of the same name,
        // here registerID r1.
        Activity scheme = dispatch("talxessaas://current/mine/change_course_success?registerID=r1");
        Intent next = shadowOf(scheme).getNextStartedActivity();
        assertEquals(TransfSuccActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("registerID"));
    }

    @Test
    public void theWebScreenLoadsItsPageAndClosesWhenThePageSaysItIsDone() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startWebView starts the web screen from the caller; the test takes that intent from the
        // caller's shadow and builds the screen from it.
        AppWebViewActivity.startWebView(caller, "学习报告", "https://example.test/report");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AppWebViewActivity web = Robolectric.buildActivity(AppWebViewActivity.class, intent).setup().get();

        assertEquals("学习报告", ((TextView) web.baseView.findViewById(R.id.tv_title)).getText().toString());
        // The app's web view wraps a system WebView, whose shadow records the last loaded URL.
        android.webkit.WebView system = web.mWebView.getSystemWebView();
        assertEquals("https://example.test/report", shadowOf(system).getLastLoadedUrl());

        // the page calls the app's own bridge handler xesApp_app_setResult
        WebViewClient client = web.mWebView.getWebViewClient();
        // The client is driven by hand in the order a page would drive it: page finished, then the
        // queue notice, then the fetched queue carrying the message.
        client.onPageFinished(web.mWebView, "https://example.test/report");
        client.shouldOverrideUrlLoading(web.mWebView, "yy://__QUEUE_MESSAGE__/");
        // One message naming the handler, with empty object data and a callback id; it is
        // URL-encoded as UTF-8 because it travels in the path of the yy URL.
        String queue = "[{\"handlerName\":\"xesApp_app_setResult\",\"data\":\"{}\",\"callbackId\":\"cb_1\"}]";
        client.shouldOverrideUrlLoading(web.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        // Running the handler must both set the page-done result code and finish the screen.
        assertEquals(AppWebViewActivity.RESULT_PAGE_DONE, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }

    /**
     * Polls the application's shadow for a started intent for up to 10 seconds. Each round sleeps
     * 10 ms and idles the main looper so queued work can run. It returns null on timeout. The
     * one-element array lets the loop condition assign and test in one expression.
     */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        long end = System.currentTimeMillis() + 10000;
        while ((next[0] = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            android.os.SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next[0];
    }

    @Test
    public void anOutsideLinkComesToTheDispatcherAsTheAppsScheme() {
        Activity link = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(app, SchemeActivity.class).setData(Uri.parse("app://m.app.example/mine/class_collection")))
                .setup().get();

        Intent next = nextStarted();
        assertEquals(SchemeManagerActivity.class.getName(), next.getComponent().getClassName());
        // The outside link's scheme and host are dropped and its path follows the app's scheme
        // prefix and three slashes, giving the xes_url extra.
        assertEquals(XesSecurityWebView.TAL_XES_SCHEME_PREFIX + "///mine/class_collection", next.getStringExtra("xes_url"));
        assertTrue(link.isFinishing());
    }

    @Test
    public void theTeacherMaterialsEntryOpensItsPageAndCloses() {
        // The route is navigated with the application context, so the start is read from the
        // application's shadow through nextStarted.
        ARouter.getInstance().build("/xes/app/PeiYouToFileActivity").navigation(app);
        Intent entryIntent = nextStarted();
        assertEquals(PeiYouToFileActivity.class.getName(), entryIntent.getComponent().getClassName());
        Activity entry = Robolectric.buildActivity(PeiYouToFileActivity.class, entryIntent).setup().get();

        // The entry starts the web screen while it is being set up, with the handout URL and title
        // as extras, and then finishes.
        Intent page = nextStarted();
        assertEquals(AppWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HomeWorkURL.URL_PAPER_HANDOUT, page.getStringExtra("url"));
        assertEquals("教师资料", page.getStringExtra("title"));
        assertTrue(entry.isFinishing());
    }

    /** The route to a service centre (its page's navigate button): the installed map app is offered and opened. */
    @Test
    public void theMapPickerOffersTheInstalledMapAndOpensTheRouteInIt() {
        // Installing this package in the shadow package manager is what gives the picker a row to
        // offer.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        ServiceCenterBean centre = new ServiceCenterBean();
        centre.setName("海淀服务中心");
        centre.setLat("39.98");
        centre.setLng("116.31");
        // as UiUtil.showNavigatePopup starts it
        Intent intent = new Intent(app, TranFullActivity.class).putExtra("serviceCenterBean", centre)
                .putExtra("LatLng", new double[]{39.9, 116.4});
        Activity screen = Robolectric.buildActivity(TranFullActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The picker is the screen's first fragment; its view holds the list of map rows, and the
        // first row is the installed map.
        View sheet = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0).getView();
        TextView row = (TextView) ((ViewGroup) sheet.findViewById(R.id.ll_third_map_list)).getChildAt(0);
        assertEquals(app.getString(R.string.jzhlive_map_amap), row.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The URI is the failure message, so a wrong route prints what was actually started.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?dlat=39.98&dlon=116.31"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theStudyLinksScreenShowsTheClassPageWhoseBackClosesIt() throws Exception {
        // Only this test needs the answering server, so it starts the server itself and stops it
        // in finally even when an assertion fails.
        JzhScreenServer.start();
        try {
            JzhScreenServer.signIn();
            // The conditions answer gives one subject and one status; the class list gives one
            // page with two classes, each checked as a row below.
            JzhScreenServer.answers.put("/backstage/xes/study/v1/classroom/getCurriculumConditionList",
                    JzhScreenServer.ok("{\"hiddenFlag\":false,\"subjectList\":[{\"subjectId\":\"1\",\"subjectName\":\"语文\"}],"
                            + "\"classStatusList\":[{\"status\":\"2\",\"statusName\":\"学习中\"}]}"));
            JzhScreenServer.answers.put("/backstage/xes/study/v1/classroom/getClassList",
                    JzhScreenServer.ok("{\"pageNo\":1,\"pageSize\":10,\"totalCount\":2,\"classInfo\":["
                            + "{\"classId\":\"c21\",\"className\":\"语文阅读秋季班\",\"classStatus\":2},"
                            + "{\"classId\":\"c22\",\"className\":\"数学思维秋季班\",\"classStatus\":2}]}"));
            // as the scheme dispatcher opens it for a main/study link
            Activity page = JzhScreenServer.open(ARouter.getInstance().build("/xes/app/AndroidFragmentActivity")
                    .withString("url", "ClassRoomFragment").withBoolean("hasToolBar", false));
            // The container must hold the class room fragment named by the url extra.
            androidx.fragment.app.Fragment classes =
                    ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_container);
            assertTrue(classes instanceof com.elbevio.classroom.mvp.room.view.ClassRoomFragment);
            // the server's classes are rows on the screen, each with its size
            for (String name : new String[]{"语文阅读秋季班", "数学思维秋季班"}) {
                TextView row = JzhScreenServer.text(page, name);
                assertNotNull(name + " is shown", row);
                // getGlobalVisibleRect returns false for a view with no visible area, so each row
                // must be laid out and on screen.
                assertTrue(name + " has a size on the screen", row.getGlobalVisibleRect(new android.graphics.Rect()));
            }
            // With hasToolBar false, the fragment's own back button is the way out; it must be
            // visible, and its click finishes the hosting page.
            View back = classes.getView().findViewById(R.id.imgBack);
            assertEquals(View.VISIBLE, back.getVisibility());
            back.performClick();
            assertTrue(page.isFinishing());
        } finally {
            JzhScreenServer.stop();
        }
    }

    @Test
    public void theVideoPlayerPlaysTheVideoItIsGivenAndItsBackClosesIt() {
        // nothing in the app opens this screen: opened as its intent key says
        String url = "http://127.0.0.1:8080/notice.mp4";
        // The shadow media player needs media info registered for this data source; here the
        // duration is 3000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        Intent intent = new Intent(app, NormalVideoPlayerActivity.class)
                .putExtra(NormalVideoPlayerActivity.VideoPlayUrlIntenKey, url);
        // visible() attaches the window so the player view is laid out; idling the looper
        // afterwards lets preparation and playback run.
        Activity screen = Robolectric.buildActivity(NormalVideoPlayerActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A playing state shows that the URL extra reached the player and playback started.
        assertEquals(XesAudioView.STATE_PLAYING, ((XesAudioView) screen.findViewById(R.id.player)).getPlayState());
        screen.findViewById(R.id.normal_video_player_back_iv).performClick();
        assertTrue(screen.isFinishing());
    }
}
