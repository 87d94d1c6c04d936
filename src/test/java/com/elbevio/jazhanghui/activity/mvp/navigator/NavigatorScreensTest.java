/*
 * Robolectric tests that drive the navigator's screens against an in-process HTTP answerer. Each
 * test opens a screen the way its caller does: by an ARouter route, by the screen's static
 * starter, or by a built intent. It then pumps the main looper until the server's answer is drawn,
 * taps a row or button, and checks the started intent, the stored preferences or the visible
 * views. Some tests change process-wide state: the app's hosts and current server, preference
 * keys, static flags and the registered city and grade. They put that state back in tearDown or in
 * a finally block, so later tests start from the same values. waitFor and findText are the shared
 * polling and view-search helpers, and rowOf climbs from a text to its list row.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.classroom.mvp.room.view.ClassRoomFragment;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.NavigatorActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.PolicyDialog;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.widget.bottom_bar.BottomBar;
import com.garrora.xes.business.course.mvvm.home.fragment.HomeParentNewFragment;
import com.elbevio.business.model.ChangeServers;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ChangeServersActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.DynamicActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.MyCollectionActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InitServersTask;
import com.elbevio.business.abstraction.IUserCityGradeCompleter;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAndVenueAppraiseActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAppraiseActivity;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.TouristBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;
import org.robolectric.android.controller.ActivityController;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The navigator's screens: the server switcher (its route) stores the chosen environment's API host, which the next
 * start (InitServersTask) makes the app's host; the collections list (opened as the scheme dispatcher opens it) shows
 * the server's articles and opens the one tapped; the dynamics (from the message list's columns) ask the cards of
 * their kind and tell when there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigatorScreensTest {
    /**
     * Holds the request URIs (path plus query) that the AppApiServer handlers record. The list is
     * copy-on-write so a handler can add to it while the test thread reads it. It is static, so
     * setUp clears it to start each test empty.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<>();
    private Application app;
    /**
     * Together with the fields around it, this keeps a snapshot of the global hosts and current
     * server on the shared XesApplicationUtil singleton. The snapshot is taken in setUp and
     * written back in tearDown, because the server switcher and InitServersTask change those
     * values for the whole process.
     */
    private String hostBefore;
    private String hostTestBefore;
    private ChangeServers serverBefore;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        asked.clear();
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        hostTestBefore = XesApplicationUtil.INSTANCE.getHOST_TEST();
        serverBefore = XesApplicationUtil.INSTANCE.getCurrentServer();
    }

    @After
    public void tearDown() {
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
        XesApplicationUtil.INSTANCE.setHOST_TEST(hostTestBefore);
        XesApplicationUtil.INSTANCE.setCurrentServer(serverBefore);
        // Removes the keys these tests write: the switcher's stored servers and mode, and the
        // student id that several tests set. Otherwise they would leak into the next test through
        // the shared preferences.
        PreferenceUtil.clearKey("current_servers", "h5_current_servers", "current_mode", "student_id");
    }

    /**
     * Checks done, then sleeps 10 ms and drains the main looper, repeating until done is true.
     * Draining the looper lets posted callbacks and main-thread result delivery run between
     * checks. After about 10 seconds it gives up and returns without an error. Callers assert the
     * same condition afterwards, so a timeout shows up as a failed assertion.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        // The deadline uses System.currentTimeMillis, which is real wall-clock time. It does not
        // depend on SystemClock, whose clock Robolectric controls.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search, in child-index order, for the first TextView whose whole text equals
     * text exactly; a substring does not match. Subclasses such as buttons and check boxes count
     * as TextViews. With duplicate texts, the earliest one in layout order wins. It returns null
     * when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theServerSwitcherMakesTheTestHostTheAppsHostAtTheNextStart() {
        // Navigating with the application as context makes ARouter call startActivity on it.
        // Robolectric records that intent instead of launching anything.
        ARouter.getInstance().build("/xes/app/ChangeServersActivity").navigation(app);
        Intent[] started = new Intent[1];
        // The route may resolve after this call returns, so this polls for the recorded intent.
        // The one-element array lets the lambda hand the found intent back out.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ChangeServersActivity.class.getName(), started[0].getComponent().getClassName());
        // Builds the switcher from the intent the route produced, not from a fresh one.
        Activity screen = Robolectric.buildActivity(ChangeServersActivity.class, started[0]).setup().get();

        // the test environment, neither identity box ticked, no token: the switch clears the user and stores the host
        ((Spinner) screen.findViewById(R.id.envoirment_spinner)).setSelection(0);
        // Lets the spinner's selection reach its listener before the boxes are set and save is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) screen.findViewById(R.id.rdp_user)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.rdp_guest)).setChecked(false);
        // Stores a student id first, so the empty value asserted below proves that the switch
        // cleared it.
        PreferenceUtil.put("student_id", "stu_1");
        screen.findViewById(R.id.btn_save_enr).performClick();

        // Success is judged by the text of the most recent toast.
        assertEquals(app.getString(R.string.hange_service_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtil.getStr("student_id"));
        // current_servers holds the chosen server as JSON, which the app's own Gson parses back
        // here. Its url must be the test API host string.
        ChangeServers stored = GsonUtil.gson().fromJson(PreferenceUtil.getStr("current_servers"), ChangeServers.class);
        String testHost = app.getString(R.string.start_host_api_test);
        assertEquals(testHost, stored.getUrl());

        // the next start restores it: the app's API host is now the test host
        new InitServersTask().run();
        assertEquals(testHost, XesApplicationUtil.getCurrentServerHost());
    }

    @Test
    public void theCollectionsListShowsTheServersArticlesAndOpensTheOneTapped() {
        // Every request in this test gets the same answer: two articles with ids a1 and a2. The
        // handler records each URI so the query can be checked afterwards.
        AppApiServer.use(exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":["
                    + "{\"article_id\":\"a1\",\"title\":\"如何陪孩子读书\",\"content_url\":\"https://news.example/a1\","
                    + "\"pic_width\":\"100\",\"pic_height\":\"60\",\"pub_datetime\":1700000000},"
                    + "{\"article_id\":\"a2\",\"title\":\"期末复习指南\",\"content_url\":\"https://news.example/a2\","
                    + "\"pic_width\":\"100\",\"pic_height\":\"60\",\"pub_datetime\":1690000000}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The Content-Length is body.length, the UTF-8 byte count. That differs from the
            // string's character count, because the titles are multi-byte. The body is written and
            // the stream closed by try-with-resources, which completes the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The collection request must carry this id as stu_id, which is checked below.
        PreferenceUtil.put("student_id", "stu_7");
        Activity screen = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent(app, MyCollectionActivity.class)).setup().get();

        View list = screen.findViewById(R.id.collectionXRecyclerView);
        // Waits for the second article's title to be drawn, then checks that the first one is
        // there too.
        waitFor(() -> findText(list, "期末复习指南") != null);
        assertNotNull(findText(list, "如何陪孩子读书"));
        // Takes the list request to be the first one the screen makes. The failure message prints
        // every recorded URI, which helps when the order differs.
        assertTrue(asked.toString(), asked.get(0).startsWith("/v1/im/social/collection/list?"));
        assertTrue(asked.toString(), asked.get(0).contains("stu_id=stu_7"));

        ((View) findText(list, "期末复习指南").getParent()).performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a2", article.getStringExtra("ARTICLE_ID"));
    }

    @Test
    public void theDynamicsAskTheCardsOfTheirKindAndTellWhenThereAreNone() {
        // The answer holds an empty cardNotices array, which the screen must show as its empty
        // state instead of a list.
        AppApiServer.use(exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = "{\"status\":\"0\",\"msg\":\"ok\",\"data\":{\"cardNotices\":[]}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        PreferenceUtil.put("student_id", "stu_7");
        // as the message list's column opens it: the column's kind and name
        Intent intent = new Intent(app, DynamicActivity.class).putExtra("type", 5).putExtra("pageTitle", "学习动态");
        Activity screen = Robolectric.buildActivity(DynamicActivity.class, intent).setup().get();

        View root = screen.getWindow().getDecorView();
        // Searches the window's decor view rather than the content view, so text drawn outside the
        // layout's own tree is found as well.
        waitFor(() -> findText(root, "暂无动态") != null);
        assertNotNull(findText(root, "暂无动态"));
        String request = asked.get(0);
        assertTrue(request, request.startsWith("/v1/im/users/stu_7/cards?"));
        // The intent's type 5 must come through as biz_type=5, and the first page is asked with
        // cursor=0. The user id goes in the path rather than in the query.
        assertTrue(request, request.contains("biz_type=5") && request.contains("cursor=0"));
    }

    @Test
    public void theDynamicsShowACardOfKind15ThatNamesNoTagColour() {
        // One card of card_type 15 that carries no colour field. The test passes when both its
        // content and its icon text get drawn.
        AppApiServer.use(exchange -> {
            byte[] body = ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":{\"cardNotices\":[{\"card_id\":\"c15\","
                    + "\"card_type\":\"15\",\"icon_text\":\"学习提醒\",\"content\":\"明天上课\",\"time\":\"10-01\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        PreferenceUtil.put("student_id", "stu_7");
        Intent intent = new Intent(app, DynamicActivity.class).putExtra("type", 5).putExtra("pageTitle", "学习动态");
        Activity screen = Robolectric.buildActivity(DynamicActivity.class, intent).setup().get();

        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "明天上课") != null);
        assertNotNull(findText(root, "学习提醒"));
    }

    /** The row of a list that holds this view. */
    private static View rowOf(View view) {
        // Climbs parent by parent until it reaches the direct child of a RecyclerView, which is
        // the item view that carries the row's click. The view must sit inside a RecyclerView,
        // because the loop has no other stop.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theCityPickerListsTheServersCitiesAndGoesOnToTheGradesOfTheOneTapped() {
        // The answer lists one province with one city. That city's local_city 330100 and area 0571
        // are what the grade picker must receive.
        JzhScreenServer.start();
        JzhScreenServer.answers.put("/v1/py/provinceCity/list", JzhScreenServer.ok("[{\"id\":\"1\",\"name\":\"浙江\","
                + "\"cityDtoList\":[{\"name\":\"杭州\",\"local_city\":\"330100\",\"area\":\"0571\"}]}]"));
        // location refused before: the picker asks no permission and lists the cities at once
        PreferenceUtil.put("XESStartPermissionIsRefuse", "no");
        try {
            // as the grade picker's city row opens it
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // intentCityActivity only records the start on host. The recorded intent is then used
            // to build the picker, so its extras match a real call.
            SelectCityDialogActivity.intentCityActivity(host, new TouristBean(), null);
            Activity screen = Robolectric.buildActivity(SelectCityDialogActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();

            View root = screen.getWindow().getDecorView();
            waitFor(() -> findText(root, "杭州") != null);
            assertNotNull(findText(root, "浙江"));
            rowOf(findText(root, "杭州")).performClick();

            // Tapping the city must start the grade picker. The city goes into a TouristBean under
            // "model", with local_city as localCityId and area as cityCode.
            Intent grades = shadowOf(screen).getNextStartedActivity();
            assertEquals(SelectGradDialogActivity.class.getName(), grades.getComponent().getClassName());
            TouristBean city = (TouristBean) grades.getSerializableExtra("model");
            assertEquals("330100", city.localCityId);
            assertEquals("0571", city.cityCode);
        } finally {
            // Runs whether or not the assertions passed, so the permission flag and the server do
            // not carry over to other tests.
            PreferenceUtil.clearKey("XESStartPermissionIsRefuse");
            JzhScreenServer.stop();
        }
    }

    @Test
    public void theGradePickerAsksTheGradesOfTheIpsCityAndKeepsTheOneTapped() {
        JzhScreenServer.start();
        // The IP lookup answers with city code 330100, which the grade request must then send as
        // areaCode.
        JzhScreenServer.answers.put("/backstage/xes/location/getByIp",
                JzhScreenServer.ok("{\"city\":\"杭州\",\"cityCode\":\"330100\"}"));
        JzhScreenServer.answers.put("/v1/grid/list/simple", JzhScreenServer.ok("[{\"gt_name\":\"小学\",\"grid_info\":"
                + "[{\"grid_id\":\"3\",\"grid_name\":\"三年级\",\"school_year\":\"2026\"}]}]"));
        PreferenceUtil.put("XESStartPermissionIsRefuse", "no");
        // Declared outside the try, so finally can tear the screen down after a failed assertion.
        // It stays null if building never happened.
        ActivityController<SelectGradDialogActivity> controller = null;
        try {
            // as the home screen opens it for a guest without a grade
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            SelectGradDialogActivity.intentGradActivityForNav(host, null, "", 10);
            controller = Robolectric.buildActivity(SelectGradDialogActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup();
            View root = controller.get().getWindow().getDecorView();
            waitFor(() -> findText(root, "三年级") != null);
            // Scans all recorded requests with anyMatch rather than taking index 0. The IP lookup
            // is recorded as well, so the grade request need not come first.
            assertTrue(JzhScreenServer.asked.toString(), JzhScreenServer.asked.stream()
                    .anyMatch(a -> a.startsWith("/v1/grid/list/simple") && a.contains("areaCode=330100")));
            rowOf(findText(root, "三年级")).performClick();

            // The tapped grade's grid_id 3 is kept in preferences, and the IP's city code is kept
            // in the static RegisterCityAndGradeInfo.
            assertEquals("3", SelectCouesePrefUtils.getPYSelectcourceGradeid());
            assertEquals("330100", IUserCityGradeCompleter.RegisterCityAndGradeInfo.CityId);
        } finally {
            if (controller != null) {
                // Drives the screen through pause, stop and destroy in lifecycle order, so it does
                // not stay resumed into the next test.
                controller.pause().stop().destroy();
            }
            // the chosen grade and city outlive the test: other screens read them
            PreferenceUtil.clearKey("XESStartPermissionIsRefuse", "py_select_cource_grade_id",
                    "py_select_cource_grade_name", "py_select_cource_school_year");
            // Static fields keep their values across tests run in the same JVM, so they are reset
            // here by hand.
            IUserCityGradeCompleter.RegisterCityAndGradeInfo.CityId = null;
            IUserCityGradeCompleter.RegisterCityAndGradeInfo.GradeId = null;
            JzhScreenServer.stop();
        }
    }

    @Test
    public void theVenueAppraisalNamesTheVenueAndATappedTagIsChosen() throws Exception {
        JzhScreenServer.start();
        // The tabs path ends in the same 2 as the appraisal type extra set on the route below. The
        // answer holds one tag, tag_id 7.
        JzhScreenServer.answers.put("/v1/api/evaluate/getEvaluateTabs/2",
                JzhScreenServer.ok("{\"tabs\":[{\"tag_id\":\"7\",\"tag_desc\":\"环境整洁\"}]}"));
        PreferenceUtil.put("student_id", "stu_7");
        // The venue is handed to the screen as a Parcelable extra, so the screen starts with this
        // venue already known.
        AppraiseVenueListBean venue = new AppraiseVenueListBean();
        venue.venue_id = "v1";
        venue.venue_name = "中关村教学点";
        // as a venue appraisal push opens it (the scheme dispatcher)
        Activity screen = JzhScreenServer.open(ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                .withString("CLASS_VENUE_APPRAISE_SERVICEID", "sc1")
                .withString("CLASS_VENUE_APPRAISE_SERVICENAME", "海淀服务中心")
                .withInt("CLASS_VENUE_APPRAISE_TYPE_KEY", 2)
                .withBoolean("CLASS_VENUE_APPRAISE_PUSH", true)
                .withParcelable("CLASS_VENUE_APPRAISE_VENUEINFO", venue));

        TextView tag = JzhScreenServer.text(screen, "环境整洁");
        assertNotNull(tag);
        // Checks the venue label by its suffix only, so any prefix the label puts before the venue
        // name is allowed.
        assertTrue(((TextView) screen.findViewById(R.id.xes_classandVenue_appraise_venue_tv)).getText().toString()
                .endsWith("中关村教学点"));
        tag.performClick();
        // A tapped tag must mark itself selected.
        assertTrue(tag.isSelected());
        JzhScreenServer.stop();
    }

    @Test
    public void theVenueAppraisalWithoutAVenueStaysOpenWhenItsVenueIsTapped() throws Exception {
        JzhScreenServer.start();
        PreferenceUtil.put("student_id", "stu_7");
        // as the service centre opens it: no venue given, the venues are asked of the server, which has none
        Activity screen = JzhScreenServer.open(ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                .withString("CLASS_VENUE_APPRAISE_SERVICEID", "sc1")
                .withString("CLASS_VENUE_APPRAISE_SERVICENAME", "海淀服务中心")
                .withInt("CLASS_VENUE_APPRAISE_TYPE_KEY", 2));
        // Waits until the screen has sent at least one request, its venue lookup, before the venue
        // row is tapped.
        JzhScreenServer.waitFor(() -> JzhScreenServer.asked.size() > 0);

        screen.findViewById(R.id.xes_classandVenue_appraise_venue_tv).performClick();
        // With no venues to pick from, tapping the venue row must leave the appraisal open.
        assertFalse(screen.isFinishing());
        JzhScreenServer.stop();
    }

    @Test
    public void theLessonAppraisalShowsTheCardsStarRowsAndAStarShowsItsTagsAndEnablesTheSubmit() throws Exception {
        JzhScreenServer.start();
        PreferenceUtil.put("student_id", "stu_7");
        // The card's ext holds one star row, titled for the teacher. Its only item is score 5 with
        // one tag. The path carries stu_7 and card id c9, matching the stored student and the
        // starter's argument.
        JzhScreenServer.answers.put("/v1/im/users/stu_7/cards/c9", JzhScreenServer.ok("{\"card_id\":\"c9\",\"ext\":{"
                + "\"class_name\":\"三年级数学\",\"star_tags\":{\"title\":\"请为本次课评分\",\"teacher\":{\"title\":\"主讲老师\","
                + "\"item\":[{\"score\":5,\"score_desc\":\"非常满意\",\"tags\":[{\"tag_id\":\"1\",\"tag_desc\":\"讲解清楚\"}]}]}}}}"));
        // as an appraisal push opens it: the card by its id
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startItsSelf records the start on host with card id c9. The appraisal screen is then
        // opened from that recorded intent.
        ClassAppraiseActivity.startItsSelf(host, "c9");
        Activity screen = JzhScreenServer.open(shadowOf(host).getNextStartedActivity());

        assertNotNull(JzhScreenServer.text(screen, "主讲老师"));
        View submit = screen.findViewById(R.id.btn_submit_appraise);
        // Submit starts disabled, because no star has been given yet.
        assertFalse(submit.isEnabled());
        ((ViewGroup) screen.findViewById(R.id.student_comment_teacher_mark_ratingbar)).getChildAt(4).performClick();
        assertNotNull(JzhScreenServer.text(screen, "非常满意"));
        assertNotNull(JzhScreenServer.text(screen, "讲解清楚"));
        assertTrue(submit.isEnabled());
        JzhScreenServer.stop();
    }

    @Test
    public void theOldHomeOpensByItsRouteOnTheChooseClassPageAndATabTapShowsTheClassPage() throws Exception {
        JzhScreenServer.start();
        // as the launcher starts: the policy agreed on its screen starts what waits on it
        String agreedBefore = PreferenceUtil.getStr(PrefKey.HAS_AGREE_POLICY_TYPE);
        boolean shownBefore = PreferenceUtil.getBoolFalse(PrefKey.HAS_SHOW_POLICY);
        boolean askedBefore = SafePolicyActivity.hasShowen;
        com.garrora.xes.xesapm.ApmTestDevice.bind(app);   // the APM's service, which agreeing starts, as the device binds it
        ActivityController<SafePolicyActivity> policy = Robolectric.buildActivity(SafePolicyActivity.class,
                new Intent(app, SafePolicyActivity.class)).setup();
        // Agreeing stores the agreement and starts whatever was waiting on it. Idling runs the
        // work it posts.
        policy.get().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every activity start the policy screen queued. After that, the next recorded
        // intent is the one the navigator route produces.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the policy screen goes on to (the login) is not this test's
        }
        Intent started = JzhScreenServer.route("/xes/app/NavigatorActivity");
        assertEquals(NavigatorActivity.class.getName(), started.getComponent().getClassName());
        // Built outside the try but set up inside it, so finally can destroy the screen even when
        // setup or an assertion fails.
        ActivityController<NavigatorActivity> controller = Robolectric.buildActivity(NavigatorActivity.class, started);
        try {
            NavigatorActivity nav = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            BottomBar bar = nav.findViewById(R.id.bottomBar);
            // The bottom bar must have four tabs, with the class room label at index 1 and the
            // user centre label at index 3.
            assertEquals(4, bar.getTabNum());
            assertNotNull(findText(bar.getItem(1), app.getString(R.string.classroom)));
            assertNotNull(findText(bar.getItem(3), app.getString(R.string.user_center)));
            FragmentManager pages = nav.getSupportFragmentManager();
            // Pages are looked up by fragment tags equal to their class names.
            Fragment home = pages.findFragmentByTag(HomeParentNewFragment.class.getName());
            Fragment classes = pages.findFragmentByTag(ClassRoomFragment.class.getName());
            // Before any tap, the home page is added and visible, and the class room page is added
            // but hidden.
            assertTrue(home.isAdded() && !home.isHidden());
            assertTrue(classes.isHidden());

            // Tapping tab 1 swaps pages by hiding and showing them: both fragments stay added, and
            // only their hidden flags flip.
            bar.getItem(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, bar.getCurrentItemPosition());
            assertFalse(classes.isHidden());
            assertTrue(home.isHidden());
        } finally {
            controller.pause().stop().destroy();
            // Puts back the saved policy values, so a test run after this one sees the agreement
            // state it had before.
            PreferenceUtil.put(PrefKey.HAS_AGREE_POLICY_TYPE, agreedBefore);
            PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, shownBefore);
            SafePolicyActivity.hasShowen = askedBefore;
            JzhScreenServer.stop();
        }
    }

    @Test
    public void theOldHomesSubjectTabWritesItsNameOnce() throws Exception {
        JzhScreenServer.start();
        ActivityController<NavigatorActivity> controller =
                Robolectric.buildActivity(NavigatorActivity.class, JzhScreenServer.route("/xes/app/NavigatorActivity"));
        try {
            NavigatorActivity nav = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View selected = nav.findViewById(R.id.tvTabNameSelected);
            View unselected = nav.findViewById(R.id.tvTabNameUnSelected);
            // != between two booleans acts as an exclusive or. It asserts that exactly one of the
            // selected and unselected name views is visible, so the name is never shown twice or
            // not at all.
            assertTrue(selected.isShown() != unselected.isShown());
        } finally {
            controller.pause().stop().destroy();
            JzhScreenServer.stop();
        }
    }

    @Test
    public void theOldHomeAsksAUserWhoRefusedThePolicyAgainAndKeepsTheAgreement() throws Exception {
        JzhScreenServer.start();
        // Stores a refusal, so that on opening, the navigator must ask for the policy again.
        PreferenceUtil.put("is_app_safe_policy_agreed", "no");
        boolean askedBefore = SafePolicyActivity.hasShowen;
        SafePolicyActivity.hasShowen = false;   // the launcher's policy screen did not ask in this run
        ActivityController<NavigatorActivity> controller =
                Robolectric.buildActivity(NavigatorActivity.class, JzhScreenServer.route("/xes/app/NavigatorActivity"));
        try {
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog policy = null;
            StringBuilder shown = new StringBuilder();
            // Collects the class name of every dialog shown so far for the failure message. It
            // keeps the last PolicyDialog found among them.
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                shown.append(dialog.getClass().getSimpleName()).append(' ');
                if (dialog instanceof PolicyDialog) {
                    policy = dialog;
                }
            }
            assertTrue(shown.toString(), policy != null && policy.isShowing());
            // Agreeing must close the dialog, store "yes" as the agreement and leave
            // policy_dialog_show false.
            policy.findViewById(R.id.sure_policy).performClick();
            assertFalse(policy.isShowing());
            assertEquals("yes", PreferenceUtil.getStr("is_app_safe_policy_agreed"));
            assertFalse(PreferenceUtil.getBoolFalse("policy_dialog_show"));
        } finally {
            controller.pause().stop().destroy();
            SafePolicyActivity.hasShowen = askedBefore;
            // Clears both keys, so neither the refusal nor the agreement reaches later tests.
            PreferenceUtil.clearKey("is_app_safe_policy_agreed", "policy_dialog_show");
            JzhScreenServer.stop();
        }
    }
}
