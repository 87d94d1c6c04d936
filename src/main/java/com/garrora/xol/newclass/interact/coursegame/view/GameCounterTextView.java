/*
 * TextView that shows a countdown, or an elapsed-time clock, refreshed once per second by
 * Android's CountDownTimer. setTime starts a countdown whose ticks update the text, store the
 * remaining time and notify OnTimeFinishListener, which also receives onTimeFinish when time runs
 * out. updateTime shifts that stored remainder, then restarts or ends the countdown. reset cancels
 * the timer, shows zero and drops the listener, so the listener must be set again after each
 * reset. Each start cancels the previous timer, so only one runs at a time.
 */
package com.garrora.xol.newclass.interact.coursegame.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.utility.DateUtil;

public class GameCounterTextView extends TextView {

    private CountDownTimer countDownTimer;

    private OnTimeFinishListener mListener;

    private long stopSystemTime;
    private long stopTime;

    /**
     * Remaining milliseconds as of the last countdown tick; only that tick and updateTime write
     * it, so reset and the elapsed-time clock leave it unchanged.
     */
    private long millisUntilFinished;

    public GameCounterTextView(Context context) {
        super(context);
        init();
    }

    public GameCounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameCounterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        setTextInTime(0);
        mListener = null;
    }

    /**
     * Values of 10 ms or less cancel the current timer without starting a new one, and the text
     * keeps its last value.
     */
    public void setTime(long remainingTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (remainingTime > 10) {
            setCountDownTimer(remainingTime);
        }
    }

    public void setmListener(OnTimeFinishListener mListener) {
        this.mListener = mListener;
    }

    private void setCountDownTimer(final long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                GameCounterTextView.this.millisUntilFinished = millisUntilFinished;
                setTextInTime(millisUntilFinished);
                if (mListener != null) {
                    mListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mListener != null) {
                    mListener.onTimeFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void startTimerPositive(long startTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for 24 hours at one tick per second. Each tick recomputes synced current time minus
        // startTime instead of counting ticks, and the display freezes after 24 hours because
        // onFinish is empty.
        countDownTimer = new CountDownTimer(60 * 60 * 24 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = DateUtil.timeFormat(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - startTime);
                GameCounterTextView.this.setText(time);
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * The argument is a millisecond offset; the fragment passes seconds times 1000. With 30000 ms
     * left, -5000 restarts a 25000 ms countdown, while -40000 goes below zero and cancels the
     * timer, calling its onFinish directly, which fires onTimeFinish unless the listener was
     * cleared. An exact 0 goes to setTime, which only cancels.
     */
    public void updateTime(long deviationSeconds) {
        millisUntilFinished += deviationSeconds;
        if (millisUntilFinished < 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }
        } else {
            setTime(millisUntilFinished);
        }
    }

    private void setTextInTime(long millisUntilFinished) {
        String time = DateUtil.timeFormat(millisUntilFinished);
        this.setText(time);
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();

        default void onTick(long millisUntilFinished) {

        }
    }
}
