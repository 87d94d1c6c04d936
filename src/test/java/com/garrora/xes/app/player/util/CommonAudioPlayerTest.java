/*
 * Checks CommonAudioPlayer's toggle on one url, with ShadowMediaPlayer providing a 5-second clip
 * with a 10 ms preparation delay. The first toggle leaves the player preparing until the main
 * looper is advanced, after which it plays, and ready with the url is the last listener event. A
 * second toggle on the same url returns the player to idle, with stop as the last event.
 */
package com.garrora.xes.app.player.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The recording player: a tap plays the url once it is prepared, a second tap stops it. */
@RunWith(RobolectricTestRunner.class)
public class CommonAudioPlayerTest {

    @Test
    public void toggleAudio_preparesAndPlays_thenSecondToggleStops() {
        String url = "http://127.0.0.1/record.mp3";
        // MediaInfo(5000, 10): a 5-second duration and a 10 ms preparation delay, so preparing
        // ends only once the looper time moves past 10 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 10));
        // Every callback appends a marker here; only the last entry is checked.
        final List<String> events = new ArrayList<>();
        CommonAudioPlayer player = new CommonAudioPlayer();
        player.setAudioPlayerListener(new CommonAudioPlayer.OnEnAudioPlayerListener() {
            @Override public void onAudioFinished(String tag) { events.add("finished"); }
            @Override public void onAudioReady(String tag) { events.add("ready " + tag); }
            @Override public void play(String tag) { events.add("play"); }
            @Override public void stop() { events.add("stop"); }
            @Override public void onAudioPreparing(String tag) { events.add("preparing"); }
            @Override public void onPauseListener(String tag) { events.add("pause"); }
            @Override public void onErrorListener(String errorMsg) { events.add("error"); }
        });

        player.toggleAudio(url);
        // Right after the first toggle the player is still preparing.
        assertTrue(player.isPreparing());
        // Advancing 100 ms passes the 10 ms delay, so the prepared callback runs and playback
        // starts.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertTrue(player.isPlaying());
        assertEquals("ready " + url, events.get(events.size() - 1));

        // The same url again stops playback instead of starting it over.
        player.toggleAudio(url);
        assertTrue(player.isIdle());
        assertEquals("stop", events.get(events.size() - 1));
    }
}
