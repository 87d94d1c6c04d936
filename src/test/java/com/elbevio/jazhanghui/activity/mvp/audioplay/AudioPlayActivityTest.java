/*
 * Opens the audio player screen through its ARouter path after the play manager has been set up
 * for a student and its audio released. It then checks that the screen shows a zero current time
 * and finishes when its close button is tapped. Because the route's start arrives asynchronously,
 * the test polls for it before building the activity from the captured intent.
 */
package com.elbevio.jazhanghui.activity.mvp.audioplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.audioplay.player.AudioPlayManager;
import com.elbevio.jazhanghui.activity.mvp.audioplay.view.AudioPlayActivity;
import com.garrora.xes.app.player.helper.AudioPlayerControlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The audio player screen, opened by the route the audio bar opens it with, after the audio was released (as a
 * logout releases it): it shows no time played and closes by its button.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {

    @Test
    public void opensByItsRouteAndClosesByItsCloseButton() {
        Application app = RuntimeEnvironment.getApplication();
        // Calling init and then releaseAudio leaves the manager with no audio loaded, which is the
        // state the screen is opened in.
        AudioPlayManager.getPlaymanager().init(app, "stu_1");
        AudioPlayManager.getPlaymanager().releaseAudio();
        // An empty cover image is passed as the route's one extra.
        ARouter.getInstance().build(AudioPlayerControlHelper.PATH_AUDIO_PLAY)
                .withString(AudioPlayerControlHelper.KEY_COVER_IMG, "")
                .navigation(app);
        Intent started = null;
        // Polls for up to 10 s of real time, sleeping and idling the main looper each round,
        // because the start is posted rather than made inside navigation().
        long end = System.currentTimeMillis() + 10000;
        while ((started = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AudioPlayActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume with the routed intent, so the screen gets its
        // extras as a real start would give them.
        Activity screen = Robolectric.buildActivity(AudioPlayActivity.class, started).setup().get();

        // "00:00" is the current-time label with nothing played.
        assertEquals("00:00", ((TextView) screen.findViewById(R.id.tv_cur_time)).getText().toString());
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
