/*
 * Checks the phone's read-aloud question fragment inside a bare host activity. setUp saves the
 * shared AppGlobal live, user and playback values, installs a playback session with the microphone
 * permission granted, and attaches the fragment. The test feeds a built START event through the
 * fragment's view model, then ends the playback's interaction, checking visibility after each
 * step. tearDown destroys the host and puts the saved globals back. voiceEvent assembles the event
 * with its question id and a template that describes that one question.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionvoice.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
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
 * The phone's read-aloud question as the playback's content layer hosts it: its start shows the speech panel with
 * the question's answer time on its count-down bar, and the end of the playback's interaction hides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class QuestionVoiceFragmentPhoneImplTest {
    /**
     * The global values found before the test, kept so tearDown can put them back on the AppGlobal
     * instance the other tests share.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private CourseGameFragmentTest.GameHost host;
    private QuestionVoiceFragmentPhoneImpl fragment;

    /**
     * Drives the host activity's lifecycle, and is kept so tearDown can pause, stop and destroy
     * that same activity.
     */
    private ActivityController<CourseGameFragmentTest.GameHost> hostController;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        playBackBefore = AppGlobal.getInstance().isPlayBack();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-5";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7004;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // Playback mode stays on for the whole test, matching the playback source that voiceEvent
        // sets on each event.
        AppGlobal.getInstance().setIsPlayBack(true);
        // Grants the microphone permission on the shadow application, so a permission check by the
        // fragment finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // setup() takes the activity through create, start and resume, so the fragment is attached
        // to a running host.
        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        host = hostController.get();
        fragment = new QuestionVoiceFragmentPhoneImpl();
        // commitNow attaches the fragment synchronously, so getView() is ready once setUp returns;
        // the looper idle then runs whatever the attach posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // The host is run down through its lifecycle in order before the globals are restored.
        hostController.pause().stop().destroy();
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        // Undoes the agreePolicy call made at the start of setUp.
        OnlineStart.restore();
    }

    private static InteractModel voiceEvent(InteractEventState state) {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-9");
        data.put("actTempId", "t-3");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-3");
        data.put("queIds", queIds);
        // The event is stamped with the synced clock's current milliseconds, stored as a double.
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.QUESTION_ONCE_VOICE, state, data, "0.0");
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        // The template's task is keyed by the same id, q-3, as the question ids, and gives an
        // answer time of 30 and the expected answer text.
        model.setQuestionIds(queIds);
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-3\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-3\":{\"queId\":\"q-3\",\"queType\":\"sayItLoudly\",\"answer\":\"good morning\",\"answerTime\":30,"
                + "\"ext\":{\"evaluaitonMode\":\"sent\",\"lang\":\"en\"}}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theStartShowsTheSpeechPanelAndTheEndHidesIt() {
        // START goes through the view model as a received event would; the looper idle lets the
        // posted view work run before the checks.
        fragment.getBaseVM().onInteractEvent(voiceEvent(InteractEventState.START));
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.getVisibility());
        View panel = root.findViewById(R.id.view_voice_question);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Ending the playback's interaction directly, with no STOP event, must leave the whole
        // fragment view GONE.
        fragment.finishInteractPlayBack();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, root.getVisibility());
    }
}
