/*
 * Plays a video URL with software-only MediaCodec decoders inside a FrameLayout that holds a
 * TextureView and playback controls. Once both a URL and a Surface exist, prepareAsync tears down
 * any previous session, and doPrepare on a worker thread opens a MediaExtractor and picks the
 * tracks and decoders. It then starts a demux thread that copies compressed samples into two
 * bounded queues, plus video and audio decode threads that drain them. Video frames are paced
 * against a wall-clock start time and rendered to the Surface, while decoded PCM goes to an
 * AudioTrack. The threads coordinate through volatile flags, a seek generation counter and
 * wait/notify on mIsRunning; seek and restart run on their own threads, and every UI change is
 * posted to the main-thread Handler.
 */
package com.evrirex.jiuzhang.modules.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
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
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 软解视频播放器
 * <p>
 * 特点：
 * - 全部使用软件解码器
 * - Demux 线程只负责读帧放入 Queue，不做解码
 * - Video/Audio 各自在独立线程中解码
 */
public class SoftVideoPlayerView extends FrameLayout implements
        TextureView.SurfaceTextureListener, IVideoPlayerView {

    private static final String TAG = SoftVideoPlayerView.class.getSimpleName();
    /**
     * Each track queue holds at most 256 compressed samples; when a queue is full the demux thread
     * retries with 10 ms timeouts, which bounds memory and throttles reading to decode speed.
     */
    private static final int SAMPLE_QUEUE_CAPACITY = 256;

    // ==================== UI 组件 ====================
    private TextureView mTextureView;
    private TextView mTitleTv;
    private ImageView mPlayPauseIv;
    private SeekBar mSeekBar;
    private TextView mCurrentTimeTv;
    private TextView mTotalTimeTv;
    private ImageView mFullscreenIv;
    private ProgressBar mLoadingPb;
    private View mControlLayout;
    private View mTitleLayout;

    // ==================== 播放器组件 ====================
    private MediaExtractor mExtractor;
    private MediaCodec mVideoCodec;
    private MediaCodec mAudioCodec;
    private AudioTrack mAudioTrack;

    /**
     * -1 means no such track; the demux thread routes samples by comparing against these, and it
     * only sends an audio end marker when the audio index is 0 or more.
     */
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;

    // Sample Queue - Demux -> Decode
    private final ArrayBlockingQueue<SampleData> mVideoSampleQueue = new ArrayBlockingQueue<>(SAMPLE_QUEUE_CAPACITY);
    private final ArrayBlockingQueue<SampleData> mAudioSampleQueue = new ArrayBlockingQueue<>(SAMPLE_QUEUE_CAPACITY);

    // 线程
    private Thread mDemuxThread;
    private Thread mVideoDecodeThread;
    private Thread mAudioDecodeThread;
    /**
     * Serves both as the run flag, where false makes every worker loop exit, and as the monitor
     * the workers wait(50) on; it is set true only after the queues are cleared in doPrepare or
     * restartPlayback.
     */
    private final AtomicBoolean mIsRunning = new AtomicBoolean(false);
    /**
     * Codec 是否有效（configure + start 成功后为 true，stopAndRelease 时置 false）
     * 为 false 时解码线程退出，不再访问 codec。
     */
    private volatile boolean mCodecValid = false;
    /**
     * SeekTo flush 期间置 true，Demux、Video、Audio 线程均暂停读帧/解码。
     */
    private volatile boolean mIsFlushing = false;
    /** SeekTo 代数，用于各线程检测 seek 发生后丢弃 pending sample */
    private volatile int mSeekGeneration = 0;
    /** Video 线程进入暂停等待时 countDown，SeekTo 线程据此等待解码暂停 */
    private volatile CountDownLatch mDecodePausedLatch = null;

    // ==================== 播放状态 ====================
    private boolean isPrepared = false;
    /**
     * Gates all three worker loops: while false they park in the wait branch and the demux thread
     * stops reading.
     */
    private boolean isPlaying = false;
    private volatile boolean isSeeking = false;
    private volatile boolean isPlaybackCompleted = false;

    // ==================== 视频参数 ====================
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private long mDurationUs = 0;
    /**
     * Wall-clock millisecond at which position zero would have been shown, so a frame with pts p
     * is due at mStartTimeMs + p/1000; for example, resuming at 12,000 ms when the clock reads
     * 1,000,000 gives 988,000, and a frame at 12,040,000 us is due at 1,000,040.
     */
    private long mStartTimeMs = 0;
    private long mSeekPositionUs = 0;

    // ==================== 当前位置（由 Video 线程更新）====================
    private volatile long mCurrentPositionUs = 0;

    // ==================== 音频参数 ====================
    private int mAudioSampleRate = 44100;
    private int mAudioChannels = 2;

    // ==================== 显示 ====================
    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;

    // ==================== 数据 ====================
    private String mVideoUrl;
    private String mTitle;

    // ==================== Handler ====================
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reports progress as an integer percentage for the seek bar and a float percentage for the
     * listener; for example, 30,000 ms of 120,000 ms gives progress 25 and percent 25.0.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPrepared && isPlaying && mDurationUs > 0) {
                long posMs = mCurrentPositionUs / 1000;
                long totalMs = mDurationUs / 1000;
                int progress = (int) (posMs * 100 / totalMs);
                mSeekBar.setProgress(progress);
                mCurrentTimeTv.setText(formatTime((int) posMs));
                float percent = (posMs * 100.0f) / totalMs;
                if (mListener != null) {
                    mListener.onProgressChanged(percent, (int) posMs, (int) totalMs);
                }
            }
            // Reposts itself every 500 ms even while paused; the chain only stops through
            // removeCallbacks in pause, stopAndRelease or the completion handler.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Hides the bars only if playback is still running when the 3 s delay expires, so pausing
     * keeps them shown.
     */
    private final Runnable mAutoHideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying) {
                mControlLayout.setVisibility(GONE);
                mTitleLayout.setVisibility(GONE);
            }
        }
    };

    // ==================== 监听器 ====================
    private OnVideoPlayerListener mListener;
    /**
     * Holds the callback of the seek in flight; a newer seek overwrites it, and whichever seek
     * posts its completion first delivers and clears it.
     */
    private OnSeekCompleteListener mSeekCompleteListener;

    // ==================== 构造方法 ====================

    public SoftVideoPlayerView(Context context) {
        this(context, null);
    }

    public SoftVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoftVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout and wires every control; nothing here starts playback, since preparation
     * waits for the surface callback or setVideoUrl.
     */
    private void initView(Context context) {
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

        // The surface callbacks drive preparation: onSurfaceTextureAvailable creates the Surface
        // and prepares if a URL was already set.
        mTextureView.setSurfaceTextureListener(this);

        mPlayPauseIv.setOnClickListener(v -> {
            if (isPlaying) pause();
            else play();
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && isPrepared && mDurationUs > 0) {
                    // Only previews the target time while dragging; for example, progress 40 of a
                    // 90,000,000 us duration gives 36,000,000 us and shows "00:36".
                    long seekUs = (long) progress * mDurationUs / 100;
                    mCurrentTimeTv.setText(formatTime((int) (seekUs / 1000)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing at drag start makes the seek thread capture wasPlaying as false, so the
                // seek leaves playback paused and the play callback passed on release resumes it.
                pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isPrepared && mDurationUs > 0) {
                    long seekUs = (long) seekBar.getProgress() * mDurationUs / 100;
                    // play runs on the main thread from the seek's completion post, after the
                    // flush and extractor seek are done.
                    seekToUs(seekUs, SoftVideoPlayerView.this::play);
                } else {
                    play();
                }
            }
        });

        mFullscreenIv.setOnClickListener(v -> {
            if (mListener != null) mListener.onFullscreenClick();
        });

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (mListener != null) mListener.onBackClick();
        });

        mTextureView.setOnClickListener(v -> toggleControls());
    }

    // ==================== 播放控制 ====================

    @Override
    public void play() {
        // No effect until prepared or while already playing; a finished stream takes the restart
        // path instead of resuming.
        if (!isPrepared || isPlaying) return;

        // 播放已结束，从头重新播放
        if (isPlaybackCompleted) {
            Log.d(TAG, "play: 播放已结束，从头重新播放");
            isPlaybackCompleted = false;
            restartPlayback();
            return;
        }

        isPlaying = true;
        // Rebases the pacing clock on the current position so frames after a pause are not treated
        // as late by the length of the pause.
        mStartTimeMs = System.currentTimeMillis() - (mCurrentPositionUs / 1000);
        mPlayPauseIv.setImageResource(R.drawable.qa_ic_video_pause);

        // Resume AudioTrack
        if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.play();
        }

        mHandler.post(mProgressRunnable);

        // 唤醒所有线程
        synchronized (mIsRunning) {
            mIsRunning.notifyAll();
        }

        // 若控制栏已可见，启动自动隐藏计时
        if (mControlLayout.getVisibility() == View.VISIBLE) {
            scheduleAutoHideControls();
        }

        if (mListener != null) mListener.onPlay();
        Log.d(TAG, "play: 开始播放，当前位置=" + (mCurrentPositionUs / 1000) + "ms");
    }

    @Override
    public void pause() {
        // Workers are not notified here; they see isPlaying false at their next loop check and
        // park, while pausing the AudioTrack stops output of PCM already written.
        if (!isPlaying) return;
        isPlaying = false;
        mPlayPauseIv.setImageResource(R.drawable.qa_ic_video_play);

        // Pause AudioTrack
        if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.pause();
        }

        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.removeCallbacks(mAutoHideControlsRunnable);

        if (mListener != null) mListener.onPause();
        Log.d(TAG, "pause: 暂停播放，当前位置=" + (mCurrentPositionUs / 1000) + "ms");
    }

    @Override
    public void seekTo(int positionMs) {
        seekTo(positionMs, null);
    }

    @Override
    public void seekTo(int positionMs, OnSeekCompleteListener listener) {
        // An unprepared seek still reports completion so callers waiting on the listener are not
        // left hanging.
        if (!isPrepared) {
            if (listener != null) listener.onSeekComplete();
            return;
        }
        seekToUs((long) positionMs * 1000L, listener);
    }

    /**
     * SeekTo 实现
     * <p>
     * 步骤：
     * <p>
     * - 暂停播放，置 isSeeking，唤醒线程
     * - 等待 Video 线程进入暂停（最多 80ms）
     * - 置 mIsFlushing，清空队列、flush codec、seek
     * - seek 完成，恢复原播放状态
     */
    private void seekToUs(long seekToUs, OnSeekCompleteListener listener) {
        // Internal callers reach here directly, so an unprepared call returns without invoking the
        // listener.
        if (!isPrepared) return;

        mSeekCompleteListener = listener;
        Log.d(TAG, "seekToUs: " + (seekToUs / 1000) + "ms");

        // Runs on its own thread because the latch wait, codec flushes and extractor seek block.
        new Thread(() -> {
            // Read on the seek thread, so a pause issued just before (as on seek bar touch) makes
            // the seek finish in the paused state.
            boolean wasPlaying = isPlaying;

            // 1. 创建等待锁 + 通知解码线程暂停
            //    Video 线程进入暂停等待时会 countDown
            CountDownLatch resumeLatch = new CountDownLatch(1);
            mDecodePausedLatch = resumeLatch;
            isPlaying = false;
            isSeeking = true;
            // 唤醒线程让它们尽快检查到 !isPlaying
            synchronized (mIsRunning) {
                mIsRunning.notifyAll();
            }
            // 等待 Video 线程暂停（最多 80ms）
            try {
                // The video thread counts this latch down when it enters its pause branch; if that
                // takes longer than 80 ms, the seek continues anyway.
                resumeLatch.await(80, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignore) {
            } finally {
                // Cleared so a later ordinary pause does not count down a latch nobody waits on.
                mDecodePausedLatch = null;
            }

            // 2. 设置 mIsFlushing，各线程在 flush 期间保持暂停
            mIsFlushing = true;

            try {
                // 3. 清空 sample queue
                mVideoSampleQueue.clear();
                mAudioSampleQueue.clear();

                // 4. flush codec + seek（用 codec 标志位保护）
                if (mCodecValid && mVideoCodec != null) {
                    // flush discards all queued input and output buffers; the mCodecValid check
                    // skips it after stopAndRelease has marked the codecs invalid.
                    mVideoCodec.flush();
                }

                if (mCodecValid && mAudioCodec != null) {
                    mAudioCodec.flush();
                }
                // SEEK_TO_CLOSEST_SYNC lands on the nearest sync sample, so the actual position
                // can differ from the target.
                mExtractor.seekTo(seekToUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

                // 5. flush AudioTrack
                if (mAudioTrack != null) {
                    // pause then flush discards PCM already queued in the AudioTrack; playback
                    // restarts only if it was playing before the seek.
                    mAudioTrack.pause();
                    mAudioTrack.flush();
                    if (wasPlaying) {
                        mAudioTrack.play();
                    }
                }

                // 6. 更新当前位置
                long actualPosUs = mExtractor.getSampleTime();
                if (actualPosUs < 0) actualPosUs = seekToUs;
                mCurrentPositionUs = actualPosUs;
                mStartTimeMs = System.currentTimeMillis() - (actualPosUs / 1000);

                Log.d(TAG, "seekToUs flush 完成: target=" + (seekToUs / 1000) + "ms, actual=" + (actualPosUs / 1000) + "ms");
            } catch (Exception e) {
                Log.e(TAG, "seekToUs 失败: " + e.getMessage(), e);
                // On failure the target is taken as reached so the UI and pacing clock still agree
                // with each other.
                mCurrentPositionUs = seekToUs;
                mStartTimeMs = System.currentTimeMillis() - (seekToUs / 1000);
            } finally {
                // 7. 重置 flush 状态
                mIsFlushing = false;
            }

            // 8. seek 完成，恢复播放
            mSeekGeneration++;
            isSeeking = false;
            isPlaying = wasPlaying;
            synchronized (mIsRunning) {
                mIsRunning.notifyAll();
            }
            // Seek bar, time text and listener are touched only on the main thread.
            mHandler.post(() -> {
                if (mDurationUs > 0) {
                    int progress = (int) (mCurrentPositionUs * 100 / mDurationUs);
                    mSeekBar.setProgress(progress);
                    mCurrentTimeTv.setText(formatTime((int) (mCurrentPositionUs / 1000)));
                }
                if (mSeekCompleteListener != null) {
                    mSeekCompleteListener.onSeekComplete();
                    mSeekCompleteListener = null;
                }
            });
        }, "VideoSeekThread").start();
    }

    @Override
    public int getCurrentPosition() {
        // Truncates microseconds to milliseconds; for example, 1,999,999 us reports 1,999 ms.
        return (int) (mCurrentPositionUs / 1000);
    }

    @Override
    public int getDuration() {
        return (int) (mDurationUs / 1000);
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public float getCurrentProgress() {
        if (isPrepared && mDurationUs > 0) {
            // Float percentage; for example, 45,000,000 us of 180,000,000 us gives 25.0.
            return (mCurrentPositionUs * 100.0f) / mDurationUs;
        }
        return 0f;
    }

    @Override
    public void setVideoUrl(String url) {
        Log.d(TAG, "setVideoUrl: " + url);
        mVideoUrl = url;
        // Without a valid Surface the URL is only stored, and onSurfaceTextureAvailable starts
        // preparation later.
        if (mSurface != null && mSurface.isValid()) {
            prepareAsync();
        }
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        if (mTitleTv != null) mTitleTv.setText(title);
    }

    @Override
    public void setOnVideoPlayerListener(OnVideoPlayerListener listener) {
        mListener = listener;
    }

    @Override
    public void showControls() {
        mControlLayout.setVisibility(VISIBLE);
        mTitleLayout.setVisibility(VISIBLE);
        if (isPlaying) scheduleAutoHideControls();
    }

    @Override
    public void hideControls() {
        mControlLayout.setVisibility(GONE);
        mTitleLayout.setVisibility(GONE);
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
            mFullscreenIv.setImageResource(R.drawable.qa_ic_video_fullscreen);
        }
    }

    @Override
    public void notifyExternalPlayerLaunched() {
        // 无需处理
    }

    @Override
    public void destroy() {
        Log.d(TAG, "destroy");
        // Workers and codecs are stopped before the Surface they render into is released.
        stopAndRelease();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    // ==================== 内部方法 ====================

    private void toggleControls() {
        // Cancelling first stops a pending hide from removing freshly shown bars early.
        mHandler.removeCallbacks(mAutoHideControlsRunnable);
        if (mControlLayout.getVisibility() == VISIBLE) {
            mControlLayout.setVisibility(GONE);
            mTitleLayout.setVisibility(GONE);
        } else {
            mControlLayout.setVisibility(VISIBLE);
            mTitleLayout.setVisibility(VISIBLE);
            scheduleAutoHideControls();
        }
    }

    private void scheduleAutoHideControls() {
        // Removing before posting keeps a single pending hide, so each call restarts the full 3 s.
        mHandler.removeCallbacks(mAutoHideControlsRunnable);
        mHandler.postDelayed(mAutoHideControlsRunnable, 3000);
    }

    /**
     * Minutes are not wrapped into hours: 125,000 ms gives "02:05" and 3,725,000 ms gives "62:05".
     */
    private String formatTime(int totalMs) {
        int totalSec = totalMs / 1000;
        int min = totalSec / 60;
        int sec = totalSec % 60;
        return String.format("%02d:%02d", min, sec);
    }

    private void prepareAsync() {
        // stopAndRelease runs on the calling thread and can block for up to 1 s per worker thread
        // it joins.
        stopAndRelease();
        mLoadingPb.setVisibility(VISIBLE);
        new Thread(this::doPrepare, "VideoPlayerPrepare").start();
    }

    /**
     * 在工作线程中初始化 MediaExtractor、MediaCodec
     */
    private void doPrepare() {
        try {
            Log.d(TAG, "doPrepare: 开始准备, url=" + mVideoUrl);
            mExtractor = new MediaExtractor();

            // Request headers handed to setDataSource for a network URL.
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36");
            headers.put("Referer", "https://video.example/");
            mExtractor.setDataSource(mVideoUrl, headers);

            // 选择视频轨道
            mVideoTrackIndex = selectTrack(mExtractor, "video/");
            if (mVideoTrackIndex < 0) {
                throw new IOException("未找到视频轨道");
            }
            mExtractor.selectTrack(mVideoTrackIndex);

            MediaFormat videoFormat = mExtractor.getTrackFormat(mVideoTrackIndex);
            mVideoWidth = videoFormat.containsKey(MediaFormat.KEY_WIDTH)
                    ? videoFormat.getInteger(MediaFormat.KEY_WIDTH) : 0;
            mVideoHeight = videoFormat.containsKey(MediaFormat.KEY_HEIGHT)
                    ? videoFormat.getInteger(MediaFormat.KEY_HEIGHT) : 0;
            // Duration comes from the video track only; 0 when absent, which disables the
            // progress, seek and completion math guarded by mDurationUs > 0.
            mDurationUs = videoFormat.containsKey(MediaFormat.KEY_DURATION)
                    ? videoFormat.getLong(MediaFormat.KEY_DURATION) : 0;

            String mime = videoFormat.getString(MediaFormat.KEY_MIME);
            Log.d(TAG, "视频轨: mime=" + mime + ", 分辨率=" + mVideoWidth + "x" + mVideoHeight
                    + ", 时长=" + (mDurationUs / 1000) + "ms");

            // ========== 视频：直接解码到 Surface ==========
            String videoCodecName = chooseSoftDecoder(mime, mVideoWidth, mVideoHeight);
            Log.d(TAG, "选用视频软件解码器: " + videoCodecName);

            // 若 mSurface 已失效，直接中止准备
            if (mSurface == null || !mSurface.isValid()) {
                Log.w(TAG, "doPrepare: Surface 已失效，中止准备");
                return;
            }

            // 在创建 codec 前将 SurfaceTexture 缓冲区设置为视频原始分辨率
            if (mSurfaceTexture != null && mVideoWidth > 0 && mVideoHeight > 0) {
                Log.d(TAG, "setDefaultBufferSize: " + mVideoWidth + "x" + mVideoHeight);
                // The buffer size must be set before the codec is configured with the Surface; a
                // new Surface is created over the resized texture before the old one is released.
                mSurfaceTexture.setDefaultBufferSize(mVideoWidth, mVideoHeight);
                // 重新创建 Surface 以应用新的 buffer size
                Surface oldSurface = mSurface;
                mSurface = new Surface(mSurfaceTexture);
                if (oldSurface != null) oldSurface.release();
            }

            // 按视频宽高比调整 TextureView 尺寸
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                // Layout params may only change on the main thread, so the resize is posted.
                mHandler.post(this::adjustVideoSize);
            }

            // Throws IOException when neither candidate decoder starts, which lands in the error
            // path below.
            mVideoCodec = createAndConfigureVideoCodec(videoCodecName, videoFormat, mime);

            // ========== 音频 ==========
            mAudioTrackIndex = selectTrack(mExtractor, "audio/");
            if (mAudioTrackIndex >= 0) {
                mExtractor.selectTrack(mAudioTrackIndex);

                MediaFormat audioFormat = mExtractor.getTrackFormat(mAudioTrackIndex);
                String audioMime = audioFormat.getString(MediaFormat.KEY_MIME);
                mAudioSampleRate = audioFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)
                        ? audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
                mAudioChannels = audioFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)
                        ? audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 2;

                Log.d(TAG, "音频轨: mime=" + audioMime + ", sampleRate=" + mAudioSampleRate
                        + ", channels=" + mAudioChannels);

                // Width and height of 0 make chooseSoftDecoder skip its size check.
                String audioCodecName = chooseSoftDecoder(audioMime, 0, 0);
                Log.d(TAG, "选用音频软件解码器: " + audioCodecName);

                mAudioCodec = MediaCodec.createByCodecName(audioCodecName);
                mAudioCodec.configure(audioFormat, null, null, 0);
                mAudioCodec.start();

                // Any channel count other than 1 is mapped to stereo output.
                int channelConfig = (mAudioChannels == 1)
                        ? AudioFormat.CHANNEL_OUT_MONO
                        : AudioFormat.CHANNEL_OUT_STEREO;
                int minBufSize = AudioTrack.getMinBufferSize(
                        mAudioSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                mAudioTrack = new AudioTrack(
                        AudioManager.STREAM_MUSIC,
                        mAudioSampleRate,
                        channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT,
                        Math.max(minBufSize, 4096),
                        AudioTrack.MODE_STREAM
                );
                // Started right away even though isPlaying is false; PCM reaches it only once the
                // audio loop sees isPlaying.
                mAudioTrack.play();
            } else {
                Log.w(TAG, "未找到音频轨道，仅播放视频");
            }

            // 通知主线程准备完成
            mHandler.post(() -> {
                isPrepared = true;
                mCurrentPositionUs = 0;

                mLoadingPb.setVisibility(GONE);

                mSeekBar.setProgress(0);
                int durationMs = (int) (mDurationUs / 1000);
                mTotalTimeTv.setText("/" + formatTime(durationMs));

                Log.d(TAG, "onPrepared: durationMs=" + durationMs);
                if (mListener != null) {
                    mListener.onPrepared(durationMs);
                }
            });

            // 启动线程
            mVideoSampleQueue.clear();
            mAudioSampleQueue.clear();
            mIsRunning.set(true);

            mDemuxThread = new Thread(this::demuxLoop, "DemuxThread");
            mDemuxThread.start();

            mVideoDecodeThread = new Thread(this::videoDecodeLoop, "VideoDecodeThread");
            mVideoDecodeThread.start();

            // No audio thread runs when the stream has no audio track.
            if (mAudioCodec != null) {
                mAudioDecodeThread = new Thread(this::audioDecodeLoop, "AudioDecodeThread");
                mAudioDecodeThread.start();
            }

        } catch (Exception e) {
            Log.e(TAG, "doPrepare 失败: " + e.getMessage(), e);
            mHandler.post(() -> {
                mLoadingPb.setVisibility(GONE);
                if (mListener != null) {
                    mListener.onError("准备播放失败: " + e.getMessage());
                }
            });
        }
    }

    /**
     * Demux 线程：从 MediaExtractor 读帧，按轨道放入对应队列
     * <p>
     * 只负责读帧和分发，不做任何解码操作。
     */
    private void demuxLoop() {
        Log.d(TAG, "demuxLoop: 启动");
        // Snapshot of the seek generation; a mismatch later means a seek flushed the codecs and
        // the held sample is stale.
        int prevGeneration = this.mSeekGeneration;
        SampleData pending = null;
        ArrayBlockingQueue<SampleData> pendingQueue = null;

        while (mIsRunning.get()) {
            if (!isPlaying || mIsFlushing) {
                // SeekTo 或暂停时：不读帧，等待
                synchronized (mIsRunning) {
                    while ((!isPlaying || mIsFlushing) && mIsRunning.get()) {
                        try {
                            // The 50 ms timeout bounds the delay if a notify is missed, and the
                            // loop also rechecks mIsRunning.
                            mIsRunning.wait(50);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                if (!mIsRunning.get()) break;
                // 代数变化时清除 pending，丢弃 seek 前的残留帧
                if (prevGeneration != mSeekGeneration) {
                    prevGeneration = mSeekGeneration;
                    pending = null;
                    pendingQueue = null;
                }
                continue;
            }

            // SeekTo 代数变化时清除 pending（防止快速连续 seek 导致旧 pending 入队）
            if (prevGeneration != mSeekGeneration) {
                prevGeneration = mSeekGeneration;
                pending = null;
                pendingQueue = null;
            }

            // 有 pending sample：持续带 timeout 重试入队
            if (pending != null && pendingQueue != null) {
                // A failed offer keeps the sample and does not advance, so no sample is skipped
                // when paused or blocked by a full queue.
                if (!offerSampleInterruptible(pendingQueue, pending)) {
                    // offer 失败（队列满、暂停或 seek），继续循环检查状态
                    // - 不 advance：帧未消费
                    // - 保留 pending：暂停恢复后继续入队
                    // - 有 10ms timeout：不会死等，seek 发生后循环头会检测到
                    continue;
                }
                // offer 成功，消费帧，继续读下一帧
                mExtractor.advance();
                pending = null;
                pendingQueue = null;
                continue;
            }

            int trackIndex = mExtractor.getSampleTrackIndex();
            // A negative track index means the extractor has no more samples.
            if (trackIndex < 0) {
                // 文件结束
                offerSampleBlocking(mVideoSampleQueue, SampleData.EOS);
                if (mAudioTrackIndex >= 0) {
                    offerSampleBlocking(mAudioSampleQueue, SampleData.EOS);
                }
                // After this break the thread ends; restartPlayback is what starts a new demux
                // thread.
                break;
            }

            // 读取 sample 数据
            int size = (int) mExtractor.getSampleSize();
            // Zero-size samples carry nothing to decode and are skipped.
            if (size <= 0) {
                // 跳过空 sample 继续读
                mExtractor.advance();
                continue;
            }

            // A fresh array per sample because the queued object outlives this iteration and is
            // read later on a decode thread.
            byte[] sampleData = new byte[size];
            ByteBuffer buffer = ByteBuffer.wrap(sampleData);
            int readSize = mExtractor.readSampleData(buffer, 0);
            // A negative read is handled the same way as end of stream.
            if (readSize < 0) {
                offerSampleBlocking(mVideoSampleQueue, SampleData.EOS);
                if (mAudioTrackIndex >= 0) {
                    offerSampleBlocking(mAudioSampleQueue, SampleData.EOS);
                }
                break;
            }

            long pts = mExtractor.getSampleTime();
            int flags = mExtractor.getSampleFlags();
            // Sample flags such as sync frames are passed on to queueInputBuffer unchanged.
            SampleData sample = new SampleData(sampleData, readSize, pts, flags, false);

            // 分发到对应队列
            ArrayBlockingQueue<SampleData> queue = null;
            if (trackIndex == mVideoTrackIndex) {
                queue = mVideoSampleQueue;
            } else if (trackIndex == mAudioTrackIndex) {
                queue = mAudioSampleQueue;
            }

            // A sample from neither selected track gets no queue and is only advanced past.
            if (queue != null) {
                // Fails when playback pauses, a flush begins or the run flag drops; the sample is
                // then kept as pending.
                if (!offerSampleInterruptible(queue, sample)) {
                    // offer 失败，不 advance，保存 pending 重试
                    pending = sample;
                    pendingQueue = queue;
                    continue;
                }
            }

            // 不属于视频/音频轨道的 sample 直接跳过，或成功入队
            mExtractor.advance();
        }
        Log.d(TAG, "demuxLoop: 退出");
    }

    /**
     * Video 线程：从 VideoSampleQueue 取 sample，送入 video codec，渲染到 Surface
     * <p>
     * 暂停或 SeekTo flush 期间进入等待，seek 完成后重置 pending 状态。
     */
    private void videoDecodeLoop() {
        Log.d(TAG, "videoDecodeLoop: 启动");
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputEOS = false;
        boolean outputEOS = false;
        SampleData pending = null;  // 已 poll 但未 queueInputBuffer 成功的 sample
        // -1 means the pacing clock has not yet been anchored on a frame since start or the last
        // seek.
        long firstSamplePts = -1;
        int prevGeneration = this.mSeekGeneration;

        while (mIsRunning.get() && !outputEOS) {
            if (!isPlaying || mIsFlushing) {
                // 暂停或 SeekTo flush 期间：通知 SeekTo 暂停完成，然后等待
                CountDownLatch latch = mDecodePausedLatch;
                if (latch != null) {
                    latch.countDown();
                }
                synchronized (mIsRunning) {
                    while ((!isPlaying || mIsFlushing) && mIsRunning.get()) {
                        try {
                            mIsRunning.wait(50);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                if (!mIsRunning.get()) break;
                // seek 完成后，检查是否发生了 seek（代数变化则重置 EOS 和 pending 状态）
                if (prevGeneration != mSeekGeneration) {
                    prevGeneration = mSeekGeneration;
                    // flush clears the codec's end-of-stream state, so input may be fed again
                    // after a seek.
                    inputEOS = false;
                    pending = null;
                    firstSamplePts = -1;
                }
                continue;
            }

            // SeekTo 代数变化时重置 pending，防止 codec.flush() 后非法入队
            if (prevGeneration != mSeekGeneration) {
                prevGeneration = mSeekGeneration;
                pending = null;
                inputEOS = false;
                firstSamplePts = -1;
            }

            // codec 已失效时退出
            if (!mCodecValid) break;

            boolean hasWork = false;

            // 输入：从队列取 sample 送入 codec
            if (!inputEOS) {
                try {
                    if (pending == null) {
                        // poll and dequeueInputBuffer(0) never block; when no input buffer is free
                        // the sample stays pending for the next pass.
                        pending = mVideoSampleQueue.poll();
                    }
                    if (pending != null) {
                        int inputIndex = mVideoCodec.dequeueInputBuffer(0);
                        if (inputIndex >= 0) {
                            if (pending.isEos) {
                                // The end marker becomes an empty input buffer flagged
                                // END_OF_STREAM, which the codec later echoes on an output buffer.
                                mVideoCodec.queueInputBuffer(
                                        inputIndex, 0, 0, 0,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputEOS = true;
                            } else {
                                ByteBuffer inputBuffer = mVideoCodec.getInputBuffer(inputIndex);
                                if (inputBuffer != null) {
                                    inputBuffer.clear();
                                    inputBuffer.put(pending.data, 0, pending.size);
                                }
                                mVideoCodec.queueInputBuffer(
                                        inputIndex, 0, pending.size, pending.presentationTimeUs, pending.flags);
                            }
                            pending = null;
                            hasWork = true;
                        }
                    }
                } catch (IllegalStateException e) {
                    // codec 状态异常，退出
                    Log.w(TAG, "videoDecodeLoop dequeueInput IllegalStateException，退出循环");
                    break;
                }
            }

            // 输出：从 codec 获取解码帧
            try {
                int outputIndex = mVideoCodec.dequeueOutputBuffer(info, 0);
                if (outputIndex >= 0) {
                    // 更新当前位置（从 Video PTS 推算）
                    mCurrentPositionUs = info.presentationTimeUs;

                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputEOS = true;
                    }

                    // 仅在播放状态计算帧率控制延迟
                    if (isPlaying && info.presentationTimeUs > 0) {
                        if (firstSamplePts < 0) {
                            firstSamplePts = info.presentationTimeUs;
                            mStartTimeMs = System.currentTimeMillis()
                                    - (firstSamplePts / 1000);
                        }
                        // With start 1,000,000 and pts 2,040,000 us the target is 1,002,040; at
                        // now 1,002,000 the thread sleeps 40 ms. Late frames (2 ms or less) render
                        // at once and waits of 3,000 ms or more are not slept.
                        long targetMs = mStartTimeMs + (info.presentationTimeUs / 1000);
                        long nowMs = System.currentTimeMillis();
                        long sleepMs = targetMs - nowMs;
                        if (sleepMs > 2 && sleepMs < 3000) {
                            try {
                                Thread.sleep(sleepMs);
                            } catch (InterruptedException ignore) {
                            }
                        }
                    }

                    // 渲染到 Surface
                    if (mCodecValid) {
                        // Passing true renders the buffer to the configured Surface.
                        mVideoCodec.releaseOutputBuffer(outputIndex, true);
                    }

                    if (outputEOS) {
                        Log.d(TAG, "videoDecodeLoop: 播放完成");
                        // Completion state is set on the main thread; a later play sees
                        // isPlaybackCompleted and restarts from zero.
                        mHandler.post(() -> {
                            isPlaying = false;
                            isPlaybackCompleted = true;
                            mPlayPauseIv.setImageResource(R.drawable.qa_ic_video_play);
                            mHandler.removeCallbacks(mProgressRunnable);
                            if (mDurationUs > 0) {
                                mSeekBar.setProgress(100);
                                mCurrentTimeTv.setText(formatTime((int) (mDurationUs / 1000)));
                                if (mListener != null) {
                                    mListener.onProgressChanged(100f,
                                            (int) (mDurationUs / 1000),
                                            (int) (mDurationUs / 1000));
                                }
                            }
                            if (mListener != null) {
                                mListener.onCompletion();
                            }
                        });
                    }
                    hasWork = true;
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.d(TAG, "videoDecodeLoop: 输出格式变化: "
                            + mVideoCodec.getOutputFormat());
                }
            } catch (IllegalStateException e) {
                // codec 状态异常，退出
                Log.w(TAG, "videoDecodeLoop dequeueOutput IllegalStateException，退出循环");
                break;
            }

            if (outputEOS) break;

            // 本轮既无输入也无输出，短暂让出 CPU
            if (!hasWork) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        Log.d(TAG, "videoDecodeLoop: 退出");
    }

    /**
     * Audio 线程：从 AudioSampleQueue 取 sample，送入 audio codec，写入 AudioTrack
     * <p>
     * SeekTo 期间暂停，等待 seek 完成后重置 pending 状态。
     */
    private void audioDecodeLoop() {
        // Has no pacing sleep and no seek latch: AudioTrack's blocking writes set its speed, and
        // seek waits only for the video thread.
        Log.d(TAG, "audioDecodeLoop: 启动");
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputEOS = false;
        boolean outputEOS = false;
        SampleData pending = null;  // 已 poll 但未 queueInputBuffer 成功的 sample
        int prevGeneration = this.mSeekGeneration;

        while (mIsRunning.get() && !outputEOS) {
            if (!isPlaying || mIsFlushing) {
                synchronized (mIsRunning) {
                    while ((!isPlaying || mIsFlushing) && mIsRunning.get()) {
                        try {
                            mIsRunning.wait(50);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                if (!mIsRunning.get()) break;
                // 代数变化时重置 pending + inputEOS，防止 flush 后旧 pending 非法入队
                if (prevGeneration != mSeekGeneration) {
                    prevGeneration = mSeekGeneration;
                    pending = null;
                    inputEOS = false;
                }
                continue;
            }

            // SeekTo 代数变化时重置 pending，防止 codec.flush() 后非法入队
            if (prevGeneration != mSeekGeneration) {
                prevGeneration = mSeekGeneration;
                pending = null;
                inputEOS = false;
            }

            // codec 已失效时退出
            if (!mCodecValid) break;

            // 输入
            boolean hasWork = false;
            if (!inputEOS) {
                try {
                    if (pending == null) {
                        pending = mAudioSampleQueue.poll();
                    }
                    if (pending != null) {
                        int inputIndex = mAudioCodec.dequeueInputBuffer(0);
                        if (inputIndex >= 0) {
                            if (pending.isEos) {
                                mAudioCodec.queueInputBuffer(
                                        inputIndex, 0, 0, 0,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputEOS = true;
                            } else {
                                ByteBuffer inputBuffer = mAudioCodec.getInputBuffer(inputIndex);
                                if (inputBuffer != null) {
                                    inputBuffer.clear();
                                    inputBuffer.put(pending.data, 0, pending.size);
                                }
                                mAudioCodec.queueInputBuffer(
                                        inputIndex, 0, pending.size, pending.presentationTimeUs, pending.flags);
                            }
                            pending = null;
                            hasWork = true;
                        }
                    }
                } catch (IllegalStateException e) {
                    // codec 状态异常，退出
                    Log.w(TAG, "audioDecodeLoop dequeueInput IllegalStateException，退出循环");
                    break;
                }
            }

            // 输出
            try {
                int outputIndex = mAudioCodec.dequeueOutputBuffer(info, 0);
                if (outputIndex >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputEOS = true;
                    }
                    ByteBuffer outputBuffer = mAudioCodec.getOutputBuffer(outputIndex);
                    // 200ms 容差：只写入时间戳不早于当前位置 200ms 以上的音频帧
                    boolean isRecentSample = info.presentationTimeUs >= mCurrentPositionUs - 200_000;
                    if (outputBuffer != null && info.size > 0 && isPlaying
                            && mAudioTrack != null && isRecentSample) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // WRITE_BLOCKING holds this thread until the track accepts the data,
                            // which throttles decoding to the playback rate.
                            mAudioTrack.write(outputBuffer, info.size, AudioTrack.WRITE_BLOCKING);
                        } else {
                            // Older API levels lack the ByteBuffer write, so the PCM is copied
                            // into an array.
                            byte[] data = new byte[info.size];
                            outputBuffer.get(data);
                            mAudioTrack.write(data, 0, data.length);
                        }
                    }
                    // The buffer goes back to the codec whether or not its PCM was written.
                    if (mCodecValid) {
                        try {
                            mAudioCodec.releaseOutputBuffer(outputIndex, false);
                        } catch (IllegalStateException ignore) {
                            // A seek may have flushed the codec while this buffer was held.
                        }
                    }
                    hasWork = true;
                }
            } catch (IllegalStateException e) {
                // codec 状态异常，退出
                Log.w(TAG, "audioDecodeLoop dequeueOutput IllegalStateException，退出循环");
                break;
            }

            if (!hasWork) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        Log.d(TAG, "audioDecodeLoop: 退出");
    }

    // ==================== 工具方法 ====================

    /**
     * 选择软件解码器，验证目标分辨率是否支持。
     * <p>
     * 优先选用支持目标分辨率的软件解码器；没有时退回第一个软件解码器，
     * 仍没有则使用 Google 默认软件解码器。
     */
    private String chooseSoftDecoder(String mime, int width, int height) {
        Log.d(TAG, "chooseSoftDecoder: mime=" + mime + ", size=" + width + "x" + height);

        // ALL_CODECS lists every decoder on the device.
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] codecInfos = codecList.getCodecInfos();

        String firstSoftware = null;
        String suitableSoftware = null;

        for (MediaCodecInfo codecInfo : codecInfos) {
            if (codecInfo.isEncoder()) continue;

            boolean supportsMime = false;
            for (String type : codecInfo.getSupportedTypes()) {
                // MIME types are compared case-insensitively.
                if (type.equalsIgnoreCase(mime)) {
                    supportsMime = true;
                    break;
                }
            }
            if (!supportsMime) continue;

            if (isSoftwareCodec(codecInfo)) {
                if (firstSoftware == null) {
                    firstSoftware = codecInfo.getName();
                }
                // Video candidates must report support for the exact frame size; audio candidates
                // have no size check.
                if (width > 0 && height > 0) {
                    // 验证目标分辨率是否在解码器能力范围内
                    try {
                        MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(mime);
                        MediaCodecInfo.VideoCapabilities vCaps = caps.getVideoCapabilities();
                        if (vCaps != null && vCaps.isSizeSupported(width, height)) {
                            // 分辨率完全支持，直接选用
                            if (suitableSoftware == null) {
                                suitableSoftware = codecInfo.getName();
                            }
                        }
                    } catch (Exception ignore) {
                        // 查询 capabilities 失败时忽略该解码器
                    }
                } else {
                    // 音频：无需分辨率验证
                    if (suitableSoftware == null) {
                        suitableSoftware = codecInfo.getName();
                    }
                }
                // Stops at the first software decoder that qualifies; firstSoftware is recorded
                // before this check.
                if (suitableSoftware != null) break;
            }
        }

        String result;
        if (suitableSoftware != null) {
            result = suitableSoftware;
            Log.d(TAG, "软件解码器（支持目标分辨率）: " + result);
        } else if (firstSoftware != null) {
            // 没有解码器确认支持目标分辨率时的兜底
            result = firstSoftware;
            Log.w(TAG, "软件解码器兜底（未验证分辨率）: " + result);
        } else {
            // 使用 Google 默认软件解码器
            result = mime.contains("hevc")
                    ? "OMX.google.hevc.decoder"
                    : "OMX.google.h264.decoder";
            Log.w(TAG, "未找到软件解码器，使用 Google 默认: " + result);
        }
        return result;
    }

    private boolean isSoftwareCodec(MediaCodecInfo codecInfo) {
        // From API 29 the platform reports hardware acceleration directly; older levels fall back
        // to matching name patterns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return !codecInfo.isHardwareAccelerated();
        }
        String name = codecInfo.getName();
        return name.startsWith("OMX.google.")
                || name.startsWith("c2.android.")
                || name.contains(".sw.")
                || name.contains("ffmpeg");
    }

    /**
     * 创建并配置 video codec，失败时回退到 Google 默认软件解码器。
     *
     * @param codecName      chooseSoftDecoder 选中的解码器名称
     * @param mediaFormat    包含 KEY_WIDTH/KEY_HEIGHT 的视频格式
     * @param mime           视频 MIME（用于判断 HEVC/H264 对应 Google fallback）
     * @return 已 configure + start 的 MediaCodec，上层直接使用
     * @throws IOException 所有软件解码器均不可用时抛出
     */
    private MediaCodec createAndConfigureVideoCodec(String codecName,
                                                     MediaFormat mediaFormat,
                                                     String mime) throws IOException {
        // 第一步：尝试 chooseSoftDecoder 选中的解码器
        MediaCodec codec = null;
        // mCodecValid becomes true only after start succeeds; an IOException from
        // createByCodecName is not caught here and leaves the method at once.
        try {
            Log.d(TAG, "createAndConfigureVideoCodec: 尝试软解 " + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            codec.configure(mediaFormat, mSurface, null, 0);
            codec.start();
            mCodecValid = true;
            Log.d(TAG, "createAndConfigureVideoCodec: 软解成功 " + codecName);
            return codec;
        } catch (IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "createAndConfigureVideoCodec: " + codecName + " configure 失败: " + e.getMessage());
            releaseCodec(codec);
        }

        // 第二步：回退到 Google 默认软件解码器
        String googleFallback = mime.contains("hevc")
                ? "OMX.google.hevc.decoder"
                : "OMX.google.h264.decoder";
        // The second attempt is skipped when the first candidate already was the fallback name.
        if (!googleFallback.equals(codecName)) {
            Log.d(TAG, "createAndConfigureVideoCodec: 尝试 Google 软解 " + googleFallback);
            try {
                codec = MediaCodec.createByCodecName(googleFallback);
                codec.configure(mediaFormat, mSurface, null, 0);
                codec.start();
                mCodecValid = true;
                Log.d(TAG, "createAndConfigureVideoCodec: Google 软解成功 " + googleFallback);
                return codec;
            } catch (Exception e2) {
                Log.w(TAG, "createAndConfigureVideoCodec: Google 软解也失败: " + e2.getMessage());
                // Releases a codec that was created but failed to configure or start.
                releaseCodec(codec);
            }
        }

        // 所有软件解码器均不可用
        Log.e(TAG, "createAndConfigureVideoCodec: 所有软件解码器均失败");
        throw new IOException("所有软件解码器均不可用");
    }

    /**
     * Returns the lowest-index track whose MIME starts with the prefix, or -1.
     */
    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 停止播放并释放所有资源
     */
    private void stopAndRelease() {
        Log.d(TAG, "stopAndRelease");
        // Flags go first so workers break at their next check before the codecs are released
        // below.
        mCodecValid = false;
        mIsFlushing = false;
        isSeeking = false;
        isPlaying = false;
        isPrepared = false;
        isPlaybackCompleted = false;
        mIsRunning.set(false);

        synchronized (mIsRunning) {
            mIsRunning.notifyAll();
        }

        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.removeCallbacks(mAutoHideControlsRunnable);

        mVideoSampleQueue.clear();
        mAudioSampleQueue.clear();

        // Each join waits at most 1 s; release then proceeds whether or not the thread has
        // finished.
        joinThread(mDemuxThread);
        joinThread(mVideoDecodeThread);
        joinThread(mAudioDecodeThread);

        mDemuxThread = null;
        mVideoDecodeThread = null;
        mAudioDecodeThread = null;

        releaseCodec(mVideoCodec);
        releaseCodec(mAudioCodec);
        mVideoCodec = null;
        mAudioCodec = null;

        releaseExtractor(mExtractor);
        mExtractor = null;

        mVideoTrackIndex = -1;
        mAudioTrackIndex = -1;

        if (mAudioTrack != null) {
            try {
                // stop may throw when the track never initialized; release is still called.
                mAudioTrack.stop();
            } catch (Exception ignore) {
            }
            mAudioTrack.release();
            mAudioTrack = null;
        }

        // Zeroed size also stops onLayout and the size-change callback from resizing the view.
        mVideoWidth = 0;
        mVideoHeight = 0;
        mDurationUs = 0;
        mCurrentPositionUs = 0;
    }

    private void releaseCodec(MediaCodec codec) {
        if (codec == null) return;
        try {
            // stop and release have separate try blocks, so release still runs when stop throws.
            codec.stop();
        } catch (Exception ignore) {
        }
        try {
            codec.release();
        } catch (Exception ignore) {
        }
    }

    private void releaseExtractor(MediaExtractor extractor) {
        if (extractor == null) return;
        try {
            extractor.release();
        } catch (Exception ignore) {
        }
    }

    private void joinThread(Thread thread) {
        if (thread != null && thread.isAlive()) {
            try {
                // Waits at most 1000 ms; an interrupt ends the wait early and is ignored.
                thread.join(1000);
            } catch (InterruptedException ignore) {
            }
        }
    }

    /**
     * 阻塞式入队：用于 EOS 标记等不可丢失的场景。
     * 循环重试直到成功、线程被中断或播放停止。
     */
    private void offerSampleBlocking(ArrayBlockingQueue<SampleData> queue, SampleData data) {
        // Ignores pause and flush so the end marker is delivered; returns only on success,
        // interrupt or mIsRunning false.
        while (mIsRunning.get()) {
            try {
                if (queue.offer(data, 10, TimeUnit.MILLISECONDS)) {
                    return;
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * 可中断入队：用于 demuxThread 的正常帧分发。
     *
     * @return true = 入队成功；false = 被中断（seek/暂停 mIsFlushing/isPlaying）或线程停止
     */
    private boolean offerSampleInterruptible(ArrayBlockingQueue<SampleData> queue, SampleData data) {
        // The 10 ms offer timeout means a pause, flush or stop is noticed within about 10 ms.
        while (mIsRunning.get() && !mIsFlushing && isPlaying) {
            try {
                if (queue.offer(data, 10, TimeUnit.MILLISECONDS)) {
                    return true;
                }
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    // ==================== 重新播放 ====================

    /**
     * 重新播放 — seek 到开头并立即播放
     */
    private void restartPlayback() {
        // Stops the old workers, flushes the existing codecs, seeks to zero and starts fresh
        // workers; the codecs are reused, not recreated.
        mLoadingPb.setVisibility(VISIBLE);
        mPlayPauseIv.setImageResource(R.drawable.qa_ic_video_pause);
        new Thread(() -> {
            // Ends the old loops; the demux thread has usually already exited after sending end
            // markers.
            mIsRunning.set(false);
            synchronized (mIsRunning) {
                mIsRunning.notifyAll();
            }
            mVideoSampleQueue.clear();
            mAudioSampleQueue.clear();
            joinThread(mDemuxThread);
            joinThread(mVideoDecodeThread);
            joinThread(mAudioDecodeThread);

            try {
                if (mVideoCodec != null) mVideoCodec.flush();
                if (mAudioCodec != null) mAudioCodec.flush();
                if (mExtractor != null) mExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                if (mAudioTrack != null) {
                    try {
                        mAudioTrack.pause();
                    } catch (Exception ignore) {
                    }
                    mAudioTrack.flush();
                    mAudioTrack.play();
                }
                mCurrentPositionUs = 0;
                mStartTimeMs = System.currentTimeMillis();
                mSeekGeneration++;
                // Cleared again after the joins to drop anything the old demux thread queued
                // before stopping.
                mVideoSampleQueue.clear();
                mAudioSampleQueue.clear();
                mIsRunning.set(true);

                mDemuxThread = new Thread(this::demuxLoop, "DemuxThread");
                mDemuxThread.start();
                mVideoDecodeThread = new Thread(this::videoDecodeLoop, "VideoDecodeThread");
                mVideoDecodeThread.start();
                if (mAudioCodec != null) {
                    mAudioDecodeThread = new Thread(this::audioDecodeLoop, "AudioDecodeThread");
                    mAudioDecodeThread.start();
                }

                mHandler.post(() -> {
                    // The new workers start while isPlaying is still false and pick up this change
                    // within their 50 ms wait.
                    isPlaying = true;
                    mLoadingPb.setVisibility(GONE);
                    mSeekBar.setProgress(0);
                    mCurrentTimeTv.setText(formatTime(0));
                    mHandler.post(mProgressRunnable);
                    if (mControlLayout.getVisibility() == VISIBLE) {
                        scheduleAutoHideControls();
                    }
                    if (mListener != null) mListener.onPlay();
                    Log.d(TAG, "restartPlayback: 从头开始播放");
                });
            } catch (Exception e) {
                Log.e(TAG, "restartPlayback 失败: " + e.getMessage(), e);
                mHandler.post(() -> {
                    mLoadingPb.setVisibility(GONE);
                    mPlayPauseIv.setImageResource(R.drawable.qa_ic_video_play);
                    if (mListener != null) {
                        mListener.onError("重新播放失败: " + e.getMessage());
                    }
                });
            }
        }, "RestartPlaybackThread").start();
    }

    // ==================== 视频宽高比处理 ====================

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && mVideoWidth > 0 && mVideoHeight > 0) {
            // Posted so the layout params change after the current layout pass ends.
            post(this::adjustVideoSize);
        }
    }

    /**
     * 根据视频原始宽高比，调整 TextureView 的尺寸以适配容器
     * 等比例缩放：计算出与视频同比例的最大显示区域 居中
     */
    private void adjustVideoSize() {
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || mTextureView == null) return;
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        if (containerWidth <= 0 || containerHeight <= 0) return;

        // Fits the video inside the container at its own aspect ratio: 1920x1080 in 1080x1920 is
        // wider, giving 1080x607; 1280x720 in 2400x1080 is taller, giving 1920x1080.
        float videoRatio = (float) mVideoWidth / mVideoHeight;
        float containerRatio = (float) containerWidth / containerHeight;

        int displayWidth, displayHeight;
        if (videoRatio > containerRatio) {
            // 视频比容器更宽：以宽度为基准，高度按比例缩小
            displayWidth = containerWidth;
            displayHeight = (int) (containerWidth / videoRatio);
        } else {
            // 视频比容器更高：以高度为基准，宽度按比例缩小
            displayHeight = containerHeight;
            displayWidth = (int) (containerHeight * videoRatio);
        }

        Log.d(TAG, "adjustVideoSize: " + mVideoWidth + "x" + mVideoHeight
                + " -> display " + displayWidth + "x" + displayHeight);

        LayoutParams lp = (LayoutParams) mTextureView.getLayoutParams();
        lp.width = displayWidth;
        lp.height = displayHeight;
        // Centers the fitted view inside the FrameLayout, leaving equal bars on either side.
        lp.gravity = Gravity.CENTER;
        mTextureView.setLayoutParams(lp);
    }

    // ==================== SampleData ====================

    public static class SampleData {
        public final byte[] data;
        public final int size;
        public final long presentationTimeUs;
        public final int flags;
        public final boolean isEos;

        /**
         * Shared end-of-stream sentinel recognised by isEos; its data is null and is never read.
         */
        public static final SampleData EOS = new SampleData(null, 0, 0, 0, true);

        public SampleData(byte[] data, int size, long presentationTimeUs, int flags, boolean isEos) {
            this.data = data;
            this.size = size;
            this.presentationTimeUs = presentationTimeUs;
            this.flags = flags;
            this.isEos = isEos;
        }
    }

    // ==================== TextureView 回调 ====================

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable: " + width + "x" + height);
        // Kept so doPrepare can resize the buffer to the video size before configuring the codec.
        mSurfaceTexture = surface;
        mSurface = new Surface(surface);
        if (!TextUtils.isEmpty(mVideoUrl)) {
            prepareAsync();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged: " + width + "x" + height);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            adjustVideoSize();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        // Stops the decoders before releasing the Surface; returning true lets the TextureView
        // release the SurfaceTexture itself.
        stopAndRelease();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mSurfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
