/*
 * Sets up the shared PlayerManager playing a two-song list in play mode 0, then adds the
 * AudioPlayerControlHelper bar to the activity. The test opens the bar's list dialog, clicks the
 * second row and checks that the second song becomes the playing audio. The bar's close button
 * must then leave the player idling. Both shared instances are reset after the test.
 */
package com.garrora.xes.app.player.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.player.PlayerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

/** The audio bar over a screen while audio plays: its play list plays the chosen audio; close stops playing. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerControlHelperTest {

    @After
    public void tearDown() {
        // The helper is destroyed first, then the player's audio is released, so neither carries
        // state into the next test.
        AudioPlayerControlHelper.getInstance().destroy();
        PlayerManager.getInstance().releaseAudio();
    }

    @Test
    public void barOverTheScreenPlaysFromItsListAndCloses() {
        String a = "http://127.0.0.1/audio/one.mp3";
        String b = "http://127.0.0.1/audio/two.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(b), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerManager.getInstance().init(activity, "u1");
        // Mode 0 is saved before the list starts; XesUniversalAudioPlayerTest uses this mode as
        // the list loop.
        PlayerManager.getInstance().getPreferences().savePlayMode(0);
        PlayerManager.getInstance().setListAndPlay(Arrays.asList(new AudioModel(a, "Song one", false),
                new AudioModel(b, "Song two", false)), 0);
        shadowOf(Looper.getMainLooper()).idle();

        // add puts the bar's views into the activity, so they are found through
        // activity.findViewById.
        AudioPlayerControlHelper.getInstance().add(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // This is the list button of the bar, which the click below uses to open the list.
        View bar = activity.findViewById(R.id.iv_player_list);
        assertTrue(AudioPlayerControlHelper.getInstance().isAudioDialogShowing());
        assertEquals("Song one", ((TextView) activity.findViewById(R.id.tv_audio_name)).getText().toString());

        bar.performClick();
        // The list opens as a Dialog, and ShadowDialog returns the one shown most recently.
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rv = list.findViewById(R.id.rv_audio_list);
        // Idling lets the RecyclerView lay out its rows before they are counted: one per song.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rv.getChildCount());
        // Clicking the second row must switch playback to Song two.
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Song two", PlayerManager.getInstance().getPlayAudio().title);

        activity.findViewById(R.id.iv_player_close).performClick();
        // Close must leave the player idling, not just paused.
        assertTrue(PlayerManager.getInstance().isIdling());
    }
}
