/*
 * Plays a two-segment lesson of 30 s and 20 s in a PlaybackRabbitPlayer under Robolectric. It
 * checks the combined duration, the media id of each segment, the playback speed, a seek across
 * the segment boundary, and pausing. Player time moves only as the main looper is idled, so each
 * step that should change playback is followed by an idle call.
 */
package com.garrora.xol.online.playback.common.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** The playback screens' player: a lesson of two segments played, sped up, sought and paused. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRabbitPlayerTest {

    /**
     * Offset and duration are in milliseconds; the url points at the local address, where this
     * test starts no server.
     */
    private static PlaybackPlayerModel segment(String videoId, String status, long offset, long duration) {
        PlaybackPlayerModel model = new PlaybackPlayerModel();
        model.url = "http://127.0.0.1/" + videoId + ".m3u8";
        model.videoId = videoId;
        model.classStatus = status;
        model.offset = offset;
        model.duration = duration;
        return model;
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void aLessonPlaysAtTheChosenSpeedSeeksAndPauses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.liveId = "9001";
        AppGlobal.getInstance().setmLiveInfo(liveInfo);

        PlaybackRabbitPlayer player = new PlaybackRabbitPlayer(app);
        FrameLayout container = new FrameLayout(app);
        // Attaches the player's rendering view to the container, which the child count below
        // checks.
        player.bingView(container);
        PlaybackPlayerModel before = segment("v1", "classBefore", 0, 30_000);
        player.setDataSource(Arrays.asList(before, segment("v2", "classMid", 0, 20_000)));
        player.prepareAsync();
        // Runs the posted work so that preparation completes and playback starts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertTrue(player.isPlaying());
        // The two segments add up: 30,000 + 20,000 = 50,000 ms.
        assertEquals(50_000, player.getDuration());
        // A segment without a media id gets videoId + classStatus, the id the player reports.
        assertEquals("v1classBefore", before.getMediaId());
        assertEquals("v1classBefore", player.getCurrentPlayVideoId());

        player.setSpeed(2f);
        assertEquals(2f, player.getSpeed(), 0f);
        // 5,000 ms of looper time at speed 2 gives about 10,000 ms of media; the range allows 1 s
        // of slack either way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        long position = player.getCurrentPosition();
        assertTrue(String.valueOf(position), position >= 9_000 && position <= 11_000);

        // 35,000 is past the first segment's 30,000, which puts it 5 s into v2.
        player.seekTo(35_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("v2classMid", player.getCurrentPlayVideoId());

        player.pause();
        assertFalse(player.isPlaying());
    }
}
