/*
 * Checks the phone's subjective-question fragment from a START to a STOP with no photo sent. setUp
 * sets the live and user globals, subscribes a forever observer to the common answer result
 * feedback key before the fragment exists, and attaches the fragment. The test sends both events
 * through the view model and reads the view and the collected feedback after each. tearDown
 * removes the observer first, then destroys the host and restores the saved globals. The event
 * builder gives each event the same activity, the same question id, and a template whose one task
 * is of type subjective.
 */
package com.garrora.online_new_phone.newclassroom.interact.subjective.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.Observer;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's subjective question: its start with the template's subjective question shows the way to the camera;
 * the teacher's stop with no photo sent hides it and reports the student as not joined.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class SubjectiveFragmentPhoneImplTest {

    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private ActivityController<CourseGameFragmentTest.GameHost> host;
    private SubjectiveFragmentPhoneImpl fragment;
    /**
     * Every value posted to the feedback key during the test, in the order it came.
     */
    private final List<Object> feedbacks = new ArrayList<>();
    /**
     * Kept in a field so the same observer instance can be removed in tearDown.
     */
    private final Observer<Object> feedbackObserver = feedbacks::add;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-37";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7037;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // observeForever receives values without a lifecycle owner, so feedback is collected with
        // no observing screen; registering before the fragment is attached means nothing it posts
        // is missed.
        LiveDataBus.get().with("common_answer_result_feedback").observeForever(feedbackObserver);

        host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new SubjectiveFragmentPhoneImpl();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Removed before the host goes down, so no observer from this test stays on the shared
        // bus.
        LiveDataBus.get().with("common_answer_result_feedback").removeObserver(feedbackObserver);
        host.pause().stop().destroy();
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    private static InteractModel event(InteractEventState state) {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-37");
        data.put("actTempId", "t-37");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-37");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.SUBJECTIVE, state, data, "0.0");
        // No message source is set here, unlike the playback tests, and the template's task q-37
        // matches the question ids.
        model.setQuestionIds(queIds);
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-37\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-37\":{\"queId\":\"q-37\",\"queType\":\"subjective\"}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theStartShowsTheWayToTheCameraAndAStopWithoutAPhotoCountsAsNotJoined() {
        View root = fragment.getView();
        // Before any event arrives, the fragment's root view is not shown.
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.root_view).getVisibility());

        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, root.findViewById(R.id.root_view).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_go_photo).getVisibility());

        // STOP comes with the same ids, and no photo was sent between the two events.
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.STOP));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, root.findViewById(R.id.view_go_photo).getVisibility());
        // Exactly one feedback is expected: an AnswerFeedbackBundle whose result type is the
        // not-joined one.
        assertEquals(1, feedbacks.size());
        assertEquals("ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN",
                ((com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle) feedbacks.get(0)).answerPatternResultType.name());
    }
}
