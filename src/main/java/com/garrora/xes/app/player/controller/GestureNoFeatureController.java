package com.garrora.xes.app.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xes.app.player.view.XesVideoView;
import com.garrora.xes.app.player.widget.ResizeSurfaceView;
import com.garrora.xes.app.player.widget.ResizeTextureView;

import java.util.Locale;

/**
 * Base of the controls laid over a video view, without gesture features (no swipe seeking, volume or
 * brightness): a subclass gives its layout (getLayoutId), finds its views (initView) and follows the player's
 * state (setPlayState); mediaPlayer is the video view it controls. While playing, mShowProgress refreshes the
 * subclass's progress views (setProgress) every second; mFadeOut hides the controls (a subclass posts it
 * sDefaultTimeout after showing them); the video view hands the video's size to resetScreenScale.
 */
public abstract class GestureNoFeatureController extends FrameLayout {

    /** How long (ms) the controls stay up after they are shown (3 s chosen: the tree gives no value). */
    protected static final int sDefaultTimeout = 3000;

    protected View controllerView;
    protected XesVideoView mediaPlayer;
    /** Whether the controls are up (show/hide). */
    protected boolean mShowing;
    /** Locked controls: the layout stays as it is when the player changes mode. */
    protected boolean isLocked;
    /** Whether swipes on the video act (a subclass turns them on in full screen; this base has none). */
    protected boolean gestureEnabled;
    /** Whether the "playing on the mobile network" notice (showStatusView) is up. */
    protected boolean wifiOr4gDialogIsShowing;

    protected final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // next refresh on the next whole second of the video
                postDelayed(this, 1000 - position % 1000);
            }
        }
    };

    protected final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public GestureNoFeatureController(Context context) {
        this(context, null);
    }

    public GestureNoFeatureController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureNoFeatureController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controllerView = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /** Locks (or unlocks) the controls: locked, the layout stays as it is when the player changes mode. */
    public void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public void setMediaPlayer(XesVideoView player) {
        this.mediaPlayer = player;
    }

    /** The player's state (XesAudioView.STATE_*): the refresh stops once the player is idle, done or failed. */
    public void setPlayState(int playState) {
        if (playState == XesVideoView.STATE_IDLE || playState == XesVideoView.STATE_PLAYBACK_COMPLETED
                || playState == XesVideoView.STATE_ERROR) {
            removeCallbacks(mShowProgress);
        }
    }

    /** The player's layout mode: 10 the normal screen, 11 full screen (the video view tells it). */
    public void setPlayerState(int playerState) {
    }

    /** The video would play on the mobile network: a subclass shows its notice. */
    public void showStatusView() {
    }

    /** Back pressed while the video view shows: true when the controls used it. */
    public boolean onBackPressed() {
        return false;
    }

    /** The play button: pauses a playing video, resumes a paused one, else starts it. */
    protected void doPauseResume() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if (mediaPlayer.isPausing()) {
            mediaPlayer.resume();
        } else {
            mediaPlayer.start();
        }
    }

    /** The full-screen button: into full screen, or out of it. */
    protected void doStartStopFullScreen() {
        if (mediaPlayer.isFullScreen()) {
            mediaPlayer.stopFullScreen();
        } else {
            mediaPlayer.startFullScreen();
        }
    }

    public void show() {
        mShowing = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        mShowing = false;
        setVisibility(GONE);
    }

    /** Puts the player's position on the subclass's progress views; returns the position (ms). */
    protected int setProgress() {
        return 0;
    }

    /** The video's size is known: the picture takes the player's screen scale. */
    public void resetScreenScale(ResizeTextureView textureView, int videoWidth, int videoHeight) {
        if (textureView != null) {
            textureView.setScreenScale(mediaPlayer == null ? XesVideoView.SCREEN_SCALE_DEFAULT : mediaPlayer.getScreenScale());
            textureView.setVideoSize(videoWidth, videoHeight);
        }
    }

    /** The video's size is known: the picture takes the player's screen scale. */
    public void resetScreenScale(ResizeSurfaceView surfaceView, int videoWidth, int videoHeight) {
        if (surfaceView != null) {
            surfaceView.setScreenScale(mediaPlayer == null ? XesVideoView.SCREEN_SCALE_DEFAULT : mediaPlayer.getScreenScale());
            surfaceView.setVideoSize(videoWidth, videoHeight);
        }
    }

    /** "mm:ss", or "hh:mm:ss" when the time has hours or showHours is set. */
    protected String stringForTime(int timeMs, boolean showHours) {
        int totalSeconds = Math.max(0, timeMs) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0 || showHours) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
