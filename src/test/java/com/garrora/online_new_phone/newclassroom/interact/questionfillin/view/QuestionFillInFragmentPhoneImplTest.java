/*
 * Puts the phone fill-in fragment through a live class, with the tutor channel on a local pomelo
 * test server as in the choice test. Course info is also cleared, so no subject keyboard applies.
 * The host is an AppCompat activity declared at the end of the file, which takes the fragment's
 * lifecycle callbacks. One test types an answer padded with spaces, sends it with the keyboard's
 * send action, waits until the input panel empties, and then checks the ANSWER the server got. The
 * other reads the my-answer view right after setUp, with no event sent.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionfillin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview.ShowSmallClassMyAnswer;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.CourseInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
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

/**
 * The phone fill-in question (live class): its start opens the system keyboard's input line, the learner's answer sent
 * from the keyboard goes over the tutor channel (its pomelo server runs on this machine), and the channel's acceptance
 * closes the input panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionFillInFragmentPhoneImplTest {
    private PomeloTestServer pomelo;
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private TeacherInfo teacherBefore;
    /**
     * Saved because setUp sets the course info to null.
     */
    private CourseInfo courseBefore;
    private QuestionFillInFragmentPhoneImpl fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        teacherBefore = AppGlobal.getInstance().getmTeacherInfo();
        courseBefore = AppGlobal.getInstance().getCourseInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-16";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 1601;
        AppGlobal.getInstance().setUserInfo(user);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "16";
        teacher.lecturerId = "L16";
        AppGlobal.getInstance().setmTeacherInfo(teacher);
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // no course's subject: the system keyboard
        AppGlobal.getInstance().setCourseInfo(null);

        pomelo = new PomeloTestServer();
        pomelo.begin();
        // The room id "16_live-16" joins tutorId "16" and liveId "live-16"; the uid 1601 is the
        // stuId set above.
        JSONObject gate = new JSONObject().put("rid", "16_live-16").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "16_live-16").put("rtype", 2).put("uid", 1601);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // The fragment is attached only once the server has seen the enter and the channel reports
        // it has started.
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        // the live class is an AppCompat screen (the fill-in listens to its window for the soft keyboard)
        ClassHost host = Robolectric.buildActivity(ClassHost.class).setup().get();
        fragment = new QuestionFillInFragmentPhoneImpl();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        AppGlobal.getInstance().setCourseInfo(courseBefore);
        OnlineStart.restore();
    }

    /** The teacher's start of a fill-in question whose right answer is 42. */
    private static InteractModel startOfFillIn() {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-16");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-16");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_YOUR_ANSWER, InteractEventState.START, data, "0.0");
        model.setQuestionIds(queIds);
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-16\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-16\":{\"queId\":\"q-16\",\"queType\":\"typeYourAnswer\",\"answer\":\"42\",\"answerTime\":60,"
                + "\"point\":5}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theAnswerFromTheKeyboardIsSentAndItsAcceptanceClosesTheInput() throws Exception {
        fragment.getBaseVM().onInteractEvent(startOfFillIn());
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        ViewGroup panel = root.findViewById(R.id.layout_question_fill_in);
        // After the start the panel holds exactly one child, the input view, which contains the
        // text field.
        assertEquals(1, panel.getChildCount());
        EditText input = panel.findViewById(R.id.et_input_text);
        // The spaces around 42 are there on purpose: the sent answer is checked as exactly "42".
        input.setText(" 42 ");
        int sentBefore = pomelo.bodies.size();
        // Triggers the send action the same way the soft keyboard's send key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // The panel losing its input child shows the channel accepted the answer. Each check idles
        // the looper so the main-thread callbacks run.
        PomeloTestServer.await(() -> {
            ShadowLooper.idleMainLooper();
            return panel.getChildCount() == 0;
        });
        assertEquals(View.GONE, root.findViewById(R.id.bubble_question_fill_in).getVisibility());
        JSONObject content = null;
        // Scans only the bodies sent after the answer, and the last ANSWER content wins.
        for (JSONObject body : pomelo.bodies.subList(sentBefore, pomelo.bodies.size())) {
            JSONObject inner = body.optJSONObject("body");
            JSONObject c = inner == null ? null : inner.optJSONObject("content");
            if (c != null && "ANSWER".equals(c.optString("command"))) {
                content = c;
            }
        }
        assertTrue("no answer sent", content != null);
        // Here the liveId sits on the content itself, beside the nested body string.
        assertEquals("live-16", content.getString("liveId"));
        // The content's body is a JSON string and is parsed again.
        JSONObject answer = new JSONObject(content.getString("body"));
        assertEquals("act-16", answer.getString("actId"));
        JSONObject question = answer.getJSONArray("answerList").getJSONObject(0);
        assertEquals("q-16", question.getString("queId"));
        assertEquals("typeYourAnswer", question.getString("queType"));
        assertEquals("42", question.getString("answer"));
    }

    @Test
    public void myFractionAnswerWithAnEmptyDenominatorIsShown() {
        // The my-answer view is part of the fragment's layout, so no start event is needed.
        ShowSmallClassMyAnswer myAnswer = fragment.getView().findViewById(R.id.show_my_answer);
        // A fraction with numerator 3 and an empty denominator must show "3" over an empty
        // denominator field.
        myAnswer.setRightTextViewDisplay(true, "\\frac{3}{}");
        assertEquals("3", ((TextView) myAnswer.findViewById(R.id.tv_answer_numerator)).getText().toString());
        assertEquals("", ((TextView) myAnswer.findViewById(R.id.tv_answer_denominator)).getText().toString());
    }

    /** The live class's side: an AppCompat screen that hears its interaction fragments come and go. */
    public static class ClassHost extends AppCompatActivity implements BaseTransactionFragment.IHandleFragmentLife {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate so the activity is created with it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void setFragmentReady(Fragment fragment) {
        }

        @Override
        public void setFragmentRemove(Fragment fragment) {
        }

        @Override
        public void setFragmentDestroy(Fragment fragment) {
        }
    }
}
