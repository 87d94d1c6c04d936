/*
 * Plays a two-item list through the shared PlayerManager, using ShadowMediaPlayer media info so
 * that no real audio is needed. It then checks that a CommonAudioController built on the same
 * activity shows the current title and time. Its play button must pause and then resume the
 * player. The player's audio is released after the test.
 */
package com.garrora.xes.app.player.costomize_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.PlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

/** The floating audio bar: shows the audio the app's player plays, and its button pauses and resumes it. */
@RunWith(RobolectricTestRunner.class)
public class CommonAudioControllerTest {

    @After
    public void tearDown() {
        // getInstance returns a shared instance, so its audio is released after each test so that
        // no playback carries into the next one.
        PlayerManager.getInstance().releaseAudio();
    }

    @Test
    public void showsThePlayingAudioAndPausesAndResumesIt() {
        String a = "http://127.0.0.1/audio/a.mp3";
        String b = "http://127.0.0.1/audio/b.mp3";
        // ShadowMediaPlayer needs media info for each data source before it can prepare it;
        // MediaInfo(60_000, 0) means a 60-second duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(b), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerManager.getInstance().init(activity, "u1");
        // The bar is made before anything plays, yet it must show the title afterwards, so it
        // follows the player's later changes.
        CommonAudioController bar = new CommonAudioController(activity);

        PlayerManager.getInstance().setListAndPlay(Arrays.asList(new AudioModel(a, "Lesson one", false),
                new AudioModel(b, "Lesson two", false)), 0);
        // Running the posted main-thread work lets preparing and starting finish.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PlayerManager.getInstance().isPlaying());
        assertEquals("Lesson one", ((TextView) bar.findViewById(R.id.tv_audio_name)).getText().toString());
        // Position 0 and the 60_000 ms duration of the first audio, written as mm:ss.
        assertEquals("00:00 / 01:00", ((TextView) bar.findViewById(R.id.tv_audio_time)).getText().toString());

        // One click must leave the player pausing and not playing; a second click must make it
        // play again.
        bar.findViewById(R.id.iv_player_play_and_pause).performClick();
        assertFalse(PlayerManager.getInstance().isPlaying());
        assertTrue(PlayerManager.getInstance().isPausing());

        bar.findViewById(R.id.iv_player_play_and_pause).performClick();
        assertTrue(PlayerManager.getInstance().isPlaying());
        bar.clearContext();
    }
}
