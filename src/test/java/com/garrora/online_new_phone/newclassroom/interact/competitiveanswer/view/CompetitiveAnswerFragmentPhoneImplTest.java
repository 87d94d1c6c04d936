/*
 * Checks the phone rush-to-answer fragment against a real tutor channel. setUp starts a local
 * PomeloTestServer and connects the process-wide TutorPomeloManager to it. It waits until the
 * server has seen the enter and the manager reports started, and only then attaches the fragment.
 * The tests feed events through the fragment's view model, then read both the views and the
 * message bodies the server recorded. tearDown destroys the host, closes the channel, stops the
 * server and restores the live, user and teacher globals saved in setUp.
 */
package com.garrora.online_new_phone.newclassroom.interact.competitiveanswer.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.json.JSONObject;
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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The phone's rush to answer: its start shows the rush button, a tap sends the rush over the tutor channel (its pomelo
 * server runs on this machine), and the channel's acceptance shows the success tips and takes the button away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class CompetitiveAnswerFragmentPhoneImplTest {

    /**
     * Collects in bodies each message the fragment sends over the tutor channel; the tests index
     * into it by position.
     */
    private PomeloTestServer pomelo;
    /**
     * Globals found before setUp, restored in tearDown because AppGlobal is shared across the
     * whole test process.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private TeacherInfo teacherBefore;
    private ActivityController<CourseGameFragmentTest.GameHost> host;
    private CompetitiveAnswerFragmentPhoneImpl fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal global = AppGlobal.getInstance();
        liveBefore = global.getmLiveInfo();
        userBefore = global.getUserInfo();
        teacherBefore = global.getmTeacherInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-31";
        global.setmLiveInfo(live);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "3";
        teacher.lecturerId = "L3";
        global.setmTeacherInfo(teacher);
        UserInfo me = new UserInfo();
        me.stuId = 3103;
        global.setUserInfo(me);
        global.setmClassInfo(new ClassInfo());

        pomelo = new PomeloTestServer();
        pomelo.begin();
        // The room id 3_live-31 joins the tutor id 3 and the live id live-31 with an underscore.
        // The enter's uid is this student's stuId 3103, so the channel enters this class's room as
        // this student.
        JSONObject gate = new JSONObject().put("rid", "3_live-31").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "3_live-31").put("rtype", 2).put("uid", 3103);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // Waits on both the server's view and the manager's view of the connection, so the
        // fragment is attached only after the channel is entered.
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new CompetitiveAnswerFragmentPhoneImpl();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        host.pause().stop().destroy();
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        AppGlobal global = AppGlobal.getInstance();
        global.setmLiveInfo(liveBefore);
        global.setUserInfo(userBefore);
        global.setmTeacherInfo(teacherBefore);
        OnlineStart.restore();
    }

    @Test
    public void aTapSendsTheRushAndItsAcceptanceShowsTheSuccessTips() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-31");
        // The start carries only the activity id act-31, which the rush message has to repeat.
        fragment.getBaseVM().onInteractEvent(InteractModel.deal(InteractEventType.COMPETITIVEANSWER, InteractEventState.START, data, "0.0"));
        ShadowLooper.idleMainLooper();
        View root = fragment.getView();
        View button = root.findViewById(R.id.competitive_answer_button);
        assertEquals(View.VISIBLE, button.getVisibility());

        // The number of bodies already recorded, so the search below looks only at messages sent
        // after the tap.
        int sentBefore = pomelo.bodies.size();
        button.performClick();
        // Each poll idles the main looper so that work posted there by the acceptance can run. The
        // wait ends once the success tips are visible.
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            return root.findViewById(R.id.competitive_answer_success_tips).getVisibility() == View.VISIBLE;
        });
        JSONObject rush = null;
        // Keeps the last matching body. If none mentions competitiveAnswer, rush stays null and
        // the next line fails the test with a NullPointerException.
        for (JSONObject body : pomelo.bodies.subList(sentBefore, pomelo.bodies.size())) {
            if (body.toString().contains("competitiveAnswer")) {
                rush = body;
            }
        }
        // The content's body is itself a JSON string, so it is parsed a second time to read the
        // activity id.
        JSONObject content = rush.getJSONObject("body").getJSONObject("content");
        assertEquals("competitiveAnswer", content.getString("type"));
        assertEquals("act-31", new JSONObject(content.getString("body")).getString("actId"));
        // After acceptance the button is GONE rather than INVISIBLE, so it no longer takes up
        // space.
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void theSuccessTipsFadeAgainWhenAWonRoundIsRecoveredOnceMore() {
        // The loop runs the recovery twice. The second pass checks that tips which have already
        // faded to alpha 0 come back at full alpha when the same won round is recovered again.
        View tips = fragment.getView().findViewById(R.id.competitive_answer_success_tips);
        // the class's recovery of a round this student already won, once and after a reconnect once more
        for (int round = 0; round < 2; round++) {
            fragment.getBaseVM().onRevertInteractMessage(wonRound());
            // 600 ms is enough for the recovery to show the tips. The 3000 ms below then runs past
            // their three seconds, so alpha is back to 0 within the 0.01 tolerance.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            assertEquals(View.VISIBLE, tips.getVisibility());
            assertEquals(1f, tips.getAlpha(), 0.01f);

            // shown for 3 s, then faded out
            ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
            assertEquals(0f, tips.getAlpha(), 0.01f);
        }
    }

    /**
     * Builds a recovered COMPETITIVEANSWER start for act-32 whose ANSWER upstream lists "3103",
     * this student's stuId, so the round reads as one this student already won.
     */
    private static InteractModel wonRound() {
        RevertInteractMessage revert = GsonUtils.parseJsonWithGson("{\"upStream\":{\"ANSWER\":{\"ANSWER\":[\"3103\"]}},"
                + "\"interaction\":[{\"module\":\"START\"}]}", RevertInteractMessage.class);
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-32");
        InteractModel model = InteractModel.deal(InteractEventType.COMPETITIVEANSWER, InteractEventState.START, data, "0.0");
        model.setRevertInteractMessage(revert);
        return model;
    }
}
