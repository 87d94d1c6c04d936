/*
 * Hosts a live-class video player in a frame layout, shows loading and error covers over it, and
 * polls playback position for listeners. Subclasses build the views and cut player through
 * initView and initCutPlayer, which init calls before player setup and listener wiring. Player
 * callbacks move the shared mPlaybackPlayer.mPlayerState between PREPARE, PLAYING, PAUSE, END and
 * ERR, and the other methods read that state. A PlayTask posted on the view's handler reads the
 * position once per mRefreshFrame milliseconds and passes it to the progress listeners and
 * AppGlobal. Line switching counts through mLines with linePlayPosition, and flags such as
 * switchLine, isRefresh and isAutoSwitchLine control what onPlay reports once playback resumes.
 */
package com.garrora.xol.newclass.ldclassroom.view;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.utils.TimerUtil;
import com.garrora.xol.newclass.ldclassroom.bean.PlaybackLineViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.player.LiveVideoPlayerModel;
import com.garrora.xol.newclass.newclassroom.player.PLAYERSTATE;
import com.garrora.xol.newclass.newclassroom.player.PlaybackPlayerView;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.newclassroom.player.player.IPlaybackPlayerListener;
import com.garrora.xol.newclass.newclassroom.player.player.IPlaybackPlayerViewListener;
import com.garrora.xol.newclass.newclassroom.player.player.IplaybackVideo;
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToastDialog;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must assign mPlaybackPlayer, mSwitchLineLoading, loadingView, layoutLoading,
 * layoutError, btnCover, tvCoverTitle and mHolderImageView in initView, because init and the
 * callbacks use them directly.
 */
public abstract class BaseLiveVideoView extends FrameLayout implements IplaybackVideo {
    private static final String TAG = "BaseLiveVideoView";
    protected TextView btnCover;
    private VideoProgressListener chatVideoProgressListener;
    private VideoCompleteListener completeListener;
    protected Long currentChangeLineTime;
    /**
     * Declared here but not read or written by the methods of this class.
     */
    private float currentVolum;
    protected int fistFrameLoadTime;
    protected View layoutError;
    protected View layoutLoading;
    protected View layoutProcess;
    protected LoadingView loadingView;
    private BufferErrTask mBufferErrTask;
    protected TimerUtil mCountDownTimer;
    protected CoursewareAreaView mCoursewareAreaView;
    protected ImageView mHolderImageView;
    protected List<PlaybackLineViewModel> mLines;
    private PlayTask mPlayTask;
    public LiveCutPlayerView mPlaybackCutPlayer;
    public PlaybackPlayerView mPlaybackPlayer;
    protected ConstraintLayout mRootView;
    protected TextView mSwitchLineLoading;
    /**
     * Called by the reload button on the error cover; when it is null, the click only hides the
     * cover.
     */
    protected IOnRefreshListener onRefreshListener;
    protected TextView tvCoverTitle;
    private PlaybackLineViewModel videoLineBundle;
    private VideoProgressListener videoProgressListener;
    private List<LiveVideoPlayerModel> videoUrls;
    /**
     * Delay in milliseconds between two runs of PlayTask, so by default the position is read once
     * per second.
     */
    protected int mRefreshFrame = 1000;
    /**
     * Cleared by the first onPlay callback; updatePlayPack seeks to mCurrentSeekTime only while
     * this or isRefresh is true.
     */
    protected boolean isFirstPlay = true;
    protected boolean mIsPlaying = false;
    /**
     * Set by the reload button and cleared again by onPlay, together with switchLine.
     */
    protected boolean isRefresh = false;
    /**
     * Playback position in milliseconds, updated by the position poll, by switchLine and by
     * onComplete (which stores the duration); restart seeks to it after the end.
     */
    protected long mCurrentSeekTime = 0;
    /**
     * True between a line switch and the next onPlay, which then shows a toast with the line
     * number.
     */
    protected boolean switchLine = false;
    /**
     * True while a line change comes from the countdown rather than from a tap; onPlay uses it to
     * stamp lastChangeLineTime and stop the countdown.
     */
    protected boolean isAutoSwitchLine = false;
    /**
     * Wall-clock time in milliseconds of the last automatic line change or of giving up after the
     * lines ran out.
     */
    protected Long lastChangeLineTime = 0L;
    /**
     * Index into mLines of the next line to try; switchLine advances it and onPlay resets it to 0.
     */
    private int linePlayPosition = 0;
    /**
     * onStartBuffer shows the loading cover only when this equals 1; it starts as 2, so loading
     * stays hidden until setplayStatus(1).
     */
    private Integer playerState = 2;
    /**
     * Lets play treat its first call in a super class apart from later calls.
     */
    private boolean isFirst = true;

    protected abstract void initCutPlayer();

    protected abstract void initView();

    public BaseLiveVideoView(Context context) {
        super(context);
    }

    public BaseLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public float getVolume() {
        // Returns a fixed 0 and does not ask the player.
        return 0.0f;
    }

    @Override
    public void setVolume(boolean value) {
        if (this.mPlaybackPlayer != null) {
            this.mPlaybackPlayer.setVolume(value);
        }
    }

    /**
     * Leaves an errored player untouched, so the state stays ERR; if the player throws, the
     * exception is dropped and the state is not changed to PAUSE.
     */
    @Override
    public void pause() {
        if (this.mPlaybackPlayer.mPlayerState == PLAYERSTATE.ERR) {
            return;
        }
        try {
            this.mPlaybackPlayer.pause();
            this.mPlaybackPlayer.mPlayerState = PLAYERSTATE.PAUSE;
        } catch (Exception exception) {
        }
    }

    public void setCompleteListener(VideoCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setOnRefreshListener(IOnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setVideoProgressListener(VideoProgressListener videoProgressListener) {
        this.videoProgressListener = videoProgressListener;
    }

    public void setChatVideoProgressListener(VideoProgressListener chatVideoProgressListener) {
        this.chatVideoProgressListener = chatVideoProgressListener;
    }

    /**
     * Does nothing in ERR. After END it first seeks back: if mCurrentSeekTime still equals the
     * duration, as onComplete leaves it (say 60000 of 60000 ms), the player is reset before the
     * seek; otherwise it only seeks. In every non-error case it then plays and marks the state
     * PLAYING.
     */
    @Override
    public void restart() {
        if (this.mPlaybackPlayer.mPlayerState == PLAYERSTATE.ERR) {
            return;
        }
        if (this.mPlaybackPlayer.mPlayerState == PLAYERSTATE.END) {
            if (this.mCurrentSeekTime == this.mPlaybackPlayer.getDuration()) {
                this.mPlaybackPlayer.reset();
                this.mPlaybackPlayer.seekTo(this.mCurrentSeekTime);
            } else {
                this.mPlaybackPlayer.seekTo(this.mCurrentSeekTime);
            }
        }
        this.mPlaybackPlayer.play();
        this.mPlaybackPlayer.mPlayerState = PLAYERSTATE.PLAYING;
    }

    @Override
    public void setViewModel(List<LiveVideoPlayerModel> videoList) {
        this.videoUrls = videoList;
        if (this.mPlaybackPlayer.mPlayerState == PLAYERSTATE.ERR) {
            this.mPlaybackPlayer.reset();
            this.mPlaybackPlayer.setDisplay();
        }
        if (this.mLines == null) {
            this.mLines = new ArrayList();
        } else {
            this.mLines.clear();
        }
        if (this.videoUrls != null && this.videoUrls.size() > 0) {
            for (int i = 0; i < this.videoUrls.size(); i++) {
                PlaybackLineViewModel model = new PlaybackLineViewModel();
                model.lineName = "线路" + (i + 1);
                this.mLines.add(model);
            }
            LiveVideoPlayerModel liveVideoPlayerModel = this.videoUrls.get(0);
            List<LiveVideoPlayerModel> playerModelList = new ArrayList<>();
            playerModelList.add(liveVideoPlayerModel);
            this.mPlaybackPlayer.setDataSource(playerModelList);
            this.mPlaybackPlayer.prepareAsync(liveVideoPlayerModel.offset * 1000L, liveVideoPlayerModel.playStatus == 1);
            // The resolution is published on the "video_resolution_info" bus only when a cut
            // player exists and the model carries a non-empty resolutionRatio.
            if (this.mPlaybackCutPlayer != null && !TextUtils.isEmpty(liveVideoPlayerModel.resolutionRatio)) {
                LiveDataBus.get().with("video_resolution_info", String.class).setValue(liveVideoPlayerModel.resolutionRatio);
            }
        }
    }

    @Override
    public void release() {
        PlaybackToastDialog.getInstance().cancelToast();
        if (this.mPlaybackPlayer != null) {
            this.mPlaybackPlayer.stop();
            this.mPlaybackPlayer.release();
        }
        if (this.loadingView != null) {
            this.loadingView.setLoadingShow(false);
        }
        // This removes this view's PlayTask and BufferErrTask from the view's handler. It is
        // skipped when the view is detached and getHandler() returns null.
        if (getHandler() != null) {
            getHandler().removeCallbacks(this.mPlayTask);
            getHandler().removeCallbacks(this.mBufferErrTask);
        }
    }

    /**
     * Sets the value that onStartBuffer compares with 1 to decide whether to show the loading
     * cover.
     */
    public void setplayStatus(Integer playerState) {
        this.playerState = playerState;
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE; the error cover is hidden only when it is showing.
     */
    public void showErrorHide() {
        if (this.layoutError.getVisibility() == 0) {
            this.layoutError.setVisibility(8);
        }
    }

    /**
     * The order matters: the two tasks must exist before any listener can post them, initView must
     * create the views that initPlayerSize, initPlayer and initListener use, and the loading cover
     * is turned on last.
     */
    private void init(Context context) {
        this.mPlayTask = new PlayTask();
        this.mBufferErrTask = new BufferErrTask();
        initView();
        initPlayerSize();
        initPlayer();
        initCutPlayer();
        initListener();
        showLoading(true);
    }

    /**
     * Fits the player to the safety area from LayerSizeAdapterUtil. The cast truncates and then
     * one pixel is removed from the width, so a 1280.6 px wide area gives 1279; the height is
     * truncated only. The player's layout params must be ConstraintLayout params.
     */
    private void initPlayerSize() {
        RectF rectF = LayerSizeAdapterUtil.getInstance().getSafetyAreaRectF();
        if (this.mPlaybackPlayer != null && rectF != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mPlaybackPlayer.getLayoutParams();
            layoutParams.width = ((int) rectF.width()) - 1;
            layoutParams.height = (int) rectF.height();
            this.mPlaybackPlayer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sizes the courseware view to the courseware rectangle, truncating each side length to int;
     * nothing changes if either the view or the rectangle is null.
     */
    public void changeCourseSize() {
        RectF rectF = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();
        if (this.mCoursewareAreaView != null && rectF != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mCoursewareAreaView.getLayoutParams();
            layoutParams.width = (int) (rectF.right - rectF.left);
            layoutParams.height = (int) (rectF.bottom - rectF.top);
            this.mCoursewareAreaView.setLayoutParams(layoutParams);
        }
    }

    private void initListener() {
        // Reload button on the error cover
        this.btnCover.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            LogUtil.d(() -> "重新加载");
            this.layoutError.setVisibility(8);
            // Loading is shown and a reload requested only when a refresh listener is set, but
            // isRefresh is set in both cases so the next onPlay clears it.
            if (this.onRefreshListener != null) {
                showLoading(true);
                this.onRefreshListener.refresh();
            }
            this.isRefresh = true;
        });
    }

    /**
     * Runs when the line countdown ends: the switch is marked automatic and the next line is
     * tried. If tryNextChannel finds no line left, the network error cover is shown and the time
     * is recorded in lastChangeLineTime.
     */
    public void dealCountFinish() {
        this.isAutoSwitchLine = true;
        if (!tryNextChannel(false)) {
            showNetError();
            this.lastChangeLineTime = Long.valueOf(System.currentTimeMillis());
        }
    }

    private void initPlayer() {
        this.mPlaybackPlayer.initPlayer(new IPlaybackPlayerViewListener() {
            @Override
            public void onPlayerViewChanged() {
            }

            // When the rendering surface comes back and a source is loaded, the player resumes and
            // the position poll restarts only if the stored state is PLAYING; in any other state
            // it is held paused.
            @Override
            public void onPlayerViewCreated() {
                if (BaseLiveVideoView.this.mPlaybackPlayer != null) {
                    LogUtil.e(BaseLiveVideoView.TAG, () -> "onPlayerViewCreated");
                    if (BaseLiveVideoView.this.videoUrls != null && BaseLiveVideoView.this.videoUrls.size() > 0) {
                        LogUtil.e(BaseLiveVideoView.TAG, () -> "initPlayer... playerState == " + BaseLiveVideoView.this.mPlaybackPlayer.mPlayerState);
                        BaseLiveVideoView.this.aliYunLog("onPlayerViewCreated", "initPlayer... playerState == " + BaseLiveVideoView.this.mPlaybackPlayer.mPlayerState);
                        if (BaseLiveVideoView.this.mPlaybackPlayer.mPlayerState != PLAYERSTATE.PLAYING) {
                            BaseLiveVideoView.this.mPlaybackPlayer.pause();
                        } else {
                            BaseLiveVideoView.this.mPlaybackPlayer.play();
                            BaseLiveVideoView.this.aliYunLog("onPlayerViewCreated", "addTask...");
                            BaseLiveVideoView.this.addTask();
                        }
                    }
                }
            }

            // Losing the surface pauses a playing player and stops the position poll; the stored
            // state is not changed, so onPlayerViewCreated can tell whether to resume.
            @Override
            public void onPlayerViewDestroyed() {
                if (BaseLiveVideoView.this.mPlaybackPlayer != null) {
                    if (BaseLiveVideoView.this.mPlaybackPlayer.isPlaying()) {
                        BaseLiveVideoView.this.mPlaybackPlayer.pause();
                    }
                    LogUtil.e(BaseLiveVideoView.TAG, () -> "onPlayerViewDestroyed, removeTask");
                    BaseLiveVideoView.this.removeTask();
                }
            }
        });
        this.mPlaybackPlayer.setPlayerStateListener(new IPlaybackPlayerListener() {
            @Override
            public void onEndLoading() {
                BaseLiveVideoView.this.showLoading(false);
                BaseLiveVideoView.this.removeBuffErrTask();
            }

            // With a network connection the failure is tagged and shown as a load error carrying
            // the player's code; without one the network error cover is shown.
            @Override
            public void onPlayError(final String code) {
                LogUtil.i(() -> "onPlayError()" + code);
                if (NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                    CourseFullLinkUtils.setLoadFullStudyRoomTag("1000", -1L, "cw_decrypt", "");
                    BaseLiveVideoView.this.showError(code);
                    return;
                }
                BaseLiveVideoView.this.showNetError();
            }

            // Marks playback as started and moves the state to PLAYING when the player reports
            // playing or the state is still PREPARE. It hides both loading covers and, for an
            // automatic switch, stamps the time and stops the countdown.
            @Override
            public void onPlay() {
                BaseLiveVideoView.this.mIsPlaying = true;
                BaseLiveVideoView.this.isFirstPlay = false;
                if (BaseLiveVideoView.this.mPlaybackPlayer.isPlaying()) {
                    BaseLiveVideoView.this.mPlaybackPlayer.mPlayerState = PLAYERSTATE.PLAYING;
                }
                switch (BaseLiveVideoView.this.mPlaybackPlayer.mPlayerState) {
                    case PREPARE:
                        BaseLiveVideoView.this.mPlaybackPlayer.mPlayerState = PLAYERSTATE.PLAYING;
                        break;
                    default:
                        break;
                }
                BaseLiveVideoView.this.showLoading(false);
                BaseLiveVideoView.this.mSwitchLineLoading.setVisibility(8);
                if (BaseLiveVideoView.this.isAutoSwitchLine) {
                    BaseLiveVideoView.this.lastChangeLineTime = Long.valueOf(System.currentTimeMillis());
                    BaseLiveVideoView.this.isAutoSwitchLine = false;
                    BaseLiveVideoView.this.cancelCount();
                }
                if (BaseLiveVideoView.this.switchLine) {
                    BaseLiveVideoView.this.showToast(BaseLiveVideoView.this.getResources().getString(R.string.online_business_video_line_change_success) + (BaseLiveVideoView.this.linePlayPosition + 1));
                }
                if (BaseLiveVideoView.this.isRefresh || BaseLiveVideoView.this.switchLine) {
                    BaseLiveVideoView.this.switchLine = false;
                    BaseLiveVideoView.this.isRefresh = false;
                }
                // Starting again from index 0 means the next failure walks the lines from the
                // first one.
                BaseLiveVideoView.this.linePlayPosition = 0;
            }

            // An errored player ignores completion. Otherwise the state becomes END and
            // mCurrentSeekTime takes the duration, which restart compares against, before the
            // listener runs and the poll stops.
            @Override
            public void onComplete() {
                if (BaseLiveVideoView.this.mPlaybackPlayer.mPlayerState == PLAYERSTATE.ERR) {
                    return;
                }
                BaseLiveVideoView.this.mPlaybackPlayer.mPlayerState = PLAYERSTATE.END;
                BaseLiveVideoView.this.mCurrentSeekTime = BaseLiveVideoView.this.mPlaybackPlayer.getDuration();
                if (BaseLiveVideoView.this.completeListener != null) {
                    BaseLiveVideoView.this.completeListener.onComplete();
                }
                if (BaseLiveVideoView.this.mPlaybackPlayer != null) {
                    if (BaseLiveVideoView.this.mPlaybackPlayer.isPlaying()) {
                        BaseLiveVideoView.this.mPlaybackPlayer.pause();
                    }
                    BaseLiveVideoView.this.aliYunLog("onStartBuffer", "【播放完成】移除定时器");
                    BaseLiveVideoView.this.removeTask();
                }
            }

            // Polling stops while buffering so no stale position is reported; onEndBuffer starts
            // it again.
            @Override
            public void onStartBuffer() {
                if (BaseLiveVideoView.this.playerState.intValue() == 1) {
                    BaseLiveVideoView.this.showLoading(true);
                }
                LogUtil.e(BaseLiveVideoView.TAG, () -> "【缓存开始】移除定时器");
                BaseLiveVideoView.this.aliYunLog("onStartBuffer", "【缓存开始】移除定时器");
                BaseLiveVideoView.this.removeTask();
            }

            // In a super class the poll restarts whenever buffering ends; otherwise only when the
            // player is actually playing. A running countdown is stopped in both cases.
            @Override
            public void onEndBuffer() {
                BaseLiveVideoView.this.showLoading(false);
                BaseLiveVideoView.this.removeBuffErrTask();
                BaseLiveVideoView.this.aliYunLog("onEndBuffer", "【缓存结束】");
                if (AppGlobal.getInstance().isSuperClass()) {
                    LogUtil.e(BaseLiveVideoView.TAG, () -> "【体验课缓存结束】添加定时器");
                    BaseLiveVideoView.this.aliYunLog("onEndBuffer", "【体验课缓存结束】添加定时器");
                    BaseLiveVideoView.this.addTask();
                } else if (BaseLiveVideoView.this.mPlaybackPlayer.isPlaying()) {
                    LogUtil.e(BaseLiveVideoView.TAG, () -> "【非体验课缓存结束】添加定时器");
                    BaseLiveVideoView.this.aliYunLog("onEndBuffer", "【非体验课缓存结束】添加定时器");
                    BaseLiveVideoView.this.addTask();
                }
                BaseLiveVideoView.this.cancelCount();
            }

            @Override
            public void onFirstFrameLoad() {
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", -1L, "cw_decrypt", "");
            }
        });
    }

    /**
     * Returns without change when there is no player or its play id is -1. Showing hides the main
     * player with INVISIBLE (4), which keeps its layout space, and opens the cut player on the
     * same play id; a paused player is seeked to its own position without playing. Hiding makes
     * the main player visible (0) again. Exceptions from either player are only logged.
     */
    public void showCutPlayer(final boolean isShow) {
        aliYunLog("showCutPlayer", "isShow " + isShow);
        LogUtil.i(TAG, () -> "showCutPlayer isShow = " + isShow);
        if (this.mPlaybackPlayer == null || this.mPlaybackPlayer.getCurrentPlayId() == -1) {
            LogUtil.i(TAG, () -> "mPlaybackPlayer null or id -1");
            aliYunLog("showCutPlayer", "isShow " + isShow + " mPlaybackPlayer:" + this.mPlaybackPlayer);
            return;
        }
        try {
            if (isShow) {
                this.mPlaybackPlayer.setVisibility(4);
                this.mPlaybackCutPlayer.showPlayer(this.mPlaybackPlayer.getCurrentPlayId());
                LogUtil.i(TAG, () -> "mPlaybackPlayer set invisible, show cut player");
                if (!this.mPlaybackPlayer.isPlaying()) {
                    this.mPlaybackPlayer.seekToNoPlay(this.mPlaybackPlayer.getCurrentPosition());
                }
            } else {
                LogUtil.i(TAG, () -> "mPlaybackPlayer set visible, hide cut player");
                this.mPlaybackPlayer.setVisibility(0);
                this.mPlaybackCutPlayer.hidePlayer();
                // The extra seek runs only in a study room in takeover state 1 with handwriting
                // enabled.
                if (AppGlobal.getInstance().isStudyRoom() && AppGlobal.getInstance().getStudyRoomTakeOverState() == 1 && AppGlobal.getInstance().isHandwritingEnable()) {
                    LogUtil.d(TAG, () -> "接管模式下，最大化状态下互动结束后，用户关掉最大化，播放器的处理");
                    this.mPlaybackPlayer.seekToNoPlay(this.mPlaybackPlayer.getCurrentPosition());
                }
            }
        } catch (Exception e) {
            LogUtil.i(TAG, () -> "showCutPlayer Exception " + e.getMessage());
            aliYunLog("showCutPlayer", "Exception " + e.getMessage());
        }
    }

    /**
     * Returns -1 when there is no player, the same value showCutPlayer treats as having nothing to
     * show.
     */
    public Long getCurrentPlayId() {
        if (this.mPlaybackPlayer != null) {
            return Long.valueOf(this.mPlaybackPlayer.getCurrentPlayId());
        }
        return -1L;
    }

    /**
     * Returns false when mLines is null or empty or every index has been tried; with two lines and
     * linePlayPosition 2 it returns false. Otherwise it returns true after calling switchLine,
     * even if switchLine makes no change.
     */
    private boolean tryNextChannel(boolean setTip) {
        if (this.mLines == null || this.mLines.size() <= 0 || this.linePlayPosition > this.mLines.size() - 1) {
            return false;
        }
        switchLine(setTip);
        return true;
    }

    @Override
    public long getVideoCurrentPosition() {
        if (this.mPlaybackPlayer != null) {
            return this.mPlaybackPlayer.getCurrentPosition();
        }
        return 0L;
    }

    public void removeBuffErrTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(this.mBufferErrTask);
        }
    }

    /**
     * 14 is passed as the last argument to showToast unchanged.
     */
    public void showToast(String content) {
        PlaybackToastDialog.getInstance().showToast(getContext(), content, 14);
    }

    /**
     * Nulling the timer after cancel makes repeated calls harmless and lets a later check for null
     * tell that no countdown is running.
     */
    public void cancelCount() {
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
            this.mCountDownTimer = null;
        }
    }

    private void updatePlayPack() {
        if (this.isRefresh || this.isFirstPlay) {
            this.mPlaybackPlayer.seekTo(this.mCurrentSeekTime);
        }
    }

    /**
     * Removing before posting keeps only one PlayTask chain; a zero delay runs the first poll on
     * the next handler turn. Nothing is posted while the view is detached and has no handler.
     */
    public void addTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(this.mPlayTask);
            getHandler().postDelayed(this.mPlayTask, 0L);
        }
    }

    public void removeTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(this.mPlayTask);
        }
    }

    /**
     * Turning loading on also hides the error cover, so the two covers are not shown together;
     * turning it off leaves the error cover as it is.
     */
    protected void showLoading(boolean loading) {
        this.loadingView.setLoadingShow(loading);
        if (loading) {
            this.layoutLoading.setVisibility(0);
            this.layoutError.setVisibility(8);
            return;
        }
        this.layoutLoading.setVisibility(8);
    }

    /**
     * Returns early when the error cover already shows, so the first error's text stays; the
     * position sent with the tag is -1 when there is no player.
     */
    protected void showNetError() {
        if (this.layoutError.getVisibility() == 0) {
            return;
        }
        PlaybackPlayerView playerView = this.mPlaybackPlayer;
        CourseFullLinkUtils.setLoadFullStudyRoomTag("1000", playerView == null ? -1L : playerView.getCurrentPosition(), "video_play", "网络异常");
        this.layoutLoading.setVisibility(8);
        this.loadingView.setLoadingShow(false);
        this.mSwitchLineLoading.setVisibility(8);
        this.layoutError.setVisibility(0);
        this.tvCoverTitle.setVisibility(0);
        this.btnCover.setVisibility(0);
        this.tvCoverTitle.setText(R.string.online_business_playback_net_error);
        this.mHolderImageView.setImageResource(R.drawable.online_xolsc_pad_playback_video_net_error);
        this.btnCover.setText(getContext().getString(R.string.online_business_video_reset_load));
    }

    /**
     * Like showNetError, the first error wins. It also stops the player before tagging the
     * failure, and the cover text and button offer to obtain the video again.
     */
    public void showError(String errorCode) {
        if (this.layoutError.getVisibility() == 0) {
            return;
        }
        if (this.mPlaybackPlayer != null) {
            this.mPlaybackPlayer.stop();
        }
        PlaybackPlayerView playerView = this.mPlaybackPlayer;
        CourseFullLinkUtils.setLoadFullStudyRoomTag("1000", playerView == null ? -1L : playerView.getCurrentPosition(), "video_play", errorCode);
        this.layoutLoading.setVisibility(8);
        this.loadingView.setLoadingShow(false);
        this.mSwitchLineLoading.setVisibility(8);
        this.layoutError.setVisibility(0);
        this.btnCover.setVisibility(0);
        this.tvCoverTitle.setVisibility(0);
        this.tvCoverTitle.setText(getContext().getString(R.string.online_business_live_video_load_fail));
        this.mHolderImageView.setImageResource(R.drawable.online_xolsc_pad_playback_video_empty);
        this.btnCover.setText(getContext().getString(R.string.online_business_live_video_reset_obtain));
    }

    /**
     * Reads the position once. At or past the duration it logs the duration and returns without
     * notifying, so the listeners never receive the end time. Otherwise the position is stored,
     * given to the progress listener, written to AppGlobal and then given to the chat listener.
     */
    public void dealSeekProgressAndTime() {
        long seek = this.mPlaybackPlayer.getCurrentPosition();
        if (this.mPlaybackPlayer.getCurrentPosition() >= this.mPlaybackPlayer.getDuration()) {
            aliYunLog("dealSeekProgressAndTime", "" + this.mPlaybackPlayer.getDuration());
            return;
        }
        // The int cast is applied before widening back to long.
        this.mCurrentSeekTime = (int) seek;
        aliYunLog("dealSeekProgressAndTime", "" + this.mCurrentSeekTime);
        if (this.videoProgressListener != null) {
            this.videoProgressListener.onProgress(seek);
        }
        AppGlobal.getInstance().currentPosition = this.mCurrentSeekTime;
        if (this.chatVideoProgressListener != null) {
            this.chatVideoProgressListener.onProgress(seek);
        }
    }

    /**
     * A call with setTip true counts as a manual switch, so the automatic flag is cleared and the
     * countdown stopped before anything else.
     */
    public void switchLine(boolean setTip) {
        if (this.mPlaybackPlayer == null) {
            return;
        }
        if (setTip) {
            this.isAutoSwitchLine = false;
            cancelCount();
        }
        // The index must be in range and name a line other than the one picked last; calling again
        // with the same index does nothing.
        if (this.linePlayPosition < this.mLines.size() && (this.videoLineBundle == null || !TextUtils.equals(this.mLines.get(this.linePlayPosition).lineName, this.videoLineBundle.lineName))) {
            this.videoLineBundle = this.mLines.get(this.linePlayPosition);
            if (this.videoUrls != null && !this.videoUrls.isEmpty()) {
                // The index moves past the chosen line so the next call picks the following one.
                this.linePlayPosition++;
                showLoading(true);
                this.mCurrentSeekTime = (int) this.mPlaybackPlayer.getCurrentPosition();
                // A position of 0 falls back to the first URL's start offset; offset 30 gives
                // 30000 ms.
                if (this.mCurrentSeekTime == 0) {
                    this.mCurrentSeekTime = this.videoUrls.get(0).offset * 1000L;
                }
                this.mIsPlaying = false;
                // Polling stops until the new line plays, and the switchLine flag makes onPlay
                // show the success toast.
                removeTask();
                this.switchLine = true;
            }
        }
    }

    @Override
    public long getVideoDuration() {
        if (this.mPlaybackPlayer != null) {
            return this.mPlaybackPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void seekTo(long time) {
        if (this.mPlaybackPlayer != null) {
            this.mPlaybackPlayer.seekTo(time);
        }
    }

    @Override
    public void seekToNoplay(long time) {
        if (this.mPlaybackPlayer != null) {
            this.mPlaybackPlayer.seekToNoPlay(time);
        }
    }

    @Override
    public void setPlaySpeed(float playerSpeed) {
        if (this.mPlaybackPlayer != null) {
            this.mPlaybackPlayer.setSpeed(playerSpeed);
        }
    }

    /**
     * Both branches start the position poll; only the first call in a super class skips the remote
     * log entry and clears isFirst.
     */
    @Override
    public void play() {
        if (this.mPlaybackPlayer != null) {
            this.mPlaybackPlayer.play();
        }
        if (AppGlobal.getInstance().isSuperClass() && this.isFirst) {
            addTask();
            this.isFirst = false;
            return;
        }
        aliYunLog("play", "addTask...");
        addTask();
    }

    @Override
    public boolean playing() {
        if (this.mPlaybackPlayer != null) {
            return this.mPlaybackPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Shows the network error cover when there is no connection, otherwise a load error with an
     * empty code.
     */
    public class BufferErrTask implements Runnable {
        @Override
        public void run() {
            if (!NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                BaseLiveVideoView.this.showNetError();
            } else {
                BaseLiveVideoView.this.showError("");
            }
        }
    }

    /**
     * Each run reports the position and posts itself again after mRefreshFrame ms through the
     * view, so it repeats until removeTask, release or a surface loss removes it.
     */
    public class PlayTask implements Runnable {
        public PlayTask() {
        }

        @Override
        public void run() {
            BaseLiveVideoView.this.dealSeekProgressAndTime();
            BaseLiveVideoView baseLiveVideoView = BaseLiveVideoView.this;
            baseLiveVideoView.postDelayed(this, baseLiveVideoView.mRefreshFrame);
        }
    }

    /**
     * Sends one remote log entry with TAG as the main module and the given sub-module and text.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

    /**
     * Implemented by the owner to reload the video after the user taps the error cover's button.
     */
    public interface IOnRefreshListener {
        void refresh();
    }

    /**
     * Receives the playback position in milliseconds from each poll that is still before the
     * duration.
     */
    public interface VideoProgressListener {
        void onProgress(long progress);
    }
}
