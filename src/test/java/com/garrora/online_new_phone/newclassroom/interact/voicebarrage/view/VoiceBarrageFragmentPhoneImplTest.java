/*
 * Drives the phone voice-barrage fragment inside a Robolectric host activity. setUp puts test
 * values into the AppGlobal singleton: live, user, teacher and class info, and the playback flag.
 * It also grants the microphone permission and then adds the fragment to the host's content view.
 * The test feeds the fragment's view model a START event and then a FINISH event, both built by
 * barrageEvent. It idles the main looper after each one so that posted UI work runs, then checks
 * which views are visible. tearDown puts back the live, user and playback values that setUp saved.
 */
package com.garrora.online_new_phone.newclassroom.interact.voicebarrage.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.SeekBar;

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
 * The phone's voice barrage as the playback's content layer hosts it: its start shows the voice panel with the
 * question's answer time on its count-down bar (the classmates' barrage and my answer's card wait for my answer), and
 * the end of the interaction hides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class VoiceBarrageFragmentPhoneImplTest {
    /**
     * Values read from the AppGlobal singleton before setUp overwrites them, so tearDown can put
     * them back for the tests that run after this one.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private boolean playBackBefore;
    private VoiceBarrageFragmentPhoneImpl fragment;
    /**
     * Controller for the host activity; tearDown drives it through pause, stop and destroy in that
     * order.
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
        live.liveId = "live-6";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7005;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // Marks the class as playback; barrageEvent also tags each event as a playback message, so
        // the two agree.
        AppGlobal.getInstance().setIsPlayBack(true);
        // Grants RECORD_AUDIO through Robolectric's shadow application before the fragment is
        // created.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        hostController = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new VoiceBarrageFragmentPhoneImpl();
        // commitNow attaches the fragment synchronously, so its view exists when setUp returns;
        // the idle after it runs whatever the attach posted to the main looper.
        hostController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // The host is destroyed before the globals are reset, so the fragment is torn down while
        // the values it read are still in place.
        hostController.pause().stop().destroy();
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setIsPlayBack(playBackBefore);
        OnlineStart.restore();
    }

    /**
     * Builds a VOICE_BARRAGE event in the given state for the single question q-4. The raw map
     * carries the activity, template and question ids plus the synced current time. The template
     * JSON gives q-4 an answerTime of 30, which the test later expects to see as a 30_000
     * count-down maximum.
     */
    private static InteractModel barrageEvent(InteractEventState state) {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-11");
        data.put("actTempId", "t-4");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-4");
        data.put("queIds", queIds);
        // Stored as a double, the type Gson yields for numbers in an untyped map; taking it from
        // SyncTimerManager dates the event at the class's current time.
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.VOICE_BARRAGE, state, data, "0.0");
        // Matches the playback flag set in setUp.
        model.setMessageSourceType(InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK);
        model.setQuestionIds(queIds);
        // START and FINISH both carry this same template, so both refer to the same act, template
        // and question.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-4\",\"tasks\":{\"q-4\":{\"queId\":\"q-4\","
                + "\"queType\":\"voiceBarrage\",\"answer\":\"\",\"answerTime\":30,\"ext\":{\"lang\":\"ch\"}}}}",
                InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theStartShowsTheVoicePanelWithItsAnswerTimeAndTheEndHidesIt() {
        // The view model handles the START event; the idle then runs the UI updates it posted.
        fragment.getBaseVM().onInteractEvent(barrageEvent(InteractEventState.START));
        ShadowLooper.idleMainLooper();

        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.getVisibility());
        View panel = root.findViewById(R.id.v_voice_barrage_voice);
        assertEquals(View.VISIBLE, panel.getVisibility());
        SeekBar countDown = panel.findViewById(R.id.seek_countdown_duration);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        // The template's answerTime of 30 appears as a maximum of 30 × 1000 = 30_000 on the
        // count-down bar.
        assertEquals(30_000, countDown.getMax());
        assertEquals(View.GONE, root.findViewById(R.id.v_voice_barrage_barrage).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_voice_mine).getVisibility());

        // FINISH carries the same act and question ids, so it ends the interaction that START
        // opened, and the whole fragment root goes GONE.
        fragment.getBaseVM().onInteractEvent(barrageEvent(InteractEventState.FINISH));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, root.getVisibility());
    }
}
