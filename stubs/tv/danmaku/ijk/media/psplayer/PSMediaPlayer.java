package tv.danmaku.ijk.media.psplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ijkplayer-based PSMediaPlayer (a native media player, not served by any
 * registry). No decoder is here: the player keeps the calls and callbacks flowing as a device
 * would: prepareAsync reports prepared on the main looper (or an error when there is no source),
 * start begins the clock and reports the first frame once a display is set, and the position moves
 * with the clock times the speed. A stream's length can't be read without a decoder, so the
 * player never reaches an end by itself: a stream plays on until it is paused or stopped (the SDK
 * above ends a clip at the length its media item gives).
 */
public class PSMediaPlayer {

    /** Error code for a source that can't be opened. */
    public static final int ERROR_SOURCE = -1004;

    public interface OnPreparedListener {
        void onPrepared(PSMediaPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(PSMediaPlayer player, int what, String msg);
    }

    /** The first video frame after start is on the display. */
    public interface OnRenderingStartListener {
        void onRenderingStart(PSMediaPlayer player);
    }

    /** Decoded audio handed to the app: returns 0 when the frame was taken. */
    public interface AudioPCMCallback {
        int onPCM(PSMediaPlayer player, byte[] buffer, int sampleRate, int channels, int samples);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AudioPCMCallback> audioCallbacks = new ArrayList<>();
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnRenderingStartListener onRenderingStartListener;
    private String dataSource;
    private SurfaceHolder display;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private boolean renderedSinceStart;
    private long basePosition;
    private long startedAt;
    private float speed = 1f;
    private float volume = 1f;

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setDataSource(String url) {
        dataSource = url;
        prepared = false;
        playing = false;
        basePosition = 0;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void prepareAsync() {
        handler.post(() -> {
            if (released) {
                return;
            }
            if (TextUtils.isEmpty(dataSource)) {
                if (onErrorListener != null) {
                    onErrorListener.onError(this, ERROR_SOURCE, "no data source");
                }
                return;
            }
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!prepared || playing || released) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (!renderedSinceStart && display != null) {
            renderedSinceStart = true;
            handler.post(() -> {
                if (onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart(this);
                }
            });
        }
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
        }
    }

    public void stop() {
        pause();
        prepared = false;
        renderedSinceStart = false;
    }

    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
        audioCallbacks.clear();
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, positionMs);
        startedAt = SystemClock.uptimeMillis();
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    public void setSpeed(float speed) {
        if (playing) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    public void setVolume(float left, float right) {
        volume = Math.max(left, right);
    }

    public void addAudioPCMCallback(AudioPCMCallback callback) {
        if (callback != null && !audioCallbacks.contains(callback)) {
            audioCallbacks.add(callback);
        }
    }

}
