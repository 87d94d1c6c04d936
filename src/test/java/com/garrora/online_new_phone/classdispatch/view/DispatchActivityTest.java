package com.garrora.online_new_phone.classdispatch.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.CourseReadyActivity;
import com.garrora.online_new_phone.ldclassroom.LiveClassActivity;
import com.garrora.online_new_phone.ldclassroom.LiveClassTestEnv;
import com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity;
import com.garrora.online_new_phone.newclassroom.teachingframe.rtmp.LectureLivePhoneFragment;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.online_new_phone.newclassroom.signin.view.PhonePmsStatusActivity;
import com.garrora.online_new_phone.newclassroom.signin.view.SignInActivity;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.TemplateStorage;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.subview.CustomerServiceFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The class entry: the app opens the dispatch page by its route with the class's ids; the page asks the class server
 * (here on this machine) whether the student may enter, for the service plan and for the class status, and goes where
 * the answers send it: a started class the student has arrived at opens the live class, whose layers show the class's
 * name and the teacher's live picture, and which back leaves once asked; a started group class, the live class with
 * the day's notice; a class an hour ahead, the countdown; a small class not started that the student has not arrived
 * at, the course-ready page, whose help desk opens the service's page, and whose page for a device the class does not
 * support lies under the top bar (its back and help desk stay on top); a group class within the half hour not arrived
 * at, the permission check, which goes on to the sign-in; the class's interaction templates, asked of the class server
 * on entry, start the download of a course game they hold, which goes on once the course-ready page lets the held
 * downloads go.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchActivityTest {
    private static final long NOW = LiveClassTestEnv.NOW;
    private static final long HOUR = 60 * 60 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private final LiveClassTestEnv env = new LiveClassTestEnv("live-31", "分数的初步认识");

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        env.start();
    }

    @After
    public void tearDown() throws Exception {
        env.stop();
        OnlineStart.restore();
    }

    @Test
    public void theRouteOpensTheLiveClassForAStartedClassTheStudentArrivedAtAndBackLeavesItThroughItsQuestion() throws Exception {
        Intent toClass = dispatch("live-31", "GENERAL_V2_MODE", NOW, "attended");
        assertEquals(LiveClassActivity.class.getName(), toClass.getComponent().getClassName());

        ActivityController<LiveClassActivity> live = Robolectric.buildActivity(LiveClassActivity.class, toClass).setup();
        ViewGroup root = live.get().findViewById(android.R.id.content);
        assertEquals(1, root.getChildCount());
        ViewGroup layers = (ViewGroup) root.getChildAt(0);
        assertEquals(4, layers.getChildCount()); // the content, tools, encourage and system layers
        assertTrue(hasText(layers, "分数的初步认识")); // the top bar's title, from the server's answer
        // a large class's courseware area starts on the teacher's live picture (the RTMP frame), which tells its state
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment teacher = live.get().getSupportFragmentManager().findFragmentById(R.id.rtmp_live_fragment);
        assertTrue(String.valueOf(teacher), teacher instanceof LectureLivePhoneFragment);
        // (no stream from the teacher yet: the area says so)
        assertEquals(app.getString(R.string.online_business_class_lecture_before1), text(teacher.getView(), R.id.contentText));
        assertTrue(teacher.getView().findViewById(R.id.contentText).isShown());
        // back asks first; leaving the class ends the screen
        live.get().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof PhoneCustomDialog && exit.isShowing());
        assertTrue(hasText(exit.getWindow().getDecorView(), app.getString(R.string.online_business_class_exit)));
        assertFalse(live.get().isFinishing());
        clickText(exit.getWindow().getDecorView(), "退出学习");
        assertTrue(live.get().isFinishing());
        live.pause().stop().destroy();
    }

    @Test
    public void aStartedGroupClassOpensTheLiveClassWithTheDaysNotice() throws Exception {
        env.answers.put("/icloud/navigation/notification", "{\"notification\":{\"501\":{\"openType\":\"1\",\"type\":\"text\","
                + "\"content\":\"今晚八点加课\",\"canClose\":\"1\",\"startTime\":\"00:00:00\",\"endTime\":\"23:59:59\"}}}");
        Intent toClass = dispatch("live-35", "SMALL_GROUPS_V2_MODE", NOW, "attended");
        assertEquals(LiveClassActivity.class.getName(), toClass.getComponent().getClassName());

        ActivityController<LiveClassActivity> live = Robolectric.buildActivity(LiveClassActivity.class, toClass).setup();
        View page = live.get().findViewById(android.R.id.content);
        LiveClassTestEnv.waitFor(() -> hasText(page, "今晚八点加课")); // the notice bar of a group class's system layer
        assertTrue(hasText(page, "今晚八点加课"));
        live.pause().stop().destroy();
    }

    @Test
    public void aClassAnHourAheadGoesToTheCountdownAndASmallClassSoonNotArrivedAtToTheCourseReadyPage() throws Exception {
        Intent countdown = dispatch("live-32", "SMALL_GROUPS_V2_MODE", NOW + HOUR, "attended");
        assertEquals(CountdownActivity.class.getName(), countdown.getComponent().getClassName());
        ActivityController<CountdownActivity> waiting = Robolectric.buildActivity(CountdownActivity.class, countdown).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View page = waiting.get().findViewById(android.R.id.content);
        assertTrue(hasText(page, "分数的初步认识"));
        // sign-in opens half an hour before the class: 29 minutes and some seconds from now
        assertEquals("0029", text(page, R.id.tv_hour1) + text(page, R.id.tv_hour2) + text(page, R.id.tv_min1)
                + text(page, R.id.tv_min2));
        waiting.pause().stop().destroy();

        Intent ready = dispatch("live-33", "GENERAL_V2_MODE", NOW + HOUR / 6, "");
        assertEquals(CourseReadyActivity.class.getName(), ready.getComponent().getClassName());
        ActivityController<CourseReadyActivity> readyPage = Robolectric.buildActivity(CourseReadyActivity.class, ready).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View checks = readyPage.get().findViewById(android.R.id.content);
        assertTrue(hasText(checks, "learner")); // the student's card
        assertTrue(hasText(checks, "进入教室")); // the enter button, with the time left until the class opens
        assertTrue(text(checks, R.id.tv_count).endsWith("后可进入教室"));
        // the help desk: its page opens over the checks
        checks.findViewById(R.id.tv_course_ready_contact_service).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment help = readyPage.get().getSupportFragmentManager().findFragmentById(R.id.fragment_customer_service_ready);
        assertTrue(String.valueOf(help), help instanceof CustomerServiceFragment);
        assertTrue(help.getView().isShown());
        WebView helpPage = LiveClassTestEnv.find(help.getView(), WebView.class);
        assertTrue(helpPage.isShown()); // the service's own web page
        readyPage.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void theCourseReadyPagesNotSupportedDeviceLeavesTheTopBarOnTopAndItsTextsApart() throws Exception {
        Intent ready = dispatch("live-37", "GENERAL_V2_MODE", NOW + HOUR / 6, "");
        ActivityController<CourseReadyActivity> readyPage = Robolectric.buildActivity(CourseReadyActivity.class, ready).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View page = readyPage.get().getWindow().getDecorView();
        assertTrue(hasText(page, "安卓手机")); // this device is not one the class supports: its page tells it
        // the top bar's back and help desk, the learner's name and the device's name and system, each on top at its centre
        for (int id : new int[] {R.id.iv_course_ready_back, R.id.tv_course_ready_contact_service, R.id.tv_user_name,
                R.id.tv_device_name, R.id.tv_system_version}) {
            View shown = page.findViewById(id);
            assertTrue(onTop(shown));
        }
        readyPage.pause().stop().destroy();
    }


    @Test
    public void aGroupClassWithinTheHalfHourNotArrivedAtGoesThroughThePermissionCheckToTheSignIn() throws Exception {
        Intent check = dispatch("live-34", "SMALL_GROUPS_V2_MODE", NOW + HOUR / 6, "");
        assertEquals(PhonePmsStatusActivity.class.getName(), check.getComponent().getClassName());

        ActivityController<PhonePmsStatusActivity> checkPage = Robolectric.buildActivity(PhonePmsStatusActivity.class, check).setup();
        checkPage.get().findViewById(R.id.online_tv_pms_group_hint_enter).performClick(); // on to the group
        Intent[] signIn = new Intent[1];
        LiveClassTestEnv.waitFor(() -> (signIn[0] = shadowOf(app).getNextStartedActivity()) != null); // by the route /online/singActivity
        assertNotNull(signIn[0]);
        assertEquals(SignInActivity.class.getName(), signIn[0].getComponent().getClassName());
        assertTrue(checkPage.get().isFinishing());
        checkPage.pause().stop().destroy();

        ActivityController<SignInActivity> signInPage = Robolectric.buildActivity(SignInActivity.class, signIn[0]).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(hasText(signInPage.get().findViewById(android.R.id.content), "分数的初步认识"));
        signInPage.pause().stop().destroy();
    }

    @Test
    public void theClassesInteractionTemplatesStartTheDownloadOfTheirCourseGame() throws Exception {
        List<String> cdnAsked = new CopyOnWriteArrayList<>();
        HttpServer cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cdn.createContext("/", exchange -> {
            cdnAsked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        cdn.start();
        try {
            String game = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/games/g-36.zip";
            env.answers.put("/classroom/interaction/v1/data/start", "[{\"actTempId\":\"t-36\",\"actType\":\"interactionGame\","
                    + "\"tasks\":[{\"queType\":\"interactionGame\",\"queBody\":{\"queId\":\"q-36\",\"game\":{"
                    + "\"downLoadUrls\":[{\"url\":\"" + game + "\",\"gameMd5\":\"5e0c3d36\"}]}}}]}]");
            Intent ready = dispatch("live-36", "GENERAL_V2_MODE", NOW + HOUR / 6, "");
            // the dispatch holds the downloads; the course-ready page's checks let them go on
            ActivityController<CourseReadyActivity> readyPage = Robolectric.buildActivity(CourseReadyActivity.class, ready).setup();
            LiveClassTestEnv.waitFor(() -> cdnAsked.contains("/games/g-36.zip")); // the course game's resource provider
            assertTrue(env.asked.contains("/classroom/interaction/v1/data/start"));
            assertTrue(AppGlobal.getInstance().isContainGame());
            assertTrue(cdnAsked.toString(), cdnAsked.contains("/games/g-36.zip"));
            readyPage.pause().stop().destroy();
        } finally {
            cdn.stop(0);
            AppGlobal.getInstance().setContainGame(false);
            TemplateStorage.getInstance().clearAll();
        }
    }

    /** The server answers the class (its type, name and start) and the student's status; the class entry's dispatch. */
    private Intent dispatch(String liveId, String liveType, long start, String arriveStatus) throws Exception {
        env.answerClass(liveId, liveType, "分数的初步认识", start, arriveStatus);
        return env.dispatch("7031", "t-31", liveId);
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
