/*
 * Runs BaseTrisecPlaybackViedeoView through a minimal subclass whose views are built in code. Its
 * view model holds one 600-second segment on each of two lines. The looper is paused, so time
 * moves only through idle calls, and every action is followed by a bounded idleFor. setUp fixes
 * the global live and user info, turns off the review guide, attaches the view and sets the model.
 * The tests then check play state, the stop icon, the seek position, the URL after a line switch
 * and time formatting. tearDown releases the view before taking the activity down and restoring
 * the start state.
 */
package com.garrora.xol.online.playback.common.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackLineInfo;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.PlaybackPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The playback video view plays a lesson through its player, pauses, resumes, seeks and switches lines. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BaseTrisecPlaybackViedeoViewTest {

    /**
     * The loading overlay without its bouncing dots: their three chained animators restart each other
     * for as long as loading shows, which keeps Robolectric's frame loop from ever idling.
     */
    static class StillLoadingView extends LoadingView {
        /**
         * Records the last requested loading state, so tests can check that loading is hidden
         * without running any animators.
         */
        boolean shown;

        StillLoadingView(Context context) {
            super(context);
        }

        @Override
        public void setLoadingShow(boolean isShow) {
            // super is not called, so the dot animators never start.
            shown = isShow;
        }
    }

    /** The smallest screen view: the views the base class drives, built in code (its screens inflate them). */
    public static class TestVideoView extends BaseTrisecPlaybackViedeoView {
        public TestVideoView(Context context) {
            super(context, null);
        }

        @Override
        protected int getRootViewId() {
            return mRootView.getId();
        }

        @Override
        protected void initView() {
            Context context = getContext();
            // The base class reads these fields. Only the root, the player and the stop icon are
            // placed in the view tree; the others stay detached.
            mRootView = new ConstraintLayout(context);
            mRootView.setId(View.generateViewId());
            addView(mRootView);
            mPlaybackPlayer = new PlaybackPlayerView(context);
            mRootView.addView(mPlaybackPlayer);
            mPlaybackCutPlayer = new LiveCutPlayerView(context);
            imagStop = new ImageView(context);
            btnCover = new TextView(context);
            tvCoverTitle = new TextView(context);
            mHolderImageView = new ImageView(context);
            layoutLoading = new FrameLayout(context);
            loadingView = new StillLoadingView(context);
            mSwitchLineLoading = new TextView(context);
            layoutError = new FrameLayout(context);
            // The error layer starts hidden.
            layoutError.setVisibility(GONE);
            mRootView.addView(imagStop);
        }

        @Override
        protected CustomDialog.Builder getCustomDialogBuilder() {
            return null;
        }
    }

    private ActivityController<FragmentActivity> controller;
    private TestVideoView videoView;

    private static PlaybackPlayerModel segment(String videoId, String line) {
        PlaybackPlayerModel model = new PlaybackPlayerModel();
        // The line name in the URL path lets tests tell from getCurrentUrl which line is playing.
        model.url = "http://127.0.0.1/" + line + "/" + videoId + ".mp4";
        model.videoId = videoId;
        model.classStatus = "classMid";
        model.offset = 0;
        // 600,000 ms is ten minutes, so the 120-second seek stays inside the segment.
        model.duration = 600_000;
        return model;
    }

    private static PlaybackLineViewModel line(String name) {
        PlaybackLineViewModel line = new PlaybackLineViewModel();
        line.lineName = name;
        return line;
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.liveId = "9002";
        AppGlobal.getInstance().setmLiveInfo(liveInfo);
        UserInfo user = new UserInfo();
        user.stuId = 7001;
        AppGlobal.getInstance().setUserInfo(user);
        // the learner has seen the review guide already: playback starts without it
        AppGlobal.getInstance().disableReviewGuide();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        videoView = new TestVideoView(controller.get());
        controller.get().setContentView(videoView);

        PlaybackAIViewModel model = new PlaybackAIViewModel();
        model.liveid = "9002";
        model.mClassBeforeDuration = 1;
        // One segment list per line, in the same order as mRealLines: entry 0 is line1 and entry 1
        // is line2.
        model.mEncryptionVideoModels = new ArrayList<>();
        model.mEncryptionVideoModels.add(Collections.singletonList(segment("v1", "line1")));
        model.mEncryptionVideoModels.add(Collections.singletonList(segment("v1", "line2")));
        List<PlaybackLineViewModel> lines = new ArrayList<>();
        lines.add(line("线路1"));
        lines.add(line("线路2"));
        model.mRealLines = lines;
        videoView.setViewModel(model);
        // Gives setViewModel's posted work 100 ms of looper time to start playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void tearDown() {
        if (videoView != null) {
            // The view is released while its activity is still alive, before the lifecycle is
            // taken down.
            videoView.release();
        }
        // Walks the activity through pause, stop and destroy in order.
        controller.pause().stop().destroy();
        OnlineStart.restore();
    }

    @Test
    public void playsPausesResumesAndSeeksThroughItsPlayer() {
        PlaybackPlayerView player = videoView.mPlaybackPlayer;
        assertTrue(player.isPlaying());
        assertEquals(PLAYERSTATE.PLAYING, player.mPlayerState);
        assertFalse(((StillLoadingView) videoView.loadingView).shown);
        assertEquals("http://127.0.0.1/line1/v1.mp4", player.getCurrentUrl());

        // false pauses and shows the stop icon; true resumes and hides it again.
        videoView.dealPlay(false);
        assertFalse(player.isPlaying());
        assertEquals(PLAYERSTATE.PAUSE, player.mPlayerState);
        assertEquals(View.VISIBLE, videoView.imagStop.getVisibility());

        videoView.dealPlay(true);
        assertTrue(player.isPlaying());
        assertEquals(PLAYERSTATE.PLAYING, player.mPlayerState);
        assertEquals(View.GONE, videoView.imagStop.getVisibility());

        // seekTo takes seconds: 120 puts the player at 120,000 to 120,999 ms, and
        // getCurrentPlayTime reports 120.
        videoView.seekTo(120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long position = player.getCurrentPosition();
        assertTrue(String.valueOf(position), position >= 120_000 && position < 121_000);
        assertEquals(120, videoView.getCurrentPlayTime());
    }

    @Test
    public void aChosenLinePlaysAndChoosingItAgainDoesNothing() {
        // Index 1 with the second line makes the view load line2's URL for the same video.
        videoView.switchLine(new PlaybackLineInfo(1, videoView.mViewAIModel.mRealLines.get(1), true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PlaybackPlayerView player = videoView.mPlaybackPlayer;
        assertEquals("http://127.0.0.1/line2/v1.mp4", player.getCurrentUrl());
        assertTrue(player.isPlaying());
        // The switch-line notice is hidden again once the new line plays.
        assertEquals(View.GONE, videoView.mSwitchLineLoading.getVisibility());

        // Pausing first means a second switch that restarted playback would show up as isPlaying.
        player.pause();
        videoView.switchLine(new PlaybackLineInfo(1, videoView.mViewAIModel.mRealLines.get(1), true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(player.isPlaying());
        assertEquals("http://127.0.0.1/line2/v1.mp4", player.getCurrentUrl());
    }

    @Test
    public void timesAreShownAsHoursMinutesSeconds() {
        // 3,725,000 ms is 3,725 s, which is 1 h, 2 min and 5 s.
        assertEquals("01:02:05", videoView.dealTime(3_725_000));
        // 59,999 ms becomes 59 s: the time is cut down, not rounded up.
        assertEquals("00:00:59", videoView.dealTime(59_999));
        // 90,000,000 ms is 25 hours; the hour field does not wrap at 24.
        assertEquals("25:00:00", videoView.dealTime(90_000_000));
    }
}
