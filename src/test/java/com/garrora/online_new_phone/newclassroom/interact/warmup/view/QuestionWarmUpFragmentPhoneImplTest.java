/*
 * Checks the phone warm-up question fragment under Robolectric, with the AppGlobal singleton set
 * up as a playback class. A local HttpServer serves the app domain. setUp starts that server,
 * which answers each request with 200 and {}, and points AnyNetWorkManager's app domain at it. It
 * then requests the question-SDK cloud config and polls the main looper until the old-paper switch
 * reads false, and only then adds the fragment to a host activity. Each test sends a START event
 * from event() for one or two paper questions, advances the looper past the opening picture and
 * inspects the single or multi page. tearDown stops the server, resets the SDK switches by
 * reflection and restores the saved globals.
 */
package com.garrora.online_new_phone.newclassroom.interact.warmup.view;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.shownWhole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The phone's warm-up as the playback's content layer hosts it: after the start picture its one question's paper fills
 * the single page, whose clock counts up from 00:00; two questions show on the multi page, its paper in the screen
 * with the top bar's 确认提交 beside it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionWarmUpFragmentPhoneImplTest {
    /**
     * JDK HTTP server bound to the loopback address; its one context is "/", so it answers every
     * path the class requests on the app domain.
     */
    private HttpServer server;
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private QuestionWarmUpFragmentPhoneImpl fragment;
    private ActivityController<CourseGameFragmentTest.GameHost> hostController;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-10";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 1010;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        AppGlobal.getInstance().setIsPlayBack(true);

        // Port 0 lets the OS pick a free port; the real port is read back from getAddress() when
        // the domain is registered.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read to the end before the reply is sent; its bytes are not
            // inspected.
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                body.transferTo(in);
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            // The content length is the exact byte count of the reply, so the client reads a
            // fixed-length body.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // From here on, requests for API.APP_DOMAIN go to this local server instead of a remote
        // host.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());

        // The class asks the cloud config which question SDK the paper questions take; this server's answer (no
        // status) turns the new SDK off, so the warm-up builds the paper bundles its phone view shows.
        NewQuesSdkConfigUtil.getNewQuestionSdkCloudConfig();
        // Polls at most 100 times with a 20 ms sleep, about 2 s in total, idling the main looper
        // each time so the config reply's callback can run. The loop stops as soon as the switch
        // reads false; if it never does, setup continues without failing.
        for (int i = 0; i < 100 && NewQuesSdkConfigUtil.oldPaperTypeQuesUseNewSdk(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early instead of failing setUp.
                break;
            }
        }

        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new QuestionWarmUpFragmentPhoneImpl();
        hostController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        hostController.pause().stop().destroy();
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
        // The switches are static fields, so without this reset the config answer from setUp would
        // carry over into later tests.
        setSdkSwitches(true);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /** Puts the question SDK switches back to their start values for the tests after this one. */
    private static void setSdkSwitches(boolean on) {
        try {
            // setBoolean(null, …) works only on static fields; setAccessible turns off the Java
            // access checks for each declared field.
            for (String name : new String[]{"mEnableNewQuesSdk", "mEnableOldPaperTypeUseNewSdk"}) {
                java.lang.reflect.Field field = NewQuesSdkConfigUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                field.setBoolean(null, on);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test as an AssertionError instead of being
            // skipped silently.
            throw new AssertionError(e);
        }
    }

    /**
     * Raw event payload for the given ids: fixed act and template ids, the synced current time as
     * a double, and an ext map. The ext map holds answerTime "120" and pointNecessary "false" as
     * strings, while the template built in event() gives each task a numeric answerTime of 60.
     */
    private static Map<String, Object> data(String... ids) {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-10");
        data.put("actTempId", "t-10");
        List<String> queIds = new ArrayList<>();
        for (String id : ids) {
            queIds.add(id);
        }
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        Map<String, String> ext = new HashMap<>();
        ext.put("answerTime", "120");
        ext.put("pointNecessary", "false");
        data.put("ext", ext);
        return data;
    }

    /**
     * Wraps data(ids) in a QUESTION_WARM_UP model marked as playback. It attaches a paper-sourced
     * template with one singleChoice task, with its own paper entry, per id.
     */
    private static InteractModel event(InteractEventState state, String... ids) {
        Map<String, Object> data = data(ids);
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_WARM_UP, state, data, "0.0");
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        // The unchecked cast holds because data() stored an ArrayList<String> under queIds.
        model.setQuestionIds((List<String>) data.get("queIds"));
        // A warm-up's questions are paper pages.
        StringBuilder tasks = new StringBuilder();
        // For q-101 and q-102 this yields "q-101":{…},"q-102":{…}; a comma is added only once the
        // builder is non-empty, so the JSON object stays valid.
        for (String id : ids) {
            tasks.append(tasks.length() == 0 ? "" : ",").append("\"").append(id).append("\":{\"queId\":\"").append(id)
                    .append("\",\"queType\":\"singleChoice\",\"answerTime\":60,\"point\":2,\"paper\":{\"queId\":\"")
                    .append(id).append("\"}}");
        }
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-10\",\"actType\":\"quickReviewing\","
                + "\"queSource\":\"paper\",\"tasks\":{" + tasks + "}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void afterTheStartPictureTheQuestionsClockCountsUp() {
        // One id gives the single page. The first idle runs what START posted; the 3100 ms idle
        // advances looper time far enough, in this test, for the start picture to give way to the
        // question.
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START, "q-101"));
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);

        View single = fragment.getView().findViewById(R.id.single_view);
        assertEquals(View.VISIBLE, single.getVisibility());
        assertTrue("the question's paper", shownWhole(single.findViewById(R.id.paper_web)));
        TextView clock = single.findViewById(R.id.txt_timer);
        // The clock is read rather than assumed to be 00:00, because looper time has already
        // advanced since the start.
        int shown = seconds(clock);

        // Two more seconds of looper time must add exactly 2: for example 00:03 becomes 00:05,
        // since 3 + 2 = 5.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(shown + 2, seconds(clock));
    }

    @Test
    public void afterTheStartPictureTwoQuestionsShowTheirPaperAndTheirSubmit() {
        // Two ids make the fragment use the multi page instead of the single one.
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START, "q-101", "q-102"));
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);

        View multi = fragment.getView().findViewById(R.id.multi_view);
        assertEquals(View.VISIBLE, multi.getVisibility());
        View submit = multi.findViewById(R.id.submit_answer_tv);
        assertTrue("确认提交", shownWhole(submit));
        // Checks that the submit button is not covered by another view, as well as being fully
        // within the screen.
        assertTrue("确认提交 on top", onTop(submit));
        assertTrue("the first question's paper", shownWhole(multi.findViewById(R.id.paper_web)));
    }


    /**
     * Converts mm:ss text to seconds, e.g. "01:05" gives 1 × 60 + 5 = 65; text that is not two
     * colon-separated numbers makes the test fail with an exception.
     */
    private static int seconds(TextView clock) {
        String[] parts = clock.getText().toString().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
