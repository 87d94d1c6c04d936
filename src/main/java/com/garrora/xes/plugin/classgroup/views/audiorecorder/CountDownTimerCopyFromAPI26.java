/*
 * Counts down to a deadline on the SystemClock.elapsedRealtime() clock. It calls onTick with the
 * milliseconds left at each interval, and calls onFinish once the deadline has passed. start()
 * fixes the deadline and posts a first message to the Handler; each handled message works out what
 * is left, calls onTick and schedules the next message, taking off the time onTick itself used.
 * cancel(), start() and the handler body all lock the timer instance, so a cancel cannot
 * interleave with a tick. The Handler is made with its no-argument constructor, so it runs on the
 * Looper of the thread that builds the timer.
 */
package com.garrora.xes.plugin.classgroup.views.audiorecorder;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.garrora.xes.app.common.utils.LogUtil;

public abstract class CountDownTimerCopyFromAPI26 {
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    /**
     * Absolute deadline in elapsedRealtime() milliseconds, written by each start() call.
     */
    private long mStopTimeInFuture;
    private final String TAG = "CountDownTimer-26";

    private static final int MSG = 1;

    /**
     * cancel() removes queued messages, but a message already being dispatched may be waiting on
     * the lock, so handleMessage checks this flag before doing anything.
     */
    private boolean mCancelled = false;

    public CountDownTimerCopyFromAPI26(long millisInFuture,long countdownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countdownInterval;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public final synchronized CountDownTimerCopyFromAPI26 start() {
        mCancelled = false;
        // A zero or negative duration calls onFinish at once, inside start() on the caller's
        // thread, with no onTick.
        if(mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        LogUtil.i(TAG, "start → mMillisInFuture = " + mMillisInFuture + ", seconds = " + (mMillisInFuture / 1000));

        // elapsedRealtime() keeps counting while the device is in deep sleep
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        LogUtil.i(TAG, "start → mStopTimeInFuture = " + mStopTimeInFuture);
        // The first message has no delay, so the first onTick arrives almost immediately with
        // nearly the full duration left.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimerCopyFromAPI26.this) {
                if (mCancelled) {
                    return;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                LogUtil.i(TAG, "handleMessage → elapsedRealtime = " + SystemClock.elapsedRealtime());

                LogUtil.i(TAG, "handleMessage → millisLeft = " + millisLeft + ", seconds = " + millisLeft/1000);

                if (millisLeft <= 0) {
                    LogUtil.i(TAG, "onFinish → millisLeft = " + millisLeft);
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    LogUtil.i(TAG, "before onTick → lastTickStart = " + lastTickStart);
                    LogUtil.i(TAG, "before onTick → millisLeft = " + millisLeft + ", seconds = " + millisLeft/1000);
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    LogUtil.i(TAG, "after onTick → lastTickDuration = " + lastTickDuration);
                    LogUtil.i(TAG, "after onTick → elapsedRealtime = " + SystemClock.elapsedRealtime());

                    long delay = 0;

                    // The last partial interval is timed to land on the deadline. For example,
                    // with a 1000 ms interval, 600 ms left and an onTick that took 50 ms, the
                    // delay is 550 ms, and that next message calls onFinish.
                    if (millisLeft < mCountdownInterval) {
                        // just delay until done
                        delay = millisLeft - lastTickDuration;
                        LogUtil.i(TAG, "millisLeft < mCountdownInterval!");
                        LogUtil.i(TAG, "after onTick → delay1 = " + delay);

                        // never schedule with a negative delay
                        while (delay < 0) delay = 0;

                        LogUtil.i(TAG, "after onTick → delay2 = " + delay);
                    } else {
                        delay = mCountdownInterval - lastTickDuration;
                        LogUtil.i(TAG, "after onTick → delay1 = " + delay);

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += mCountdownInterval;

                        LogUtil.i(TAG, "after onTick → delay2 = " + delay);
                    }

                    LogUtil.i(TAG, "before send msg → elapsedRealtime = " + SystemClock.elapsedRealtime());
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
