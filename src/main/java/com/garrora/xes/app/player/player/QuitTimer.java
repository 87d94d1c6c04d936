/*
 * Runs one app-wide countdown on the main thread. start fixes an end time on the elapsed-realtime
 * clock and posts tick. tick reports the time left and posts itself again until the end is
 * reached; it then pauses audio through PlayerManager. stop cancels a pending tick and reports 0.
 */
package com.garrora.xes.app.player.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The stop-playing timer: counts down from start(ms), tells its listener the time left each second, and at
 * zero pauses the audio player and tells the listener (quitStop).
 */
public class QuitTimer {

    public interface OnTimerListener {
        void onTimer(long remain);

        void quitStop();
    }

    private static final long TICK_MS = 1000;
    private static final QuitTimer INSTANCE = new QuitTimer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private OnTimerListener listener;
    private long endAt;

    public static QuitTimer get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    /** Counts down ms (stops the timer when ms <= 0). */
    public void start(long ms) {
        // stop drops any pending tick first, so a second start replaces the running countdown
        // instead of running two.
        stop();
        if (ms <= 0) {
            return;
        }
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so the end
        // time holds.
        endAt = SystemClock.elapsedRealtime() + ms;
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        endAt = 0;
        if (listener != null) {
            listener.onTimer(0);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The time left is computed from the clock on each tick, so late ticks do not add up
            // to drift.
            long remain = endAt - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                endAt = 0;
                PlayerManager.getInstance().pauseAudio();
                if (listener != null) {
                    listener.onTimer(0);
                    listener.quitStop();
                }
                return;
            }
            if (listener != null) {
                listener.onTimer(remain);
            }
            // The delay is capped at the time left. With 2500 ms left the ticks see 2500, 1500 and
            // 500, and the last wait is 500 ms, so the end fires on time.
            handler.postDelayed(this, Math.min(TICK_MS, remain));
        }
    };
}
