/*
 * Base countdown view: runs a one-second CountDownTimer and derives the remaining time itself,
 * then hands each value to abstract hooks that subclasses render. startTime and residueTime are
 * shared between the timer callbacks and the public control methods. setStartAndWarnTime starts a
 * run, updateAnswerTime shifts it, and setPauseAndStart pauses or resumes it in playback and
 * recorded lessons. Reaching zero goes through finish(), which releases and then calls
 * onTimeFinish. release() alone resets the view without notifying the listener.
 */
package com.tormetra.lele.basic_business.online.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public abstract class AbsCountDownView extends ConstraintLayout {

    private static final String TAG = "AbsCountDownView";
    protected OnTimeFinishListener mListener;
    //剩余时间不超过此值（毫秒）时进入警告状态
    private long waringTime = 50 * 1000;
    private final long updateDuration = 1000;
    //剩余时间（毫秒）
    private volatile long residueTime;
    private long tickTime;

    public interface OnTimeFinishListener {
        void onTimeFinish();

        default void onTickAnimalFinish() {

        }

        default void onTick(long residueTime) {

        }

    }

    public AbsCountDownView(Context context) {
        super(context);
    }

    public AbsCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Non-null only while a run is active; setPauseAndStart uses that to tell a paused view from a
     * running one.
     */
    private CountDownTimer mCountDownTimer;
    //计时器启动时的倒计时总时长
    private volatile long startTime;

    public void setStartAndWarnTime(long residueTime, long waringTime, boolean isRevert) {
        // Adds one tick interval to the requested time. For example, residueTime 30000 gives
        // startTime 31000, and after 5000 ms of elapsed timer time a tick computes 26000.
        startTime = residueTime + updateDuration;
        this.residueTime = residueTime;
        this.waringTime = waringTime;
        startCountDownTimer();
        handleStart(isRevert);
    }

    //答题逻辑更新
    public void updateAnswerTime(long residueTime) {
        // Shifts both values by the same delta so the running timer's next tick reflects it. A
        // delta of -5000 with 26000 left gives 21000. Dropping to zero or below releases without
        // calling onTimeFinish.
        startTime = startTime + residueTime;
        this.residueTime = this.residueTime + residueTime;
        if (this.residueTime <= 0) {
            release();
        } else {
            handleUpdate(this.residueTime, waringTime);
        }

    }

    //暂停进度，仅回放或录播课生效
    public void setPauseAndStart(boolean isStart) {
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            if (isStart) {
                //恢复
                if (mCountDownTimer != null) {
                    return;
                }
                // On resume a new timer counts elapsed time from zero again, so startTime is set
                // to exactly what was left, with no extra interval added.
                if (this.residueTime > 0) {
                    startTime = this.residueTime;
                    startCountDownTimer();
                    handlePauseAndStart(true);
                } else {
                    finish();
                }
            } else {
                //暂停
                if (mCountDownTimer == null) {
                    return;
                }
                handlePauseAndStart(false);
                // Subtracts the time since the last tick so a partial second is not lost. If 20000
                // was left at the last tick and the pause comes 400 ms later, 19600 remains.
                // tickTime of 0 means no tick has run since release.
                if (tickTime > 0) {
                    residueTime -= (System.currentTimeMillis() - tickTime);
                }
                stopTimer();
            }
        }
    }


    private void startCountDownTimer() {
        // A negative startTime skips starting. stopTimer runs first so at most one timer is ever
        // active.
        if (startTime > -1) {
            stopTimer();
            LogUtil.d(TAG, "startTimer" + startTime);
            //总时长取Long.MAX_VALUE，剩余时间由startTime与已流逝时间自行计算
            mCountDownTimer = new CountDownTimer(Long.MAX_VALUE, updateDuration) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tickTime = System.currentTimeMillis();
                    // Long.MAX_VALUE minus millisUntilFinished is the time elapsed since start, so
                    // the remaining time is startTime minus elapsed.
                    residueTime = startTime - (Long.MAX_VALUE - millisUntilFinished);
                    if (residueTime <= 0) {
                        finish();
                    } else {
                        LogUtil.d(TAG, "onTick:" + millisUntilFinished);
                        handleCountDownTime(residueTime, waringTime);
                        if (mListener != null) {
                            // The listener receives the remaining residueTime.
                            mListener.onTick(residueTime);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    LogUtil.d(TAG, "onFinish");
                    finish();
                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * Release runs before notifying, so the listener sees an already-reset view and may start a
     * new run from onTimeFinish.
     */
    private void finish() {
        release();
        if (mListener != null) {
            mListener.onTimeFinish();
        }
    }

    /**
     * Zeroes residueTime and tickTime so a later resume in setPauseAndStart finishes instead of
     * restarting.
     */
    public void release() {
        this.residueTime = 0;
        tickTime = 0;
        LogUtil.d(TAG, "release");
        stopTimer();
        handleRelease();
    }

    public void stop() {
        release();
        LogUtil.d(TAG, "stop");
    }

    private void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only cancels the timer. residueTime is kept and no hook or listener is called.
        super.onDetachedFromWindow();
        stopTimer();
    }

    public void setTimeListener(OnTimeFinishListener listener) {
        mListener = listener;
    }

    /**
     * Hooks are called on start, pause/resume, each tick, external time changes and release. The
     * long arguments are remaining and warning times in milliseconds.
     */
    protected abstract void handleRelease();

    //暂停开始时候
    protected abstract void handlePauseAndStart(boolean isStart);

    protected abstract void handleStart(boolean isRevert);

    protected abstract void handleCountDownTime(long residueTime, long waringTime);

    protected abstract void handleUpdate(long residueTime, long waringTime);

}
