/*
 * Describes a media player that a caller gives a source URI and a display target, either a
 * TextureView or a SurfaceHolder. The caller then drives playback, seeks, and queries position,
 * duration and buffering. State and error callbacks arrive through the listeners it registers.
 */
package com.garrora.xol.newclass.online.player;

import android.view.SurfaceHolder;
import android.view.TextureView;

import com.garrora.xol.newclass.online.player.listener.IPlayerErrorListener;
import com.garrora.xol.newclass.online.player.listener.IPlayerStateListener;
import com.garrora.xol.newclass.online.player.listener.IVideoListener;

public interface IPlayer {

    void setDataSource(String uri);

    void setDisplay(TextureView textureView);

    void setDisplay(SurfaceHolder surfaceHolder);

    /**
     * Takes the new URI and the surface to render on together.
     */
    void changeLine(String uri, SurfaceHolder surfaceHolder);

    void play();

    void pause();

    void stop();

    void release();

    void reset();

    void seekTo(long time);

    void setVolume(float left, float right);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void prepareAsync();

    void setSpeed(float speed);

    String getCurrentUrl();

    void setLooping(boolean looping);

    long getBufferedPosition();

    int getBufferedPercentage();

    void setPlayerStateListener(IPlayerStateListener listener);

    void setPlayerErrorListener(IPlayerErrorListener listener);

    /**
     * The default does nothing, so an implementation can skip video callbacks.
     */
    default void addVideoListener(IVideoListener listener) {

    }



}
