/*
 * Plays one video URL with the platform MediaPlayer, drawing into a TextureView surface, under a
 * control overlay of play/pause, seek bar, time labels, fullscreen and back buttons. Preparation
 * starts only when both a URL and a surface exist: setVideoUrl and onSurfaceTextureAvailable each
 * call prepareMediaPlayer once the other half is present. The async onPrepared callback then marks
 * the player ready, applies any pending seek and may start playback. Shared flags such as
 * isPrepared, isPlaying, the pending seek position and the rendering markers are read by the
 * public methods and by three main-thread runnables for progress ticks, the rendering timeout and
 * control auto-hide. When the surface is destroyed, the position and play state are saved and the
 * player is released, so a new surface can restore them.
 */
package com.evrirex.jiuzhang.modules.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrirex.ubiqask.sdk.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 硬件播放器视频播放控件
 * 使用MediaPlayer + TextureView实现硬件解码
 */
public class HardwareVideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener, IVideoPlayerView {

    private static final String TAG = "HardwareVideoPlayerView";

    private TextureView mTextureView;
    private MediaPlayer mMediaPlayer;
    /**
     * Wraps the TextureView's SurfaceTexture; it is created in onSurfaceTextureAvailable and
     * released on surface destruction or destroy(). prepareMediaPlayer refuses to run while it is
     * null.
     */
    private Surface mSurface;

    private String mVideoUrl;
    private String mTitle;
    /**
     * True from onPrepared until releaseMediaPlayer; query and control methods check it before
     * touching mMediaPlayer, because MediaPlayer calls made before preparation throw
     * IllegalStateException.
     */
    private boolean isPrepared = false;
    /**
     * True between a successful start() and the next pause, completion or release; it gates the
     * progress ticker, the auto-hide timer and the play/pause icon.
     */
    private boolean isPlaying = false;
    private boolean mAutoPlayOnPrepared = true; // 默认准备好后自动播放
    /**
     * -1 means no pending seek; onPrepared applies any value of 0 or more and then resets it to
     * -1.
     */
    private int mPendingSeekPosition = -1; // 待处理的seek位置，用于Surface/MediaPlayer未准备好时保存
    private OnSeekCompleteListener mSeekCompleteListener; // Seek完成监听器
    private boolean mWasPlayingBeforeDestroy = false; // 销毁前是否正在播放，用于恢复播放状态
    private int mVideoWidth = 0; // 视频宽度，用于计算等比例尺寸
    private int mVideoHeight = 0; // 视频高度，用于计算等比例尺寸
    private boolean mVideoRenderingStarted = false; // 标记视频是否已开始渲染，用于检测渲染失败
    /**
     * Both flags are reset only when a new URL replaces a non-empty one, so the five-second
     * rendering check runs at most once per loaded URL.
     */
    private boolean mRenderingCheckFired = false; // 标记渲染检测定时器是否已触发，确保只触发一次
    private static final long RENDERING_CHECK_DELAY_MS = 5000; // 渲染检测延迟时间（毫秒）

    // UI组件
    private TextView mTitleTv;
    private ImageView mPlayPauseIv;
    private SeekBar mSeekBar;
    private TextView mCurrentTimeTv;
    private TextView mTotalTimeTv;
    private ImageView mFullscreenIv;
    private ProgressBar mLoadingPb;
    private View mControlLayout;
    private View mTitleLayout;

    private OnVideoPlayerListener mListener;
    /**
     * Bound to the main looper so all three runnables touch views on the UI thread;
     * releaseMediaPlayer removes every callback posted here.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second while prepared and playing. It turns the position into a whole-number
     * percent for the seek bar and a float percent for the listener, e.g. 45,000 ms of 180,000
     * gives 25. It re-posts itself only while that condition holds, so pause or release ends the
     * loop.
     */
    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && isPrepared && isPlaying) {
                int position = mMediaPlayer.getCurrentPosition();
                int duration = mMediaPlayer.getDuration();

                if (duration > 0) {
                    // The long multiply keeps position*100 from overflowing int for positions
                    // above about 21,474 seconds.
                    int progress = (int) ((position * 100L) / duration);
                    mSeekBar.setProgress(progress);
                    mCurrentTimeTv.setText(formatTime(position));

                    // 计算0-100范围的进度
                    float currentProgress = (position * 100.0f) / duration;
                    if (mListener != null) {
                        mListener.onProgressChanged(currentProgress, position, duration);
                    }
                }

                mHandler.postDelayed(this, 1000);
            }
        }
    };

    // 渲染检测定时器，延迟5秒检测视频是否已开始渲染
    private Runnable mRenderingCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // 防止重复触发
            if (mRenderingCheckFired) {
                return;
            }
            // Set before the conditions are tested, so a run that finds nothing wrong still counts
            // as the single check; play() schedules no other until setVideoUrl clears it.
            mRenderingCheckFired = true;
            
            // 隐藏可能存在的loading状态
            mLoadingPb.setVisibility(View.GONE);
            
            if (isPlaying && !mVideoRenderingStarted && mVideoWidth > 0 && mVideoHeight > 0) {
                Log.w(TAG, "视频渲染检测超时：播放已开始但未收到渲染帧，可能设备不支持该分辨率 (" 
                        + mVideoWidth + "x" + mVideoHeight + ")");
                
                // 通知监听器视频渲染失败
                if (mListener != null) {
                    mListener.onVideoRenderingFailed(mVideoWidth, mVideoHeight);
                }
            }
        }
    };

    // 自动隐藏控制栏定时器
    private Runnable mAutoHideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Hides the bars only if the video is still playing when the timer fires; a paused
            // video keeps its controls.
            if (isPlaying) {
                mControlLayout.setVisibility(View.GONE);
                mTitleLayout.setVisibility(View.GONE);
            }
        }
    };

    // 是否已跳转外部播放器
    private boolean mExternalPlayerLaunched = false;
    
    // 视频总时长（微秒）
    private long mDurationUs = 0;

    public HardwareVideoPlayerView(Context context) {
        this(context, null);
    }

    public HardwareVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and listener wiring happen once per
     * instance.
     */
    public HardwareVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this view (third argument true) makes the inflated children reachable
        // through the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.qa_video_player_view, this, true);

        mTextureView = findViewById(R.id.texture_view);
        mTitleTv = findViewById(R.id.tv_title);
        mPlayPauseIv = findViewById(R.id.iv_play_pause);
        mSeekBar = findViewById(R.id.seek_bar);
        mCurrentTimeTv = findViewById(R.id.tv_current_time);
        mTotalTimeTv = findViewById(R.id.tv_total_time);
        mFullscreenIv = findViewById(R.id.iv_fullscreen);
        mLoadingPb = findViewById(R.id.pb_loading);
        mControlLayout = findViewById(R.id.ll_control);
        mTitleLayout = findViewById(R.id.rl_title_bar);

        // With this listener set, onSurfaceTextureAvailable can start preparation once the
        // TextureView has a surface.
        mTextureView.setSurfaceTextureListener(this);

        // 设置播放/暂停按钮点击事件
        mPlayPauseIv.setOnClickListener(v -> {
            if (isPlaying) {
                pause();
            } else {
                play();
            }
        });

        // 设置SeekBar监听
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the setProgress calls made by the ticker and by seekTo,
                // which would otherwise trigger further seeks.
                if (fromUser && mMediaPlayer != null && isPrepared) {
                    int duration = mMediaPlayer.getDuration();
                    // Converts the percent back to milliseconds using long math, e.g. 40 on a
                    // 150,000 ms video gives 60,000 ms.
                    int position = (int) (progress * (long) duration / 100L);
                    mMediaPlayer.seekTo(position);
                    mCurrentTimeTv.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during the drag stops the ticker from overwriting the thumb; on release
                // play() resumes playback, even if the video was paused before the drag.
                pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                play();
            }
        });

        // 设置全屏按钮点击事件
        mFullscreenIv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onFullscreenClick();
            }
        });

        // 设置返回按钮点击事件
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBackClick();
            }
        });

        // 点击视频区域显示/隐藏控制条
        mTextureView.setOnClickListener(v -> toggleControls());
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        Log.d(TAG, "setVideoUrl: " + videoUrl);
        if (!TextUtils.isEmpty(mVideoUrl)) {
            mVideoRenderingStarted = false;
            mRenderingCheckFired = false;
            mVideoWidth = 0;
            mVideoHeight = 0;
            mPendingSeekPosition = -1;
        }
        mVideoUrl = videoUrl;
        if (mSurface != null) {
            Log.d(TAG, "Surface已就绪，开始准备MediaPlayer");
            // prepareMediaPlayer releases any current player first, so switching URLs drops the
            // old playback.
            prepareMediaPlayer();
        } else {
            Log.d(TAG, "Surface未就绪，等待Surface可用");
        }
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    @Override
    public void play() {
        Log.d(TAG, "play调用: mMediaPlayer=" + (mMediaPlayer != null) + ", isPrepared=" + isPrepared + ", isPlaying=" + isPlaying);
        if (mMediaPlayer != null && isPrepared && !isPlaying) {
            try {
                mMediaPlayer.start();
                isPlaying = true;
                mPlayPauseIv.setImageResource(R.drawable.qa_ic_video_pause);
                // post gives an immediate first tick; the runnable then repeats every second.
                mHandler.post(mProgressRunnable);
                Log.d(TAG, "播放开始成功");
                
                // 启动视频渲染检测定时器，仅在视频渲染未开始且检测未触发时启动
                if (!mVideoRenderingStarted && !mRenderingCheckFired) {
                    // Removing before posting keeps a single pending check when play() is called
                    // several times within the five seconds.
                    mHandler.removeCallbacks(mRenderingCheckRunnable);
                    mHandler.postDelayed(mRenderingCheckRunnable, RENDERING_CHECK_DELAY_MS);
                    Log.d(TAG, "已启动视频渲染超时检测，" + RENDERING_CHECK_DELAY_MS + "ms 后检查");
                }

                // 启动自动隐藏控制栏定时器
                if (mControlLayout.getVisibility() == View.VISIBLE) {
                    scheduleAutoHideControls();
                }

                if (mListener != null) {
                    mListener.onPlay();
                }
            } catch (IllegalStateException e) {
                // start() is the first call in the block, so when it throws, no icon, timer or
                // listener change has happened yet.
                Log.e(TAG, "播放失败: IllegalStateException", e);
                isPlaying = false;
            }
        } else {
            Log.w(TAG, "播放失败: 条件不满足 - mMediaPlayer=" + (mMediaPlayer != null) + ", isPrepared=" + isPrepared + ", isPlaying=" + isPlaying);
        }
    }

    @Override
    public void pause() {
        // Does nothing unless playing. Stopping both timers freezes the time labels and keeps the
        // bars visible while paused.
        if (mMediaPlayer != null && isPlaying) {
            mMediaPlayer.pause();
            isPlaying = false;
            mPlayPauseIv.setImageResource(R.drawable.qa_ic_video_play);
            mHandler.removeCallbacks(mProgressRunnable);
            mHandler.removeCallbacks(mAutoHideControlsRunnable);

            if (mListener != null) {
                mListener.onPause();
            }
        }
    }

    @Override
    public void destroy() {
        // Releases the player and the Surface but keeps the TextureView listener, so a later
        // onSurfaceTextureAvailable with a URL still set prepares a fresh player.
        releaseMediaPlayer();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public int getDuration() {
        // Returns 0 instead of querying an unprepared player.
        if (mMediaPlayer != null && isPrepared) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (mMediaPlayer != null && isPrepared) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public float getCurrentProgress() {
        // Float percent, e.g. 30,000 ms of 120,000 gives 25.0; it returns 0 when unprepared or
        // when the duration is not positive.
        if (mMediaPlayer != null && isPrepared) {
            int duration = mMediaPlayer.getDuration();
            if (duration > 0) {
                float progress = (mMediaPlayer.getCurrentPosition() * 100.0f) / duration;
                return progress;
            }
        }
        return 0;
    }

    @Override
    public void seekTo(int milliseconds) {
        seekTo(milliseconds, null);
    }

    @Override
    public void seekTo(int milliseconds, OnSeekCompleteListener listener) {
        Log.d(TAG, "seekTo调用: position=" + milliseconds + ", isPrepared=" + isPrepared);
        if (mMediaPlayer != null && isPrepared) {
            // 验证seek位置有效性
            int duration = mMediaPlayer.getDuration();
            // With duration 60,000, a request of 75,000 becomes 60,000 and -500 becomes 0; when
            // the duration is not positive, only the lower bound applies.
            if (milliseconds < 0) {
                milliseconds = 0;
            } else if (duration > 0 && milliseconds > duration) {
                milliseconds = duration;
            }
            
            // 保存seek完成监听器
            mSeekCompleteListener = listener;
            
            Log.d(TAG, "执行seekTo: position=" + milliseconds + ", duration=" + duration);
            mMediaPlayer.seekTo(milliseconds);
            // 立即更新UI显示，提供即时反馈
            if (duration > 0) {
                int progress = (int) ((long) milliseconds * 100 / duration);
                mSeekBar.setProgress(progress);
                mCurrentTimeTv.setText(formatTime(milliseconds));
            }
        } else {
            Log.w(TAG, "seekTo失败: mMediaPlayer=" + (mMediaPlayer != null) + ", isPrepared=" + isPrepared);
            // Surface或MediaPlayer未准备好时，保存待处理的seek位置
            mPendingSeekPosition = milliseconds;
            Log.d(TAG, "已记录待处理的seek请求: position=" + milliseconds);
            // MediaPlayer未准备好时直接回调seek完成
            if (listener != null) {
                Log.d(TAG, "MediaPlayer未准备好，直接调用seek完成回调");
                listener.onSeekComplete();
            }
        }
    }

    @Override
    public void setOnVideoPlayerListener(OnVideoPlayerListener listener) {
        // Holds a single listener; a second call replaces the first.
        mListener = listener;
    }

    @Override
    public void showControls() {
        // The three-second hide timer starts only while playing.
        mControlLayout.setVisibility(View.VISIBLE);
        mTitleLayout.setVisibility(View.VISIBLE);
        if (isPlaying) {
            scheduleAutoHideControls();
        }
    }

    @Override
    public void hideControls() {
        mControlLayout.setVisibility(View.GONE);
        mTitleLayout.setVisibility(View.GONE);
    }

    /**
     * 准备MediaPlayer
     * 
     * <p>创建MediaPlayer实例并配置数据源、监听器等，然后异步准备播放。
     * 此方法包含详细的日志记录，用于调试视频加载和播放问题。</p>
     */
    private void prepareMediaPlayer() {
        Log.d(TAG, "prepareMediaPlayer开始, videoUrl=" + mVideoUrl + ", surface=" + (mSurface != null));
        // Callers each check one of the two preconditions; these guards cover the other, e.g.
        // setVideoUrl with an empty URL while a surface exists.
        if (TextUtils.isEmpty(mVideoUrl)) {
            Log.e(TAG, "prepareMediaPlayer失败: videoUrl为空");
            return;
        }
        if (mSurface == null) {
            Log.e(TAG, "prepareMediaPlayer失败: Surface为空");
            return;
        }

        mLoadingPb.setVisibility(View.VISIBLE);

        try {
            // 释放旧的MediaPlayer
            Log.d(TAG, "释放旧的MediaPlayer");
            // Only one player draws to the surface at a time; the release also resets isPrepared
            // and isPlaying for the new load.
            releaseMediaPlayer();

            // 创建新的MediaPlayer
            Log.d(TAG, "创建新的MediaPlayer");
            mMediaPlayer = new MediaPlayer();
            Log.d(TAG, "设置Surface");
            // The surface is attached before prepareAsync so decoded frames go to the TextureView.
            mMediaPlayer.setSurface(mSurface);

            // 设置HTTP头
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.120 Mobile Safari/537.36");
            headers.put("Referer", "https://video-cdn.example/");
            Log.d(TAG, "设置HTTP头: " + headers);

            // 解析URI
            Uri uri = Uri.parse(mVideoUrl);
            Log.d(TAG, "解析URI: " + uri);

            // 设置数据源
            Log.d(TAG, "设置数据源, context=" + getContext());
            // This Context/Uri/headers overload handles network and local URIs; it can throw
            // IOException, IllegalArgumentException or SecurityException, each caught below.
            mMediaPlayer.setDataSource(getContext(), uri, headers);
            Log.d(TAG, "数据源设置成功");
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Log.d(TAG, "音频流类型设置成功");

            // 设置视频尺寸变化监听器，用于检测分辨率
            mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                Log.d(TAG, "onVideoSizeChanged: width=" + width + ", height=" + height);
                if (width > 0 && height > 0) {
                    mVideoWidth = width;
                    mVideoHeight = height;
                    // 调整视频尺寸以保持等比例
                    adjustVideoSize();
                }
            });

            // 设置监听器
            mMediaPlayer.setOnPreparedListener(mp -> {
                Log.d(TAG, "onPrepared回调: duration=" + mp.getDuration());
                
                // 获取视频分辨率并记录日志
                int width = mp.getVideoWidth();
                int height = mp.getVideoHeight();
                Log.d(TAG, "视频尺寸: width=" + width + ", height=" + height);
                if (width > 0 && height > 0) {
                    mVideoWidth = width;
                    mVideoHeight = height;
                    // 调整视频尺寸以保持等比例
                    adjustVideoSize();
                }
                
                isPrepared = true;
                mSeekBar.setProgress(0);
                int duration = mp.getDuration();
                // 保存视频总时长（毫秒转微秒）
                mDurationUs = duration * 1000L;
                mTotalTimeTv.setText("/" + formatTime(duration));

                if (mListener != null) {
                    mListener.onPrepared(duration);
                }

                // 如果有待处理的 seek 请求，执行它
                if (mPendingSeekPosition >= 0) {
                    Log.d(TAG, "执行之前记录的seek请求: position=" + mPendingSeekPosition);
                    mp.seekTo(mPendingSeekPosition);
                    mPendingSeekPosition = -1;
                }

                // 如果启用了自动播放或者是恢复播放状态，则自动开始播放
                if (mAutoPlayOnPrepared || mWasPlayingBeforeDestroy) {
                    // Cleared so the saved play state triggers playback only once, even when
                    // auto-play is off.
                    mWasPlayingBeforeDestroy = false;
                    play();
                }
            });

            // Returning true marks the error as handled, so MediaPlayer does not follow it with
            // the completion callback. The spinner is hidden and the listener receives readable
            // text.
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                String errorMessage = "播放错误: what=" + what + ", extra=" + extra;
                Log.e(TAG, errorMessage + ", videoUrl=" + mVideoUrl);
                
                // 提供更详细的错误信息
                String detailedError = getErrorMessage(what, extra);
                Log.e(TAG, "错误详情: " + detailedError);
                
                mLoadingPb.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onError(detailedError);
                }
                return true;
            });

            mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
                String infoMessage = getInfoMessage(what, extra);
                Log.d(TAG, "MediaPlayer info: what=" + what + ", extra=" + extra + ", " + infoMessage);
                
                // 检测视频渲染开始事件
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The first rendered frame cancels the five-second check and lets later
                    // buffering-end events hide the spinner.
                    mVideoRenderingStarted = true;
                    // 视频渲染已开始，隐藏loading，确保用户可以看到视频
                    mLoadingPb.setVisibility(View.GONE);
                    mHandler.removeCallbacks(mRenderingCheckRunnable);
                    Log.d(TAG, "视频渲染已开始，隐藏loading，取消超时检测");
                }
                
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mLoadingPb.setVisibility(View.VISIBLE);
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    // 如果视频渲染已经开始，缓冲结束后隐藏loading，避免遮挡视频画面
                    if (mVideoRenderingStarted) {
                        mLoadingPb.setVisibility(View.GONE);
                    }
                }
                return false;
            });

            // Clears the playing flag and forces the UI to its end state. Because the ticker is
            // stopped here and may have missed the last position, the listener gets a final 100%
            // tick before onCompletion.
            mMediaPlayer.setOnCompletionListener(mp -> {
                Log.d(TAG, "播放完成");
                isPlaying = false;
                mPlayPauseIv.setImageResource(R.drawable.qa_ic_video_play);
                mSeekBar.setProgress(100);
                int duration = mp.getDuration();
                mCurrentTimeTv.setText(formatTime(duration));
                mHandler.removeCallbacks(mProgressRunnable);
                if (mListener != null) {
                    mListener.onProgressChanged(100, duration, duration);
                    mListener.onCompletion();
                }
            });

            // Forwards to whatever listener the last seekTo stored; seeks from the seek bar and
            // the pending seek in onPrepared also reach this callback.
            mMediaPlayer.setOnSeekCompleteListener(mp -> {
                Log.d(TAG, "Seek完成: position=" + mp.getCurrentPosition());
                if (mSeekCompleteListener != null) {
                    mSeekCompleteListener.onSeekComplete();
                }
            });

            mLoadingPb.setVisibility(View.VISIBLE);
            Log.d(TAG, "开始异步准备MediaPlayer");
            // Returns at once; the outcome arrives later through the prepared or error listener.
            mMediaPlayer.prepareAsync();
            Log.d(TAG, "prepareAsync调用完成");

        } catch (IOException e) {
            Log.e(TAG, "prepareMediaPlayer IOException, videoUrl=" + mVideoUrl, e);
            e.printStackTrace();
            mLoadingPb.setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onError("准备播放失败: " + e.getMessage());
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "prepareMediaPlayer IllegalArgumentException, videoUrl=" + mVideoUrl, e);
            e.printStackTrace();
            mLoadingPb.setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onError("URL格式错误: " + e.getMessage());
            }
        } catch (SecurityException e) {
            Log.e(TAG, "prepareMediaPlayer SecurityException, videoUrl=" + mVideoUrl, e);
            e.printStackTrace();
            mLoadingPb.setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onError("权限错误: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "prepareMediaPlayer unexpected error, videoUrl=" + mVideoUrl, e);
            e.printStackTrace();
            mLoadingPb.setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onError("播放失败: " + e.getMessage());
            }
        }
    }

    /**
     * With no player, it only clears timers and flags. mPendingSeekPosition and
     * mWasPlayingBeforeDestroy are left untouched, so state saved by onSurfaceTextureDestroyed
     * survives the release.
     */
    private void releaseMediaPlayer() {
        Log.d(TAG, "releaseMediaPlayer开始");
        // 先移除所有定时器回调，避免在释放过程中触发
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.removeCallbacks(mAutoHideControlsRunnable);
        mHandler.removeCallbacks(mRenderingCheckRunnable);
        
        if (mMediaPlayer != null) {
            try {
                // 如果正在播放，先停止
                if (isPlaying) {
                    Log.d(TAG, "停止播放");
                    mMediaPlayer.stop();
                }
                Log.d(TAG, "释放MediaPlayer");
                mMediaPlayer.release();
            } catch (Exception e) {
                Log.e(TAG, "releaseMediaPlayer error", e);
            }
            mMediaPlayer = null;
        }
        isPrepared = false;
        isPlaying = false;
        Log.d(TAG, "releaseMediaPlayer完成");
    }

    private void scheduleAutoHideControls() {
        // Replacing the earlier post restarts the three-second countdown from now.
        mHandler.removeCallbacks(mAutoHideControlsRunnable);
        mHandler.postDelayed(mAutoHideControlsRunnable, 3000); // 3秒后自动隐藏
    }

    private void toggleControls() {
        // Any pending hide is cancelled first, so each tap starts from a fresh timer; shown bars
        // hide after three seconds only if playing by then.
        mHandler.removeCallbacks(mAutoHideControlsRunnable);
        if (mControlLayout.getVisibility() == View.VISIBLE) {
            mControlLayout.setVisibility(View.GONE);
            mTitleLayout.setVisibility(View.GONE);
        } else {
            mControlLayout.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.VISIBLE);
            scheduleAutoHideControls();
        }
    }

    /**
     * Minutes are not folded into hours and sub-second remainders are dropped: 125,000 ms gives
     * 02:05 and 3,725,000 ms gives 62:05.
     */
    private String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 根据错误码获取错误信息
     * @param what 错误类型
     * @param extra 错误额外信息
     * @return 错误描述文本
     */
    private String getErrorMessage(int what, int extra) {
        // The what code picks the base text, and a recognised extra code appends a bracketed tag,
        // e.g. MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_TIMED_OUT gives the unknown text plus
        // the timeout tag; other extras add nothing.
        String errorMsg = "";
        
        // 错误类型
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                errorMsg = "未知播放错误";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                errorMsg = "服务器连接失败";
                break;
            case -1004: // MEDIA_ERROR_IO
                errorMsg = "IO错误，可能是网络问题";
                break;
            case -1007: // MEDIA_ERROR_BAD_FILE_FORMAT
                errorMsg = "媒体格式错误";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                errorMsg = "不支持的媒体格式";
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                errorMsg = "视频格式不支持";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                errorMsg = "超时错误";
                break;
            default:
                errorMsg = "播放错误 (错误码: " + what + ")";
                break;
        }
        
        // 错误额外信息
        switch (extra) {
            case -1004: // MEDIA_ERROR_IO
                errorMsg += " [IO错误]";
                break;
            case -1007: // MEDIA_ERROR_BAD_FILE_FORMAT
                errorMsg += " [格式错误]";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                errorMsg += " [不支持]";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                errorMsg += " [超时]";
                break;
        }
        
        return errorMsg;
    }

    /**
     * 根据信息码获取信息描述
     * @param what 信息类型
     * @param extra 信息额外信息
     * @return 信息描述文本
     */
    private String getInfoMessage(int what, int extra) {
        // Feeds only the log line in the info listener; unlisted codes fall back to the raw
        // number.
        String infoMsg = "";
        
        switch (what) {
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                infoMsg = "未知信息";
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                infoMsg = "视频渲染开始";
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                infoMsg = "视频轨道滞后";
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                infoMsg = "开始缓冲";
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                infoMsg = "缓冲结束";
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                infoMsg = "交错数据错误";
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                infoMsg = "不可定位";
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                infoMsg = "元数据更新";
                break;
            case 901: // MEDIA_INFO_UNSUPPORTED_SUBTITLE
                infoMsg = "不支持的字幕";
                break;
            case 902: // MEDIA_INFO_SUBTITLE_TIMED_OUT
                infoMsg = "字幕超时";
                break;
            default:
                infoMsg = "信息码: " + what;
                break;
        }
        
        return infoMsg;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable: width=" + width + ", height=" + height);
        mSurface = new Surface(surface);
        // 如果视频URL已设置，则准备MediaPlayer
        if (!TextUtils.isEmpty(mVideoUrl)) {
            Log.d(TAG, "Surface可用，开始准备MediaPlayer, videoUrl=" + mVideoUrl);
            prepareMediaPlayer();
        } else {
            Log.d(TAG, "Surface可用，但videoUrl为空，等待设置URL");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Surface尺寸变化时，重新计算视频尺寸以保持等比例
        Log.d(TAG, "onSurfaceTextureSizeChanged: width=" + width + ", height=" + height);
        // Without a known video size there is nothing to fit yet; onPrepared or the size listener
        // fits it later.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            adjustVideoSize();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        // 保存当前播放位置和状态，以便在 Surface 重新创建时恢复
        if (mMediaPlayer != null && isPrepared) {
            mPendingSeekPosition = mMediaPlayer.getCurrentPosition();
            mWasPlayingBeforeDestroy = isPlaying;
            Log.d(TAG, "记录销毁前状态: position=" + mPendingSeekPosition + ", playing=" + mWasPlayingBeforeDestroy);
        }
        releaseMediaPlayer();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void setAutoPlayOnPrepared(boolean autoPlay) {
        // Read only in onPrepared, so a change made after preparation applies from the next load.
        mAutoPlayOnPrepared = autoPlay;
    }

    @Override
    public void setFullscreenButtonVisible(boolean visible) {
        if (mFullscreenIv != null) {
            mFullscreenIv.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void updateFullscreenButtonIcon(boolean isFullscreen) {
        if (mFullscreenIv != null) {
            // 无论是否全屏都使用默认图标
            mFullscreenIv.setImageResource(R.drawable.qa_ic_video_fullscreen);
        }
    }

    /**
     * 调整视频尺寸以保持等比例
     * 根据视频的实际分辨率和当前控件尺寸，计算合适的显示尺寸
     */
    private void adjustVideoSize() {
        // Fits the video inside this view while keeping its aspect ratio. A 1920x1080 video (1.78)
        // in a 1080x1920 view (0.56) is wider, so it becomes 1080x607; a 720x1280 video in a
        // 1920x1080 view becomes 607x1080.
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || mTextureView == null) {
            return;
        }
        
        int screenWidth = getWidth();
        int screenHeight = getHeight();
        
        // Before the first layout the size is 0, so it returns here; onLayout calls again once the
        // size is known.
        if (screenWidth <= 0 || screenHeight <= 0) {
            return;
        }
        
        Log.d(TAG, "adjustVideoSize: video=" + mVideoWidth + "x" + mVideoHeight 
                + ", screen=" + screenWidth + "x" + screenHeight);
        
        // 视频宽高比
        float videoAspectRatio = (float) mVideoWidth / mVideoHeight;
        // 屏幕宽高比
        float screenAspectRatio = (float) screenWidth / screenHeight;
        
        int targetWidth;
        int targetHeight;
        
        if (videoAspectRatio > screenAspectRatio) {
            // 视频更宽，以屏幕宽度为准
            targetWidth = screenWidth;
            targetHeight = (int) (screenWidth / videoAspectRatio);
        } else {
            // 视频更高，以屏幕高度为准
            targetHeight = screenHeight;
            targetWidth = (int) (screenHeight * videoAspectRatio);
        }
        
        Log.d(TAG, "调整后尺寸: " + targetWidth + "x" + targetHeight);
        
        // 设置TextureView尺寸，使其居中显示
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
        flParams.width = targetWidth;
        flParams.height = targetHeight;
        flParams.gravity = Gravity.CENTER;
        mTextureView.setLayoutParams(flParams);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 当布局发生变化时，重新计算视频尺寸以保持等比例
        if (changed && mVideoWidth > 0 && mVideoHeight > 0) {
            // Posted so the resize runs after the current layout pass instead of changing child
            // layout params in the middle of it.
            post(() -> adjustVideoSize());
        }
    }

    @Override
    public void notifyExternalPlayerLaunched() {
        Log.d(TAG, "notifyExternalPlayerLaunched: 用户已跳转外部播放器，进度设为100%");
        mExternalPlayerLaunched = true;
        // 直接设置进度为100%，表示视频已播放完成
        mHandler.post(() -> {
            mSeekBar.setProgress(100);
            // 使用视频总时长作为当前时间显示
            if (mDurationUs > 0) {
                mCurrentTimeTv.setText(formatTime((int)(mDurationUs / 1000)));
                if (mListener != null) {
                    mListener.onProgressChanged(100, (int)(mDurationUs / 1000), (int)(mDurationUs / 1000));
                }
            }
        });
    }
}
