package com.garrora.xes.app.player.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import java.io.IOException;

/**
 * The media player under the app's audio and video views. ijkplayer's decoder is not part of this build, so it
 * plays through the platform's MediaPlayer; the views see its events through PlayerEventListener.
 */
public class IjkPlayer {

    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);

        void onBufferingUpdate(int percent);

        /** The video's picture size is known (or changed). */
        default void onVideoSizeChanged(int width, int height) {
        }
    }

    private final Context context;
    private MediaPlayer player;
    private PlayerEventListener listener;
    private float speed = 1f;
    private boolean released;

    public IjkPlayer(Context context) {
        this.context = context.getApplicationContext();
        initPlayer();
    }

    public void initPlayer() {
        released = false;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            applySpeed();
            if (listener != null) listener.onPrepared();
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) listener.onCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) listener.onBufferingUpdate(percent);
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (listener != null) listener.onVideoSizeChanged(width, height);
        });
    }

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    /** A url or a local file path. */
    public void setDataSource(String path) {
        try {
            player.setDataSource(path);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    /** Where the picture goes (video); null for none. */
    public void setDisplay(android.view.SurfaceHolder holder) {
        try {
            player.setDisplay(holder);
        } catch (IllegalStateException e) {
            // released: nothing to show
        }
    }

    public void prepareAsync() {
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
        released = true;
    }

    /** Released: initPlayer makes it usable again. */
    public boolean isReleased() {
        return released;
    }

    public void seekTo(long ms) {
        player.seekTo((int) ms);
    }

    public boolean isLooping() {
        return player.isLooping();
    }

    /** Plays the media again from its start when it ends. */
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    /** Playback speed (1 normal); kept for the next prepared source too. */
    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    public float getSpeed() {
        return speed;
    }

    private void applySpeed() {
        try {
            boolean wasPlaying = player.isPlaying();
            PlaybackParams params = player.getPlaybackParams().setSpeed(speed);
            player.setPlaybackParams(params);
            if (!wasPlaying && player.isPlaying()) player.pause();
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            // not prepared yet: applied once it is
        }
    }
}
