/*
 * Wires a BasePlaybackContentLayerVM to a PlayBackVM and three sub view models, then sets the
 * class view model's LiveData directly and checks what reaches the sub view models. The courseware
 * rectangle is expected unchanged at both the player and the float windows. The attention model
 * arrives at the player as a boolean: ATTENTION gives true and null gives false.
 * initClassViewListener, with a started activity as owner, turns the relay on. setValue on the
 * main thread delivers to active observers synchronously, so the looper is not idled.
 */
package com.garrora.xol.online.playback.common.layer.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.online.playback.common.vm.PlayBackVM;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewModel;
import com.tormetra.lele.lib_base.business.global.AttentionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The content layer's view model relays the class's playback state to its parts: where the
 * courseware area is (to the player and the float windows) and whether the teacher is followed.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePlaybackContentLayerVMTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void theCoursewareAreaAndTheAttentionModeReachThePlayerAndTheFloatWindows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayBackVM classVM = new PlayBackVM(app);
        // attached to the class's view model, as the layer's controller attaches it
        BasePlaybackContentLayerVM layerVM = new BasePlaybackContentLayerVM(app) {
            {
                bindBaseViewModel(classVM);
            }
        };
        BasePlaybackPlayerViewModel player = new BasePlaybackPlayerViewModel(app);
        BasePlaybackFloatWindowViewModel floatWindows = new BasePlaybackFloatWindowViewModel(app);
        layerVM.setPlayerViewModel(player);
        layerVM.setFloatWindowViewModel(floatWindows);
        layerVM.setMyAchievementViewModel(new BasePlaybackMyAchievementViewModel(app));
        // Called after the three setters, so the sub view models are in place when the layer
        // starts observing with the activity as lifecycle owner.
        layerVM.initClassViewListener(owner);

        // Left 10, top 20, right 330, bottom 200: a 320 by 180 area that must arrive unchanged.
        RectF area = new RectF(10, 20, 330, 200);
        classVM.getPlayBackCourseWarePosLiveData().setValue(area);
        classVM.getPlaybackAttentionModel().setValue(AttentionType.ATTENTION);

        assertEquals(area, player.getPlayBackCourseWarePosLiveData().getValue());
        assertEquals(area, floatWindows.getPlayBackCourseWarePosLiveData().getValue());
        assertTrue(player.getPlayBackAttentionModelLiveData().getValue());

        // A null attention value becomes false at the player, not a null Boolean.
        classVM.getPlaybackAttentionModel().setValue(null);
        assertFalse(player.getPlayBackAttentionModelLiveData().getValue());
    }
}
