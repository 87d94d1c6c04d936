/*
 * Drives a video player's on-screen controls in two layouts, a small inline view and a fullscreen
 * view, and switches between them when the player reports its mini or fullscreen state through
 * setPlayerState. setPlayState maps each playback state number from mediaPlayer onto the loading
 * spinner, play buttons, thumbnail, finish panel and error overlay. It also posts or removes
 * mShowProgress, so setProgress keeps the seek bars and time labels current. Both SeekBars share
 * one listener: dragging sets isDragging so setProgress stops writing, and releasing seeks and
 * resumes updates. One ErrorView serves both playback errors and the mobile-network prompt, and
 * CallBackListener reports start, finish and detail requests to the host.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xes.app.player.controller.GestureNoFeatureController;
import com.garrora.xes.app.player.util.NetworkUtil;
import com.garrora.xes.app.player.util.PlayerConstants;
import com.garrora.xes.app.player.util.WindowUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.widget.ErrorView;

/**
 * The class is itself the seek-bar and click listener, so every control registered in initView
 * routes back into onProgressChanged, the tracking callbacks and onClick.
 */
public class HomeVideoController extends GestureNoFeatureController implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * View references from the fullscreen and small-screen sections of the layout; each is
     * assigned in initView and is null until then, which is why setVideoTitle and setProgress
     * check for null.
     */
    LinearLayout mFullscreenTitleRl;
    TextView mTvVideoTitle;
    TextView mTvCheckDetails;
    ImageView mIvVideoBack;
    ImageView mIvFullVideoPlay;
    LinearLayout mFullscreenBottomll;
    ImageView mIvVoice;
    TextView mTvGoTime;
    SeekBar mSeekBar;
    TextView mTvTotalTime;
    ImageView mIvSmallVideoPlay;
    TextView mTvSmallTime;
    ImageView ivOutVoice;
    LinearLayout mSmallScreenBottomll;
    ImageView mIvSmallVoice;
    TextView mTvSmallGoTime;
    SeekBar mSmallSeekBar;
    TextView mTvSmallTotalTime;
    ConstraintLayout mPlayFinishCl;
    ImageView mIvSmallVideoRePlay;
    ImageView mIvSmallVideoDetail;
    ImageView mIvVideoFull;
    ImageView mThumb;
    ProgressBar loading;
    RelativeLayout mFullscreenRl;
    RelativeLayout mSmallScreenRl;
    /**
     * 是否拖拽中
     */
    private boolean isDragging;
    /**
     * 是否已经播放完成
     */
    private boolean isCompleted;
    /**
     * 播放还是暂停
     */
    private boolean isPlaying = false;
    /**
     * Message texts read once in initView; the first three fill the error overlay and the last two
     * the mobile-network prompt.
     */
    private String internetNotWork;
    private String errorPlayk;
    private String refresh;
    private String goToPlay;
    private String stillBroad;
    /**
     * Host callback; it may be null, so every call site checks it first.
     */
    private CallBackListener callBackListener;
    /**
     * One overlay instance shared by showError and showStatusView; it is a child of this
     * controller only while one of them has added it.
     */
    private ErrorView errorView;
    /**
     * Fade animations from the player library, loaded once per controller and reused each time a
     * bottom bar is shown or hidden.
     */
    private Animation showAnim;
    private Animation hideAnim;

    /**
     * Delegates to the three-argument constructor, so the animations are loaded whichever
     * constructor is used.
     */
    public HomeVideoController(Context context) {
        this(context, null);
    }

    public HomeVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        showAnim = AnimationUtils.loadAnimation(getContext(), com.garrora.xes.app.player.R.anim.xesplayer_anim_alpha_in);
        hideAnim = AnimationUtils.loadAnimation(getContext(), com.garrora.xes.app.player.R.anim.xesplayer_anim_alpha_out);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource whose ids every lookup in initView relies on.
        return R.layout.home_video_layout_controller;
    }

    @Override
    protected void initView() {
        // The base implementation runs first, and every lookup below reads from controllerView;
        // both SeekBars get this object as listener, so their drags share one isDragging flag.
        super.initView();
        mFullscreenRl = controllerView.findViewById(R.id.fullscreenRl);
        mFullscreenTitleRl = controllerView.findViewById(R.id.fullscreenTitleRl);
        mTvVideoTitle = controllerView.findViewById(R.id.tvVideoTitle);
        mTvCheckDetails = controllerView.findViewById(R.id.tvCheckDetails);
        mIvVideoBack = controllerView.findViewById(R.id.ivVideoBack);
        mIvFullVideoPlay = controllerView.findViewById(R.id.ivFullVideoPlay);
        mFullscreenBottomll = controllerView.findViewById(R.id.fullscreenBottomll);
        mIvVoice = controllerView.findViewById(R.id.ivVoice);
        mTvGoTime = controllerView.findViewById(R.id.tvGoTime);
        mSeekBar = controllerView.findViewById(R.id.seekBar);
        mTvTotalTime = controllerView.findViewById(R.id.tvTotalTime);
        mSmallScreenRl = controllerView.findViewById(R.id.smallScreenRl);
        mIvSmallVideoPlay = controllerView.findViewById(R.id.ivSmallVideoPlay);
        mTvSmallTime = controllerView.findViewById(R.id.tvSmallTime);
        ivOutVoice = controllerView.findViewById(R.id.ivOutVoice);
        mSmallScreenBottomll = controllerView.findViewById(R.id.smallScreenBottomll);
        mIvSmallVoice = controllerView.findViewById(R.id.ivSmallVoice);
        mTvSmallGoTime = controllerView.findViewById(R.id.tvSmallGoTime);
        mSmallSeekBar = controllerView.findViewById(R.id.smallSeekBar);
        mTvSmallTotalTime = controllerView.findViewById(R.id.tvSmallTotalTime);
        mIvVideoFull = controllerView.findViewById(R.id.ivVideoFull);
        mPlayFinishCl = controllerView.findViewById(R.id.playFinishCl);
        mIvSmallVideoRePlay = controllerView.findViewById(R.id.ivSmallVideoRePlay);
        mIvSmallVideoDetail = controllerView.findViewById(R.id.ivSmallVideoDetail);
        mThumb = controllerView.findViewById(R.id.thumb);
        loading = controllerView.findViewById(R.id.loading);
        // Created here but not attached; showError and showStatusView add it when needed.
        errorView = new ErrorView(getContext());
        mSmallSeekBar.setOnSeekBarChangeListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);

        internetNotWork = getContext().getString(R.string.xesplayer_internet_not_work);
        errorPlayk = getContext().getString(R.string.xesplayer_error_play);
        refresh = getContext().getString(R.string.refresh);
        goToPlay = getContext().getString(R.string.video_go_to_play);
        stillBroad = getContext().getString(R.string.still_broad);
        // All clickable controls, including the finish panel, route to onClick, which tells them
        // apart by view id.
        mIvVideoBack.setOnClickListener(this);
        mTvCheckDetails.setOnClickListener(this);
        mIvFullVideoPlay.setOnClickListener(this);
        mIvVoice.setOnClickListener(this);
        mIvSmallVideoPlay.setOnClickListener(this);
        mIvSmallVoice.setOnClickListener(this);
        mIvVideoFull.setOnClickListener(this);
        mIvSmallVideoRePlay.setOnClickListener(this);
        mIvSmallVideoDetail.setOnClickListener(this);
        ivOutVoice.setOnClickListener(this);
        mPlayFinishCl.setOnClickListener(this);
    }

    /**
     * Sets the three speaker icons from the player's current mute flag: the erasure icon when
     * muted, the voice icon otherwise.
     */
    protected void configMuteUi() {
        mIvSmallVoice.setImageResource(mediaPlayer.isMute() ? R.mipmap.xesapp_video_btn_erasure : R.mipmap.xesapp_video_btn_voice);
        mIvVoice.setImageResource(mediaPlayer.isMute() ? R.mipmap.xesapp_video_btn_erasure : R.mipmap.xesapp_video_btn_voice);
        ivOutVoice.setImageResource(mediaPlayer.isMute() ? R.mipmap.xesapp_video_btn_erasure : R.mipmap.xesapp_video_btn_voice);
    }

    @Override
    protected void doPauseResume() {
        // 6缓冲中
        if (mediaPlayer.getCurrentPlayState() == 6) {
            // Returning here makes play and pause taps do nothing while state 6 is reported.
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // The mute flag is written back with its own value right after pausing, so the player
            // keeps its mute setting.
            mediaPlayer.setMute(mediaPlayer.isMute());
        } else if (mediaPlayer.getCurrentPlayState() == 4) {
            // State 4 is the paused state handled in setPlayState, and it is the only case that
            // uses resume.
            mediaPlayer.resume();
        } else {
            // Otherwise the player is started. When initInnerPlayer returns true, the saved mute
            // flag is reapplied before start; when it returns false, playback starts and is then
            // forced to muted.
            if (mediaPlayer.initInnerPlayer()) {
                mediaPlayer.setMute(mediaPlayer.isMute());
                mediaPlayer.start();
            } else {
                mediaPlayer.start();
                mediaPlayer.setMute(true);
            }

        }
    }

    @Override
    protected void doStartStopFullScreen() {
        // Orientation is requested on the host activity found from the context before the player
        // switches mode: portrait when leaving fullscreen, landscape when entering it.
        if (mediaPlayer.isFullScreen()) {
            WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mediaPlayer.stopFullScreen();
        } else {
            WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mediaPlayer.startFullScreen();
        }
    }

    /**
     * 定时隐藏
     */
    private void show(int timeout) {
        // Controls are shown only while isPlaying is true; when paused or stopped this call does
        // nothing, not even rescheduling the fade.
        if (!isPlaying) return;
        // The animation and visibility changes run only on the hidden-to-shown transition, so
        // repeated calls just refresh the timer below.
        if (!mShowing) {
            if (mediaPlayer.isFullScreen()) {
                mFullscreenBottomll.setVisibility(VISIBLE);
                mFullscreenTitleRl.setVisibility(VISIBLE);
                mFullscreenBottomll.startAnimation(showAnim);
                mIvFullVideoPlay.setVisibility(VISIBLE);
            } else {
                // In the small layout, the remaining-time label and outside voice icon give way to
                // the bottom bar and play button; hide reverses this.
                mTvSmallTime.setVisibility(GONE);
                ivOutVoice.setVisibility(GONE);
                mSmallScreenBottomll.setVisibility(VISIBLE);
                mIvSmallVideoPlay.setVisibility(VISIBLE);
                mSmallScreenBottomll.startAnimation(showAnim);
            }
            mShowing = true;
        }
        // The pending fade-out is always cancelled first. A timeout of 0 leaves the controls up
        // with nothing scheduled, while any other value, such as 200 from a play tap, reposts
        // mFadeOut that many milliseconds later.
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        switch (playerState) {
            case 10://迷你
                // While isLocked is set, a mode change leaves the layout untouched.
                if (isLocked) return;
                // The small mode fills its parent and turns off gestures; its bottom bar and play
                // button start hidden, and only the remaining-time label shows.
                setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                gestureEnabled = false;
                mFullscreenRl.setVisibility(GONE);
                mSmallScreenRl.setVisibility(VISIBLE);
                mSmallScreenBottomll.setVisibility(GONE);
                mIvSmallVideoPlay.setVisibility(GONE);
                mTvSmallTime.setVisibility(VISIBLE);
                ivOutVoice.setVisibility(GONE);
                // isCompleted survives the mode switch, so a video that finished before this call
                // brings back the finish panel in the small layout.
                if (isCompleted) {
                    mPlayFinishCl.setVisibility(VISIBLE);
                }
                errorView.setGoBackVisible(false);
                break;
            case 11://全屏
                if (isLocked) return;
                // In fullscreen the title and bottom bars follow mShowing, so controls that were
                // visible stay visible after rotating.
                gestureEnabled = true;
                mFullscreenRl.setVisibility(VISIBLE);
                mSmallScreenRl.setVisibility(GONE);
                if (mShowing) {
                    mFullscreenBottomll.setVisibility(VISIBLE);
                    mFullscreenTitleRl.setVisibility(VISIBLE);
                } else {
                    mFullscreenBottomll.setVisibility(GONE);
                    mFullscreenTitleRl.setVisibility(GONE);
                }
                break;
        }
    }

    @Override
    public void setPlayState(int playState) {
        switch (playState) {
            case -1: //-1播放错误
                // An error hides every control in both layouts before the overlay is attached.
                loading.setVisibility(GONE);
                mSmallScreenBottomll.setVisibility(GONE);
                mIvSmallVideoPlay.setVisibility(GONE);
                mTvSmallTime.setVisibility(GONE);
                ivOutVoice.setVisibility(GONE);
                mFullscreenBottomll.setVisibility(GONE);
                mFullscreenTitleRl.setVisibility(GONE);
                showError();
                break;
            case 0://0初始状态
                // hide acts only while isPlaying is true. isLocked is cleared so later
                // setPlayerState calls can change the layout again, then the seek bar, thumbnail
                // and finish panel are reset and the play icons return to their start images.
                hide();
                isLocked = false;
                mSmallSeekBar.setProgress(0);
                mSmallSeekBar.setSecondaryProgress(0);
                mIvSmallVideoPlay.setVisibility(VISIBLE);
                mTvSmallTime.setVisibility(VISIBLE);
                mSmallScreenRl.setVisibility(VISIBLE);
                mThumb.setVisibility(GONE);
                mIvFullVideoPlay.setImageResource(R.mipmap.xesapp_video_btn_play);
                mIvSmallVideoPlay.setImageResource(R.mipmap.xesapp_feed_video_play);
                mPlayFinishCl.setVisibility(GONE);
                loading.setVisibility(GONE);
                break;
            case 1://1准备播放中
                loading.setVisibility(VISIBLE);
                ivOutVoice.setVisibility(GONE);
                mIvSmallVideoPlay.setVisibility(GONE);
                break;
            case 2://2准备播放完成
                mIvSmallVideoPlay.setVisibility(GONE);
                break;
            case 3: //3正在播放
                // Entering state 3 sets isPlaying, which lets show and hide work, clears
                // isCompleted and posts mShowProgress to start progress updates; starVideo fires
                // on every entry into this state.
                isPlaying = true;
                isCompleted = false;
                post(mShowProgress);
                mIvSmallVideoPlay.setImageResource(R.mipmap.xesapp_video_btn_stop);
                mIvFullVideoPlay.setImageResource(R.mipmap.xesapp_video_btn_stop);
                mThumb.setVisibility(GONE);
                mIvSmallVideoPlay.setVisibility(GONE);
                mIvFullVideoPlay.setVisibility(GONE);
                mPlayFinishCl.setVisibility(GONE);
                loading.setVisibility(GONE);
                if (callBackListener != null) {
                    callBackListener.starVideo();
                }

                // The outside voice icon belongs to the small layout, so it is shown only outside
                // fullscreen.
                if (!mediaPlayer.isFullScreen()) {
                    ivOutVoice.setVisibility(VISIBLE);
                } else {
                    ivOutVoice.setVisibility(GONE);
                }

                break;
            case 4: //4暂停播放
                // isPlaying is cleared here, so show and hide do nothing while paused and the play
                // button stays up.
                isPlaying = false;
                if (mediaPlayer.isFullScreen()) {
                    mIvFullVideoPlay.setVisibility(VISIBLE);
                    mIvFullVideoPlay.setImageResource(R.mipmap.xesapp_video_btn_play);
                } else {
                    mIvSmallVideoPlay.setVisibility(VISIBLE);
                    mIvSmallVideoPlay.setImageResource(R.mipmap.xesapp_feed_video_play);
                }
                break;
            case 6: //6缓冲
                loading.setVisibility(VISIBLE);
                mPlayFinishCl.setVisibility(GONE);
                ivOutVoice.setVisibility(GONE);
                mIvSmallVideoPlay.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                break;
            case 7: //7缓冲结束
                loading.setVisibility(GONE);
                // After buffering, the small play button reappears only if isPlaying says playback
                // was not running.
                if (isPlaying) {
                    mIvSmallVideoPlay.setVisibility(GONE);
                } else {
                    mIvSmallVideoPlay.setVisibility(VISIBLE);
                }
                mThumb.setVisibility(GONE);
                break;
            case 8:
                mIvSmallVideoPlay.setVisibility(VISIBLE);
                break;
            case 5://5播放完成
                // hide runs before isCompleted is set and while isPlaying may still be true, so
                // visible controls are put away. Fullscreen is also left, with the orientation set
                // to portrait, before onFinish reaches the host.
                hide();
                if (mediaPlayer.isFullScreen()) {
                    WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mediaPlayer.stopFullScreen();
                }
                if (callBackListener != null) {
                    callBackListener.onFinish();
                }
                mIvSmallVideoPlay.setVisibility(GONE);
                mPlayFinishCl.setVisibility(VISIBLE);
                // Removing mShowProgress stops progress updates; isCompleted then lets
                // setPlayerState restore the finish panel after a layout change.
                removeCallbacks(mShowProgress);
                isCompleted = true;
                break;
        }
    }

    private void showError() {
        // The top text depends on NetworkUtil: type 0 selects internetNotWork, and any other type
        // selects the generic play error.
        if (NetworkUtil.getNetworkType(getContext()) == 0) {
            errorView.setTopMessage(internetNotWork);
        } else {
            errorView.setTopMessage(errorPlayk);
        }
        errorView.setBottomMessage(refresh);
        // Only fullscreen gets a go-back button, which returns to portrait and leaves fullscreen;
        // the small layout hides it.
        if (mediaPlayer.isFullScreen()) {
            errorView.setGoBackVisible(true);
            errorView.setGoBackClick(view -> {
                MethodAgent.onViewClicked(view);
                WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mediaPlayer.stopFullScreen();
            });
        } else {
            errorView.setGoBackVisible(false);
        }
        errorView.setCenterImage(R.mipmap.xesapp_video_btn_replay);
        // Tapping the center retries playback: the overlay is removed first, then retry runs and
        // the mute flag is reapplied.
        errorView.setCenterClick(view -> {
            MethodAgent.onViewClicked(view);
            hideErrorView();
            mediaPlayer.retry();
            mediaPlayer.setMute(mediaPlayer.isMute());
        });

        // The overlay is added only if it is not already a child, so a repeated error does not add
        // the same view twice.
        if (indexOfChild(errorView) == -1) {
            addView(errorView);
        }
    }

    private void hideErrorView() {
        // Clearing wifiOr4gDialogIsShowing here covers both overlays, because the mobile-network
        // prompt from showStatusView also closes through this method.
        wifiOr4gDialogIsShowing = false;
        removeView(errorView);
    }

    @Override
    public void hide() {
        // Like show, this returns at once when not playing, leaving paused or finished controls in
        // place.
        if (!isPlaying) return;
        if (mShowing) {
            if (mediaPlayer.isFullScreen()) {
                mFullscreenBottomll.setVisibility(GONE);
                mFullscreenTitleRl.setVisibility(GONE);
                mFullscreenBottomll.startAnimation(hideAnim);
                mIvFullVideoPlay.setVisibility(GONE);
            } else {
                // Mirror of show's small-layout branch: the remaining-time label and outside voice
                // icon come back as the bottom bar fades out.
                mTvSmallTime.setVisibility(VISIBLE);
                ivOutVoice.setVisibility(VISIBLE);
                mSmallScreenBottomll.setVisibility(GONE);
                mSmallScreenBottomll.startAnimation(hideAnim);
                mIvSmallVideoPlay.setVisibility(GONE);
            }
            mShowing = false;
        }
    }

    @Override
    public void showStatusView() {
        // The flag is set and the overlay removed before its texts change, so the check at the end
        // always adds it again as the newest child.
        wifiOr4gDialogIsShowing = true;
        removeView(errorView);
        errorView.setTopMessage(goToPlay);
        errorView.setBottomMessage(stillBroad);
        errorView.setCenterImage(R.mipmap.xesapp_video_btn_play_con);
        errorView.setGoBackVisible(false);
        errorView.setCenterClick(view -> {
            MethodAgent.onViewClicked(view);
            hideErrorView();
            // The global mobile-network flag is set before playback starts. The start path then
            // matches doPauseResume: retry with the saved mute flag when initInnerPlayer returns
            // true, otherwise start and force mute.
            PlayerConstants.IS_PLAY_ON_MOBILE_NETWORK = true;//开始播放了，设置标志位
            if (mediaPlayer.initInnerPlayer()) {
                mediaPlayer.retry();
                mediaPlayer.setMute(mediaPlayer.isMute());
            } else {
                mediaPlayer.start();
                mediaPlayer.setMute(true);
            }
        });
        // The go-back handler is attached only in fullscreen; otherwise the button stays hidden by
        // the earlier setGoBackVisible(false).
        if (mediaPlayer.isFullScreen()) {
            errorView.setGoBackVisible(true);
            errorView.setGoBackClick(view -> {
                MethodAgent.onViewClicked(view);
                WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mediaPlayer.stopFullScreen();
            });
        }
        if (indexOfChild(errorView) == -1) {
            addView(errorView);
        }
    }

    @Override
    protected int setProgress() {
        // Returns 0 without touching the views while the user drags, so updates do not move the
        // bar under the thumb; otherwise it returns the current position cast to int.
        if (mediaPlayer == null || isDragging) {
            return 0;
        }
        int position = (int) mediaPlayer.getCurrentPosition();
        int duration = (int) mediaPlayer.getDuration();
        if (mediaPlayer.isFullScreen()) {
            if (mSeekBar != null) {
                if (duration > 0) {
                    // 避免除0
                    mSeekBar.setEnabled(true);
                    // Progress is position over duration, scaled to the bar's max; for example,
                    // 30000 of 120000 with a max of 1000 gives 250.
                    int progress = (int) (position * 1.0 / duration * mSeekBar.getMax());
                    mSeekBar.setProgress(progress);
                } else {
                    mSeekBar.setEnabled(false);
                }
                int percent = mediaPlayer.getBufferPercentage();
                if (percent >= 95) { //解决缓冲进度不能100%问题
                    // Buffer percentages of 95 and above fill the bar completely; below that the
                    // percent is multiplied by 10, so 40 becomes 400.
                    mSeekBar.setSecondaryProgress(mSeekBar.getMax());
                } else {
                    mSeekBar.setSecondaryProgress(percent * 10);
                }
            }
            if (mTvTotalTime != null) {
                mTvTotalTime.setText(stringForTime(duration, false));
            }
            if (mTvGoTime != null) {
                mTvGoTime.setText(stringForTime(position, false));
            }
        } else {
            if (mSmallSeekBar != null) {
                if (duration > 0) {
                    mSmallSeekBar.setEnabled(true);
                    int progress = (int) (position * 1.0 / duration * mSmallSeekBar.getMax());
                    mSmallSeekBar.setProgress(progress);
                } else {
                    mSmallSeekBar.setEnabled(false);
                }
                int percent = mediaPlayer.getBufferPercentage();
                if (percent >= 95) { //解决缓冲进度不能100%问题
                    mSmallSeekBar.setSecondaryProgress(mSmallSeekBar.getMax());
                } else {
                    mSmallSeekBar.setSecondaryProgress(percent * 10);
                }
            }
            // The small remaining-time label shows duration minus position, and only once a
            // duration is known; for 120000 and 30000 that is 90000.
            if (mTvSmallTime != null && duration > 0) {
                mTvSmallTime.setText(stringForTime(duration - position, false));
            }
            if (mTvSmallTotalTime != null) {
                mTvSmallTotalTime.setText(stringForTime(duration, false));
            }
            if (mTvSmallGoTime != null) {
                mTvSmallGoTime.setText(stringForTime(position, false));
            }
        }

        return position;
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public TextView getSmallTime(){
        return mTvSmallTime;
    }

    public void setVideoTitle(String title) {
        if (mTvVideoTitle != null) {
            mTvVideoTitle.setText(title);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both bars; the check below ignores programmatic updates from setProgress, so
        // only drags rewrite the labels.
        if (!fromUser) {
            // 不是用户拖动，直接屏蔽掉
            return;
        }
        long duration = mediaPlayer.getDuration();
        if (mediaPlayer.isFullScreen()) {
            // The new time is computed in long as duration times progress divided by the max, so
            // progress 1000 of 1000 maps to the full duration without int overflow.
            long newPosition = (duration * progress) / mSeekBar.getMax();
            if (mTvGoTime != null) {
                mTvGoTime.setText(stringForTime((int) newPosition, false));
            }
        } else {
            //当前播放的时间
            long newPosition = (progress * duration) / mSmallSeekBar.getMax();
            //剩余播放时间
            long remainTime = duration - newPosition;
            // The remaining-time label follows the drag; for example, progress 250 of 1000 on a
            // 120000 duration shows 90000 remaining.
            if (mTvSmallTime != null) {
                mTvSmallTime.setText(stringForTime((int) remainTime, false));
            }
            if (mTvSmallGoTime != null) {
                mTvSmallGoTime.setText(stringForTime((int) newPosition, false));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging stops both the progress updates and the pending fade, and onStopTrackingTouch
        // restarts both.
        isDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks with the touched bar's progress but the max of the bar that matches the current
        // mode; progress 500 of max 1000 on a 200000 duration seeks to 100000.
        isDragging = false;
        long duration = mediaPlayer.getDuration();
        if (mediaPlayer.isFullScreen()) {
            long newPosition = (duration * seekBar.getProgress()) / mSeekBar.getMax();
            mediaPlayer.seekTo((int) newPosition);
        } else {
            long newPosition = (duration * seekBar.getProgress()) / mSmallSeekBar.getMax();
            mediaPlayer.seekTo((int) newPosition);
        }
        // Progress updates are posted again and the controls are shown with the default timeout,
        // which also reschedules the fade removed when dragging began.
        post(mShowProgress);
        show();
    }

    @Override
    public void show() {
        // The default timeout comes from the base controller.
        show(sDefaultTimeout);
    }


    @Override
    public boolean onBackPressed() {
        // In fullscreen, back returns to portrait, leaves fullscreen and returns true to mark the
        // press as consumed; otherwise the base class decides.
        if (mediaPlayer.isFullScreen()) {
            WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mediaPlayer.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * May be set to null; every call site checks before using it.
     */
    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }


    @Override
    public void onClick(View view) {
        // Both MethodAgent hooks run on every click; when MethodAgent.trackSwitch is true the
        // click stops there and no control reacts.
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int i = view.getId();
        if (i == R.id.ivVideoBack) {
            // The back arrow calls the same toggle as the fullscreen button, so its effect depends
            // on the current mode.
            doStartStopFullScreen();
        } else if (i == R.id.tvCheckDetails || i == R.id.ivSmallVideoDetail) {
            // Fullscreen is left before the host is asked to open details.
            if (mediaPlayer.isFullScreen()) {
                WindowUtil.scanForActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mediaPlayer.stopFullScreen();
            }
            if (callBackListener != null) {
                callBackListener.goToVideoDetail();
            }
        } else if (i == R.id.ivVoice || i == R.id.ivSmallVoice || i == R.id.ivOutVoice) {
            // The icons are set from the mute flag before it is flipped, so they already show the
            // new state: a muted player gets the voice icon, an unmuted one the erasure icon.
            mIvSmallVoice.setImageResource(mediaPlayer.isMute() ? R.mipmap.xesapp_video_btn_voice : R.mipmap.xesapp_video_btn_erasure);
            mIvVoice.setImageResource(mediaPlayer.isMute() ? R.mipmap.xesapp_video_btn_voice : R.mipmap.xesapp_video_btn_erasure);
            ivOutVoice.setImageResource(mediaPlayer.isMute() ? R.mipmap.xesapp_video_btn_voice : R.mipmap.xesapp_video_btn_erasure);
            mediaPlayer.setMute(!mediaPlayer.isMute());
        } else if (i == R.id.ivSmallVideoPlay || i == R.id.ivFullVideoPlay) {
            doPauseResume();
            // show(200) reschedules mFadeOut 200 ms later, but only if isPlaying is still true at
            // this point.
            show(200);
        } else if (i == R.id.ivVideoFull) {
            doStartStopFullScreen();
        } else if (i == R.id.playFinishCl) {
            // 播放完成页面的点击不做处理
        } else if (i == R.id.ivSmallVideoRePlay) {
            // Replay clears isCompleted and hides the finish panel before retrying, then reapplies
            // the mute flag.
            isCompleted = false;
            mPlayFinishCl.setVisibility(GONE);
            mediaPlayer.retry();
            mediaPlayer.setMute(mediaPlayer.isMute());
        }
    }

    /**
     * Host hooks: starVideo on each entry into the playing state, onFinish on completion, and
     * goToVideoDetail from tvCheckDetails or ivSmallVideoDetail.
     */
    public interface CallBackListener {
        void starVideo();

        void onFinish();

        void goToVideoDetail();
    }
}
