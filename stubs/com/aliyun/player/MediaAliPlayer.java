// Stand-in for the Aliyun player SDK (AliPlayer; not on Maven Central): only the members this tree calls. It plays with
// Android's MediaPlayer; the SDK's own decoder is not here.
package com.aliyun.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import java.io.IOException;

/** The player over a MediaPlayer: states told as they change, the position told every half second while playing. */
class MediaAliPlayer implements AliPlayer {
    private static final long POSITION_EVERY_MS = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer player = new MediaPlayer();
    private UrlSource source;
    private int state = idle;
    private OnStateChangedListener stateListener;
    private OnInfoListener infoListener;
    private OnPreparedListener preparedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;

    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            if (state != started || player == null) return;
            if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, player.getCurrentPosition()));
            main.postDelayed(this, POSITION_EVERY_MS);
        }
    };

    MediaAliPlayer() {
        player.setOnPreparedListener(mp -> {
            setState(prepared);
            if (preparedListener != null) preparedListener.onPrepared();
        });
        player.setOnCompletionListener(mp -> {
            main.removeCallbacks(positionTick);
            setState(completion);
            if (completionListener != null) completionListener.onCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail("play error " + what + "/" + extra);
            return true;
        });
    }

    private void setState(int newState) {
        state = newState;
        if (stateListener != null) stateListener.onStateChanged(newState);
    }

    private void fail(String message) {
        main.removeCallbacks(positionTick);
        setState(error);
        if (errorListener != null) errorListener.onError(new ErrorInfo(message));
    }

    @Override
    public void setDataSource(UrlSource source) {
        this.source = source;
        if (player == null) return;
        player.reset();
        try {
            player.setDataSource(source.getUri());
            setState(initalized);
        } catch (IOException | RuntimeException e) {
            fail(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void prepare() {
        if (player == null || state != initalized && state != stopped) return;
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            fail(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void start() {
        if (player == null || (state != prepared && state != paused && state != completion)) return;
        boolean first = state == prepared;
        player.start();
        setState(started);
        // The SDK fires this when the first video frame is rendered; here it fires as soon as
        // start() leaves the prepared state, and no surface is ever set on the MediaPlayer, so no
        // frame is drawn.
        if (first && renderingStartListener != null) renderingStartListener.onRenderingStart();
        main.removeCallbacks(positionTick);
        main.post(positionTick);
    }

    @Override
    public void pause() {
        if (player == null || state != started) return;
        player.pause();
        main.removeCallbacks(positionTick);
        setState(paused);
    }

    @Override
    public void stop() {
        if (player == null || state == idle || state == stopped) return;
        main.removeCallbacks(positionTick);
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // stopping a player that never prepared
        }
        setState(stopped);
    }

    @Override
    public void release() {
        main.removeCallbacks(positionTick);
        if (player != null) {
            player.release();
            player = null;
        }
        state = idle;
    }

    @Override
    public long getDuration() {
        return player != null && (state == prepared || state == started || state == paused || state == completion)
                ? player.getDuration() : 0;
    }

    @Override public void setOnStateChangedListener(OnStateChangedListener l) { stateListener = l; }
    @Override public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
    @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
}
