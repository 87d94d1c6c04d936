// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays an audio file (a voice message) with the platform MediaPlayer on the given stream; the listener is told
 * when it is prepared, of the position while it plays (every 500 ms), and when it completes, fails or is stopped.
 */
public class AudioPlayer {
    private static final long PROGRESS_INTERVAL_MS = 500;

    private String path;
    private OnPlayListener listener;
    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) {
                    listener.onPlaying(player.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public AudioPlayer(Context context) {
        this(context, null, null);
    }

    public AudioPlayer(Context context, String path, OnPlayListener listener) {
        this.path = path;
        this.listener = listener;
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /** Starts playing on the stream (an android.media.AudioManager.STREAM_* value). */
    public void start(int audioStreamType) {
        stopPlayer();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(audioStreamType).build());
            mp.setDataSource(path);
            mp.setOnPreparedListener(p -> {
                if (player != p) {
                    return;
                }
                if (listener != null) {
                    listener.onPrepared();
                }
                p.start();
                handler.post(progress);
            });
            mp.setOnCompletionListener(p -> {
                if (player != p) {
                    return;
                }
                stopPlayer();
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (player == p) {
                    stopPlayer();
                    if (listener != null) {
                        listener.onError("MediaPlayer error " + what + "/" + extra);
                    }
                }
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            stopPlayer();
            if (listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    /** Stops playing; the listener is told the play was interrupted. */
    public void stop() {
        if (player == null) {
            return;
        }
        stopPlayer();
        if (listener != null) {
            listener.onInterrupt();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private void stopPlayer() {
        handler.removeCallbacks(progress);
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            mp.release();
        }
    }
}
