/*
 * Puts the phone choice fragment through a live class, with the tutor channel connected to a local
 * pomelo test server. setUp saves the live, user and teacher globals and sets fixed ones,
 * reconnects the channel to the test server, and waits until the server has seen the enter and the
 * channel reports it has started; only then does it attach the fragment. The tests push START and
 * ANSWER events through the view model, then read what the server received from its bodies list,
 * starting at an index taken before the action. The teacher's answer is sent only after the
 * bubbles are gone, which shows the channel has accepted the learner's answer.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionchoose.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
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
 * The phone choice question (live class): its start shows the template's options, the learner's pick and submit
 * send the answer over the tutor channel (its pomelo server runs on this machine), and the teacher's announced
 * answer marks the pick right and sends the learner's reward as right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionChooseFragmentPhoneImplTest {
    /**
     * The server records each body it receives in its bodies list; the tests read it by index.
     */
    private PomeloTestServer pomelo;
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * The teacher is saved too, because setUp replaces it with one that carries tutor and lecturer
     * ids.
     */
    private TeacherInfo teacherBefore;
    private QuestionChooseFragmentPhoneImpl fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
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

        pomelo = new PomeloTestServer();
        pomelo.begin();
        // The room id joins tutorId "14" and liveId "live-14" as "14_live-14". The enter message
        // adds uid 1401, the same as the stuId set above.
        JSONObject gate = new JSONObject().put("rid", "14_live-14").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "14_live-14").put("rtype", 2).put("uid", 1401);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // await keeps checking the condition until both hold, so the fragment never starts before
        // the channel has entered.
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        // The host activity is built, started and resumed by setup(), and the fragment is then
        // attached to its content view.
        CourseGameFragmentTest.GameHost host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup().get();
        fragment = new QuestionChooseFragmentPhoneImpl();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        // The channel is dismissed before the server stops, with up to 1000 ms for the stop.
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        OnlineStart.restore();
    }

    /**
     * Builds an event of the given state for act-14 and q-14, with the same template each time. It
     * writes the ids and timestamp into the caller's map, so the command and answer fields the
     * caller put in are kept.
     */
    private static InteractModel event(InteractEventState state, Map<String, Object> data) {
        data.put("actId", "act-14");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-14");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_CHOICE, state, data, "0.0");
        model.setQuestionIds(queIds);
        // One singleChoice task, q-14: the answer is B, 60 seconds, 5 points, and three options A,
        // B and C in that order.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-14\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-14\":{\"queId\":\"q-14\",\"queType\":\"singleChoice\",\"answer\":\"B\",\"answerTime\":60,\"point\":5,"
                + "\"choiceList\":[{\"key\":\"A\"},{\"key\":\"B\"},{\"key\":\"C\"}]}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    /** The last body the channel got whose content carries the given command. */
    private JSONObject lastContent(int from, String command) throws Exception {
        JSONObject found = null;
        for (JSONObject body : pomelo.bodies.subList(from, pomelo.bodies.size())) {
            JSONObject inner = body.optJSONObject("body");
            JSONObject content = inner == null ? null : inner.optJSONObject("content");
            if (content != null && command.equals(content.optString("command"))) {
                found = content;
            }
        }
        return found;
    }

    @Test
    public void thePickedOptionIsSentAndTheTeachersAnswerMarksItRight() throws Exception {
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START, new HashMap<>()));
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.getVisibility());
        RecyclerView options = root.findViewById(R.id.rv_choose);
        // Idling 20 ms lets the next frame lay out the list, so child 1 is option B.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the window lays the options out on its next frame
        assertEquals(3, options.getAdapter().getItemCount());
        View optionB = options.getChildAt(1);
        assertEquals("B", ((TextView) optionB.findViewById(R.id.tv_choice_item)).getText().toString());

        // Marks how many bodies came before the click, so only the answer that follows is
        // searched.
        int sentBefore = pomelo.bodies.size();
        optionB.performClick();
        root.findViewById(R.id.iv_choose_submit).performClick();
        // Each check idles the main looper so queued callbacks run; an exception while reading
        // counts as "not yet".
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            try {
                return lastContent(sentBefore, "ANSWER") != null;
            } catch (Exception e) {
                return false;
            }
        });
        // The ANSWER content's body is a JSON string and is parsed again.
        JSONObject answer = new JSONObject(lastContent(sentBefore, "ANSWER").getString("body"));
        assertEquals("act-14", answer.getString("actId"));
        JSONObject question = answer.getJSONArray("answerList").getJSONObject(0);
        assertEquals("q-14", question.getString("queId"));
        assertEquals("singleChoice", question.getString("queType"));
        assertEquals("B", question.getString("answer"));

        // the channel's acceptance settles the answer (the classmates' bubbles go), then the teacher announces B
        View bubbles = root.findViewById(R.id.bubble_question_choice);
        // Waits for the bubbles to be gone, the sign that the channel accepted the answer, before
        // the teacher's answer is sent.
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            return bubbles.getVisibility() == View.GONE;
        });
        Map<String, Object> announced = new HashMap<>();
        announced.put("command", "afterAnswer");
        announced.put("answer", "B");
        // A fresh index, so the reward search sees only what is sent after the teacher's answer.
        int beforeAnnounce = pomelo.bodies.size();
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.ANSWER, announced));
        ShadowLooper.idleMainLooper();

        PomeloTestServer.await(() -> {
            try {
                return lastContent(beforeAnnounce, "EXCITATION") != null;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject reward = new JSONObject(lastContent(beforeAnnounce, "EXCITATION").getString("body"));
        assertEquals("right", reward.getJSONObject("excitation").getString("excitationDesc"));
        // Only a non-negative value is required; the exact reward is not fixed here.
        assertTrue(reward.getJSONObject("excitation").getInt("value") >= 0);
    }

    @Test
    public void theTeachersAnswerBringsTheSubmittedPanelBack() throws Exception {
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START, new HashMap<>()));
        ShadowLooper.idleMainLooper();
        View root = fragment.getView();
        RecyclerView options = root.findViewById(R.id.rv_choose);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        options.getChildAt(1).performClick();
        root.findViewById(R.id.iv_choose_submit).performClick();

        // the accepted answer slides the panel down
        View bubbles = root.findViewById(R.id.bubble_question_choice);
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            return bubbles.getVisibility() == View.GONE;
        });
        // 400 ms lets the slide-down animation finish; the panel then rests at a translation of
        // 500.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        View panel = root.findViewById(R.id.view_choose_question);
        assertEquals(500f, panel.getTranslationY(), 0f);

        Map<String, Object> announced = new HashMap<>();
        announced.put("command", "afterAnswer");
        announced.put("answer", "B");
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.ANSWER, announced));
        // After the teacher's answer and another 400 ms, the panel is back at a translation of 0.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0f, panel.getTranslationY(), 0f);
    }
}
