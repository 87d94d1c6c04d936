package com.garrora.xes.app.player.costomize_controller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.player.R;
import com.garrora.xes.app.player.controller.GestureNoFeatureController;
import com.garrora.xes.app.player.view.XesAudioView;
import com.garrora.xes.app.player.listener.SeekBarChangedListener;

/**
 * Controls over a DefinitionIjkVideoView: a play/pause button, the player's state (loading, error, finished),
 * a replay button and a back button.
 * When the video ends, the controls show "finished" and offer a replay, unless setPlayCompletedUnchangeStatus(true)
 * keeps them as they were; setPlayCompletedShowBack(true) shows the back button then. The layout mode
 * (setPlayerState) is 10 for the normal screen, 11 for full screen, where the back button always shows.
 */
public class DefinitionController extends GestureNoFeatureController {
    private VideoController.VideoPointClick videoPointClick;


    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private TextView playButton;
    private TextView stateText;
    private TextView replayButton;
    private View backButton;
    private TextView titleText;
    private View.OnClickListener goBackListener;

    private boolean playCompletedUnchangeStatus;
    private boolean playCompletedShowBack;
    private int playerState = PLAYER_NORMAL;
    private int playState = XesAudioView.STATE_IDLE;

    public DefinitionController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xesplayer_definition_controller;
    }

    @Override
    protected void initView() {
        playButton = controllerView.findViewById(R.id.tv_definition_play);
        stateText = controllerView.findViewById(R.id.tv_definition_state);
        replayButton = controllerView.findViewById(R.id.tv_definition_replay);
        backButton = controllerView.findViewById(R.id.iv_definition_back);
        titleText = controllerView.findViewById(R.id.tv_definition_title);
        playButton.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else if (mediaPlayer.isPausing()) {
                mediaPlayer.resume();
            } else {
                mediaPlayer.start();
            }
        });
        replayButton.setOnClickListener(v -> {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        });
        backButton.setOnClickListener(v -> {
            if (goBackListener != null) {
                goBackListener.onClick(v);
                return;
            }
            Activity activity = activityOf(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    private android.widget.ImageView thumb;
    private android.widget.ImageView mobileBgConverImg;
    private boolean needShowByHide;
    private boolean showMuteAndTimeControl;
    private OnBottomContainerIsShowListener bottomContainerIsShowListener;
    private OnVideoPositionShowListener videoPositionShowListener;

    /** The video's cover picture (the caller loads it), behind the controls until the video plays. */
    public android.widget.ImageView getThumb() {
        if (thumb == null) {
            thumb = new android.widget.ImageView(getContext());
            addView(thumb, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            thumb.setVisibility(playState == XesAudioView.STATE_IDLE ? VISIBLE : GONE);
        }
        return thumb;
    }

    /** The picture shown over the video while it would stream on mobile data (hidden until asked for). */
    public android.widget.ImageView getMobileBgConverImg() {
        if (mobileBgConverImg == null) {
            mobileBgConverImg = new android.widget.ImageView(getContext());
            mobileBgConverImg.setVisibility(GONE);
            addView(mobileBgConverImg, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mobileBgConverImg;
    }

    /** That picture from a resource, scaled as given. */
    public void setMobileBg(int resId, android.widget.ImageView.ScaleType scaleType) {
        getMobileBgConverImg().setImageResource(resId);
        getMobileBgConverImg().setScaleType(scaleType);
    }

    /** Plays without sound (true) or with it. */
    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            mediaPlayer.setMute(mute);
        }
    }

    public boolean getMute() {
        return mute;
    }

    private boolean mute;

    @Override
    public void setMediaPlayer(com.garrora.xes.app.player.view.XesVideoView player) {
        super.setMediaPlayer(player);
        if (player != null) {
            player.setMute(mute);
        }
    }

    /** Whether the controls, once hidden, come back by a tap (kept for the owner; this layout shows them always). */
    public boolean isNeedShowByHide() {
        return needShowByHide;
    }

    public void setNeedShowByHide(boolean needShowByHide) {
        this.needShowByHide = needShowByHide;
    }

    /** Told when the controls are shown (true) or hidden (false). */
    public interface OnBottomContainerIsShowListener {
        void onBottomContainerIsShow(boolean shown);
    }

    public void setOnbottomContainerIsShowListener(OnBottomContainerIsShowListener listener) {
        this.bottomContainerIsShowListener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (bottomContainerIsShowListener != null) {
            bottomContainerIsShowListener.onBottomContainerIsShow(true);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (bottomContainerIsShowListener != null) {
            bottomContainerIsShowListener.onBottomContainerIsShow(false);
        }
    }

    /** Whether the mute switch and the time are offered (this layout has neither; the choice is kept). */
    public void showMuteAndTimeControl(boolean show) {
        this.showMuteAndTimeControl = show;
    }

    /** Turns the playing position into the time shown (e.g. the time left); this layout shows no time. */
    public interface OnVideoPositionShowListener {
        long onVideoPositionShow(long position, long duration);
    }

    public void setOnVideoPositionShowListener(OnVideoPositionShowListener listener) {
        this.videoPositionShowListener = listener;
    }

    /** The video's title, shown at the top. */
    public void setVideoTitleText(String title) {
        titleText.setText(title);
    }

    /** What the back button does (by default the screen's back). */
    public void setGoBackListener(View.OnClickListener listener) {
        this.goBackListener = listener;
    }

    /** Told when the definition choices are shown (true) or hidden (false). */
    public interface OnSelectionsStateListener {
        void onSelectionsState(boolean shown);
    }

    private OnSelectionsStateListener selectionsStateListener;
    private SeekBarChangedListener seekBarChangedListener;
    private boolean showFullScreenButton = true;

    /**
     * The listeners of the definition choices and of the progress bar. This controller's layout offers neither
     * (play, state, replay and back only), so they are kept for a layout that does.
     */
    public void setOnSelectionsStateListener(OnSelectionsStateListener listener) {
        this.selectionsStateListener = listener;
    }

    public void setSeekBarChangedListener(SeekBarChangedListener listener) {
        this.seekBarChangedListener = listener;
    }

    /** false: no full-screen toggle is offered (this layout has none either way). */
    public void setIsShowFullScreenButton(boolean show) {
        this.showFullScreenButton = show;
    }

    /** true: the end of the video leaves the controls as they were (no "finished" state, no replay). */
    public void setPlayCompletedUnchangeStatus(boolean unchange) {
        this.playCompletedUnchangeStatus = unchange;
    }

    /** true: the back button shows when the video has ended. */
    public void setPlayCompletedShowBack(boolean showBack) {
        this.playCompletedShowBack = showBack;
        updateBack();
    }

    /** The layout mode: PLAYER_NORMAL (10) or PLAYER_FULL_SCREEN (11). */
    public void setPlayerState(int playerState) {
        this.playerState = playerState;
        updateBack();
    }

    @Override
    public void setPlayState(int state) {
        this.playState = state;
        if (thumb != null) {
            thumb.setVisibility(state == XesAudioView.STATE_IDLE || state == XesAudioView.STATE_PREPARING ? VISIBLE : GONE);
        }
        boolean completed = state == XesAudioView.STATE_PLAYBACK_COMPLETED;
        if (completed && playCompletedUnchangeStatus) {
            playButton.setText(R.string.xesplayer_definition_play);
            updateBack();
            return;
        }
        playButton.setText(state == XesAudioView.STATE_PLAYING
                ? R.string.xesplayer_definition_pause : R.string.xesplayer_definition_play);
        replayButton.setVisibility(completed ? VISIBLE : GONE);
        playButton.setVisibility(completed ? GONE : VISIBLE);
        if (state == XesAudioView.STATE_PREPARING) {
            stateText.setText(R.string.xesplayer_definition_loading);
            stateText.setVisibility(VISIBLE);
        } else if (state == XesAudioView.STATE_ERROR) {
            stateText.setText(R.string.xesplayer_definition_error);
            stateText.setVisibility(VISIBLE);
        } else if (completed) {
            stateText.setText(R.string.xesplayer_definition_finished);
            stateText.setVisibility(VISIBLE);
        } else {
            stateText.setVisibility(GONE);
        }
        updateBack();
    }

    private void updateBack() {
        boolean show = playerState == PLAYER_FULL_SCREEN
                || (playCompletedShowBack && playState == XesAudioView.STATE_PLAYBACK_COMPLETED);
        backButton.setVisibility(show ? VISIBLE : GONE);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Hears taps on the timeline's knowledge points. */
    public void setVideoPointClick(VideoController.VideoPointClick videoPointClick) {
        this.videoPointClick = videoPointClick;
    }

    public VideoController.VideoPointClick getVideoPointClick() {
        return videoPointClick;
    }
}
