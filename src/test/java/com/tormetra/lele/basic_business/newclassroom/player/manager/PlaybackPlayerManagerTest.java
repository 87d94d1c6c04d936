/*
 * Drives the playback manager on the main looper with virtual time: it initialises and binds a
 * FrameLayout, attaches a listener recording statuses and progress, gives one 30-second source,
 * then prepares, plays, seeks to 25 s and lets time run past the end. Preparing must not start
 * playback, a seek must report its target first and marked as manual, later progress must not fall
 * behind the seek point, and the run must end in FINISH.
 */
package com.tormetra.lele.basic_business.newclassroom.player.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.newclassroom.player.PlaybackPlayerModel;
import com.tormetra.lele.lib_base.videoplayer.IVideoPlayerListener;
import com.tormetra.lele.lib_base.videoplayer.VideoPlayerStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaybackPlayerManagerTest {
    /**
     * A play error is recorded as FAILURE alongside the reported statuses.
     */
    private final List<VideoPlayerStatus> statuses = new ArrayList<>();
    private final List<String> progress = new ArrayList<>();

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void aLessonPlaysWithProgressFromTheSeekPointOnAndEndsFinished() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        PlaybackPlayerManager manager = new PlaybackPlayerManager();
        manager.initPlayer(root);
        manager.bindView(root);
        manager.setPlayerListener(new IVideoPlayerListener() {
            @Override
            public void onPlayError(int errorCode) {
                statuses.add(VideoPlayerStatus.FAILURE);
            }

            @Override
            public void onPlayProgress(float position, byte[] extraData, boolean changeManually) {
                // Stored as the whole-number position, with " seek" added for manual changes, e.g.
                // "25000 seek".
                progress.add((long) position + (changeManually ? " seek" : ""));
            }

            @Override
            public void onPlayStatus(VideoPlayerStatus status) {
                statuses.add(status);
            }
        });
        manager.setDataSource(Arrays.asList(new PlaybackPlayerModel("http://127.0.0.1/lesson.m3u8", 0, 30_000, "lesson")));
        manager.prepareAsync();
        // Runs the posted preparation work without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("preparing does not start playing", manager.isPlaying());

        manager.play();
        // Advances the virtual clock by one second, running everything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertTrue(statuses.toString(), statuses.contains(VideoPlayerStatus.PLAYING));
        assertEquals(30_000, manager.getDuration());

        // Cleared so index 0 is the seek's own report.
        progress.clear();
        manager.seekTo(25_000);
        // The seek reports its target at once, before the looper is idled.
        assertEquals("25000 seek", progress.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Later entries carry no " seek" suffix, so they parse as numbers.
        for (String p : progress.subList(1, progress.size())) {
            assertTrue("no progress before the seek point: " + p, Long.parseLong(p) >= 25_000);
        }

        // From 25,000 plus 600 already run, six more seconds reach 31,600, past the 30,000
        // duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6_000));
        assertTrue(statuses.toString(), statuses.contains(VideoPlayerStatus.FINISH));
        assertTrue(manager.isPlayerFinish());
    }
}
