package com.elbevio.sdk.rabbitplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elbevio.sdk.rabbitplayer.base.CombinedMediaItem;
import com.elbevio.sdk.rabbitplayer.base.PlaybackState;
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem;
import com.elbevio.sdk.rabbitplayer.player.PlayerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A player built as the playback screens build it, playing a lesson made of two clips. */
@RunWith(RobolectricTestRunner.class)
public class RabbitPlayerTest {

    private final List<String> seen = new ArrayList<>();

    private RabbitPlayer build(Context context, int retries) {
        RabbitPlayer player = new RabbitPlayer.Builder().setProjectName("test").setPlayType(PlayerType.PsMediaPlayer)
                .setRetryMaxCount(retries).build(context);
        player.addListener((p, events, state) -> {
            for (RabbitPlayer.Event event : RabbitPlayer.Event.values()) {
                if (events.contains(event)) {
                    seen.add(event + ":" + state.getPlaybackState().name());
                }
            }
        });
        return player;
    }

    @Test
    public void combinedLessonPlaysItsClipsInTurnAndEnds() {
        Context context = RuntimeEnvironment.getApplication();
        RabbitPlayer player = build(context, 0);
        new RabbitPlayerView(context).setPlayer(player);
        SingleMediaItem first = new SingleMediaItem("http://127.0.0.1/a.m3u8", "", null, null, 0, 30_000, "a", null);
        SingleMediaItem second = new SingleMediaItem("http://127.0.0.1/b.m3u8", "", null, null, 5_000, 20_000, "b", null);
        player.setMediaItems(Collections.singletonList(
                new CombinedMediaItem(new ArrayList<>(Arrays.asList(first, second)), 0, 0, "lesson", null)));
        player.prepare();
        player.setPlayWhenReady(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PlaybackState.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        assertTrue(seen.toString(), seen.contains("EVENT_RENDERED_FIRST_FRAME:STATE_READY"));
        assertEquals(50_000, player.getDuration());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(31_000));
        assertEquals("b", player.getSubMediaItem().getMediaId());
        assertTrue(seen.contains("EVENT_MEDIA_ITEM_TRANSITION:STATE_READY"));
        long position = player.getCurrentPosition();
        assertTrue(String.valueOf(position), position >= 30_000 && position < 32_000);

        player.seekToNotPlay(45_000);
        assertFalse(player.isPlaying());
        assertEquals(45_000, player.getCurrentPosition());
        player.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6_000));
        assertEquals(PlaybackState.STATE_ENDED, player.getPlaybackState());
        assertFalse(player.isPlaybackError());
        assertEquals(50_000, player.getCurrentPosition());
    }

    @Test
    public void aSourceThatCannotOpenIsRetriedThenReported() {
        RabbitPlayer player = build(RuntimeEnvironment.getApplication(), 1);
        player.setMediaItems(Collections.singletonList(new SingleMediaItem("", "", null, null, 0, 0, "x", null)));
        player.prepare();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(player.isPlaybackError());
        assertEquals(PlaybackState.STATE_ENDED, player.getPlaybackState());
        assertEquals(1, seen.stream().filter(s -> s.startsWith("EVENT_PLAYBACK_ERROR")).count());
        assertEquals(2, seen.stream().filter(s -> s.startsWith("EVENT_PREPARING")).count());
    }
}
