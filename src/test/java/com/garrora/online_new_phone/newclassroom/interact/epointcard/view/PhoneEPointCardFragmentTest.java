/*
 * Checks the phone E-point card fragment end to end over a local tutor channel. setUp starts a
 * PomeloTestServer, connects the shared TutorPomeloManager to it and waits for the enter before
 * attaching the fragment. The test then drives a start, a pre and a tap, in that order. The
 * start's data request and the tap's answer are read back from the server's recorded bodies
 * through sent(), and the views are read after the main looper is idled. tearDown closes the
 * channel, stops the server and restores the teacher, live, user and course globals.
 */
package com.garrora.online_new_phone.newclassroom.interact.epointcard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.global.CourseInfo;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The phone's E-point card draw (live class): its start asks for the learner's card over the tutor channel (its
 * pomelo server runs on this machine) and deals four cards; once the card is given (the pre message), a tap on a card
 * sends it as the answer and the channel's acceptance tells the learner the card is won.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class PhoneEPointCardFragmentTest {
    /**
     * Records the messages sent over the tutor channel, in order; sent() searches them.
     */
    private PomeloTestServer pomelo;
    private TeacherInfo teacherBefore;
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * setUp also replaces the course info with an empty CourseInfo, so it too is saved and then
     * restored.
     */
    private CourseInfo courseBefore;
    private PhoneEPointCardFragment fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        courseBefore = AppGlobal.getInstance().getCourseInfo();
        teacherBefore = AppGlobal.getInstance().getmTeacherInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-14";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 1401;
        AppGlobal.getInstance().setUserInfo(user);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "14";
        teacher.lecturerId = "L14";
        AppGlobal.getInstance().setmTeacherInfo(teacher);
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        AppGlobal.getInstance().setCourseInfo(new CourseInfo());

        pomelo = new PomeloTestServer();
        pomelo.begin();
        // The room id 14_live-14 joins the tutor id 14 and the live id live-14 with an underscore.
        // The enter's uid is this student's stuId 1401.
        JSONObject gate = new JSONObject().put("rid", "14_live-14").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "14_live-14").put("rtype", 2).put("uid", 1401);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // The fragment is attached only after both the server and the manager see the channel
        // entered.
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        CourseGameFragmentTest.GameHost host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup().get();
        fragment = new PhoneEPointCardFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setCourseInfo(courseBefore);
        OnlineStart.restore();
    }

    private static InteractModel event(InteractEventState state, Map<String, Object> extra) {
        // Copies extra so the caller's map is left unchanged. The fixed keys are put afterwards
        // and override any keys of the same name in extra. Every event therefore names act-14 and
        // question q-14, which the answer later carries.
        Map<String, Object> data = new HashMap<>(extra);
        data.put("actId", "act-14");
        data.put("actTempId", "t-14");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-14");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.EPOINTCARD, state, data, "0.0");
        model.setQuestionIds(queIds);
        return model;
    }

    /** The content of the last message sent over the tutor channel since {@code from} that holds {@code text}. */
    private JSONObject sent(int from, String text) throws Exception {
        JSONObject found = null;
        // Later matches replace earlier ones. With no match the method returns null, so a caller
        // that dereferences the result fails the test.
        for (JSONObject body : pomelo.bodies.subList(from, pomelo.bodies.size())) {
            if (body.toString().contains(text)) {
                found = body.getJSONObject("body").getJSONObject("content");
            }
        }
        return found;
    }

    @Test
    public void aTappedCardIsSentAndWon() throws Exception {
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START, new HashMap<>()));
        // Each poll idles the main looper so the start's posted work can send its data request.
        // The wait ends once any recorded body mentions FETCH_DATA.
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            return pomelo.bodies.toString().contains("FETCH_DATA");
        });
        // The request, searched from the very first recorded body, has to name the activity
        // act-14.
        assertTrue(sent(0, "FETCH_DATA").getString("body").contains("act-14"));

        // the dealing and the cards' shake, then the cards can be chosen
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        View root = fragment.getView();
        assertEquals("请选择一张卡牌", ((TextView) root.findViewById(R.id.online_tv_epointcard_top_hint)).getText().toString());

        // The pre message's gachaResult gives the learner's card: cardId 37, 5 points, series 3.
        // The numbers are doubles, the form Gson gives numbers in a parsed map.
        Map<String, Object> gacha = new HashMap<>();
        gacha.put("cardName", "星空");
        gacha.put("seriesName", "宇宙");
        gacha.put("cardId", 37.0);
        gacha.put("cardRareType", "normal");
        gacha.put("point", 5.0);
        gacha.put("seriesId", 3.0);
        gacha.put("frontPicUrl", "");
        Map<String, Object> pre = new HashMap<>();
        pre.put("gachaResult", gacha);
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.PRE, pre));
        ShadowLooper.idleMainLooper();

        // Bodies recorded before the tap are skipped when the answer is searched.
        int sentBefore = pomelo.bodies.size();
        root.findViewById(R.id.online_epointcard_2).performClick();
        TextView hint = root.findViewById(R.id.online_tv_epointcard_bottom_hint);
        // Polls while idling the main looper until the bottom hint's text matches. contentEquals
        // compares against the CharSequence directly.
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            return "恭喜获得卡牌".contentEquals(hint.getText());
        });
        // The answer is found by the question id q-14, and its body is a JSON string holding
        // answerList. Its first answer is the card id 37 from the pre message, not the position of
        // the tapped second card.
        JSONObject answer = new JSONObject(sent(sentBefore, "q-14").getString("body"));
        assertEquals(37, answer.getJSONArray("answerList").getJSONObject(0).getInt("answer"));
    }
}
