/*
 * Opens FullVideoActivity through its ARouter path, checks the intent that gets started, then
 * builds the activity from that intent and drives the player's play button. Playback runs on
 * Robolectric's ShadowMediaPlayer, which needs media info registered for the URL before the player
 * prepares it. A separate test checks that a start with no url extra finishes right away.
 */
package com.garrora.xes.app.common.ktx.mvvm.fullvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.view.XesAudioView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The full-screen video screen: its route opens it on the "url" extra, the video plays, pauses, ends with a back button. */
@RunWith(RobolectricTestRunner.class)
public class FullVideoActivityTest {

    /**
     * Used only as the key for the registered media info and as the url extra.
     */
    private static final String URL = "http://127.0.0.1:8080/lesson.mp4";

    @Test
    public void routeOpensThePlayerWhichPausesAndEndsWithABackButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 3000 ms of media with no preparation delay, so idling five seconds after resuming plays
        // it through.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        // The route may start the activity later, so the loop below idles the looper and polls for
        // a started intent, up to 1000 tries about 10 ms apart.
        ARouter.getInstance().build("/common_ktx/FullVideoActivity").withString("url", URL).navigation(app);
        Intent started = null;
        for (int i = 0; i < 1000 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("the route starts an activity", started);
        assertEquals(FullVideoActivity.class.getName(), started.getComponent().getClassName());

        FullVideoActivity activity = Robolectric.buildActivity(FullVideoActivity.class, started).setup().visible().get();
        // Idles once more so the playback begun during setup reaches the playing state.
        shadowOf(Looper.getMainLooper()).idle();
        XesAudioView player = activity.getMBinding().player;
        TextView play = activity.findViewById(R.id.tv_definition_play);
        assertEquals(XesAudioView.STATE_PLAYING, player.getPlayState());
        // While playing, the button shows the pause label. After the click it shows the play
        // label.
        assertEquals("暂停", play.getText().toString());

        play.performClick();
        assertEquals(XesAudioView.STATE_PAUSED, player.getPlayState());
        assertEquals("播放", play.getText().toString());

        // played to its end: the controls stay as they were (no replay) and the back button shows
        play.performClick();
        // The second click resumes play. Five seconds is longer than the three-second media, so
        // playback reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(XesAudioView.STATE_PLAYBACK_COMPLETED, player.getPlayState());
        // At the end, no replay control appears, only the back button, and clicking it finishes
        // the activity.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_definition_replay).getVisibility());
        View back = activity.findViewById(R.id.iv_definition_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAUrlTheScreenCloses() {
        // No url extra at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullVideoActivity.class);
        FullVideoActivity activity = Robolectric.buildActivity(FullVideoActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
