package com.tormetra.lele.lele_sdk.layer.tools.operate.handup.utils;

import android.os.CountDownTimer;

/**
 * A count-down (CountDownTimer) that tells its listener at each tick, with the time left, and when it ends.
 */
public class TimerUtil extends CountDownTimer {

    public interface CountDownTimerListener {
        /** A tick: millsUtilFinished is the time left in milliseconds. */
        void startCount(long millsUtilFinished);

        /** The time is up. */
        void finishCount();
    }

    private CountDownTimerListener mListener;

    public TimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mListener != null) {
            mListener.startCount(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (mListener != null) {
            mListener.finishCount();
        }
    }
}
