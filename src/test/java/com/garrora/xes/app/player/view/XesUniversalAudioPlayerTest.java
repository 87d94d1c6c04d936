/*
 * Builds an XesUniversalAudioPlayer on the application context with a list of three 1-second
 * audios titled a, b and c. A listener records state names. playToEnd advances main-looper time
 * just past one audio's length, so the test can see what follows in each saved play mode. Mode 0
 * must wrap from the last item to the first, and mode 2 must replay the same item without any
 * next. With a play count of 1, playing must stop after the first audio.
 */
package com.garrora.xes.app.player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.player.listener.OnPlayerStateListener;
import com.garrora.xes.app.player.model.AudioModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The audio player's list rules: what plays after an audio ends in each play mode, and the play-count stop. */
@RunWith(RobolectricTestRunner.class)
public class XesUniversalAudioPlayerTest {

    private XesUniversalAudioPlayer player;
    /**
     * State names in the order they fire; the tests check only whether a name is present.
     */
    private final List<String> states = new ArrayList<>();
    /**
     * Filled in setUp in the order a, b, c, so titles match list indexes 0, 1 and 2.
     */
    private final List<AudioModel> list = new ArrayList<>();

    @Before
    public void setUp() {
        for (String n : Arrays.asList("a", "b", "c")) {
            String url = "http://127.0.0.1/audio/" + n + ".mp3";
            // A 1_000 ms duration with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1_000, 0));
            list.add(new AudioModel(url, n, false));
        }
        player = new XesUniversalAudioPlayer(RuntimeEnvironment.getApplication());
        // The player is constructed and then init'd with the application context; no activity is
        // used.
        player.init(RuntimeEnvironment.getApplication());
        player.setOnPlayerStateLinstner(new OnPlayerStateListener() {
            @Override public void onPlay() { states.add("play"); }
            @Override public void onPause() { states.add("pause"); }
            @Override public void onResume() { states.add("resume"); }
            @Override public void onPercentChanged(double percent) { }
            @Override public void onComplete() { states.add("complete"); }
            @Override public void onPlayNext() { states.add("next"); }
            @Override public void release() { }
        });
    }

    private void playToEnd() {
        // 1_100 ms is 100 ms past the 1-second duration, so the audio reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100));
    }

    @Test
    public void listLoopPlaysTheNextAndWrapsAround() {
        player.getPreferences().savePlayMode(0);
        // Starts on index 2, the last, so the next item after completion has to wrap to index 0.
        player.setListAndPlay(list, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c", player.getPlayAudio().title);

        playToEnd();
        assertTrue(states.contains("complete"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a", player.getPlayAudio().title);
        assertTrue(player.isPlaying());
    }

    @Test
    public void singleLoopReplaysTheSameAudio() {
        // Mode 2 replays the audio that just ended.
        player.getPreferences().savePlayMode(2);
        player.setListAndPlay(list, 1);
        shadowOf(Looper.getMainLooper()).idle();
        playToEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b", player.getPlayAudio().title);
        // onPlayNext must not fire when the same item is replayed.
        assertFalse(states.contains("next"));
    }

    @Test
    public void playCountFinishStopsAfterTheGivenNumberOfPlays() {
        player.getPreferences().savePlayMode(0);
        player.setListAndPlay(list, 0);
        // A count of 1 is set after setListAndPlay but before the looper runs, so it already
        // applies to this first play.
        player.setPlayCountFinish(true, 1);
        shadowOf(Looper.getMainLooper()).idle();
        playToEnd();
        shadowOf(Looper.getMainLooper()).idle();
        // After the single play ends, nothing plays and no next is fired.
        assertFalse(player.isPlaying());
        assertFalse(states.contains("next"));
    }
}
