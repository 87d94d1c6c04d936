package com.garrora.xol.online.playback.common.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.config.CourseCutConfig;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.DeviceInfoUtility;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.utils.TimerUtil;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;
import com.garrora.xol.newclass.newclassroom.player.cutplayer.LiveCutPlayerView;
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToastDialog;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;
import com.garrora.xol.newclass.online.utility.NetWorkStateReceiver;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.FocusAndinteractUtil;
import com.garrora.xol.online.playback.common.PlayBackVideoTimeConvertUtil;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.DiagnosticReportModel;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackLineInfo;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel;
import com.garrora.xol.online.playback.common.model.PlaybackVideoTimeModel;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackLog;
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.BasePlaybackNonWifiView;
import com.garrora.xol.online.playback.common.video.GestureController;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.PlaybackPlayerView;
import com.garrora.xol.online.playback.common.video.PopTipsViewHolder;
import com.garrora.xol.online.playback.common.video.anim.OperateBottomAnimHolder;
import com.garrora.xol.online.playback.common.video.interfaces.IGestureTouch;
import com.garrora.xol.online.playback.common.video.interfaces.IPlaybackVideo;
import com.garrora.xol.online.playback.common.video.interfaces.PopTipListener;
import com.garrora.xol.online.playback.common.video.interfaces.ProgressListener;
import com.garrora.xol.online.playback.common.video.interfaces.ReviewTipListener;
import com.garrora.xol.online.playback.common.video.interfaces.VideoSpeedTipListener;
import com.garrora.xol.online.playback.common.video.player.IPlaybackPlayerListener;
import com.garrora.xol.online.playback.common.video.player.IPlaybackPlayerViewListener;
import com.garrora.xol.online.playback.common.video.player.PSMediaPlayerManaget;
import com.garrora.xol.online.playback.common.vm.PlaybackCoursewareUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must implement getRootViewId, initView and getCustomDialogBuilder; initView must
 * assign the player, cut player, loading, error and stop views before the rest of init
 * dereferences them.
 */
public abstract class BaseTrisecPlaybackViedeoView extends FrameLayout implements IGestureTouch, IPlaybackVideo {

    private static final String TAG = "BaseTrisecPlaybackViedeoView";

    /**
     * Called by the retry button on the error panel; when it is null the retry only hides the
     * panel and sets isRefresh.
     */
    protected IOnRefreshListener onRefreshListener;
    /**
     * Set from the "test_record_course_first_finish" bus event. The value 2 disables swipe
     * seeking, hides the progress bar, enables the watch-percentage report in onProgressChanged
     * and the one-time diagnostic report dialog in playCompleted.
     */
    protected int firstFinishClass;
    /**
     * Filled in onGestureDown with a leading slash, e.g. "/01:02:05", from the show total duration
     * when it is positive, else from the player duration.
     */
    protected TextView tvTotalTime;

    public void setPopTipListener(PopTipListener popTipListener) {
        this.popTipListener = popTipListener;
    }

    /**
     * Receives preview bitmaps, time labels, catalog titles and interaction tips while the user
     * drags the seek bar or swipes horizontally.
     */
    protected PopTipListener popTipListener;
    protected ReviewTipListener mReviewTipListener;

    public void setmReviewTipListener(ReviewTipListener mReviewTipListener) {
        this.mReviewTipListener = mReviewTipListener;
    }

    protected VideoSpeedTipListener mVideoSpeedTipListener;



    public VideoSpeedTipListener getmVideoSpeedTipListener() {
        return mVideoSpeedTipListener;
    }

    public void setmVideoSpeedTipListener(VideoSpeedTipListener mVideoSpeedTipListener) {
        this.mVideoSpeedTipListener = mVideoSpeedTipListener;
    }

    /**
     * Watchdog started on each buffering start and cancelled when buffering ends or playback
     * starts; null while none is running.
     */
    protected TimerUtil mCountDownTimer;
    /**
     * Seconds elapsed since the current countdown started, updated on each one-second tick.
     */
    protected int fistFrameLoadTime;

    //开始计时 time秒->毫秒
    public void startCount(final int time) {
        // Cancelling first keeps at most one watchdog alive. For time 10 the timer runs 10000 ms
        // with a 1000 ms tick interval.
        cancelCount();
        mCountDownTimer = new TimerUtil(time * 1000, 1000);
        mCountDownTimer.setCountDownTimerListener(new TimerUtil.CountDownTimerListener() {
            @Override
            public void startCount(long millsUtilFinished) {
                // Elapsed seconds = time minus whole seconds left; with time 10 and 7000 ms
                // remaining this gives 10 - 7 = 3.
                fistFrameLoadTime = (int) (time - millsUtilFinished / 1000);
            }

            @Override
            public void finishCount() {
                dealCountFinish();
            }
        });
        mCountDownTimer.start();
    }


    /**
     * Runs when the buffering countdown expires without onEndBuffer or onPlay having cancelled it.
     */
    public void dealCountFinish() {
        // Read by onPlay, which then re-seeks to the seek-bar position and stamps
        // lastChangeLineTime, and by onStartBuffer, which throttles further countdowns.
        isAutoSwitchLine = true;
        if (!tryNextChannel(false)) {
            showNetError();
            // Stamping the time makes onStartBuffer skip new countdowns until
            // DateUtil.timeGreaterThanHalfHour reports the half-hour gap, while isAutoSwitchLine
            // stays true.
            lastChangeLineTime = System.currentTimeMillis();
        }
    }


    /**
     * Does not change the line here; it only posts isNetAvailable on "playback_next_line" and
     * returns true when the line list is non-empty and linePlayPosition is a valid index, false
     * otherwise.
     */
    private boolean tryNextChannel(boolean isNetAvailable) {
        if (null != mLines && mLines.size() > 0) {
            if (linePlayPosition <= mLines.size() - 1) {
                LiveDataBus.get().with("playback_next_line").setValue(isNetAvailable);
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards to the bottom-bar animator; false is passed when a drag starts and true when it
     * ends.
     */
    public void dealOprateAninTimeOut(boolean isStartCountTime) {
        if (mOperateAnim != null) {
            mOperateAnim.cancelFadeOutTime(isStartCountTime);
        }
    }


    /**
     * Null until setmPlayControlView is called, so every use below checks for null.
     */
    protected BasePlaybackControlView mPlayControlView;
    protected CoursewareAreaView mCoursewareAreaView;
    protected OperateBottomAnimHolder mOperateAnim;    //底部的进度条



    protected ProgressListener progressListener;
    protected ProgressListener chatProgressListener;
    /**
     * Interaction segments whose offsets are in seconds of show time; getPlaybackTimeModel scans
     * them in list order.
     */
    protected List<? extends PlaybackVideoTimeModel> playbackTimeModels;
    /**
     * Catalog ranges in seconds, searched by getCataTitle for the title shown in the seek pop tip.
     */
    protected List<? extends PlaybackCoursewareUtil.CatalogInfo> playBackCatalogs;
    /**
     * Set by setViewModel. onPlay, restart, switchLine and the net receiver read it without a null
     * check, so it must be set before playback starts.
     */
    public PlaybackAIViewModel mViewAIModel;
    /**
     * 播放成功回调
     */
    protected boolean isPlaySuccess = true;

    /**
     * 是否播放中
     */
    protected boolean mIsPlaying = false;
    /**
     * 是否是第一次播放
     */
    protected boolean isFirstPlay = true;
    /**
     * 第一次是否上报了完课
     */
    protected boolean isReportCompelte = true;

    /**
     * 切换线路
     */
    protected boolean switchLine = false;
    //自动切换线路
    protected boolean isAutoSwitchLine = false;
    //切换清晰度
    protected boolean isChangeDefinition = false;
    /**
     * 0 means no automatic line change has been recorded yet; onStartBuffer treats 0 as "countdown
     * allowed".
     */
    protected Long lastChangeLineTime = 0L;
    /**
     * Index into mLines of the line now playing; the success toast shows it 1-based.
     */
    private int linePlayPosition = 0;
    protected Long currentChangeLineTime;

    /**
     * Playback position in player milliseconds: the seek target after a seek and the last shown
     * position during playback. Gestures, line switches, restart and replay all read and write it.
     */
    protected long mCurrentSeekTime = 0;


    /**
     * Line list taken from mViewAIModel.mRealLines when the view model is set; tryNextChannel only
     * checks its size.
     */
    protected List<PlaybackLineViewModel> mLines;
    /**
     * URL list of the current line, used when the surface is created and for preview frames; null
     * or empty means nothing to play.
     */
    private List<PlaybackPlayerModel> videoUrls;
    /**
     * Last line picked in switchLine; choosing a line with the same lineName again is ignored.
     */
    private PlaybackLineViewModel videoLineBundle;


    protected BasePlaybackNonWifiView nonWifiView;
    protected NetWorkStateReceiver netReceiver;

    /**
     * Showing the loader also hides the error panel; hiding it leaves the error panel as it is.
     */
    protected void showLoading(boolean isShow) {
        loadingView.setLoadingShow(isShow);
        if (isShow) {
            layoutLoading.setVisibility(VISIBLE);
            layoutError.setVisibility(GONE);
        } else {
            layoutLoading.setVisibility(GONE);
        }
    }


    /**
     * Registered once, on the first PREPARE handled in onPlay; release unregisters it and clears
     * the field.
     */
    protected void initNetListener() {
        if (null == netReceiver) {
            netReceiver = new NetWorkStateReceiver() {
                @Override
                public void netStatus(int netMobile) {
                    super.netStatus(netMobile);
                    LogUtil.i("PlaybackPhoneActivity", () -> netMobile + "=-----------");
                    // Only network status 11 is acted on; other values are left to the base
                    // receiver.
                    if (netMobile == 11) {
                        // The preference key is per liveid and defaults to true. When true,
                        // playback is paused and the non-Wi-Fi panel is shown; when false, only a
                        // toast is shown. The UI work is posted to the main task service.
                        boolean isFirstTips = SpUtil.getInstance(OnlineApplication.APPLICATION)
                                .getBooleanValue("PLAY_BACK_MOBILE_FIST_TIP_" + mViewAIModel.liveid, true);
                        AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (isFirstTips) {
                                    if (null != mPlaybackPlayer && mPlaybackPlayer.isPlaying()) {
                                        dealPlay(false);
                                    }
                                    nonWifiView.showNonWifiView();
                                    PlaybackTrackLogic.trackDataFlowPanel();
                                }else{
                                    showToast(getResources().getString(com.garrora.xol.newclass.R.string.online_business_playback_mobile_tips));
                                }
                            }
                        });
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(netReceiver, filter);
        }
    }

    public BaseTrisecPlaybackViedeoView(Context context) {
        super(context);
    }

    /**
     * Each attribute-set constructor runs init, which casts the context to Activity and later to
     * LifecycleOwner, so the view must be inflated inside such an activity.
     */
    public BaseTrisecPlaybackViedeoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTrisecPlaybackViedeoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseTrisecPlaybackViedeoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected View layoutLoading;
    protected LoadingView loadingView;                //loading view
    private static final int FLAG_NOTHING = 0;
    protected TextView mSwitchLineLoading;
    protected View layoutProcess;
    protected TextView tvProcessTime;
    protected View layoutError;
    protected ImageView mHolderImageView;
    protected TextView tvCoverTitle;
    protected TextView btnCover;
    protected View layoutToast;
    protected ImageView imgToast;
    protected ProgressBar progressBarToast;
    protected ImageView imagStop;
    protected ConstraintLayout mRootView;
    protected PopTipsViewHolder mPopTipsViewHolder;
    private static final double WHSCALE = 1.42;
    private AudioManager audioManager;

    private int maxVolume;

    /**
     * Assigned by the subclass in initView; init calls initPlayer right after, which dereferences
     * it.
     */
    public PlaybackPlayerView mPlaybackPlayer;
    /**
     * 切片播放器 Component
     */
    public LiveCutPlayerView mPlaybackCutPlayer;

    /**
     * Single Runnable instances, so removeCallbacks can find and drop the pending copy before
     * reposting.
     */
    private PlayTask mPlayTask;
    private BufferErrTask mBufferErrTask;


    private Window mWindow;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Player position captured in onGestureDown; horizontal swipes offset from it and tracking
     * reports the jump relative to it.
     */
    private long lastDuration;

    /**
     * The order matters: window and audio handles come first because gestures need them, then
     * initView assigns the views that initPlayer, initCutVideo and initListener dereference.
     */
    private void init(Context context) {
        LogUtil.e(TAG, () -> "view初始化成功");
        mWindow = ((Activity) getContext()).getWindow();
        layoutParams = mWindow.getAttributes();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mPlayTask = new PlayTask();
        mBufferErrTask = new BufferErrTask();
        initView();  //view初始化，每个子类都不一样
        // These three calls need mPlaybackPlayer, mPlaybackCutPlayer, imagStop and btnCover, which
        // must already be set by initView.
        initPlayer();
        initCutVideo();
        initListener();
        // The preview player is created here and again lazily in preview, so previews work even if
        // release cleared it.
        if (null == psMediaPlayerManaget) {
            psMediaPlayerManaget = new PSMediaPlayerManaget();
        }
        initGesture(context);
        // The loader stays visible until onPlay hides it or an error panel replaces it.
        showLoading(true);
    }

    public void showCutVideo(boolean isShow) {
        // The flag is recorded even when the early return follows, so onVideoTransition still sees
        // the requested state.
        isShowCutVideo = isShow;
        aliYunLog("showCutPlayer", "isShow " + isShow);
        // A play id of -1 means the main player has no current item, so the players are not
        // swapped.
        if (mPlaybackPlayer == null || mPlaybackPlayer.getCurrentPlayId() == -1) {
            aliYunLog("showCutPlayer", "isShow " + isShow + " mPlaybackPlayer:" + mPlaybackPlayer);
            return;
        }
        try {
            if (isShow) {
                // The main player stays in the layout but is made invisible while the cut player
                // shows the same play id.
                mPlaybackPlayer.setVisibility(INVISIBLE);
                mPlaybackCutPlayer.showPlayer(mPlaybackPlayer.getCurrentPlayId());
            } else {
                mPlaybackPlayer.setVisibility(VISIBLE);
                mPlaybackCutPlayer.hidePlayer();
            }
        } catch (Exception ex) {
            aliYunLog("showCutPlayer", "Exception " + ex.getMessage());
        }
    }

    /**
     * 初始化切片播放器
     */
    private void initCutVideo() {
        mPlaybackCutPlayer.setPlayerType("PLAYBACK_COURSE");
    }

    /**
     * 获取当前视频ID
     */
    public Long getCurrentPlayId() {
        if (mPlaybackPlayer != null) {
            return mPlaybackPlayer.getCurrentPlayId();
        }
        return -1L;
    }

    /**
     * 更新课件区域
     */
    public void updateCourseSize(RectF rectF) {
        if (mCoursewareAreaView != null && rectF != null) {
            mCoursewareAreaView.updatePlaybackCoursewareAreaRectF(rectF);
        }
    }

    /**
     * 更新课件区域位置
     */

    protected int layout_2;
    /**
     * The layout value is kept in layout_2; switchLine shows the cut video again only when the
     * focus switch is on and layout_2 is 1.
     */
    public void updateCoursePos(boolean isAttention, int layout) {
        layout_2 = layout;
        if (mCoursewareAreaView != null) {
            mCoursewareAreaView.updatePlaybackCoursewareAreaPos(isAttention, layout);
        }
    }


    private void initGesture(Context context) {
        GestureController gesture = new GestureController((Activity) context);
        gesture.bindIPlaybackVideo(this);
    }


    /**
     * 播放器初始化配置
     */
    private void initPlayer() {
        // When the surface is (re)created and a URL list exists, play starts and the progress loop
        // resumes. It is paused again unless the state was already PLAYING, so a surface recreated
        // while paused stays paused.
        mPlaybackPlayer.initPlayer(new IPlaybackPlayerViewListener() {
            @Override
            public void onPlayerViewCreated() {
                if (mPlaybackPlayer != null) {
                    if (videoUrls != null && videoUrls.size() > 0) {
                        mPlaybackPlayer.play();
                        addTask();
                        if (mPlaybackPlayer.mPlayerState != PLAYERSTATE.PLAYING) {
                            mPlaybackPlayer.pause();
                        }
                    }
                    Log.d(TAG, "surfaceCreated mPlayerState " + mPlaybackPlayer.mPlayerState);
                }
            }

            @Override
            public void onPlayerViewChanged() {
                Log.d(TAG, "surfaceChanged mPlayerState " + mPlaybackPlayer.mPlayerState);
            }

            @Override
            public void onPlayerViewDestroyed() {
                // Losing the surface pauses playback and stops the progress loop; the state field
                // is not changed here.
                if (mPlaybackPlayer != null) {
                    if (mPlaybackPlayer.isPlaying()) {
                        mPlaybackPlayer.pause();
                    }
                    removeTask();
                    Log.d(TAG, "surfaceDestroyed mPlayerState " + mPlaybackPlayer.mPlayerState);
                }
            }
        });
        // The jump value is in seconds and is multiplied by 1000 for the player. Listeners are
        // told the drag has ended, progress is redrawn, and playback starts if it was not running.
        LiveDataBus.get().withSticky("learning_mark_and_course_keypiont_video_jump", long.class).observe((LifecycleOwner) getContext(), time -> {
            LogUtil.e("BaoSen", () -> "标记内容点击，跳转到" + String.valueOf(time) + "秒");
            if (mPlaybackPlayer != null) {
                mCurrentSeekTime = time * 1000;
                mPlaybackPlayer.seekTo(time*1000);
                if (progressListener != null) {
                    progressListener.onStopTrackingTouch(null);
                }
                if (chatProgressListener != null) {
                    chatProgressListener.onStopTrackingTouch(null);
                }
                dealSeekProgressAndTime();
                if (mPlaybackPlayer.mPlayerState != PLAYERSTATE.PLAYING) {
                    mPlaybackPlayer.play();
                    if (imagStop != null) {
                        imagStop.setVisibility(GONE);
                    }
                }
            }
        });
        mPlaybackPlayer.setPlayerStateListener(new IPlaybackPlayerListener() {

            @Override
            public void onPlayError() {
                if (NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                    if (!tryNextChannel(true)) {
                        showNetError();
                    }
                }
                mPlaybackPlayer.mPlayerState = PLAYERSTATE.ERR;
            }

            @Override
            public void onPlayError(int error) {
                LogUtil.i(() -> "onPlayError()" + error);
                if (NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                    if (!tryNextChannel(true)) {
                        if (error != -1) {
                            showNetError();
                        }
                    }
                }
            }

            @Override
            public void onPlay() {
                if (mPlayControlView != null) {
                    mPlayControlView.setVisibility(VISIBLE);
                }
                LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
                if (liveType == LiveInfo.LiveType.REAL_RECORD_CLASS || liveType == LiveInfo.LiveType.RECORD_CLASS_SKU || liveType == LiveInfo.LiveType.RECORD_V2_MODE) {
                    if (null != imagStop) {
                        imagStop.setVisibility(GONE);
                    }
                }
                mIsPlaying = true;
                //第一次打开视频
                if (isFirstPlay) {
                    // Logs the player cache folder size in KB and the free storage; if reading
                    // storage info throws, 0 is logged.
                    String catch_path_base = FileUtil.creatFold("psplayer");
                    long mCatchSize = FileUtil.getFolderSize(new File(catch_path_base));
                    DeviceInfoUtility.StorageInfo storageInfo = null;
                    try {
                        storageInfo = DeviceInfoUtility.getStorageInfo(true);

                    } catch (Exception e) {
                    }
                    long mStorageSpace = 0;
                    if (null != storageInfo) {
                        mStorageSpace = storageInfo.availSize;
                    }
                    aliYunLog("residual_space", "【缓存空间】：" + mCatchSize / 1024 + "【设备剩余空间】：" + mStorageSpace);
                    PlaybackLog.startPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
                    if (mOperateAnim != null) {
                        mOperateAnim.showBottomView();
                    }
                }
                // Must run before isFirstPlay is cleared, because updatePlayPack only seeks to the
                // start position on the first play or a refresh.
                updatePlayPack();
                isFirstPlay = false;
                if (mPlaybackPlayer.isPlaying()) {
                    mPlaybackPlayer.mPlayerState = PLAYERSTATE.PLAYING;
                }
                // PREPARE is handled once per prepared source: the network receiver is registered,
                // a resume or class-start toast is shown, and the state is moved to PLAYING so
                // later onPlay calls skip this block.
                switch (mPlaybackPlayer.mPlayerState) {
                    case PREPARE:
                        initNetListener();
                        if (mViewAIModel.mLastPlayTime > 0) {
                            showToast(getResources().getString(R.string.online_business_playback_seek_last_play));
                        } else if (mViewAIModel.mLecturerClassBefore > 0 && mViewAIModel.mClassBeforeDuration <= 0) {
                            showToast(getResources().getString(R.string.online_business_playback_seek_class_pre));
                        }
                        if (mViewAIModel.isPlayback) {
                            String json = GsonUtils.toJsonWithSerializeNulls(mPlaybackPlayer.getmPlayer().getRabbitPlayer().getSubMediaItem());
                            SingleMediaItem item = GsonUtils.parseJsonWithGson(json, SingleMediaItem.class);
                            // Scans the first list of mEncryptionVideoModels for the sub-item now
                            // playing; the first match sets the global class status and tells both
                            // listeners whether marks apply.
                            for (PlaybackPlayerModel model : mViewAIModel.mEncryptionVideoModels.get(0)) {
                                if (Objects.equals(model.getMediaId(), item.getMediaId())) {
                                    AppGlobal.getInstance().currentClassStatus = model.classStatus;
                                    if (progressListener != null) {
                                        LogUtil.e("mack", () -> "classstatus:" + model.classStatus);
                                        progressListener.isShowMark("classMid".equals(model.classStatus));
                                        progressListener.classStatus(model.classStatus);
                                    }
                                    if (chatProgressListener != null) {
                                        chatProgressListener.classStatus(model.classStatus);
                                    }
                                    break;
                                }
                            }
                        }
                        mPlaybackPlayer.mPlayerState = PLAYERSTATE.PLAYING;
                        break;
                    default:
                        break;
                }

                updatePlayer();
                showLoading(false);
                mSwitchLineLoading.setVisibility(GONE);
                // After any line or definition change, the new source is sought to the old
                // seek-bar ratio. With progress 40 of max 100 and a 600000 ms duration it seeks to
                // 240000. Ratios of 0.001 or less keep the source's own start.
                if (isAutoSwitchLine || switchLine || isChangeDefinition) {
                    if (mPlayControlView != null) {
                        int progress = mPlayControlView.getSeekBarProgress();
                        double ratio = progress / mSeekBarMax;
                        if (Math.abs(ratio) > 0.001) {
                            mCurrentSeekTime = (long) (ratio * mPlaybackPlayer.getDuration());
                            mPlaybackPlayer.seekTo(mCurrentSeekTime);
                        }
                    }
                }
                // A successful automatic switch stamps the time used for throttling and stops the
                // watchdog.
                if (isAutoSwitchLine) {
                    lastChangeLineTime =
                            System.currentTimeMillis();
                    isAutoSwitchLine = false;
                    cancelCount();
                }
                if (switchLine) {
                    showToast(BaseTrisecPlaybackViedeoView.this.getResources().getString(R.string.online_business_video_line_change_success) + (linePlayPosition + 1));
                }
                if (isChangeDefinition) {
                    // definitionType 0 shows the 720 success text; any other value shows the 360
                    // text.
                    if (mViewAIModel.definitionType == 0) {
                        showToast(BaseTrisecPlaybackViedeoView.this.getResources().getString(R.string.online_business_video_definition_720_success));
                    } else {
                        showToast(BaseTrisecPlaybackViedeoView.this.getResources().getString(R.string.online_business_video_definition_360_success));
                    }
                    isChangeDefinition = false;
                }
                // A refresh or a manual line switch counts as a new playback start in the log, and
                // both flags are cleared here.
                if (isRefresh || switchLine) {
                    PlaybackLog.startPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
                    switchLine = false;
                    isRefresh = false;
                }
                LiveDataBus.get().with("playback_next_line_rest").setValue("");
            }

            @Override
            public void onComplete() {
                if (AppGlobal.getInstance().enableReviewGuide()) {
                    isInterrupted = true;
                } else {
                    playCompleted();
                }
            }

            @Override
            public void onStartBuffer() {
                LogUtil.d(TAG, () -> "onStartBuffer()");
                showLoading(true);
                if (imagStop != null) {
                    imagStop.setVisibility(GONE);
                }
                if (isFirstPlay || switchLine || isRefresh) {
                    PlaybackLog.loadPlayback(mPlaybackPlayer != null ? mPlaybackPlayer.getCurrentUrl() : "", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");
                }
                addBuffErrTask();
                removeTask();
                currentChangeLineTime = System.currentTimeMillis();
                // A countdown starts for manual playback, when no automatic change has been
                // stamped yet, or when DateUtil.timeGreaterThanHalfHour reports true between the
                // last change and now.
                if (!isAutoSwitchLine || lastChangeLineTime == 0 || DateUtil.timeGreaterThanHalfHour(lastChangeLineTime, currentChangeLineTime)) {
                    // URLs containing ".m3u8" get a 5-second countdown and all others get 10
                    // seconds before dealCountFinish runs.
                    if (mPlaybackPlayer.getCurrentUrl().contains(".m3u8")) {
                        startCount(5);
                    } else {
                        startCount(10);
                    }
                }
            }

            @Override
            public void onEndBuffer() {
                if (mPlaybackPlayer.isPlaying()) {
                    showLoading(false);
                }
                LogUtil.d(TAG, () -> "onEndBuffer() " + mPlaybackPlayer.isPlaying());
                removeBuffErrTask();
                if (mPlaybackPlayer.isPlaying()) {
                    addTask();
                } else if (AppGlobal.getInstance().enableReviewGuide()) {
                    addTask();
                    pause();
                    if (onReviewGuideListener != null) {
                        onReviewGuideListener.onPlay(true);
                    }
                }
                cancelCount();
            }

            @Override
            public void onFirstFrameLoad() {
                LogUtil.d(TAG, () -> "onFirstFrameLoad()");
                PlaybackTrackLogic.trackFirstFrameLoad();
                if (psMediaPlayerManaget != null) {
                    psMediaPlayerManaget.setmPreviewCallBack(new PSMediaPlayerManaget.PreviewCallBack() {
                        @Override
                        public void onPreview(Bitmap bitmap) {
                            if (popTipListener != null && bitmap != null) {
                                popTipListener.showImage(bitmap);
                            }
                        }
                    });
                }
            }

            @Override
            public void onVideoTransition() {
                if (!mViewAIModel.isPlayback) {
                    return;
                }

                // While the cut video is shown, speed is forced to 1.0 during the transition and
                // restored to this saved value 500 ms later.
                float speed = mPlaybackPlayer.getmPlayer().getSpeed();
                if(isShowCutVideo) {
                    mPlaybackPlayer.getmPlayer().setSpeed(1.0F);
                }
                String json = GsonUtils.toJsonWithSerializeNulls(mPlaybackPlayer.getmPlayer().getRabbitPlayer().getSubMediaItem());
                SingleMediaItem item = GsonUtils.parseJsonWithGson(json, SingleMediaItem.class);
                // 遍历切换前的线路列表，找到当前播放的视频段
                List<PlaybackPlayerModel> list = mViewAIModel.mEncryptionVideoModels.get(0);
                // If no item in the first list matches, the status stays "classBefore" and the
                // model lists are not swapped.
                String startStatus = "classBefore";
                for (int i = 0; i < list.size(); i++) {
                    if (Objects.equals(list.get(i).getMediaId(), item.getMediaId())) {
                        if (Objects.equals(list.get(i).classStatus, "classBefore")) {
                            startStatus = "classBefore";
                            mViewAIModel.mEncryptionVideoModels = mViewAIModel.mBeforeEncryptionVideoModelLists;
                            mViewAIModel.mRealLines = mViewAIModel.mClassBeforeRealLines;
                        }
                        if (Objects.equals(list.get(i).classStatus, "classMid")) {
                            startStatus = "classMid";
                            mViewAIModel.mEncryptionVideoModels = mViewAIModel.mMidEncryptionVideoModelLists;
                            mViewAIModel.mRealLines = mViewAIModel.mClassMidRealLines;
                        }
                        if (Objects.equals(list.get(i).classStatus, "classAfter")) {
                            startStatus = "classAfter";
                            mViewAIModel.mEncryptionVideoModels = mViewAIModel.mAfterEncryptionVideoModelLists;
                            mViewAIModel.mRealLines = mViewAIModel.mClassAfterRealLines;
                        }
                        LiveDataBus.get().with("video_resolution_info", String.class).setValue(list.get(i).resolutionRatio);
                    }
                }
                AppGlobal.getInstance().currentClassStatus = startStatus;
                if (chatProgressListener != null) {
                    chatProgressListener.classStatus(startStatus);
                }
                if (progressListener != null) {
                    progressListener.classStatus(startStatus);
                    progressListener.changePlayerLine(mViewAIModel);
                    Log.e("mark", "classStatus:" + startStatus);
                    progressListener.isShowMark("classMid".equals(startStatus));
                }
                // The delayed restore checks the player again, because it may have been released
                // during the 500 ms.
                if(isShowCutVideo) {
                    getHandler().postDelayed(() -> {
                        if (mPlaybackPlayer != null && mPlaybackPlayer.getmPlayer() != null) {
                            mPlaybackPlayer.getmPlayer().setSpeed(speed);
                        }
                    }, 500);
                }
            }


            @Override
            public void onPreview(Bitmap bitmap) {

            }
        });
    }


    /**
     * ERR stops completion handling entirely; only the final log line runs.
     */
    private void playCompleted() {

        if ((mPlaybackPlayer.mPlayerState != PLAYERSTATE.ERR)) {
            mPlaybackPlayer.mPlayerState = PLAYERSTATE.END;
            if (mPlayControlView != null) {
                mPlayControlView.setPlayEnd();
            }
            // Setting the seek time equal to the duration is how restart tells a finished video
            // apart and replays it from the start.
            mCurrentSeekTime = mPlaybackPlayer.getDuration();
            mPlaybackPlayer.pause();
            if (progressListener != null) {
                progressListener.onPlayEnd();
            }

            if (chatProgressListener != null) {
                chatProgressListener.onPlayEnd();
            }

            showToast(getResources().getString(R.string.online_business_video_complete));

            // The diagnostic report is fetched once per view, only in first-finish mode 2;
            // isShowReport blocks later completions.
            if (firstFinishClass == 2 && !isShowReport) {
                isShowReport = true;
                PlaybackNetLogic.getDiagnosticReport(new PlaybackNetLogic.NetWorkCallBack<DiagnosticReportModel>() {
                    @Override
                    public void onSuccess(DiagnosticReportModel bean) {
                        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                            // The dialog is skipped if the activity is already finishing. Both
                            // buttons finish the activity, and the positive one also routes to a
                            // web page with the report URL.
                            if (!((Activity) getContext()).isFinishing()) {
                                getCustomDialogBuilder().setTitle(getContext().getString(R.string.online_business_class_diagonstic)).setPositiveButton(getContext().getString(R.string.online_business_class_diagonstic_open), (dialog, which) -> {
                                    String path;
                                    // Phones route to the app web view and all other device types
                                    // to the pad web view.
                                    if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
                                        path = "/xes/app/AppWebViewActivity";
                                    } else {
                                        path = "/pad/h5/PadWebViewActivity";
                                    }

                                    if (getContext() != null) {
                                        ((Activity) getContext()).finish();
                                    }
                                    try {
                                        ARouter.getInstance().build(path).withString("url", bean.getUrl()).withString("title", "诊断报告").navigation();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }).setNegativeButton(getContext().getString(R.string.online_business_class_diagonstic_exit), (dialog, which) -> {
                                    if (getContext() != null) {
                                        ((Activity) getContext()).finish();
                                    }
                                }).setCanceledOnTouchOutside(false).create().show();
                            }
                        }
                    }

                    @Override
                    public void onError(String err) {
                    }

                    @Override
                    public void onNetErr() {

                    }
                });

            } else if (!AppGlobal.getInstance().isGroupClass()) {
                LiveDataBus.get().with("video_play_complete").setValue("");
            }
        }
        LogUtil.d(TAG, () -> "onComplete() " + mPlaybackPlayer.mPlayerState);
    }

    /**
     * Calls onFirstPlay only when the cut config exists and enables it for the current device
     * type: aPhoneEnable on phones, aPadEnable otherwise.
     */
    private void setVideoMax() {
        if (progressListener != null) {
            if (AppGlobal.getInstance().isPhoneDevice() && getServerCutConfig() != null && getServerCutConfig().aPhoneEnable) {
                progressListener.onFirstPlay();
            } else if (!AppGlobal.getInstance().isPhoneDevice() && getServerCutConfig() != null && getServerCutConfig().aPadEnable) {
                progressListener.onFirstPlay();
            }

        }
    }

    /**
     * Each buffer start pushes the error task 30000 ms ahead; onEndBuffer removes it, so it only
     * fires after 30 s of unbroken buffering.
     */
    public void addBuffErrTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mBufferErrTask);
            getHandler().postDelayed(mBufferErrTask, 30000);

        }
    }

    public void removeBuffErrTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mBufferErrTask);
        }
    }


    /**
     * Cancelling also clears the field, which lets startCount and the buffering paths tell whether
     * a watchdog is active.
     */
    public void cancelCount() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * The total-time label prefers the model's show total duration when it is positive, because
     * show time can differ from the player timeline.
     */
    private void updatePlayer() {
        Log.e(TAG, "updatePlayer");
        checkSeekTime();
        if (mPlayControlView != null) {
            if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
                mPlayControlView.setTotalTime(dealTime(mViewAIModel.mShowTotalDuration));
            } else {
                mPlayControlView.setTotalTime(dealTime(mPlaybackPlayer.getDuration()));
            }
            mPlayControlView.setPlayButton(mPlaybackPlayer.mPlayerState);
        }
    }


    /**
     * Only on the first play or a refresh does it seek to a start position: mLecturerClassBefore
     * when there is no class-before duration, else 0, and mLastPlayTime overrides both when it is
     * positive.
     */
    private void updatePlayPack() {

        if (isRefresh || isFirstPlay) {
            // 1 is included because checkSeekTime turns 0 into 1, so a value already clamped still
            // counts as "no position chosen".
            if (mCurrentSeekTime == 1 || mCurrentSeekTime == 0) {
                if (mViewAIModel.mClassBeforeDuration <= 0) {
                    mCurrentSeekTime = mViewAIModel.mLecturerClassBefore;
                } else {
                    mCurrentSeekTime = 0;
                }
                if (mViewAIModel.mLastPlayTime > 0) {
                    mCurrentSeekTime = mViewAIModel.mLastPlayTime;
                }
            }
            LogUtil.d(TAG, () -> "updatePlayPack " + mCurrentSeekTime);
            checkSeekTime();
            // With the review guide on, the player is positioned without starting playback.
            if (AppGlobal.getInstance().enableReviewGuide()) {
                mPlaybackPlayer.seekToNoPlay(mCurrentSeekTime);
            } else {
                mPlaybackPlayer.seekTo(mCurrentSeekTime);
            }
        }

    }


    /**
     * 任务步长
     */
    protected int mRefreshFrame = 1000;
    /**
     * True from onStartTouch to onStopTrackingTouch of a seek-bar drag.
     */
    protected boolean mSeekBarOperate = false;
    /**
     * Seek-bar progress at the start of a drag, used for the start time and offset in the progress
     * track event.
     */
    protected int mStartTrackProgress;
    /**
     * The speed chosen by the user; long press, interaction start and cut transitions change the
     * player speed temporarily and restore this value.
     */
    protected float mPlaySpeed = 1.0F;

    /**
     * Replaced by the control view's seek-bar max; every progress-to-ratio conversion divides by
     * it.
     */
    protected double mSeekBarMax = 100.0;
    private OnReviewGuideListener onReviewGuideListener = null;

    public void setOnReviewGuideListener(OnReviewGuideListener listener) {
        onReviewGuideListener = listener;
    }

    /**
     * Dropping any pending run before posting a new one with no delay starts a single PlayTask
     * loop.
     */
    public void addTask() {
        Log.e(TAG, "addTask");
        if (getHandler() != null) {
            getHandler().removeCallbacks(mPlayTask);
            getHandler().postDelayed(mPlayTask, 0);
        }
    }

    public void removeTask() {
        Log.e(TAG, "removeTask");
        if (getHandler() != null) {
            getHandler().removeCallbacks(mPlayTask);
        }
    }

    /**
     * 播放进度刷新任务
     */
    public class PlayTask implements Runnable {

        @Override
        public void run() {
            // Each run redraws progress and reposts itself after mRefreshFrame ms, e.g. every 500
            // ms at speed 2.0, until removeTask drops it.
            dealSeekProgressAndTime();
            postDelayed(this, mRefreshFrame);
        }
    }

    /**
     * 缓冲超时后按网络状态显示错误
     */
    public class BufferErrTask implements Runnable {

        @Override
        public void run() {
            // Without network the network panel is shown; otherwise the data error panel is shown.
            if (!NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                LogUtil.i(TAG, () -> "====onPlayError--网络不可可用============");
                showNetError();
            } else {
                LogUtil.i(TAG, () -> "====onPlayError--网络可用============");
                showError();
            }
        }
    }

    /**
     * 双击事件
     */
    @Override
    public void onDoubleTap() {
        LogUtil.d(() -> "----onDouble");
        // Taps are ignored while the source is still in PREPARE, so play and pause cannot race the
        // initial seek.
        if (mPlaybackPlayer.mPlayerState == PLAYERSTATE.PREPARE) {
            return;
        }
        dealPlay(true);
    }

    /**
     * 单击事件
     */
    @Override
    public void onSingleTap() {
        LogUtil.d(() -> "----onSingleTapConfirmed");
        if (mPlaybackPlayer.mPlayerState == PLAYERSTATE.PREPARE) {
            return;
        }
        if (mOperateAnim != null) {
            // A single tap toggles the bottom control bar and hides any review tip.
            mOperateAnim.toggleBottomView();
        }
        if (mReviewTipListener!=null) {
            mReviewTipListener.hidePopTip();
        }
    }

    /**
     * 手势向下的时候
     */
    @Override
    public void onGestureDown() {
        // Takes a snapshot at gesture start: the total-time label, current position, brightness
        // and volume, which the swipe handlers then offset from.
        if (mPlaybackPlayer != null) {
            if (mPlaybackPlayer.getDuration() > 0) {
                if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
                    tvTotalTime.setText(String.format("/%s", dealTime(mViewAIModel.mShowTotalDuration)));
                } else {
                    tvTotalTime.setText(String.format("/%s", dealTime(mPlaybackPlayer.getDuration())));
                }
                lastDuration = mPlaybackPlayer.getCurrentPosition();
            }
        }
        lastBrightness = layoutParams.screenBrightness;
        // BRIGHTNESS_OVERRIDE_NONE means the window follows the system, so the system setting (0
        // to 255, default 255) is used instead.
        if (lastBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            // 窗口未设置亮度时取系统亮度
            lastBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0f;
            if (lastBrightness > 1.0f) {
                lastBrightness = 1.0f;
            }
        }
        lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * One third of the duration, computed on first use while the duration is nonzero and then
     * reused. For a 90-minute video a swipe progress of 1.0 moves 30 minutes.
     */
    private long getGestureInterval() {
        if (gestureInterval == 0) {
            gestureInterval = mPlaybackPlayer.getDuration() / 3;
        }
        return gestureInterval;
    }

    /**
     * 手势左右滑动时间轴
     *
     * @param progress
     */
    @Override
    public void onGestureHorizontal(float progress) {
        // In first-finish mode 2 swiping does not seek.
        if (firstFinishClass == 2) {
            return;
        }
        // Offsets the snapshot position and clamps it to 0..duration. From 30000 ms with progress
        // 0.5 and a 30000 ms interval, the result is 45000 ms.
        seekDuration = (long) (lastDuration + progress * getGestureInterval());
        if (seekDuration > mPlaybackPlayer.getDuration()) {
            seekDuration = mPlaybackPlayer.getDuration();
        } else if (seekDuration < 0) {
            seekDuration = 0;
        }
        preview(seekDuration / 1000);
        if (popTipListener != null) {
            // totalDuration is in seconds, so it is converted to ms for dealTime.
            popTipListener.showTotalTime(dealTime(totalDuration * 1000));
            popTipListener.showTime(dealTime(seekDuration));
            popTipListener.showTtile(getCataTitle(seekDuration / 1000));
        }
        if (mReviewTipListener != null) {
            mReviewTipListener.hidePopTip();
        }
        startProgressBarLinkage();
    }


    /**
     * 手势长按
     */
    @Override
    public void onLongPress() {
        // Long press only speeds up if the video is playing: 2.0x, with the progress loop
        // refreshing every 500 ms.
        if (mPlaybackPlayer != null && mPlaybackPlayer.isPlaying()) {
           PlaybackTrackLogic.trackClick("longpress_click", null); // 点击长按

            mPlaybackPlayer.setSpeed(2.0f);
            mRefreshFrame = getRefreshFrame(2.0f);
            isLongPressed = true;
            if (mVideoSpeedTipListener != null) {
                mVideoSpeedTipListener.showPopTip();
            }
        }
        if (mOperateAnim != null && mOperateAnim.isBottomViewShowing()) {
            mOperateAnim.toggleBottomView();
        }
        if (mReviewTipListener!=null) {
            mReviewTipListener.hidePopTip();
        }
    }

    private long gestureInterval;
    protected long seekDuration;
    private float lastBrightness;
    private boolean isLongPressed;

    /**
     * 手势左右滑动改变屏幕亮度
     *
     * @param progress
     */
    @Override
    public void onGestureBrightness(float progress) {

        // Adds the swipe delta to the snapshot brightness and clamps to 0..1; only this window's
        // brightness changes, not the system setting.
        float brightness = lastBrightness + progress;
        if (brightness > 1.0f) {
            brightness = 1.0f;
        } else if (brightness < 0.0f) {
            brightness = 0.0f;
        }
        layoutParams.screenBrightness = brightness;
        mWindow.setAttributes(layoutParams);
        progressBarToast.setProgress((int) (brightness * 100));
        showTopToast();
        if (mReviewTipListener!=null) {
            mReviewTipListener.hidePopTip();
        }
        PlaybackTrackLogic.trackLight(); // 滑动亮度调节
    }

    private int lastVolume;

    /**
     * 手势上下滑动改变音量
     *
     * @param progress
     */
    @Override
    public void onGestureVolume(float progress) {
        // Adds a fraction of the maximum volume to the snapshot. With lastVolume 5, progress 0.2
        // and maxVolume 15 the volume becomes 8 and the toast bar shows 53.
        int volume = (int) (lastVolume + progress * maxVolume);
        if (volume > maxVolume) {
            volume = maxVolume;
        } else if (volume < 0) {
            volume = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                volume, 0);
        progressBarToast.setProgress((int) (volume * 1.0f / maxVolume * 100));
        showTopToast();
        PlaybackTrackLogic.trackVolume(); // 手势音量调节
    }

    /**
     * 显示头部状态栏
     */
    public void showTopToast() {
        // Every call pushes the hide back by 400 ms, so the status toast stays visible while the
        // gesture continues.
        layoutToast.setVisibility(VISIBLE);
        getHandler().removeCallbacks(hideTask);
        getHandler().postDelayed(hideTask, 400);
    }

    /**
     * 隐藏头部状态栏
     */
    private final Runnable hideTask = () -> {
        // Fades out over 400 ms, then hides the view and restores full alpha so the next
        // showTopToast appears opaque.
        layoutToast.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layoutToast.setVisibility(GONE);
                layoutToast.setAlpha(1f);
            }
        }).setDuration(400).alpha(0f);
    };

    /**
     * 手势左右滑动结束，更新播放进度
     */
    @Override
    public void onGestureHorizontalEnded() {
        // Commits the swipe: hides the tips, resumes playback through endProgressBarLinkage, seeks
        // to the swiped position and redraws progress.
        if (firstFinishClass == 2) {
            return;
        }
        if (popTipListener != null) {
            popTipListener.hidePopTip();
        }
        endProgressBarLinkage();
        mCurrentSeekTime = seekDuration;

        mPlaybackPlayer.seekTo(mCurrentSeekTime);

        if (progressListener != null) {
            progressListener.onStopTrackingTouch(null);
        }

        if (chatProgressListener != null) {
            chatProgressListener.onStopTrackingTouch(null);
        }

        // Source "2" marks a swipe (a seek-bar drag reports "1"); the offset is the jump in whole
        // seconds.
        PlaybackTrackLogic.trackPlayProgress("2", dealTime(lastDuration), // 播放进度
                dealTime(mCurrentSeekTime),
                String.valueOf((int) Math.abs((mCurrentSeekTime - lastDuration) / 1000)));

        dealSeekProgressAndTime();

        if (imagStop != null) {
            imagStop.setVisibility(GONE);
        }

    }

    /**
     * While swiping, the seek bar and pop tip follow the target position, the bar stays shown,
     * playback is paused and the progress loop is stopped so it cannot overwrite the preview
     * position.
     */
    private void startProgressBarLinkage() {
        if (mPlayControlView == null) {
            return;
        }

        BasePlaybackControlView control = mPlayControlView;
        PlaybackVideoTimeModel model = getPlaybackTimeModel(true, seekDuration / 1000);
        if (model != null) {
            if (popTipListener != null) {
                double ratio = control.mSeekBar.getProgress() / mSeekBarMax;
                popTipListener.show(control.mSeekBar, model.getName(), ratio, model.getStatue());
            }

        } else {
            if (popTipListener != null) {
                popTipListener.hide();
            }
        }
        mPlayControlView.setProgressTime(dealTime((int) seekDuration));
        // Scales the target to the bar: 45000 of 90000 ms with max 100 gives progress 50.
        int currentProgress = (int) (mSeekBarMax * seekDuration / mPlaybackPlayer.getDuration());
        mPlayControlView.setSeekBarProgress(currentProgress);
        if (mOperateAnim != null) {
            mOperateAnim.showBottomViewAlways();
        }
        if (mPlaybackPlayer.isPlaying()) {
            pause();
        }
        removeTask();
    }

    /**
     * Restarts playback if it was paused by the swipe and starts the progress loop again.
     */
    private void endProgressBarLinkage() {
        if (popTipListener != null) {
            popTipListener.hide();
        }

        if (mOperateAnim != null) {
            mOperateAnim.hideBottomViewAndReset();
        }
        if (!mPlaybackPlayer.isPlaying()) {
            restart();
        }
        addTask();
    }

    /**
     * 播放/暂停切换
     */
        public void dealPlay(boolean isDoubleClick) {
            if (mPlaybackPlayer == null) {
                return;
            }
            LogUtil.d(TAG, () -> "cherish ==>>  onPlay mPlayerState:  before" + mPlaybackPlayer.mPlayerState + "--" + mCurrentSeekTime + "---" + mPlaybackPlayer.getDuration());
            // Nothing toggles in ERR; the player has to be re-prepared first.
            if (mPlaybackPlayer.mPlayerState == PLAYERSTATE.ERR) {
                return;
            }
            if (mPlaybackPlayer.isPlaying()) {
                pause();

                // The first track code is "2" for pause and "1" for play; the second is "2" for a
                // double tap and "1" otherwise.
                PlaybackTrackLogic.trackPlayPause("2", isDoubleClick ? "2" : "1"); // 播放暂停
            } else {
                restart();
                PlaybackTrackLogic.trackPlayPause("1", isDoubleClick ? "2" : "1"); // 播放-暂停
            }
        }

    /**
     * 播放暂停
     */
    @Override
    public void pause() {
        // ERR is left untouched. If the player's pause throws, the exception is swallowed and the
        // state and button are not updated.
        if ((mPlaybackPlayer.mPlayerState == PLAYERSTATE.ERR)) {
            return;
        }
        if (imagStop != null) {
            imagStop.setVisibility(VISIBLE);
        }
        Log.e(TAG, "mPlaybackPlayer.isPlaying():" + mPlaybackPlayer.isPlaying());
        try {
            mPlaybackPlayer.pause();
            mPlaybackPlayer.mPlayerState = PLAYERSTATE.PAUSE;
            if (mPlayControlView != null) {
                mPlayControlView.setPlayButton(PLAYERSTATE.PAUSE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void restart() {

        // Resumes playback. From END it either replays from the class start (when the seek time
        // equals the duration, as set by playCompleted) or seeks back to mCurrentSeekTime first.
        if (mPlaybackPlayer.mPlayerState == PLAYERSTATE.ERR) {
            return;
        }
        if (mPlaybackPlayer.mPlayerState == PLAYERSTATE.END) {
            if (mCurrentSeekTime == mPlaybackPlayer.getDuration()) {
                mPlaybackPlayer.reset();
                // The replay start is mLecturerClassBefore when there is no class-before duration,
                // otherwise 0, which checkSeekTime then turns into 1.
                if (mViewAIModel.mClassBeforeDuration <= 0) {
                    mCurrentSeekTime = mViewAIModel.mLecturerClassBefore;
                } else {
                    mCurrentSeekTime = 0;
                }
                LogUtil.e(TAG, () -> "cherish ==>>  onPlay mPlayerState:  middle1" + mPlaybackPlayer.mPlayerState + "--" + mCurrentSeekTime + "---" + mPlaybackPlayer.getDuration());
                checkSeekTime();
                mPlaybackPlayer.seekTo(mCurrentSeekTime);
                LogUtil.e(TAG, () -> "cherish ==>>  onPlay mPlayerState:  middle1" + mPlaybackPlayer.mPlayerState + "--" + mCurrentSeekTime + "---" + mPlaybackPlayer.getDuration());
                if (mPlayControlView != null) {
                    mPlayControlView.setSeekBarSecondaryProgress(0);
                }
                if (mViewAIModel.mLecturerClassBefore > 0) {
                    showToast(getResources().getString(R.string.online_business_playback_seek_class_pre));
                }
            } else {
                mPlaybackPlayer.seekTo(mCurrentSeekTime);
            }
        }
        if (imagStop != null) {
            imagStop.setVisibility(GONE);
        }
        mPlaybackPlayer.play();
        mPlaybackPlayer.mPlayerState = PLAYERSTATE.PLAYING;
        if (mPlayControlView != null) {
            mPlayControlView.setPlayButton(PLAYERSTATE.PLAYING);
        }
    }

    /**
     * True while a completion is held back by the review guide.
     */
    private boolean isInterrupted = false;

    /**
     * Turns the review guide off; a held-back completion is then processed, otherwise playback
     * resumes.
     */
    public void continuePlay() {
        AppGlobal.getInstance().disableReviewGuide();
        if (isInterrupted) {
            isInterrupted = false;
            playCompleted();
        } else {
            restart();
        }
    }

    /**
     * Keeps the seek target inside the video: past the end it becomes duration − 50 (70000 with a
     * 60000 duration gives 59950), and 0 becomes 1.
     */
    protected void checkSeekTime() {
        if (mCurrentSeekTime > mPlaybackPlayer.getDuration()) {
            mCurrentSeekTime = mPlaybackPlayer.getDuration() - 50;
        } else if (mCurrentSeekTime == 0) {
            mCurrentSeekTime = 1;
        }
    }

    public void showToast(String msg) {
        PlaybackToastDialog.getInstance().showToast(getContext(), msg, 14);
    }


    /**
     * Switches to the line at info.position. A user choice stops the automatic-switch countdown.
     * Re-picking the same line name or a line without URLs changes nothing on the player.
     */
    public void switchLine(PlaybackLineInfo info) {
        if (mPlaybackPlayer == null) {
            return;
        }
        if (info.fromUser) {
            isAutoSwitchLine = false;
            cancelCount();
        }
        if (null != videoLineBundle && info.viewModel.lineName.equals(videoLineBundle.lineName)) {
            return;
        }
        videoLineBundle = info.viewModel;
        videoUrls = getVideoUrls(mViewAIModel.definitionType, info.position);

        if (videoUrls == null || videoUrls.isEmpty()) {
            return;
        }
        linePlayPosition = info.position;
        showLoading(true);
        mSwitchLineLoading.setVisibility(VISIBLE);
        // Resumes the new line where the old one was; at position 0 it uses mLastPlayTime when
        // positive, else mLecturerClassBefore.
        mCurrentSeekTime = (int) mPlaybackPlayer.getCurrentPosition();
        if (mCurrentSeekTime == 0) {
            if (mViewAIModel.mLastPlayTime > 0) {
                mCurrentSeekTime = (int) mViewAIModel.mLastPlayTime;
            } else {
                mCurrentSeekTime = (int) mViewAIModel.mLecturerClassBefore;
            }
        }
        mIsPlaying = false;
        removeTask();


        // 线路切换上报
        PlaybackLog.switchPlayback(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        // changeLine hands the new URLs to the player. onPlay later sees switchLine set, re-seeks
        // by the seek-bar ratio and shows the line toast.
        mPlaybackPlayer.changeLine(videoUrls);
        if (videoUrls.size() > 0 && mPlaybackCutPlayer != null) {
            PlaybackPlayerModel model = videoUrls.get(0);
            setVideoMax();
            LiveDataBus.get().with("video_resolution_info", String.class).setValue(model.resolutionRatio);
        }
        if (FocusAndinteractUtil.getFocusSwitch() && layout_2 == 1) {
            showCutVideo(!AppGlobal.getInstance().isTutor());
        }

        PlaybackTrackLogic.trackPlayChangeLine(info.viewModel.lineName); // 播放切换线路
        switchLine = true;
        PlaybackLog.loadPlayback(mPlaybackPlayer != null ? mPlaybackPlayer.getCurrentUrl() : "", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "", "");

    }

    /**
     * 切换速度
     */
    public void dealspeed(Float speed) {

        // Keeps the chosen speed in mPlaySpeed so long press and interactions can restore it, and
        // adjusts the progress refresh interval to match.
        if (mPlaybackPlayer != null) {
            mPlaybackPlayer.setSpeed(speed);
            mRefreshFrame = getRefreshFrame(speed);
            mPlaySpeed = speed;
        }

    }

    /**
     * Returns at once when an error panel is already visible, so the first error shown stays.
     */
    protected void showNetError() {
        if (layoutError.getVisibility() == VISIBLE) {
            return;
        }
        layoutLoading.setVisibility(GONE);
        mSwitchLineLoading.setVisibility(GONE);
        loadingView.setLoadingShow(false);
        layoutError.setVisibility(VISIBLE);
        tvCoverTitle.setVisibility(VISIBLE);
        btnCover.setVisibility(VISIBLE);
        tvCoverTitle.setText(com.garrora.xol.newclass.R.string.online_business_playback_net_error);
        mHolderImageView.setImageResource(com.garrora.xol.newclass.R.drawable.online_xolsc_pad_playback_video_net_error);
        btnCover.setText(getContext().getString(com.garrora.xol.newclass.R.string.online_business_video_reset_load));
    }

    /**
     * Same early return as showNetError; this variant shows the data-error image and text and
     * tracks the panel.
     */
    protected void showError() {
        if (layoutError.getVisibility() == VISIBLE) {
            return;
        }
        layoutLoading.setVisibility(GONE);
        loadingView.setLoadingShow(false);
        mSwitchLineLoading.setVisibility(GONE);
        layoutError.setVisibility(VISIBLE);
        btnCover.setVisibility(VISIBLE);
        tvCoverTitle.setVisibility(VISIBLE);
        tvCoverTitle.setText(getContext().getString(com.garrora.xol.newclass.R.string.online_business_video_data_error));
        mHolderImageView.setImageResource(com.garrora.xol.newclass.R.drawable.online_xolsc_pad_playback_video_empty);
        btnCover.setText(getContext().getString(com.garrora.xol.newclass.R.string.online_business_video_reset_obtain));
        PlaybackTrackLogic.trackShowErrorPanel(); // 展示错误面板
    }


    /**
     * Called by the progress loop and after seeks. It redraws time and seek-bar progress from the
     * player position, in show time when mShowTotalDuration is positive.
     */
    public void dealSeekProgressAndTime() {
        long currentPosition = mPlaybackPlayer.getCurrentPosition();
        long currentShowPosition = PlayBackVideoTimeConvertUtil.getConvertedCurrentPosition(currentPosition);
        LogUtil.e(TAG, () -> "currentPosition = " + currentPosition + ", currentShowPosition = " + currentShowPosition);

        // While the player is still behind the last seek target (for example at 119000 after a
        // seek to 120000), nothing is redrawn, so the bar does not jump back.
        if (currentPosition < mCurrentSeekTime) {
            LogUtil.d("haom", () -> "解决快进倒计时不准问题 currentPosition " + currentPosition + "  mCurrentSeekTime  " + mCurrentSeekTime);
            return;
        } else if (mPlaybackPlayer.getCurrentPosition() > mPlaybackPlayer.getDuration()) {
            Log.e("PlaybackView", mPlaybackPlayer.getCurrentPosition() + "==" + mPlaybackPlayer.getDuration());
            return;
        }

        // Once the player reaches the target, the seek time follows the playback position.
        mCurrentSeekTime = (int) (currentPosition);

        if (mPlayControlView == null) {
            return;
        }

        if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
            mPlayControlView.setProgressTime(dealTime((int) currentShowPosition));
            int currentProgress = (int) (mSeekBarMax * currentShowPosition / mViewAIModel.mShowTotalDuration);
            mPlayControlView.setSeekBarProgress(currentProgress);
            // 插播型互动区间，暂停播放
            if (PlayBackVideoTimeConvertUtil.isShowPositionInPauseInteraction(currentShowPosition)) {
                LogUtil.e("BSLog", () -> "插播型互动区间，暂停播放");
                mPlaybackPlayer.pause();
            }
            int bufferedProgress =
                    (int) (mSeekBarMax * PlayBackVideoTimeConvertUtil.getConvertedCurrentPosition(mPlaybackPlayer.getBufferedPosition())
                            / mViewAIModel.mShowTotalDuration + 0.5);
            mPlayControlView.setSeekBarSecondaryProgress(bufferedProgress);
            LogUtil.d(TAG, () -> "dealSeekProgressAndTime->setSeekBarProgress " + currentProgress + ":::" + bufferedProgress);
        }else{
            mPlayControlView.setProgressTime(dealTime(mCurrentSeekTime));
            // With max 100, position 29700 of 120000 gives 24.75 + 0.5 = 25.25, so progress 25.
            int currentProgress = (int) (mSeekBarMax * mCurrentSeekTime / mPlaybackPlayer.getDuration() + 0.5);
            mPlayControlView.setSeekBarProgress(currentProgress);
            int bufferedProgress =
                    (int) (mSeekBarMax * mPlaybackPlayer.getBufferedPosition() / mPlaybackPlayer.getDuration() + 0.5);
            mPlayControlView.setSeekBarSecondaryProgress(bufferedProgress);
            LogUtil.d(TAG, () -> "dealSeekProgressAndTime->setSeekBarProgress " + currentProgress + ":::" + bufferedProgress);
        }
    }

    /**
     * 毫秒格式化为 时:分:秒
     */
    protected String dealTime(long time) {
        // Splits ms into hours, minutes and seconds left over: 3725000 ms gives 1 h, 62 − 60 = 2
        // min and 3725 − 3720 = 5 s, so "01:02:05".
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(time),
                TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)),
                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));

    }

    /**
     * 设置进度
     *
     * @param position
     */
    @Override
    public void setProgress(int position) {
        // Sets the bar directly without moving the player.
        if (mPlayControlView != null) {
            mPlayControlView.setSeekBarProgress(position);
        }
    }


    @Override
    public void setSpeedMode(List<PlaybackViewModel.SpeedMode> speedModes) {

    }

    /**
     * 设置进度监听
     *
     * @param progressListener
     */
    @Override
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setChatProgressListener(ProgressListener chatProgressListener) {
        this.chatProgressListener = chatProgressListener;
    }


    /**
     * Loads a new view model: total time, line list and line-0 URLs. An ERR player is reset and
     * given its display again, then the source is prepared asynchronously; onPlay handles the
     * PREPARE that follows.
     */
    @Override
    public void setViewModel(PlaybackAIViewModel viewModel) {
        //数据改变 需要重新加载一次数据
        this.mViewAIModel = viewModel;
        if (viewModel.mShowTotalDuration > 0) {
            if (mPlayControlView != null) {
                mPlayControlView.setTotalTime(dealTime(mViewAIModel.mShowTotalDuration));
            }
        }
        mLines = mViewAIModel.mRealLines;
        videoUrls = getVideoUrls(mViewAIModel.definitionType, 0);
        if (mPlaybackPlayer.mPlayerState == PLAYERSTATE.ERR) {
            mPlaybackPlayer.reset();
            mPlaybackPlayer.setDisplay();
            LogUtil.d(() -> "重置播放器");
        }

        if (videoUrls != null && videoUrls.size() > 0) {
            mPlaybackPlayer.setDataSource(videoUrls);
            mPlaybackPlayer.prepareAsync();
            PlaybackPlayerModel model = videoUrls.get(0);
            // The first URL's classStatus becomes the global class status and is sent to the chat
            // listener.
            AppGlobal.getInstance().currentClassStatus = model.classStatus;
            if (chatProgressListener != null) {
                chatProgressListener.classStatus(model.classStatus);
            }
            setVideoMax();
            if (mPlaybackCutPlayer != null) {
                LiveDataBus.get().with("video_resolution_info", String.class).setValue(model.resolutionRatio);
            }
        }
    }

    /**
     * In playback mode, returns a copy of the encrypted list at position when its first entry has
     * a non-empty URL, or null when it does not. Outside playback mode it uses playerMap. When
     * either source has too few entries, playerDefaultMap at the same index is tried.
     */
    private List<PlaybackPlayerModel> getVideoUrls(int definitionType, int position) {
        if (mViewAIModel != null) {
            if (mViewAIModel.isPlayback) {
                if (mViewAIModel.mEncryptionVideoModels != null && mViewAIModel.mEncryptionVideoModels.size() > position) {
                    List<PlaybackPlayerModel> models = mViewAIModel.mEncryptionVideoModels.get(position);
                    if (models.get(0) != null && !TextUtils.isEmpty(models.get(0).url)) {
                        return new ArrayList<>(models);
                    }
                    return null;
                }
            } else {
                if (mViewAIModel.playerMap != null && mViewAIModel.playerMap.size() > position) {
                    return mViewAIModel.playerMap.get(position);
                }
            }
            if (mViewAIModel.playerDefaultMap != null && mViewAIModel.playerDefaultMap.size() > position) {
                return mViewAIModel.playerDefaultMap.get(position);
            }
        }
        return null;

    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Stops and releases the player, the preview player and the toast. All pending handler
        // work, including PlayTask, BufferErrTask and hideTask, is dropped, and the network
        // receiver is unregistered once.
        PlaybackToastDialog.getInstance().cancelToast();
        cancelCount();
        if (null != mPlaybackPlayer) {
            mPlaybackPlayer.stop();
            mPlaybackPlayer.release();
        }
        if (loadingView != null) {
            loadingView.setLoadingShow(false);
        }
        if (psMediaPlayerManaget != null) {
            psMediaPlayerManaget.clear();
        }
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
            getHandler().removeCallbacks(hideTask);
        }
        if (netReceiver != null) {
            getContext().unregisterReceiver(netReceiver);
            netReceiver = null;
        }

    }

    /**
     * 长按结束事件
     */
    @Override
    public void onLongPressEnd() {
        // Restores the user's speed and matching refresh interval after a long-press 2x.
        if (mPlaybackPlayer != null) {
            LogUtil.e("chy798", () -> "长按结束" + mPlaySpeed);
            mPlaybackPlayer.setSpeed(mPlaySpeed);
            mRefreshFrame = getRefreshFrame(mPlaySpeed);
            if (mVideoSpeedTipListener != null) {
                mVideoSpeedTipListener.hidePopTip(mPlaySpeed);
            }
        }
    }

    /**
     * Handles entry into and exit from an interaction segment. from is "start" or "finish", and
     * any other value targets position 0. Offsets are seconds of show time, and they are converted
     * to player time when mShowTotalDuration is positive.
     */
    @Override
    public void dealSeekProgressAndTime(PlaybackVideoTimeModel model, String from, boolean isUser) {

        long currentPosition;   //互动播放位置
        if ("start".equals(from)) {
            isStop = false;
            isFinish = false;
            // Start targets one second past the offset: startOffset 120 gives 121000 ms, or with
            // show time the converted 120000 ms.
            currentPosition = ((model.getStartOffset() + 1) * 1000);
            if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
                currentPosition = PlayBackVideoTimeConvertUtil.getRealCurrentPosition(currentPosition - 1000);// 把互动开始播放位置转换为播放器时间坐标
            }
            LogUtil.i("BaseTrisecPlaybackViedeoView", () -> "---dealSeekProgressAndTime---start");
        } else if ("finish".equals(from)) {
            isStop = false;
            // Finish runs once until the next start or drag clears isFinish.
            if (isFinish) {
                return;
            }
            isFinish = true;
            if (mOperateAnim != null) {
                mOperateAnim.showBorronSegment();
            }
            currentPosition = ((model.getFinishOffset() + 1) * 1000);
            if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
                currentPosition = PlayBackVideoTimeConvertUtil.getRealCurrentPosition(currentPosition);// 把互动结束播放位置转换为播放器时间坐标
            }
            // totalDuration is in seconds, so the target is capped at totalDuration × 1000 ms.
            if (currentPosition > totalDuration * 1000) {// 不超过总时长
                currentPosition = totalDuration * 1000;
            }

            // Clearing the remembered segment index lets getPlaybackTimeModel report the same
            // segment again later.
            closePlaybackTimeFlag();
            if (mCurrentSeekTime > currentPosition) { // 如果播放到互动区间，互动结束播放时，快进停留在互动期间，则不进行互动结束seekTo，保持当前倍速。
                LogUtil.d(TAG, () -> "dealSeekProgressAndTime  finish mCurrentSeekTime>currentPosition return");
                AliyunLogManager.logger().addMainModule("BasePlaybackVideoView")
                        .addSubModule("dealSeekProgressAndTime").addContent("结束互动时间在当前播放时间外时继续播放，倍速 : " + mPlaySpeed + "X")
                        .log();
                mPlaybackPlayer.setSpeed(mPlaySpeed);
                return;
            }
        } else {
            currentPosition = 0;
        }
        mCurrentSeekTime = (int) currentPosition;
        if (mPlayControlView != null) {
            if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
                int currentShowPosition = (int) PlayBackVideoTimeConvertUtil.getConvertedCurrentPosition(currentPosition);// 把互动播放位置转换为用户时间坐标
                mPlayControlView.setProgressTime(dealTime(currentShowPosition));
                int currentProgress = (int) (mSeekBarMax * currentShowPosition / mViewAIModel.mShowTotalDuration);
                mPlayControlView.setSeekBarProgress(currentProgress);
            } else {
                mPlayControlView.setProgressTime(dealTime(mCurrentSeekTime));
                int currentProgress = (int) (mSeekBarMax * mCurrentSeekTime / mPlaybackPlayer.getDuration());
                mPlayControlView.setSeekBarProgress(currentProgress);
            }
        }

        LogUtil.e("BaoSen", () -> "player seekTo " + mCurrentSeekTime + ", type " + from + ", isUser = " + isUser);
        // The player only seeks for user-driven calls; otherwise just the seek time and bar are
        // updated.
        if (isUser) {
            mPlaybackPlayer.seekTo(mCurrentSeekTime);
        }

        // A PLAYING state is resumed after the seek.
        if (mPlaybackPlayer.mPlayerState == PLAYERSTATE.PLAYING) {
            LogUtil.d(TAG, () -> "set play seek play current position " + mPlaybackPlayer.getCurrentPosition());
            mPlaybackPlayer.play();
        }
        // Interaction start drops to 1.0x, hides the speed tip and forces playback; finish
        // restores mPlaySpeed.
        if ("start".equals(from)) {
            mPlaybackPlayer.setSpeed(1.0f);// 互动开始，恢复为1.0倍速播放
            if (mVideoSpeedTipListener != null) {
                mVideoSpeedTipListener.hidePopTip(mPlaySpeed);
            }
            restart();
        } else if ("finish".equals(from)) {
            AliyunLogManager.logger().addMainModule("BasePlaybackVideoView").addSubModule("dealSeekProgressAndTime")
                    .addContent("互动结束，恢复原始倍速 : " + mPlaySpeed + "X")
                    .log();
            mPlaybackPlayer.setSpeed(mPlaySpeed);

        }
    }

    /**
     * -1 means no interaction segment is remembered as already reported.
     */
    protected void closePlaybackTimeFlag() {
        isCurrentPosition = -1;
    }


    /**
     * Total show duration in seconds, set by the section and catalog setters and shown in the pop
     * tip after conversion to ms.
     */
    protected int totalDuration;

    @Override
    public void setSectionRect(List<? extends PlaybackVideoTimeModel> list, int duration) {
        this.playbackTimeModels = list;
        this.totalDuration = duration;
        if (mViewAIModel != null) {
            long showDuration = mViewAIModel.mShowTotalDuration;
        }
    }

    @Override
    public void showCatalog(boolean mShowCatalog) {
        if (mPlayControlView != null) {
            mPlayControlView.showCatalog(mShowCatalog);
        }
    }

    @Override
    public void setMultSection(List<? extends CatalogItem> list, int duration) {
        this.totalDuration = duration;
        if (mPlayControlView != null) {
            mPlayControlView.setLineOnSeekbarMult(list, duration);
        }
    }

    @Override
    public void setCatalogInfo(List<? extends PlaybackCoursewareUtil.CatalogInfo> list, int duration) {
        // 显示时间 & 标记分段
        this.totalDuration = duration;
        this.playBackCatalogs = list;
        BasePlaybackControlView plableControl = mPlayControlView;
        if (plableControl != null) {
            plableControl.setCataInfos(list, duration);
        }
    }

    /**
     * Returns the name of the first catalog whose inclusive [start, stop] range in seconds holds
     * showTime, or "" when there are no catalogs or none matches.
     */
    protected String getCataTitle(long showTime) {
        if (playBackCatalogs == null) {
            return "";
        }
        for (PlaybackCoursewareUtil.CatalogInfo model : playBackCatalogs) {
            if (model.getStartOffset() <= showTime && showTime <= model.getStopOffset()) {
                return model.getCatalogName();
            }
        }
        return "";
    }

    /**
     * Finds the interaction segment holding showTime (seconds). Segments that do not scroll the
     * seek bar, or that start at or after the total duration, return null and clear the remembered
     * index. A null entry ends the search. For non-user calls, a segment already reported by index
     * returns null so it is handled once.
     */
    protected PlaybackVideoTimeModel getPlaybackTimeModel(boolean isUser, long showTime) {

        if (playbackTimeModels == null) {
            return null;
        }
        for (int i = 0; i < playbackTimeModels.size(); i++) {
            PlaybackVideoTimeModel model = playbackTimeModels.get(i);
            if (model == null) {
                return null;
            }
            if (model.getStartOffset() <= showTime && showTime <= model.getFinishOffset()) {

                if (!model.isNeedSeekBarScroll()) {
                    closePlaybackTimeFlag();
                    return null;
                }

                if (!isUser) {
                    if (isCurrentPosition == i) {
                        return null;
                    }
                    isCurrentPosition = i;
                }
                // The reference end in seconds is the show total duration when positive, else the
                // player duration.
                long referenceShowDuration = mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0 ? (mViewAIModel.mShowTotalDuration / 1000) : (mPlaybackPlayer.getDuration() / 1000);
                if (showTime >= referenceShowDuration) {
                    closePlaybackTimeFlag();
                    return null;
                }
                return model;
            }
        }
        closePlaybackTimeFlag();
        LogUtil.d("haom", () -> "getInteractionSegment end  isUser " + isUser + " time " + showTime + " isCurrentInteract  isCurrentPosition " + isCurrentPosition);
        return null;
    }

    @Override
    public void setOnRefreshListener(IOnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    protected boolean isRefresh = false;

    @Override
    public void showDataErr() {
        showError();
    }

    @Override
    public void showNetErr() {
        showNetError();
    }

    @Override
    public void showDefination(boolean show) {

    }

    /**
     * Truncates to whole seconds: 65999 ms gives 65.
     */
    @Override
    public int getCurrentPlayTime() {
        return (int) (mCurrentSeekTime / 1000);
    }

    @Override
    public ViewGroup getBottomFrameView() {
        return null;
    }

    @Override
    public ViewGroup getCustomFrameView() {
        return null;
    }

    @Override
    public ViewGroup getNaviIdleView() {
        return null;
    }


    /**
     * Index of the segment last returned by a non-user lookup, -1 for none; written from several
     * callbacks, hence volatile.
     */
    protected volatile int isCurrentPosition = -1;

    @Override
    public void showTopNavigation(boolean show) {

    }

    public interface IOnRefreshListener {
        void refresh();
    }

    protected abstract int getRootViewId();

    protected abstract void initView();

    public interface OnReviewGuideListener {
        void onPlay(boolean play);
    }

    protected abstract CustomDialog.Builder getCustomDialogBuilder();

    protected boolean isShowReport;

    protected boolean isShowCutVideo;

    /**
     * Sends one log record with this class as main module and the given sub-module and content.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel log = new AliyunLogModel();
        log.mainModule = "BaseTrisecPlaybackViedeoView";
        log.subModule = subModule;
        log.content = content;
        AliyunLogManager.log(log);

    }

    /**
     * 设置播放控制view
     */
    public void setmPlayControlView(BasePlaybackControlView controlView) {
        // Must be called before seek-bar events can reach the player. It builds the bottom-bar
        // animator from the control view and takes the seek-bar max for all ratio math.
        mPlayControlView = controlView;
        mOperateAnim = new OperateBottomAnimHolder(mPlayControlView.mclControl, mPlayControlView.mSegmentBody);
        mSeekBarMax = mPlayControlView.getSeekBarMax() * 1.0;
        if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
            mPlayControlView.setTotalTime(dealTime(mViewAIModel.mShowTotalDuration));
        }
        mPlayControlView.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.d(TAG, () -> "onProgressChanged  fromUser " + fromUser + " progress " + progress);
                if (progressListener != null) {
                    progressListener.onProgress(seekBar, progress, fromUser);
                }
                if (chatProgressListener != null) {
                    chatProgressListener.onProgress(seekBar, progress, fromUser);
                }
                double ratio = seekBar.getProgress() / mSeekBarMax;
                if (firstFinishClass == 2) {
                    // In first-finish mode 2, reaching the configured watch percentage (95 when no
                    // config) reports the remaining seconds once. With ratio 0.96 and a 600000 ms
                    // duration, the offset is 600000 × 0.04 / 1000 = 24.
                    if ((100 * ratio) >= (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig!=null && AppGlobal.getInstance().getServerConfig().mClassConfig.watchPercentageConfig!=null?AppGlobal.getInstance().getServerConfig().mClassConfig.watchPercentageConfig.watchPercentage:95)) {
                        int offset = (int) ((mPlaybackPlayer.getDuration() * (1 - ratio)) / 1000);
                        LogUtil.e("BaoSen", () -> "首次上报完课，offset=" + offset);
                        if (isReportCompelte) {
                            reportFirstFinishClass(offset);
                            isReportCompelte = false;
                        }
                    }
                }

                if (fromUser) {
                    // The dragged position uses show time when available, else the player
                    // duration, times the bar ratio.
                    long currentPosition = (long) ((mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0 ? mViewAIModel.mShowTotalDuration : mPlaybackPlayer.getDuration()) * ratio);

                    String time = dealTime(currentPosition);
                    if (mPlayControlView != null) {
                        mPlayControlView.setProgressTime(time);
                    }

                    preview(currentPosition / 1000);
                    PlaybackVideoTimeModel model = getPlaybackTimeModel(true, currentPosition / 1000);
                    if (model != null) {
                        if (popTipListener != null) {
                            popTipListener.show(seekBar, model.getName(), ratio, model.getStatue());
                        }
                    } else {
                        if (popTipListener != null) {
                            popTipListener.hide();
                        }
                    }

                    if (popTipListener != null) {
                        popTipListener.showTime(time);
                        popTipListener.showTtile(getCataTitle(currentPosition / 1000));
                        popTipListener.showTotalTime(dealTime(totalDuration * 1000));
                    }

                    // Integer division needs a lead of at least 4000 ms: 4000 gives 4 > 3, while
                    // 3999 gives 3.
                    if (isPlaySuccess && (currentPosition - mCurrentSeekTime) / 1000 > 3) { // 快进成功回调
                        isPlaySuccess = false;
                        PlaybackTrackLogic.trackPlaySuccess();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.d(TAG, () -> "onStartTrackingTouch");
                dealOprateAninTimeOut(false);
                mStartTrackProgress = seekBar.getProgress();
                mSeekBarOperate = true;
                if (mPlaybackPlayer.isPlaying()) {
                    mPlaybackPlayer.pause();
                    removeTask();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d(TAG, () -> "onStopTrackingTouch: " + mPlaybackPlayer.mPlayerState);
                if (mOperateAnim != null) {
                    mOperateAnim.cancelFadeOutTime(true);
                    mOperateAnim.showBottomView();
                }
                mSeekBarOperate = false;
                if (popTipListener != null) {
                    // 取消预览图
                    popTipListener.hidePopTip();
                    popTipListener.hide();
                }
                if (mPlayControlView != null) {
                    mPlayControlView.seekImg.setImageResource(R.drawable.online_layer_video_seek_thumb);
                }
                isStop = false;
                double ratio = seekBar.getProgress() / mSeekBarMax;
                if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
                    long mCurrentShowTime = (long) (ratio * mViewAIModel.mShowTotalDuration);
                    LogUtil.e("BSLog", () -> "mCurrentShowTime=" + mCurrentShowTime);
                    mCurrentSeekTime = PlayBackVideoTimeConvertUtil.getRealCurrentPosition((long) (ratio * mViewAIModel.mShowTotalDuration));
                    LogUtil.e("BSLog", () -> "converted mCurrentSeekTime = " + mCurrentSeekTime);
                } else {
                    mCurrentSeekTime = (long) (ratio * mPlaybackPlayer.getDuration());
                }
                LogUtil.d(TAG, () -> "onStopTrackingTouch: mCurrentSeekTime " + mCurrentSeekTime);
                checkSeekTime();
                String seekToTime = dealTime(mCurrentSeekTime);
                // The start position for tracking uses the player duration even when show time is
                // in use.
                long startPosition = (long) (mStartTrackProgress / mSeekBarMax * mPlaybackPlayer.getDuration());
                String startTime = dealTime(startPosition);
                String offset = String.valueOf((int) Math.abs((mCurrentSeekTime - startPosition) / 1000));

                if (progressListener != null) {
                    progressListener.onStopTrackingTouch(seekBar);
                }
                if (chatProgressListener != null) {
                    chatProgressListener.onStopTrackingTouch(seekBar);
                }

                if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
                    if (mPlayControlView != null) {
                        mPlayControlView.setTotalTime(dealTime(mViewAIModel.mShowTotalDuration));
                    }
                } else {
                    if (mPlayControlView != null) {
                        mPlayControlView.setTotalTime(seekToTime);
                    }
                }

                PlaybackVideoTimeModel model = mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0 ?
                        getPlaybackTimeModel(false, (long) (mViewAIModel.mShowTotalDuration * ratio)) :
                        getPlaybackTimeModel(false, mCurrentSeekTime / 1000);
                if (model == null) {
                    LogUtil.e("BSLog", () -> "player seekTo " + mCurrentSeekTime);
                    mPlaybackPlayer.seekTo(mCurrentSeekTime);
                }

                PlaybackTrackLogic.trackPlayProgress("1", startTime, seekToTime, offset); // 播放进度

                // A PLAYING state is resumed after the drag, since onStartTrackingTouch paused the
                // player.
                if (mPlaybackPlayer.mPlayerState == PLAYERSTATE.PLAYING) {
                    mPlaybackPlayer.play();
                }

            }
        });

    }

    /**
     * Sends the remaining seconds once; a failed or unsuccessful response sets isReportCompelte
     * back to true so a later progress change can retry.
     */
    private void reportFirstFinishClass(int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        AnyNetWorkManager.getInstance().getApi().reportFirstFinishClass(map).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            isReportCompelte = false;
                        } else {
                            isReportCompelte = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        isReportCompelte = true;
                    }
                });

    }

    /**
     * Wires the stop image to restart, the error button to retry, and two bus events for volume
     * and first-finish mode; the observers follow the activity's lifecycle.
     */
    public void initListener() {
        // 续播 ｜ 重新查询
        imagStop.setOnClickListener(new FilterClickListener() {
            @Override
            public void onSingleClick(View v) {
                restart();
            }

            @Override
            public void toast() {

            }
        });

        // Retry hides the error panel and, with a listener present, shows the loader and asks for
        // new data. isRefresh is set either way, so the next onPlay seeks to the start position
        // and logs a new start.
        btnCover.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            LogUtil.d(() -> "重新加载");
            layoutError.setVisibility(GONE);
            if (onRefreshListener != null) {
                showLoading(true);
                PlaybackTrackLogic.trackPlayErrorRetry();
                onRefreshListener.refresh();
            }
            isRefresh = true;
        });

        //外部改变回放声音时监听
        LiveDataBus.get().with("nim_start_or_stop_video_play", Integer.class).observe((LifecycleOwner) getContext(), status -> {
            if (mPlaybackPlayer != null) {
                // Status 1 turns playback sound on; any other value turns it off.
                mPlaybackPlayer.setVolume(status == 1);
            }
        });

        LiveDataBus.get().with("test_record_course_first_finish", int.class).observe((LifecycleOwner) getContext(), status -> {
            firstFinishClass = status;
            if (firstFinishClass == 2) {
                handleNotFirstFinish();
            }
        });
    }

    private void handleNotFirstFinish() {
       if( mPlayControlView !=null) {
           mPlayControlView.hideProgressBar();
       }
    }

    /**
     * Returns the course-cut config, or null when the server config or its class config is
     * missing.
     */
    protected CourseCutConfig getServerCutConfig() {
        return AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null ? AppGlobal.getInstance().getServerConfig().mClassConfig.courseCutConfig : null;
    }

    /**
     * Both flags are cleared when an interaction starts; isFinish blocks repeated finish handling
     * for the same interaction.
     */
    protected boolean isStop;
    protected boolean isFinish;

    public interface IPlaybackViewCallBack {
        /**
         * activity 关闭
         */
        void onActivityExit();

        /**
         * 改变护眼模式
         *
         * @param change
         */
        void changeEyesProtect(boolean change);
    }

    protected IPlaybackViewCallBack mPlaybackViewCallBack;


    @Override
    public void setPlaybackViewCallBack(IPlaybackViewCallBack callBack) {
        mPlaybackViewCallBack = callBack;
    }

    /**
     * Returns -1 when there is no player.
     */
    @Override
    public long getVideoDuration() {
        if (mPlaybackPlayer != null) {
            return mPlaybackPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public int getSeatId() {
        return 0;
    }

    @Override
    public View getView() {
        return null;
    }

    /**
     * The progress loop interval shrinks with speed: 1000 / 2.0 = 500 ms and 1000 / 1.5 → 666 ms.
     */
    protected int getRefreshFrame(float speed) {
        return (int) (1000.0F / speed);
    }

    /**
     * Puts the player back to the user-chosen speed and logs it.
     */
    @Override
    public void resetSpeed() {
        AliyunLogManager.logger().addMainModule("BasePlaybackVideoView").addSubModule("resetSpeed")
                .addContent("重置播放倍速 : " + mPlaySpeed + "X")
                .log();
        mPlaybackPlayer.setSpeed(mPlaySpeed);
    }

    @Override
    public float getCurrentPlaySpeed() {
        return mPlaybackPlayer != null ? mPlaybackPlayer.getSpeed() : 1.0f;
    }

    /**
     * 显示或隐藏视频操作区域
     *
     * @param show
     */
    public void showController(boolean show) {
        if (mOperateAnim != null) {
            if (show) {
                mOperateAnim.showBottomView();
            } else {
                mOperateAnim.hideBoth();
            }
        }
    }

    /**
     * Same steps as the bus jump event: seconds to ms, notify listeners, redraw progress and start
     * playing if not already.
     */
    public void seekTo(int seconds) {
        if (mPlaybackPlayer != null) {
            mCurrentSeekTime = seconds * 1000;
            mPlaybackPlayer.seekTo(mCurrentSeekTime);
        }
        if (progressListener != null) {
            progressListener.onStopTrackingTouch(null);
        }
        if (chatProgressListener != null) {
            chatProgressListener.onStopTrackingTouch(null);
        }
        dealSeekProgressAndTime();
        if (mPlaybackPlayer.mPlayerState != PLAYERSTATE.PLAYING) {
            mPlaybackPlayer.play();
            if (imagStop != null) {
                imagStop.setVisibility(GONE);
            }
        }
    }


    protected PSMediaPlayerManaget psMediaPlayerManaget;  //视频预览
    /**
     * Frame size passed to configPreview for each preview.
     */
    protected int previewW;
    protected int previewH;


    /**
     * Maps a show-time second to a URL index and a second within that segment, then renders a
     * preview frame. Outside playback mode index 0 and the given second are used directly.
     */
    public void preview(float seconds) {
        if (null == psMediaPlayerManaget) {
            psMediaPlayerManaget = new PSMediaPlayerManaget();
        }
        int position = 0;

        // Example with before 600 s, mid 1800 s and after 300 s: second 700 falls in the mid range
        // and becomes 100 in item 1. Without a before part, mid maps to item 0 and after to item
        // 1. Second 0 or beyond the end gives no preview.
        if (mViewAIModel != null && mViewAIModel.isPlayback) {

            long classA = mViewAIModel.mClassBeforeDuration / 1000;//课前时长
            long classB = mViewAIModel.mClassMidDuration / 1000;//课中时长
            long classC = mViewAIModel.mClassAfterDuration / 1000;//课后时长

            long keqian = classA;
            long keZhong = classA + classB;
            long keHou = classA + classB + classC;

            //A>keqian<B>keZhong<C
            if (seconds > 0 && seconds <= keqian) {  // A
                position = 0;
            } else if (seconds > keqian && seconds <= keZhong) { // B
                seconds = seconds - classA;

                if (classA > 0) { //有课前视频
                    position = 1;
                } else {//无课前视频
                    position = 0;
                }
            } else if (seconds > keZhong && seconds <= keHou) { //C
                seconds = seconds - keZhong;

                if (classA > 0) { //有课前视频
                    position = 2;
                } else { //无课前视频
                    position = 1;
                }
            } else {  //不在区间内
                position = -1;
                seconds = 0;
            }

            // The index must exist in the current URL list, otherwise no preview is made.
            if (position != -1 && null != videoUrls) {
                if (!videoUrls.isEmpty() && position < videoUrls.size()) {
                    previewByUrl(seconds, position);
                }
            }
        } else {
            previewByUrl(seconds, 0);
        }
    }

    /**
     * Configures the preview player with the item's URL, key and IV at the preview size, then
     * seeks it to the given second.
     */
    private void previewByUrl(float seconds, int position) {
        if (null != videoUrls) {
            if (videoUrls.size() > 0) {
                PlaybackPlayerModel model = videoUrls.get(position);
                if (null != model) {
                    psMediaPlayerManaget.configPreview(
                            model.url,
                            model.encKey,
                            model.encIv,
                            previewW,
                            previewH);
                    psMediaPlayerManaget.preview(seconds);
                }
            }
        }
    }




}
