/*
 * Base playback view that wraps a video surface, an OnlineExoPlayer and overlay panels, and turns
 * touch drags into brightness, volume and seek changes. The constructor calls the subclass's
 * initView first, and then initGesture, which attaches its touch listener only if initView has set
 * mRootView. initData creates the player and the two runnables, and initListener wires the retry
 * button and the surface callbacks; surfaceChanged calls mPlayer.setDisplay without a null check,
 * so initData must run before the surface changes. While a surface exists, PlayTask re-posts
 * itself to refresh progress, and BufferErrTask fires after a 30 second timeout to show either the
 * network panel or the data error panel. release stops the player, removes the pending runnables
 * and unregisters the network receiver.
 */
package com.garrora.xol.online.playback.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.utils.TimerUtil;
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToast;
import com.garrora.xol.newclass.online.player.IPlayer;
import com.garrora.xol.newclass.online.player.OnlineExoPlayer;
import com.garrora.xol.newclass.online.player.listener.IVideoListener;
import com.garrora.xol.newclass.online.utility.NetWorkStateReceiver;
import com.garrora.xol.online.playback.common.BasePlayBackVm;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackModel;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic;
import com.garrora.xol.online.playback.common.video.BasePlaybackNonWifiView;
import com.garrora.xol.online.playback.common.video.PLAYERSTATE;
import com.garrora.xol.online.playback.common.video.anim.OperateViewTransAnimHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * Subclasses supply the layout in initView and the progress, speed, light-point and play/pause
 * behaviour through the abstract methods; this class holds the shared gesture, surface, timer and
 * error-panel logic.
 */
public abstract class BasePlayBackView extends FrameLayout {

    protected static final String TAG = "PlaybackView";
    protected IOnRefreshListener onRefreshListener;
    protected PlayTask mPlayTask;
    protected BufferErrTask mBufferErrTask;
    //音频服务
    private AudioManager audioManager;
    //拖拽方向控制，左边为亮度，右边为音量
    private final static int MODE_NONE = 0;
    private final static int MODE_VOLUME = 1;
    private final static int MODE_BRIGHTNESS = 2;
    /**
     * Selected when horizontal movement dominates the first scroll event; the drag then previews a
     * seek and commits it on finger-up.
     */
    private final static int MODE_FF_REW = 3;

    private final static int FLAG_NOTHING = 0;
    /**
     * Pixel margin by which |distanceX| must exceed |distanceY| on the first scroll event for the
     * drag to count as a seek.
     */
    private final static int OFFSET_X = 1;


    /**
     * Delay in milliseconds between PlayTask runs; getRefreshFrame derives it from a playback
     * speed.
     */
    protected int mRefreshFrame = 1000;
    protected IPlayer mPlayer;
    //当前获取的播放位置，单位毫秒
    protected long mCurrentSeekTime = 0;
    /**
     * 计时开始后已经过的秒数
     */
    protected int fistFrameLoadTime;

    /**
     * surfaceCreated reads this to decide whether to pause again after resuming, and the surface
     * callbacks never change it.
     */
    protected PLAYERSTATE mPlayerState = PLAYERSTATE.PREPARE;


    protected boolean isFirstPlay = true;
    /**
     * 是否是用户点击刷新的
     */
    protected boolean isRefresh = false;

    /**
     * Cached playback span for a full-width drag; 0 means it has not been computed yet.
     */
    private long gestureInterval;
    protected boolean switchLine = false;
    protected List<PlaybackViewModel.SpeedMode> mSpeedList;
    /**
     * Set while a seek drag is in progress, and cleared by the touch listener on ACTION_UP (which
     * commits the seek) or on ACTION_CANCEL (which drops it).
     */
    private boolean hasHorizontalScroll;
    protected boolean isInitVideo;
    protected SurfaceView mSurfaceView;
    protected SurfaceHolder mSurfaceHolder;

    protected boolean mIsPlaying = false;


    protected OperateViewTransAnimHolder mOperateViewAnim;
    protected ConstraintLayout mRootView;

    //控制器元素操作界面
    protected PlaybackViewModel mViewModel;
    /**
     * 加载动画
     */
    protected LinearLayout layoutLoading, layoutError;


    protected TimerUtil mCountDownTimer;
    /**
     * 封面处理
     */
    protected ImageView mHolderImageView;
    protected TextView tvCoverTitle;
    protected Button btnCover;
    protected ImageView imgToast;


    /**
     * 进度相关
     */
    protected View layoutProcess;
    protected TextView tvProcessTime, tvTotalTime;
    /**
     * 切换线路
     */
    protected Long currentChangeLineTime, lastChangeLineTime = 0l;
    protected boolean isAutoSwitchLine = false;

    //切换清晰度
    protected boolean isChangeDefinition = false;
    protected BasePlayBackVm playbackPresenterable;
    protected View layoutToast;
    protected ProgressBar progressBarToast;
    protected PlaybackToast mPlayBackToast;


    /**
     * Despite the name, this holds the player position in milliseconds captured at gesture down,
     * which is the base that seek drags are measured from.
     */
    private long lastDuration;
    /**
     * Target position in milliseconds computed by each seek drag step and applied when the finger
     * lifts.
     */
    protected long seekDuration;
    /**
     * Brightness and volume are captured on each down event so that every drag adjusts from the
     * value at its start, not from the last step.
     */
    private float lastBrightness;
    private int lastVolume;
    /**
     * Holds one of the MODE_ values; it is reset on every down event and fixed by the first scroll
     * event of the gesture.
     */
    private int mode = 0;
    private int maxVolume;
    private Window mWindow;
    private WindowManager.LayoutParams layoutParams;
    protected int mStartTrackProgress;
    protected boolean isPlaySuccess = true;
    /**
     * Fades the top toast out over 400 ms, then hides it and restores alpha to 1 so the next
     * showTopToast makes it fully visible again.
     */
    private Runnable hideTask = () -> layoutToast.animate().setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            layoutToast.setVisibility(View.GONE);
            layoutToast.setAlpha(1.0f);
        }
    }).setDuration(400).alpha(0.0f);
    protected NetWorkStateReceiver netReceiver;
    protected BasePlaybackNonWifiView nonWifiView;

    public BasePlayBackView(Context context) {
        this(context, null);

    }

    public BasePlayBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initGesture, because initGesture reads mRootView and skips the
     * touch listener when it is null.
     */
    public BasePlayBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        //初始化控制器view
        initView();
        initGesture();
    }

    private void initGesture() {
        // The context is cast to Activity, so this view must be created with an Activity context
        // or construction throws ClassCastException.
        mWindow = ((Activity) getContext()).getWindow();
        layoutParams = mWindow.getAttributes();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Volume steps range from 0 to this maximum for the music stream; onGestureVolume scales
        // drags against it.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // A new gesture starts undecided, so the first scroll event chooses the mode
                // again.
                mode = 0;

                onGestureDown();
                return true;
            }


            @Override
            public boolean onDoubleTap(MotionEvent e) {

                BasePlayBackView.this.onDoubleTap();
                return true;
            }


            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                onSingleTap();
                return true;
            }


            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The first scroll event only picks the mode and changes nothing; the later events
                // of the same gesture apply the change.
                switch (mode) {
                    case MODE_NONE:
                        // Example: distanceX -5 and distanceY 2 give 5 - 2 = 3 > 1, so the drag
                        // becomes a seek; otherwise the side of the screen where it started
                        // decides.
                        if (Math.abs(distanceX) - Math.abs(distanceY) > OFFSET_X) {
                            mode = MODE_FF_REW;
                        } else {
                            if (e1.getX() < mRootView.getWidth() / 2f) {
                                mode = MODE_BRIGHTNESS;
                            } else {
                                mode = MODE_VOLUME;
                            }
                        }
                        break;

                    case MODE_BRIGHTNESS:
                        // e1 is the down event, so the value is cumulative from the gesture start
                        // and is positive when dragging up; dragging up by half the height gives
                        // 0.5.
                        float progress = (e1.getY() - e2.getY()) / mRootView.getHeight();

                        onGestureBrightness(progress);
                        break;

                    case MODE_VOLUME:
                        progress = (e1.getY() - e2.getY()) / mRootView.getHeight();
                        onGestureVolume(progress);
                        break;

                    case MODE_FF_REW:
                        // Dragging right across the full width gives 1.0, and dragging left gives
                        // a negative value.
                        progress = (e2.getX() - e1.getX()) / mRootView.getWidth();
                        onGestureHorizontal(progress);
                        hasHorizontalScroll = true;
                        break;
                }

                return true;
            }

        };

        final GestureDetector gestureDetector = new GestureDetector(getContext(), listener);
        // 关闭长按识别
        gestureDetector.setIsLongpressEnabled(false);

        if (mRootView != null) {
            mRootView.setOnTouchListener((v, event) -> {
                // The seek is applied only when the finger lifts, so intermediate drag positions
                // only update the preview label.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (hasHorizontalScroll) {
                        onGestureHorizontalEnded();
                        hasHorizontalScroll = false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL && hasHorizontalScroll) {
                    layoutProcess.setVisibility(GONE);
                    hasHorizontalScroll = false;
                }
                // Every event goes to the detector, and returning true consumes the event so the
                // root view keeps receiving the rest of the gesture.
                gestureDetector.onTouchEvent(event);
                return true;
            });
        }
    }

    public SurfaceHolder getSurfaceHolder() {

        return mSurfaceHolder;
    }

    public void setSurfaceView(SurfaceHolder surfaceHolder) {

    }

    public void setTextureView(TextureView textureView) {

    }

    /**
     * UI初始化
     */
    protected abstract void initView();

    protected void onDoubleTap() {

    }

    protected void onSingleTap() {


    }


    /**
     * Captures the start values for the gesture; position and total time are read only when the
     * player reports a positive duration, otherwise lastDuration keeps its previous value.
     */
    protected void onGestureDown() {
        if (mPlayer != null && mPlayer.getDuration() > 0) {
            tvTotalTime.setText(String.format("/%s", dealTime(mPlayer.getDuration())));
            lastDuration = mPlayer.getCurrentPosition();
        }
        lastBrightness = layoutParams.screenBrightness;
        // A window brightness of -1 means the window follows the system setting, so the system
        // value (0–255, default 255) is read and scaled to 0–1.
        if (lastBrightness == -1) {
            lastBrightness = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
            if (lastBrightness > 1)
                lastBrightness = 1f;
        }
        lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    protected void onGestureHorizontal(float percent) {
        // Example: lastDuration 60000, duration 3000000, so the interval is 1000000; percent 0.1
        // gives 160000, clamped to the range 0 to duration.
        seekDuration = (long) (lastDuration + percent * getGestureInterval());
        if (seekDuration > mPlayer.getDuration()) {
            seekDuration = mPlayer.getDuration();
        } else if (seekDuration < 0) {
            seekDuration = 0;
        }
        tvProcessTime.setText(dealTime(seekDuration));
        layoutProcess.setVisibility(VISIBLE);
    }

    /**
     * Commits the drag: it hides the preview, seeks, and records the from/to times and the
     * distance in whole seconds, e.g. 60000 to 160000 gives "100".
     */
    protected void onGestureHorizontalEnded() {

        layoutProcess.setVisibility(GONE);

        mCurrentSeekTime = seekDuration;
        mPlayer.seekTo(mCurrentSeekTime);
        ///拖动
        PlaybackTrackLogic.trackPlayProgress("2",
                dealTime(lastDuration),
                dealTime(mCurrentSeekTime),
                String.valueOf((int) Math.abs((mCurrentSeekTime - lastDuration) / 1000)));
        dealSeekProgressAndTime();
    }

    protected void onGestureBrightness(float percent) {

        // Example: start 0.4 and an upward drag of 0.3 of the height give 0.7, which is written to
        // the window and shown as 70 on the toast bar.
        float target = lastBrightness + percent;
        if (target > 1f) {
            target = 1f;
        } else if (target < 0f) {
            target = 0f;
        }
        layoutParams.screenBrightness = target;
        mWindow.setAttributes(layoutParams);
        progressBarToast.setProgress((int) (target * 100));
        showTopToast();
        PlaybackTrackLogic.trackLight();
    }

    protected void onGestureVolume(float percent) {
        // Example: maxVolume 15, lastVolume 5 and percent 0.2 give 5 + 3 = 8, clamped to 0–15; the
        // toast bar shows 8/15*100 = 53.
        int target = (int) (lastVolume + maxVolume * percent);
        if (target > maxVolume) {
            target = maxVolume;
        } else if (target < 0) {
            target = 0;
        }
        // Flags of 0 set the volume without showing the system volume panel; the toast bar serves
        // as the indicator.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, target, FLAG_NOTHING);
        progressBarToast.setProgress((int) (target * 1f / maxVolume * 100));
        showTopToast();
        PlaybackTrackLogic.trackVolume();
    }


    /**
     * 整屏宽度滑动对应的进度时长
     */
    private long getGestureInterval() {
        if (gestureInterval == 0) {
            gestureInterval = mPlayer.getDuration() / 3;
        }
        return gestureInterval;
    }

    /**
     * Each call cancels the pending hide and schedules it again 400 ms later, so the toast stays
     * up for as long as the drag keeps updating it.
     */
    private void showTopToast() {
        layoutToast.setVisibility(View.VISIBLE);
        getHandler().removeCallbacks(hideTask);
        getHandler().postDelayed(hideTask, 400);
    }


    /**
     * 初始化数据。
     */
    public void initData(Context context) {
        // Creates the player and both runnables; addTask, the buffer-error methods and the surface
        // callbacks rely on these fields, so this runs before them. Video size changes are
        // forwarded to the subclass's changeVideoSize.
        mPlayer = new OnlineExoPlayer(context);
        mPlayTask = new PlayTask();
        mBufferErrTask = new BufferErrTask();
        mPlayer.addVideoListener(new IVideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                changeVideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        });
    }

    /**
     * 刷新回调
     */
    public interface IOnRefreshListener {
        void refresh();
    }

    /**
     * activity 页面回调方法
     */
    public interface IPlaybackViewCallBack {
        void changeEyesProtect(boolean isSelected);

        void onActivityExit();
    }

    /**
     * Requires initView to have set btnCover and mSurfaceView, and initData to have created
     * mPlayer before the surface changes.
     */
    public void initListener() {


        // Retry hides the error panel; loading and the refresh call happen only when a listener is
        // set, but isRefresh is marked in either case.
        btnCover.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            LogUtil.d("重新加载");
            layoutError.setVisibility(GONE);
            if (onRefreshListener != null) {
                //显示刷新
                showLoading(true);
                PlaybackTrackLogic.trackPlayErrorRetry();
                onRefreshListener.refresh();
            }
            isRefresh = true;
        });

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Only when at least one video URL exists does it resume the player and start the
                // progress task, then pause again unless the stored state is PLAYING.
                mSurfaceHolder = holder;
                if (mPlayer != null && mViewModel != null && mViewModel.mVideos != null && mViewModel.mVideos.size() > 0) {
                    mPlayer.play();
                    addTask();
                    if (mPlayerState != PLAYERSTATE.PLAYING) {
                        mPlayer.pause();
                    }
                }
                Log.d(TAG, "surfaceCreated mPlayerState " + mPlayerState);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mSurfaceHolder = holder;
                // The display is set again on every surface change, because the holder passed in
                // is the one currently valid.
                mPlayer.setDisplay(holder);
                Log.d(TAG, "surfaceChanged mPlayerState " + mPlayerState);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clears the holder, pauses and stops progress polling; mPlayerState is left
                // unchanged so that surfaceCreated can restore it later.
                mSurfaceHolder = null;
                if (mPlayer != null) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                    removeTask();
                }
                Log.d(TAG, "surfaceDestroyed mPlayerState " + mPlayerState);

            }
        });
    }


    /**
     * 视频大小改变
     */
    public abstract void changeVideoSize(float width, float height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    public abstract void showToast(String text);



    /**
     * Example: with duration 120000, a seek time of 130000 becomes 119950, and a seek time of 0
     * becomes 1.
     */
    protected void checkSeekTime() {
        //seek操作
        if (mCurrentSeekTime > mPlayer.getDuration()) {
            //刚好走到结束位置，这里将需要seek的位置提前
            mCurrentSeekTime = mPlayer.getDuration() - 50;
        } else if (mCurrentSeekTime == 0) {
            //seek的进度为0时，重置该值
            mCurrentSeekTime = 1;
        }
    }

    /**
     * 设置控件配置
     */
    public abstract void setViewModel(PlaybackViewModel viewModel);

    /**
     * 设置上课交互点
     */
    public void setSectionRect(List<PlayBackInteractionTimesModel> list, PlaybackModel playbackModel) {
    }

    public abstract void setSpeedMode(List<PlaybackViewModel.SpeedMode> mList);

    public abstract void dealSeekProgressAndTime();

    /**
     * Marks are placed as fractions of the duration: with before 300000, mid 1200000 and duration
     * 3000000 they fall at 0.1 and 0.5.
     */
    protected void setClassLight() {
        //课前交互
        showLightPoint(1.0f * mViewModel.mClassBeforeDuration / mPlayer.getDuration());

        //课后交互
        showLightPoint(1.0f * (mViewModel.mClassMidDuration + mViewModel.mClassBeforeDuration) / mPlayer.getDuration());
    }


    /**
     * 显示光点
     */
    public abstract void showLightPoint(float percent);

    /**
     * Re-posts itself every mRefreshFrame ms until removeTask or release removes it from the
     * handler.
     */
    public class PlayTask implements Runnable {
        @Override
        public void run() {
            dealSeekProgressAndTime();
            //更新进度条
            postDelayed(this, mRefreshFrame);
        }
    }

    /**
     * Examples: 999 ms gives "00:00"; 90000 gives "01:30"; 5400000 (90 min) gives "01:30:00";
     * 3600000 (60 min) stays "60:00", because hours are added only above 60 minutes.
     */
    protected String dealTime(long time) {
        StringBuilder timeBuilder = new StringBuilder();
        int playSec = (int) (time / 1000);
        if (playSec < 1) {
            return "00:00";
        }
        int min = playSec / 60;
        int sec = playSec % 60;


        //大于60分钟
        if (min > 60) {
            int hour = min / 60;
            if (hour < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(hour);
            timeBuilder.append(":");
            min = min % 60;
        }

        // 小于10分钟，添加0
        if (min < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(min);
        timeBuilder.append(":");
        // 小于10秒，添加0
        if (sec < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(sec);
        return timeBuilder.toString();
    }

    /**
     * Showing the loading panel also hides the error panel; hiding it leaves the error panel as it
     * is.
     */
    protected void showLoading(boolean isShow) {
        if (isShow) {
            layoutLoading.setVisibility(VISIBLE);
            layoutError.setVisibility(GONE);
        } else {
            layoutLoading.setVisibility(GONE);
        }
    }

    /**
     * Example: speed 2.0 gives 500 ms, so progress refreshes twice as often as at 1.0.
     */
    protected int getRefreshFrame(float v) {
        return (int) (1000 / v);
    }

    /**
     * Setting netReceiver to null afterwards stops a second release from unregistering it again.
     */
    public void release() {

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }

        if (getHandler() != null) {
            // Clears this view's pending runnables: PlayTask, BufferErrTask and the toast hide.
            getHandler().removeCallbacks(mPlayTask);
            getHandler().removeCallbacks(mBufferErrTask);
            getHandler().removeCallbacks(hideTask);
        }
        if (netReceiver != null) {
            getContext().unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    public void showDataErr() {
        showError();
    }

    public void showNetErr() {
        showNetError();
    }

    /**
     * If the error panel is already visible nothing changes, so whichever error appears first
     * stays shown until retry hides it.
     */
    protected void showNetError() {
        if (layoutError.getVisibility() == VISIBLE) {
            return;
        }
        layoutLoading.setVisibility(GONE);
        layoutError.setVisibility(VISIBLE);
        tvCoverTitle.setVisibility(View.VISIBLE);
        btnCover.setVisibility(View.VISIBLE);
        tvCoverTitle.setText(R.string.online_business_playback_net_error);
        mHolderImageView.setImageResource(R.drawable.online_xolsc_pad_playback_video_net_error);
        btnCover.setText(getContext().getString(R.string.online_business_video_reset_load));
    }

    /**
     * Because of the early return, the error-panel event is tracked only once per time the panel
     * is shown.
     */
    protected void showError() {
        if (layoutError.getVisibility() == VISIBLE) {
            return;
        }
        layoutLoading.setVisibility(GONE);
        layoutError.setVisibility(VISIBLE);
        btnCover.setVisibility(View.VISIBLE);
        tvCoverTitle.setVisibility(View.VISIBLE);
        tvCoverTitle.setText(getContext().getString(R.string.online_business_video_data_error));
        mHolderImageView.setImageResource(R.drawable.online_xolsc_pad_playback_video_empty);
        btnCover.setText(getContext().getString(R.string.online_business_video_reset_obtain));
        PlaybackTrackLogic.trackShowErrorPanel();
    }

    /**
     * Decides when it fires, not when it is scheduled, whether the timeout is caused by the
     * network or by the data.
     */
    public class BufferErrTask implements Runnable {

        @Override
        public void run() {
            if (!NetworkUtil.isNetAvailable(OnlineApplication.APPLICATION)) {
                LogUtil.i(TAG, "====onPlayError--网络不可可用============");
                showNetErr();
            } else {
                LogUtil.i(TAG, "====onPlayError--网络可用============");
                showError();
            }
        }
    }

    public void setOnRefreshListener(IOnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Returns whole seconds of the last seek or drag target, not the player's live position.
     */
    public int getCurrentPlayTime() {
        return (int) (mCurrentSeekTime / 1000);
    }

    /**
     * Each call restarts the 30 second timeout; nothing is scheduled while the view has no
     * handler, i.e. when it is not attached.
     */
    public void addBuffErrTask() {

        if (getHandler() != null) {
            getHandler().removeCallbacks(mBufferErrTask);
            getHandler().postDelayed(mBufferErrTask, 1000 * 30);
        }
    }

    public void removeBuffErrTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mBufferErrTask);
        }
    }

    /**
     * Removing before posting keeps only one PlayTask chain running, even if addTask is called
     * repeatedly.
     */
    public void addTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mPlayTask);
            getHandler().postDelayed(mPlayTask, 0);
        }
    }

    public void removeTask() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(mPlayTask);
        }
    }

    /**
     * Registers the connectivity receiver only once; release unregisters it and clears the field.
     */
    protected void initNetListener() {
        LogUtil.i("PlaybackPhoneActivity", "initNetListener=-----------");
        if (netReceiver == null) {
            netReceiver = new NetWorkStateReceiver() {

                @Override
                public void netStatus(int status) {
                    super.netStatus(status);
                    LogUtil.i("PlaybackPhoneActivity", status + "=-----------");
                    // Only status 11 is handled here; on the first occurrence for this live id
                    // (the stored flag defaults to true), playback is paused if it is running and
                    // the panel is shown, otherwise only a toast appears.
                    if (status == 11) {
                        String key = "PLAY_BACK_MOBILE_FIST_TIP_" + AppGlobal.getInstance().getmLiveInfo().liveId;
                        boolean firstTip = SpUtil.getInstance(OnlineApplication.APPLICATION).getBooleanValue(key, true);
                        if (firstTip) {//显示无wifi提示
                            if (mPlayer != null && mPlayer.isPlaying()) {
                                dealPlay(false);
                            }
                            nonWifiView.showNonWifiView();
                            PlaybackTrackLogic.trackDataFlowPanel();
                        } else {
                            showToast(getResources().getString(R.string.online_business_playback_mobile_tips));
                        }
                    }

                }

            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(netReceiver, intentFilter);
        }
    }

    protected IPlaybackViewCallBack mPlaybackViewCallBack;

    public void setPlaybackViewCallBack(IPlaybackViewCallBack callBack) {
        this.mPlaybackViewCallBack = callBack;
    }

    public void setPlaybackPresenterable(BasePlayBackVm mPlaybackPresenterable) {
        this.playbackPresenterable = mPlaybackPresenterable;
    }

    /**
     * 开始计时
     *
     * @param time 计时秒数
     */
    public void startCount(final int time) {
        // Any running timer is cancelled first, so only one countdown exists at a time.
        cancelCount();
        mCountDownTimer = new TimerUtil(time * 1000, 1000);
        mCountDownTimer.setCountDownTimerListener(new TimerUtil.CountDownTimerListener() {
            @Override
            public void startCount(long millisUntilFinished) {
                // Example: time 10 and millisUntilFinished 7000 give 10 - 7 = 3 elapsed seconds.
                fistFrameLoadTime = (int) (time - millisUntilFinished / 1000);
            }

            @Override
            public void finishCount() {
                dealCountFinish();
            }
        });
        mCountDownTimer.start();
    }

    public void cancelCount() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public abstract void dealCountFinish();

    public abstract void dealPlay(boolean fromUser);


    public void disMissCloseTips() {
    }


    public void showStartInteract() {

    }

    public void dealSeekProgressAndTime(PlayBackInteractionTimesModel mCurrentClassModelData, String type) {
    }

    /**
     * Maps indexes 0–3 to 1–4; any other index returns 0.
     */
    public int getSpeedValue(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
        }
        return 0;
    }

    /**
     * Index 0 selects the 720 line list with type 0, and any other index selects the 360 list with
     * type 1; the line count is the smaller of the URL count and the number of names in LINES.
     */
    public void getDefinitionViewModel(int currentSelectDefinition) {
        if (currentSelectDefinition == 0) {
            mViewModel.definitions.definitionType = 0;
            mViewModel.mVideos = mViewModel.definitions.line720;
        } else {
            mViewModel.definitions.definitionType = 1;
            mViewModel.mVideos = mViewModel.definitions.line360;
        }
        int lineNum = mViewModel.mVideos.size() < PlaybackViewModel.LINES.length ?
                mViewModel.mVideos.size() : PlaybackViewModel.LINES.length;

        // The list is rebuilt from scratch so that switching definition does not append to the old
        // lines; the first line is marked selected, e.g. five URLs and three names give three
        // lines.
        mViewModel.mRealLines.clear();
        for (int i = 0; i < lineNum; i++) {
            PlaybackLineViewModel detailLineModel = new PlaybackLineViewModel();
            detailLineModel.lineUrl = mViewModel.mVideos.get(i);
            detailLineModel.lineName = PlaybackViewModel.LINES[i];
            if (i == 0) {
                detailLineModel.isSelected = true;
            }
            mViewModel.mRealLines.add(detailLineModel);
        }
    }
}
