/*
 * Wraps an ExoPlayer in a rounded card that holds a SurfaceView, and couples it to the shared
 * event bus in both directions. Controller events arriving through onEvent drive play, pause, seek
 * and speed. The player's listener and a 100 ms progress ticker post state updates back onto the
 * same bus, which this view also receives and ignores. The surface callbacks attach and detach
 * video output as the view's surface comes and goes. Most methods check player for null, so after
 * release() they do nothing or return 0 or false.
 */
package com.garrora.saas.smallteacher.view.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;

import java.io.File;

public class SmallTeacherPlayer extends CardView implements PlayerEventBus.EventListener {


    private SurfaceView surfaceView;
    private Surface surface;
    private SimpleExoPlayer player;
    /**
     * Last speed applied; it is reported in every state update and starts at normal rate.
     */
    private float playbackSpeed = 1.0f;

    /**
     * Together with progressRunnable this forms the progress ticker; release() cancels it and
     * nulls both.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Only setVideoSource records a URL; loading a local file leaves the previous value in place.
     */
    private String videoUrl;

    public SmallTeacherPlayer(@NonNull Context context) {
        this(context, null);
    }

    public SmallTeacherPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallTeacherPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Corner radius is 7 dp on phones and 9 dp on other device types.
        setRadius(ScreenUtil.dip2px(context,AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE?7.0f: 9.0f));
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback(){
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surface = holder.getSurface();
                // The player is built in init, so it normally exists here; the new surface
                // replaces the one dropped in surfaceDestroyed.
                if (player != null) {
                    player.setVideoSurface(surface);
                    // If playback had already ended, seeking to the duration keeps the position at
                    // the end once output resumes on the new surface.
                    if (player.getPlaybackState() == Player.STATE_ENDED) {
                        player.seekTo(getDuration());
                    }
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (player != null) {
                    // Detaching before the surface goes away keeps the player from rendering into
                    // a released surface.
                    player.setVideoSurface(null);
                }
                surface = null;
            }
        });

        addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // The bus holds a reference to this view until release() unregisters it.
        PlayerEventBus.getInstance().register(this);
        initPlayer(context);
        // The ticker starts immediately and keeps rescheduling itself until release().
        initProgressTimer();
    }

    private void initPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        // A newly prepared source therefore waits for start() or a play event instead of playing
        // at once.
        setPlayWhenReady(false);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                String playerStateStr = "";
                String errTag = "[播放器]";
                PlayerEvent.PlayState videoState = PlayerEvent.PlayState.IDLE;
                switch (state) {
                    case Player.STATE_READY:
                        // READY alone does not say whether frames advance, so isPlaying splits it.
                        // For example, READY after prepare with playWhenReady false posts PAUSED.
                        boolean playWhenReady = player.isPlaying();
                        if(playWhenReady){
                            videoState = PlayerEvent.PlayState.PLAYING;
                        }else{
                            videoState = PlayerEvent.PlayState.PAUSED;
                        }
                        playerStateStr = "准备就绪状态";
                        LogUtil.d(errTag,"onPlaybackStateChanged 播放器处于"+playerStateStr);
                        break;
                    case Player.STATE_BUFFERING:
                        playerStateStr = "缓冲状态";
                        videoState = PlayerEvent.PlayState.BUFFERING;
                        LogUtil.d(errTag,"onPlaybackStateChanged 播放器处于"+playerStateStr);
                        break;
                    case Player.STATE_ENDED:
                        playerStateStr = "播放完成状态";
                        videoState = PlayerEvent.PlayState.ENDED;
                        LogUtil.d(errTag,"onPlaybackStateChanged 播放器处于"+playerStateStr);
                        break;
                    case Player.STATE_IDLE:
                    default:
                        playerStateStr = "空闲状态";
                        videoState = PlayerEvent.PlayState.IDLE;
                        LogUtil.d(errTag,"onPlaybackStateChanged 播放器处于"+playerStateStr);
                        break;
                }

                // Each change is broadcast with the current position, duration and stored speed,
                // so a receiver gets everything in one event.
                PlayerEvent.PlayerStateUpdateEvent stateUpdateEvent = new PlayerEvent.PlayerStateUpdateEvent(videoState,player.getCurrentPosition(),player.getDuration(),playbackSpeed);
                PlayerEventBus.getInstance().post(stateUpdateEvent);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // After the end, returning early stops a PAUSED update from following the ENDED
                // one posted by onPlaybackStateChanged.
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    return;
                }
                LogUtil.d("[播放器]","onIsPlayingChanged 播放器状态回调,当前视频正在播放："+isPlaying);
                LogUtil.d("[播放器]","onIsPlayingChanged 播放器状态回调,当前视频正在播放："+isPlaying +"====="+getPlayerStateStr(player.getPlaybackState()));
                PlayerEvent.PlayState videoState = PlayerEvent.PlayState.IDLE;
                if (isPlaying) {
                    videoState = PlayerEvent.PlayState.PLAYING;
                } else {
                    // 如果不是播放状态，可能是缓冲或空闲
                    videoState = PlayerEvent.PlayState.PAUSED;
                }
                // 再次检查播放器状态以获取更精确的信息
                int currentPlayerState = player.getPlaybackState();
                // A BUFFERING playback state overrides PAUSED, because isPlaying turns false while
                // the player waits for data.
                if (currentPlayerState == Player.STATE_BUFFERING) {
                    videoState = PlayerEvent.PlayState.BUFFERING;
                } else if (currentPlayerState == Player.STATE_ENDED) {
                    videoState = PlayerEvent.PlayState.ENDED;
                }
                PlayerEvent.PlayerStateUpdateEvent stateUpdateEvent = new PlayerEvent.PlayerStateUpdateEvent(videoState,player.getCurrentPosition(),player.getDuration(),playbackSpeed);
                PlayerEventBus.getInstance().post(stateUpdateEvent);
            }

            /**
             * 播放器错误回调
             * @param error
             */
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                LogUtil.d("[播放器]","onPlayerError 播放器错误回调，播放器错误:"+error.getMessage());

                // Errors are reported as the ERROR play state with the position reached so far,
                // and are then logged.
                PlayerEvent.PlayerStateUpdateEvent stateUpdateEvent = new PlayerEvent.PlayerStateUpdateEvent(PlayerEvent.PlayState.ERROR,player.getCurrentPosition(),player.getDuration(),playbackSpeed);
                PlayerEventBus.getInstance().post(stateUpdateEvent);
                String errMessage = error.getMessage() ;
                SmallTeacherLog.logE(getClass().getSimpleName(), "播放器异常：" + errMessage);
            }
        });
    }

    /**
     * 设置视频源
     * @param url
     */
    public void setVideoSource(String url) {
        if (player == null) {
            return;
        }
        videoUrl = url;
        // Each data source that the media source opens is a new HTTP source, and its user agent
        // depends on the device type.
        DataSource.Factory dataSourceFactory = () -> {
            return new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(getContext(), AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE?"乐读":"乐读HD")).createDataSource();
        };
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
        // Setting and preparing replaces any previous media. Playback still waits on
        // playWhenReady, which is false unless start() or a play event set it.
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    public String getVideoUrl(){
        return videoUrl;
    }

    /**
     * 设置本地文件源
     * @param videoFile
     */
    public void setLocalVideoSource(File videoFile) {
        if (player == null) return;
        // A missing file is ignored without error, leaving the current media in place.
        if (!videoFile.exists()) {
            return;
        }

        // FileDataSource reads the file URI directly, unlike the HTTP factory in setVideoSource.
        DataSource.Factory factory = new FileDataSource.Factory();

        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(videoFile));

        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(factory)
                        .createMediaSource(mediaItem);

        player.setMediaSource(mediaSource);
        player.prepare();
    }


    //领域方法1：播放器功能扩展
    /**
     * 设置播放速度
     * @param speed
     */
    public void setPlaybackSpeed(float speed) {
        if (player == null) {
            // todo Player is not prepared to play，速度没有正常设置
            playbackSpeed = speed;
            return ;
        }
        // 确保速度在合理范围内（0.1x到5.0x）
        float playbackSpeed = Math.max(0.1f, Math.min(5.0f, speed));

        // 设置播放速度，保持音调不变
        PlaybackParameters param = new PlaybackParameters(playbackSpeed);
        // The clamped value is applied and then stored for later state updates; for example, a
        // request of 8 becomes 5.0 and 0.05 becomes 0.1.
        player.setPlaybackParameters(param);
        this.playbackSpeed = playbackSpeed;
        return;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

//============领域方法2：播放器交互===============

    public void start() {
        // Skipped only while frames are advancing; when buffering or paused, play() sets the
        // intent to play once ready.
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    public void pause() {
        // Checks the play intent rather than isPlaying, so a pause issued during buffering still
        // clears it.
        if (player != null && player.getPlayWhenReady()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            // After stop() the player is idle and needs prepare() before it can play again.
            player.stop();
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            LogUtil.d("[播放器]","seekTo 播放器处于"+getPlayerStateStr(player.getPlaybackState()));
            // 如果播放器已经播放完成，我们需要特殊处理
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                // 跳转后不自动播放
                setPlayWhenReady(false);
            }
            player.seekTo(positionMs);
        }
    }

    public long getCurrentPosition() {
        if (null != player) {
            return player.getCurrentPosition();
        }
        // Without a player, position and duration both read as 0.
        return 0;
    }

    public long getDuration() {
        if (null != player) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public void onEvent(PlayerEvent event) {
        // Events posted before release can still be delivered afterwards, and this check drops
        // them.
        if (player == null) {
            return;
        }
        // Only controller commands are handled; FULL_SCREEN and this view's own STATE_UPDATE posts
        // pass through with no action.
        switch (event.type) {
            case PLAY_PAUSE:
                PlayerEvent.ControllerPlayPauseEvent playPauseEvent =  (PlayerEvent.ControllerPlayPauseEvent) event;
                boolean isPlay = playPauseEvent.isPlay();
                 if (isPlay) {
                     // Playing from the ended state restarts from 0. It calls the player's seekTo
                     // directly, because this.seekTo would have turned playWhenReady off.
                     if (player.getPlaybackState() == Player.STATE_ENDED) {
                         player.seekTo(0);
                         player.play();
                     } else if (!player.isPlaying()) {
                         player.play();
                     }
                } else {
                     // The pause branch always calls through, even when the player is already
                     // paused.
                     player.pause();
                }
                break;
            case SEEK:
                PlayerEvent.ControllerSeekEvent seekEvent = (PlayerEvent.ControllerSeekEvent) event;
                // Delegates to this.seekTo so that a player which has ended stays paused after the
                // seek.
                seekTo(seekEvent.getPositionMs());
                break;
            case SPEED_CHANGE:
                PlayerEvent.ControllerSpeedChangeEvent speedEvent =(PlayerEvent.ControllerSpeedChangeEvent)event;
                setPlaybackSpeed(speedEvent.getSpeed());
                break;
        }

    }

    /**
     * 初始化进度定时器
     */
    private void initProgressTimer() {
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // The ticker fires every time, but updates go out only while playing, about ten a
                // second.
                if (player != null && player.isPlaying()) {
                    // 发送进度更新事件
                    // 记录播放状态
                    boolean isPlaying = player.isPlaying();
                    LogUtil.d("[播放器]","播放进度更新，是否正在播放："+isPlaying + "  播放器状态："+getPlayerStateStr(player.getPlaybackState()));
                    // UPDATE tags these as progress ticks, distinct from the state changes posted
                    // by the player listener.
                    PlayerEvent.PlayerStateUpdateEvent stateUpdateEvent = new PlayerEvent.PlayerStateUpdateEvent(PlayerEvent.PlayState.UPDATE,player.getCurrentPosition(),player.getDuration(),playbackSpeed);
                    PlayerEventBus.getInstance().post(stateUpdateEvent);
                }
                // 每100毫秒更新一次进度
                progressHandler.postDelayed(this, 100);
            }
        };
        // 启动定时器
        progressHandler.post(progressRunnable);
    }

    public void setPlayWhenReady(boolean isPlayWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(isPlayWhenReady);
        }
    }


    public void release() {

        // Releasing and then nulling the player lets the null checks elsewhere turn later calls
        // into no-ops.
        if (player != null) {
            player.release();
            player = null;
        }
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
            // Also clears anything else queued on this handler, so no tick runs after release.
            progressHandler.removeCallbacksAndMessages(null);
            progressRunnable = null;
            progressHandler = null;
        }
        // Unregistering lets the singleton bus drop its reference to this view.
        PlayerEventBus.getInstance().unregister(this);
        // Removes the surface view added in init.
        removeAllViews();
    }
    /**
     * Maps an ExoPlayer state to its log label; unknown values read as idle.
     */
    private String getPlayerStateStr(int playerState){
        String playerStateStr = "";
        switch (playerState) {
            case Player.STATE_READY:
                playerStateStr = "准备就绪状态";
                break;
            case Player.STATE_BUFFERING:
                playerStateStr = "缓冲状态";
                break;
            case Player.STATE_ENDED:
                playerStateStr = "播放完成状态";
                break;
            case Player.STATE_IDLE:
            default:
                playerStateStr = "空闲状态";
                break;
        }
        return playerStateStr;
    }
}
