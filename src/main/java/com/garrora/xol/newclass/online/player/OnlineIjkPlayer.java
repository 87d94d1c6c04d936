/*
 * Wraps an IjkMediaPlayer behind the same IPlayer interface. The constructor builds the player,
 * sets playback options and registers callbacks that turn its prepared, info, buffering, error and
 * completion events into IPlayerStateListener and IPlayerErrorListener calls. Callers follow the
 * media player order: setDataSource, setDisplay, prepareAsync, then play after onPrepared.
 * changeLine rebuilds the player for a new URL and prepares it, but does not restore the position
 * or speed.
 */
package com.garrora.xol.newclass.online.player;

import android.view.SurfaceHolder;
import android.view.TextureView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.player.listener.IPlayerErrorListener;
import com.garrora.xol.newclass.online.player.listener.IPlayerStateListener;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 在线课播放器
 */
public class OnlineIjkPlayer implements IPlayer {
    private IjkMediaPlayer player;
    private IPlayerStateListener stateListener;
    private IPlayerErrorListener errorListener;
    private String mCurrentUrl;

    public OnlineIjkPlayer() {
        initPlayer();
    }

    /**
     * In the option calls, category 4 holds player options and category 1 holds format options;
     * the probe size is 512 * 1024 bytes, and the two analyze options limit how long the stream is
     * analyzed.
     */
    private void initPlayer() {
        player = new IjkMediaPlayer();
        player.setOption(4, "framedrop", 5);//跳帧
        player.setOption(4, "packet-buffering", 1);
        player.setOption(4, "soundtouch", 1);
        player.setOption(4, "enable-accurate-seek", 1);//准确seek
        player.setOption(1, "probesize", 512 * 1024);
        player.setOption(1, "fflags", "fastseek");//优化快进快退
        player.setOption(1, "analyzemaxduration", 100);
        player.setOption(1, "analyzeduration", 1);
        player.setOnPreparedListener(iMediaPlayer -> {
            if (stateListener != null) {
                stateListener.onPrepared();
            }
        });
        // Only rendering start, buffering start and buffering end are forwarded. Returning false
        // marks the info as not handled by this callback.
        player.setOnInfoListener((iMediaPlayer, what, extra) -> {
            LogUtil.d(() -> "onInfo" + what);
            if (stateListener == null) {
                return false;
            }
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                stateListener.onPlay();
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                stateListener.onStartBuffer();
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                stateListener.onEndBuffer();
            }
            return false;
        });

        player.setOnBufferingUpdateListener((iMediaPlayer, percent) -> {
            if (stateListener != null) {
                stateListener.onPercentChanged(percent);
            }
        });

        // With no error listener, the error is neither forwarded nor sent to the remote log.
        // Returning false lets the player go on to its completion callback, so onComplete can
        // follow an error.
        player.setOnErrorListener((iMediaPlayer, what, extra) -> {
            LogUtil.d(() -> "onError" + what);
            if (errorListener == null) {
                return false;
            }
            AliyunLogManager.logger().addMainModule("ContentValues").addSubModule("onError").addContent(String.valueOf(what)).log();
            // For example, what = -1004 reports PLAYER_ERROR_IO, what = 100 reports -1, and any
            // code not listed here reports PLAYER_ERROR_UNKNOWN.
            if (what == -1004) {
                errorListener.onError(IPlayerErrorListener.PLAYER_ERROR_IO);//网络问题
            } else if (what == 1) {
                errorListener.onError(IPlayerErrorListener.PLAYER_ERROR_UNKNOWN);
            } else if (what == -110) {
                errorListener.onError(IPlayerErrorListener.PLAYER_ERROR_TIMED_OUT);//超时问题
            } else if (what == 100) {
                errorListener.onError(-1);
            } else {
                errorListener.onError(IPlayerErrorListener.PLAYER_ERROR_UNKNOWN);
            }
            return false;
        });

        player.setOnCompletionListener(iMediaPlayer -> {
            if (stateListener != null) {
                stateListener.onComplete();
            }
        });
        player.setOnSeekCompleteListener(iMediaPlayer -> LogUtil.d(() -> "onSeekEnd"));


    }


    @Override
    public void setDataSource(String path) {
        // The URL is stored even when there is no player. An IOException from the player is
        // reported as PLAYER_ERROR_SETDATE instead of being thrown.
        mCurrentUrl = path;
        if (player != null) {
            try {
                player.setDataSource(path);
            } catch (IOException e) {
                e.printStackTrace();
                if (errorListener != null) {
                    errorListener.onError(IPlayerErrorListener.PLAYER_ERROR_SETDATE);
                }
            }
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void prepareAsync() {
        if (player != null) {
            player.prepareAsync();
        }
    }

    @Override
    public void reset() {
        if (player != null) {
            player.reset();
        }
    }

    @Override
    public boolean isPlaying() {
        if (player == null)
            return false;
        return player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        // checkSeekTime reads the duration from the player, which is why the seek is guarded by
        // the null check.
        if (player != null) {
            player.seekTo(checkSeekTime(time));
        }
    }

    /**
     * 校验seek时间
     */
    private long checkSeekTime(long time) {
        if (player.getDuration() > 0 && time > player.getDuration()) {
            time = player.getDuration() - 100;
        } else if (time == 0) {
            time = 1;
        }
        return time;
    }

    @Override
    public void release() {
        if (player != null) {
            // The player is reset before its native resources are released; nulling it turns later
            // calls into no-ops and makes the getters return 0.
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        // Always 0 here; buffering progress reaches callers through onPercentChanged instead.
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }


    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void setDisplay(TextureView textureView) {

    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }


    @Override
    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }


    @Override
    public void setSpeed(float speed) {
        if (player != null)
            player.setSpeed(speed);
    }


    /**
     * 用于切换视频线路
     */
    @Override
    public void changeLine(String path, SurfaceHolder surfaceHolder) {
        if (player != null) {
            // The old instance is released directly and initPlayer replaces the field, registering
            // the same callbacks again; the listener fields carry over to the new player.
            player.release();
            initPlayer();
            setDisplay(surfaceHolder);
            setDataSource(path);
            prepareAsync();
        }

    }

    @Override
    public void setPlayerStateListener(IPlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void setPlayerErrorListener(IPlayerErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public String getCurrentUrl() {
        return mCurrentUrl;
    }
}
