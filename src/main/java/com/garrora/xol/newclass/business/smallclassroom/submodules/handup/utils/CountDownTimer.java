package com.garrora.xol.newclass.business.smallclassroom.submodules.handup.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 *
 * Example of showing a 30 second countdown in a text field:
 *
 * <pre class="prettyprint">
 * new CountDownTimer(30000, 1000) {
 *
 *     public void onTick(long millisUntilFinished) {
 *         tvCountDown.setText("seconds remaining: " + millisUntilFinished / 1000);
 *     }
 *
 *     public void onFinish() {
 *         tvCountDown.setText("done!");
 *     }
 *  }.start();
 * </pre>
 *
 * The calls to {@link #onTick(long)} are synchronized to this object so that
 * one call to {@link #onTick(long)} won't ever occur before the previous
 * callback is complete.  This is only relevant when the implementation of
 * {@link #onTick(long)} takes an amount of time to execute that is significant
 * compared to the countdown interval.
 */
public abstract class CountDownTimer {

    /**
     * Duration in millis from start until the countdown is done.
     */
    private final long mMillisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long mCountdownInterval;

    /**
     * boolean representing if the timer was cancelled
     */
    private boolean mCancelled = false;

    /**
     * callback handler
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        // Runs on the main looper, so onTick and onFinish run on the main thread wherever start()
        // was called.
        @Override
        public void handleMessage(Message msg) {

            // Shares the lock with cancel() and start(), so a cancel never interleaves with a
            // tick.
            synchronized (CountDownTimer.this) {
                // Drops a message that was already being delivered when cancel() ran.
                if (mCancelled) {
                    return;
                }

                // elapsedRealtime is unaffected by wall-clock changes.
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                // onFinish fires once; no further message is scheduled.
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
    private long mStopTimeInFuture;

    /**
     * @param millisInFuture The number of millis in the future from the call
     *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                       is called.
     * @param countDownInterval 更新的间隔
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        // One millisecond is taken off, so 30000 runs for 29999 ms. Any value of 1 or less
        // finishes in start() with no tick.
        mMillisInFuture = millisInFuture - 1;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountDownTimer start() {
        // Clearing the flag lets a cancelled timer be started again.
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // The first tick is delivered at once, not after one interval.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));

        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    private static final int MSG = 1;


}
