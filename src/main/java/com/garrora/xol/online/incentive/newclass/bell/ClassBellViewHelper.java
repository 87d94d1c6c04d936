/*
 * Times a class bell in two stages with Android CountDownTimers. The constructor turns the bell
 * type into a delay (target timestamp from the live info minus synced server time) and a bell
 * duration. startTimer waits out the delay, then startBellSoundTimer asks the callback to show the
 * bell and, after the duration, to close it. release cancels both timers and is called after each
 * stage.
 */
package com.garrora.xol.online.incentive.newclass.bell;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;

/**
 * Description: 上下课铃控制显示
 */
public class ClassBellViewHelper {
    private static final String TAG = ClassBellViewHelper.class.getSimpleName();
    //控制关闭下课铃状态
    public static final int ballTime = 5 * 1000;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mBellSoundCountDownTimer;
    private OnShowTimeCallBack mOnShowTimeCallBack;
    private ClassBellType mClassBellType;
    private int mBellTime = ballTime;
    /**
     * Holds the absolute target first and, after the constructor's last line, the delay in
     * milliseconds from now.
     */
    private long classStartTime;//开始上课时间戳
    private long serviceTime;//服务器时间

    public void release() {
        stopTimer();
    }

    public interface OnShowTimeCallBack {

        void onShowTimeResult();

        void onCloseBellSound();
    }

    private void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mBellSoundCountDownTimer != null) {
            mBellSoundCountDownTimer.cancel();
            mBellSoundCountDownTimer = null;
        }
    }

    public ClassBellViewHelper(ClassBellType classBellType, OnShowTimeCallBack onShowTimeCallBack) {
        mOnShowTimeCallBack = onShowTimeCallBack;
        mClassBellType = classBellType;
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            switch (classBellType) {
                // Start and finish bells count down to the live's start or end time; e.g. a start
                // of 1,000,000 and a server time of 940,000 give a 60,000 ms delay.
                case CLASS_BELL_BEGIN:
                    classStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
                    mBellTime = ballTime;
                    break;
                case CLASS_BELL_FINISH:
                    classStartTime = AppGlobal.getInstance().getmLiveInfo().liveEndtime;
                    mBellTime = ballTime;
                    break;
                // The rest bell only sets its duration: showTime counts seconds, e.g. "8" gives
                // 8000 ms, and a non-numeric value makes parseInt throw. classStartTime keeps its
                // default 0 here.
                case CLASS_BELL_REST:
                    if (AppGlobal.getInstance().getServerConfig() != null &&
                            AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                            AppGlobal.getInstance().getServerConfig().mClassConfig.timeFames != null &&
                            !TextUtils.isEmpty(AppGlobal.getInstance().getServerConfig().mClassConfig.timeFames.showTime)) {
                        String stopTime = AppGlobal.getInstance().getServerConfig().mClassConfig.timeFames.showTime;
                        boolean enableUse = AppGlobal.getInstance().getServerConfig().mClassConfig.timeFames.enableUse;
                        //解析上课铃时间
                        if (enableUse) {
                            mBellTime = Integer.parseInt(stopTime) * 1000;
                        } else {
                            mBellTime = ballTime;
                        }
                    } else {
                        mBellTime = ballTime;
                    }
                    break;
                default:
                    // A -1 target, after a non-negative server time is subtracted, stays at or
                    // below -1, so startTimer does nothing.
                    classStartTime = -1;
                    break;
            }
        } else {
            classStartTime = -1;
        }
        serviceTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        LogUtil.e(TAG, () -> {
            return "liveStartTime===" + classStartTime + "=====serviceTime====" + serviceTime;
        });
        classStartTime = classStartTime - serviceTime;
    }

    public void startTimer() {
        // Past-due targets and the no-target case never start; a delay of 0 still starts a timer
        // that finishes at once.
        if (classStartTime <= -1) {
            return;
        }
        if (mCountDownTimer == null) {
            long startTime = classStartTime;
            // The interval equals the duration, so only onFinish matters.
            mCountDownTimer = new CountDownTimer(startTime, startTime) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Clears both timer fields first, which also leaves the sound-timer field null
                    // so startBellSoundTimer can create its timer.
                    release();
                    if (mClassBellType.equals(ClassBellType.CLASS_BELL_BEGIN)) {
                        // Only the start bell posts true on this LiveDataBus key, before the bell
                        // is shown.
                        LiveDataBus.get().with("live_class_start_bubble", Boolean.class).setValue(true);
                    }
                    startBellSoundTimer();
                }
            }.start();
        }
    }

    public void startBellSoundTimer() {
        if (mOnShowTimeCallBack != null) {
            // The view is shown on every call, but the duration timer starts only if none is
            // pending.
            mOnShowTimeCallBack.onShowTimeResult();
        }
        if (mBellSoundCountDownTimer == null) {
            mBellSoundCountDownTimer = new CountDownTimer(mBellTime, mBellTime) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (mOnShowTimeCallBack != null) {
                        mOnShowTimeCallBack.onCloseBellSound();
                        // Nulls the finished timer so a later call can start a new one.
                        release();
                    }
                }
            }.start();
        }
    }
}
