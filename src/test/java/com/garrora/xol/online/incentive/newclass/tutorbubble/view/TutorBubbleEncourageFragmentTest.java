/*
 * Drives the tutor bubble fragment through the singleton bubble manager inside a Robolectric
 * activity. Each test attaches the fragment, passes it to the manager, then supplies a scene. In
 * the first test a wrong playback choice answer goes through getMessage to a result bundle and is
 * shown with showTutorBubble. In the second a team settlement rank report is sent through
 * TeacherSettlementPresenter's showRankPop. Views are read only after the main looper is idled,
 * and the manager and LiveInfo globals are reset after each test because they are process-wide.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.presenter.TeamSettlementPresenter;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleEncourageResultBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleResult;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.scene.playback.PBChoiceNewBundle;
import com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel.TutorBubbleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The tutor's bubble fragment under the bubble manager: a playback answer is shown, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class TutorBubbleEncourageFragmentTest {
    private LiveInfo savedLive;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Saved so tearDown can put the process-wide LiveInfo back; otherwise this test's class
        // settings would carry into later tests.
        savedLive = AppGlobal.getInstance().getmLiveInfo();
        LiveInfo live = new LiveInfo();
        live.setV2MixMode(false);   // a class of the mode that shows the tutor's bubbles
        AppGlobal.getInstance().setmLiveInfo(live);
    }

    @After
    public void tearDown() {
        // The manager is a singleton that keeps the fragment given to init. Destroying it and
        // dropping the listener stops one test's fragment and lambdas from reaching the next test.
        TutorBubbleManager.getInstance().destroy();
        TutorBubbleManager.getInstance().setBubbleCloseListener(null);
        AppGlobal.getInstance().setmLiveInfo(savedLive);
        OnlineStart.restore();
    }

    @Test
    public void wrongPlaybackAnswerShowsTheSkipQuestionAndItsButtonClosesTheBubble() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TutorBubbleEncourageFragment fragment = new TutorBubbleEncourageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TutorBubbleManager manager = TutorBubbleManager.getInstance();
        // Runs after commitNow, which attaches the fragment synchronously, so the manager receives
        // a fragment that already has its view.
        manager.init(fragment);
        // Records what the close listener receives (the closing text) and each TutorBubbleResult
        // handed to the callback, so the click's effects can be counted afterwards.
        List<String> closed = new ArrayList<>();
        List<TutorBubbleResult> credited = new ArrayList<>();
        manager.setBubbleCloseListener(closed::add);
        manager.addTutorBubbleCallback(credited::add);

        PBChoiceNewBundle answer = new PBChoiceNewBundle();
        answer.mSceneType = PBChoiceNewBundle.Scene.ANSWER_WRONG_SCENE;
        answer.activityName = "选择题";
        answer.wrong = "错误";
        // getMessage turns the answer scene and its strings into a result bundle. Its
        // showBean.content is the text the style2 content view is expected to show.
        TutorBubbleEncourageResultBundle result = manager.getMessage(answer);
        manager.showTutorBubble(result);
        // Runs the main looper's pending work so the bubble's view changes are applied before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        View bubble = fragment.getTutorBubbleRootView();
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(result.showBean.content, ((TextView) bubble.findViewById(R.id.tv_style2_content)).getText().toString());
        TextView skip = bubble.findViewById(R.id.btn_style2_ok);
        assertEquals("跳过", skip.getText().toString());

        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One click gives exactly one close report carrying the button's text, and one callback
        // carrying the very result object that was shown.
        assertEquals(List.of("跳过"), closed);
        assertEquals(1, credited.size());
        assertSame(result.tutorBubbleResult, credited.get(0));
        assertEquals(View.GONE, bubble.getVisibility());
    }

    @Test
    public void theTeamSettlementsRankingShowsTheTutorsPraiseBubble() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TutorBubbleEncourageFragment fragment = new TutorBubbleEncourageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TutorBubbleManager.getInstance().init(fragment);

        // the team settlement screen reports that the team came second
        new TeamSettlementPresenter(fragment).showRankPop(2);
        // Lets the presenter's work on the main looper finish before the bubble is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        View bubble = fragment.getTutorBubbleRootView();
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // A rank of 2 is expected to select this praise text in the style5 layout. This checks the
        // presenter's choice of message as well as the fragment's display.
        assertEquals("你们的表现非常出色，老师为你们骄傲",
                ((TextView) bubble.findViewById(R.id.tv_style5_content)).getText().toString());
    }
}
