/*
 * Drives the stage-game teaching frame through the courseware view model's frame manager, with
 * Robolectric's looper paused. setUp fills the process-wide globals the classroom reads: the
 * application, the key-value store, the first environment, the version config, a student and a
 * live. tearDown clears the user, the live and the message bus so the next test starts empty. The
 * test registers the frame for STAGE_GAME alone, switches the teaching type to it and then to
 * WHITE_BOARD. After each switch it idles the main looper, because in paused mode posted work runs
 * only when the looper is idled.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.ldclassroom.layer.content.course.PhoneCourseWareViewModel;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.view.StageGameFragment;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.webview.StageGameWebView;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.ITeachingFrame;
import com.tormetra.lele.lib_base.model.TeachingType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The phone courseware layer's stage-game frame, loaded as the courseware layer loads it (through the view model's
 * frame manager on the teacher's teaching mode): the teacher's stage game puts the game's fragment, whose web view
 * opens the game's local page, into the frame's container and switches the message layer to the game's button; a
 * switch to the whiteboard takes it down. (The game's own page is the game maker's and is not in the tree.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneStageTeachingFrameTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // What the classroom module's start (OnlineInit) and the class entry set.
        OnlineApplication.APPLICATION = app;
        // Both fields hold the same Robolectric application, so code reading either global finds
        // it.
        AppGlobal.application = app;
        MMKVUtils.Companion.getInstance().init(app);
        // Takes whichever environment is declared first; the value depends only on the enum's
        // declaration order.
        OnlineInit.mEnv = Constant.Env.values()[0];
        VersionConfig.init();
        UserInfo student = new UserInfo();
        student.stuId = 9;
        AppGlobal.getInstance().setUserInfo(student);
        LiveInfo live = new LiveInfo();
        live.liveId = "4344";
        AppGlobal.getInstance().setmLiveInfo(live);
        // setup() takes the activity through create, start and resume, so the frame's fragment
        // transaction can commit into it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The user and the live are process-wide singletons' state, so they are cleared for the
        // next test.
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
        // Destroying the bus drops the stage_game_type value this test leaves behind.
        LiveDataBus.get().destroy();
    }

    @Test
    public void theTeachersStageGameLoadsTheGameInTheFrameAndTheWhiteboardTakesItDown() {
        FrameLayout root = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        // The fragment goes into the view with this id, and the lookups at the checks use the same
        // id.
        container.setId(R.id.stage_game_fragment);
        root.addView(container);
        activity.setContentView(root);
        PhoneCourseWareViewModel vm = ViewModelProviders.of(activity).get(PhoneCourseWareViewModel.class);

        // The view model fills both of the constructor's view-model roles, and root is the view
        // that holds the container.
        PhoneStageTeachingFrame frame = new PhoneStageTeachingFrame(activity, vm, vm, root);
        Map<TeachingType.Type, ITeachingFrame> frames = new HashMap<>();
        // Only the stage frame is in the map, so the whiteboard switch below is checked only for
        // taking this frame down.
        frames.put(TeachingType.Type.STAGE_GAME, frame);
        vm.createFrameManager().init(frames);
        TeachingType game = new TeachingType();
        game.setType(TeachingType.Type.STAGE_GAME);
        vm.changeTeachingType(game);
        // With the looper paused, the fragment transaction the switch posts runs only here; 100 ms
        // of idle is enough for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.stage_game_fragment);
        // The failure message prints the found fragment, or null, so a wrong or missing fragment
        // is named.
        assertTrue(String.valueOf(shown), shown instanceof StageGameFragment);
        // The web view is looked up inside the fragment's own view, by the id its layout gives it.
        StageGameWebView page = shown.getView().findViewById(R.id.fwv_upstage);
        assertEquals("file:///android_asset/stage_game/index.html", page.getUrl());
        assertTrue(frame.isShowing());
        // The bus key stage_game_type tells the message layer to show the game's button: TRUE
        // while the game is up, FALSE after the whiteboard switch.
        assertEquals(Boolean.TRUE, LiveDataBus.get().with("stage_game_type", Boolean.class).getValue());

        TeachingType board = new TeachingType();
        board.setType(TeachingType.Type.WHITE_BOARD);
        vm.changeTeachingType(board);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the switch the container holds no fragment at all, not just a hidden one.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.stage_game_fragment));
        assertFalse(frame.isShowing());
        assertEquals(Boolean.FALSE, LiveDataBus.get().with("stage_game_type", Boolean.class).getValue());
    }
}
