/*
 * Drives the yes/no question fragment end to end under Robolectric, with the fragment talking to a
 * local PomeloTestServer over the real tutor channel. setUp saves the process-wide live, user and
 * teacher globals and replaces them with fixed ones. It then connects the tutor channel to the
 * local server, waits until the channel has entered, and mounts the fragment in a host activity.
 * Each test feeds a START built by startOfYesNo to the fragment's view model, clicks an option and
 * the submit button, and reads what the server recorded in its bodies list. tearDown dismisses the
 * channel, stops the server and puts the saved globals back, because every later test in the
 * process sees them.
 */
package com.garrora.xol.newclass.interact.yesorno.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.interact.yesorno.vm.YesNoVM;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The yes/no question (live class): its start shows the template's two options, the learner's pick and submit send
 * the answer over the tutor channel (its pomelo server runs on this machine), and the channel's acceptance shows the
 * right answer's toast.
 */
@RunWith(RobolectricTestRunner.class)
public class YesNoFragmentTest {
    /**
     * Local channel server; the tests read the messages it received from its bodies list and set
     * per-route replies through its answers map.
     */
    private PomeloTestServer pomelo;
    /**
     * These three hold the globals found before the test, so tearDown can restore them for later
     * tests in the same process.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private TeacherInfo teacherBefore;
    private YesNoFragment fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The saved values must be read before the setters below; otherwise tearDown would restore
        // this test's own objects.
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        teacherBefore = AppGlobal.getInstance().getmTeacherInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-12";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        // These ids reappear later: 1207 as the uid in the channel's enter payload, and "live-12"
        // as the liveId asserted in the sent answer, so they must change together.
        user.stuId = 1207;
        AppGlobal.getInstance().setUserInfo(user);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "12";
        teacher.lecturerId = "L12";
        AppGlobal.getInstance().setmTeacherInfo(teacher);
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());

        pomelo = new PomeloTestServer();
        pomelo.begin();
        // The room id "12_live-12" joins the tutorId "12" and the liveId "live-12" set above. Gate
        // and enter both carry it with rtype 2, and enter also adds the student id 1207.
        JSONObject gate = new JSONObject().put("rid", "12_live-12").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "12_live-12").put("rtype", 2).put("uid", 1207);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        // Connects over plain "ws" to the loopback port that the test server picked.
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // Connecting is asynchronous, so this polls until the server has seen the enter and the
        // manager reports started; a submit sent earlier would have no channel.
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        // Reuses the host activity type from CourseGameFragmentTest; setup() drives it through
        // create, start and resume.
        CourseGameFragmentTest.GameHost host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup().get();
        fragment = new YesNoFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null afterwards;
        // idling the looper then runs the work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        // The channel is dismissed before its server stops, and OnlineStart.restore undoes the
        // agreePolicy call made in setUp.
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        OnlineStart.restore();
    }

    /** The teacher's start of a yes/no question whose right answer is A. */
    private static InteractModel startOfYesNo() {
        // Mirrors a teacher's START payload: activity id, template id, the question id list and a
        // timestamp.
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-12");
        data.put("actTempId", "t-12");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-12");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_YES_NO, InteractEventState.START, data, "0.0");
        // The question ids go into the model directly as well as through data.
        model.setQuestionIds(queIds);
        // Template with one task q-12 of type yesNo, right answer A, and choices A and B. The two
        // choices are what the option list shows, and answer A is why a pick of A comes back with
        // excitationDesc "right".
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-12\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-12\":{\"queId\":\"q-12\",\"queType\":\"yesNo\",\"answer\":\"A\",\"answerTime\":60,\"point\":5,"
                + "\"choiceList\":[{\"key\":\"A\"},{\"key\":\"B\"}]}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theStartShowsTheTwoOptionsAndThePickedAnswerIsSent() throws Exception {
        // Hands the START straight to the fragment's view model, bypassing channel dispatch; the
        // idle that follows runs the UI updates it posted.
        fragment.getBaseVM().onInteractEvent(startOfYesNo());
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.getVisibility());
        RecyclerView options = root.findViewById(R.id.rv_yes_no);
        // Two items, one per entry in the template's choiceList.
        assertEquals(2, options.getAdapter().getItemCount());
        View optionA = options.getChildAt(0);
        assertEquals("A", ((TextView) optionA.findViewById(R.id.tv_choice_item)).getText().toString());
        assertTrue(onTop(optionA));
        assertTrue(onTop(root.findViewById(R.id.iv_yes_no_submit)));

        // Marks how many bodies the server already had, so the scan below looks only at what this
        // submit sent.
        int sentBefore = pomelo.bodies.size();
        optionA.performClick();
        root.findViewById(R.id.iv_yes_no_submit).performClick();

        // the channel's acceptance shows the right answer's toast
        TextView right = root.findViewById(R.id.tv_right_answer_display);
        // Polls until the right-answer text appears; idling on each poll lets the channel's reply,
        // delivered to the main thread, reach the TextView.
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            return "答对了！正确答案: ".contentEquals(right.getText());
        });
        // Keeps the content of the last new body that mentions yesNo, or null if none does.
        JSONObject content = null;
        for (JSONObject body : pomelo.bodies.subList(sentBefore, pomelo.bodies.size())) {
            if (body.toString().contains("yesNo")) {
                content = body.getJSONObject("body").getJSONObject("content");
            }
        }
        assertTrue("no answer sent", content != null);
        assertEquals("ANSWER", content.getString("command"));
        assertEquals("live-12", content.getString("liveId"));
        // The answer travels as a JSON string inside content's body, so it is parsed a second
        // time.
        JSONObject answer = new JSONObject(content.getString("body"));
        assertEquals("act-12", answer.getString("actId"));
        JSONObject question = answer.getJSONArray("answerList").getJSONObject(0);
        assertEquals("q-12", question.getString("queId"));
        assertEquals("A", question.getString("answer"));
        // "right" follows from the picked A matching the template's answer A.
        assertEquals("right", answer.getJSONObject("ext").getString("excitationDesc"));
    }

    /** The answers sent over the tutor channel so far, oldest first. */
    private List<JSONObject> sentAnswers() throws Exception {
        // Reads every body since setUp and keeps those containing yesNo, unwrapping
        // body.content.body (a JSON string) into an object.
        List<JSONObject> answers = new ArrayList<>();
        for (JSONObject body : pomelo.bodies) {
            if (body.toString().contains("yesNo")) {
                answers.add(new JSONObject(body.getJSONObject("body").getJSONObject("content").getString("body")));
            }
        }
        return answers;
    }

    @Test
    public void aResubmitAfterARefusedPostSendsTheNewChoiceAndItsResult() throws Exception {
        fragment.getBaseVM().onInteractEvent(startOfYesNo());
        ShadowLooper.idleMainLooper();
        View root = fragment.getView();
        RecyclerView options = root.findViewById(R.id.rv_yes_no);
        View submit = root.findViewById(R.id.iv_yes_no_submit);

        // the channel refuses the first answer (B); the learner then picks A and submits again
        pomelo.answers.put("producer.msgHandler.publish", new JSONObject().put("code", 500));
        // Child 1 is option B, the wrong answer.
        options.getChildAt(1).performClick();
        submit.performClick();
        // Waits until the view model's PostAnswerResult reports failure, meaning the refused reply
        // has reached the client.
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            YesNoVM.PostAnswerResult result = fragment.getBaseVM().getPostAnswerResultLiveData().getValue();
            return result != null && !result.isSuccess;
        });
        pomelo.answers.remove("producer.msgHandler.publish");
        // Child 0 is option A, the right answer.
        options.getChildAt(0).performClick();
        submit.performClick();
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            try {
                // Two answers means both the refused B and the resent A reached the server; a
                // parse exception only means keep polling.
                return sentAnswers().size() == 2;
            } catch (Exception e) {
                return false;
            }
        });

        // Index 1 is the resend, because the refused B was still recorded first.
        JSONObject resent = sentAnswers().get(1);
        assertEquals("A", resent.getJSONArray("answerList").getJSONObject(0).getString("answer"));
        // optString returns an empty string instead of throwing, so a missing excitationDesc fails
        // as a mismatch.
        assertEquals("right", resent.getJSONObject("ext").optString("excitationDesc"));
    }
}
