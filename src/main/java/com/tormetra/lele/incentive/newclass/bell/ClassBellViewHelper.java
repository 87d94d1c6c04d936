/*
 * Schedules a class bell with two chained CountDownTimers. The first waits from now until the bell
 * moment taken from the live info, then calls onShowTimeResult; the second waits a fixed 5 seconds
 * before calling onCloseBellSound. The constructor turns the absolute bell time into a remaining
 * delay using the synced server clock, and release cancels whichever timers exist.
 */
package com.tormetra.lele.incentive.newclass.bell;

import android.os.CountDownTimer;

import com.tormetra.lele.incentive.newclass.messagebean.ClassBellType;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class ClassBellViewHelper {
    private static final String TAG = "ClassBellViewHelper";
    public static final int ballTime = 5 * 1000;
    private int mBellTime = ballTime;
    private OnShowTimeCallBack mOnShowTimeCallBack;
    private ClassBellType mClassBellType;
    private long serviceTime;
    private long classStartTime;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mBellSoundCountDownTimer;

    public ClassBellViewHelper(ClassBellType classBellType, OnShowTimeCallBack onShowTimeCallBack) {
        mOnShowTimeCallBack = onShowTimeCallBack;
        mClassBellType = classBellType;
        // Begin uses the live start time and finish uses the live end time. Rest leaves
        // classStartTime at its default 0, and missing live info or any other type uses -1.
        if(AppGlobal.getInstance().getmLiveInfo()!=null) {
            switch (classBellType) {
                case CLASS_BELL_BEGIN:
                    classStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
                    mBellTime=ballTime;
                    break;
                case CLASS_BELL_REST:
                    mBellTime=ballTime;
                    break;
                case CLASS_BELL_FINISH:
                    classStartTime = AppGlobal.getInstance().getmLiveInfo().liveEndtime;
                    mBellTime=ballTime;
                    break;
                default:
                    classStartTime = -1;
                    break;
            }
        }else{
            classStartTime=-1;
        }
        serviceTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        LogUtil.e(TAG,classBellType.name()+" liveStartTime==="+classStartTime+"=====serviceTime===="+serviceTime);
        // Converts the bell time into a delay in ms; for example, start 1,000,000 and server time
        // 990,000 give 10,000, so the bell shows after 10 s. Rest, -1 and times earlier than
        // server time end up at or below -1 for any positive server time.
        classStartTime=classStartTime-serviceTime;
    }

    public void release() {
        stopTimer();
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

    public void startTimer() {
        // A delay of -1 or less schedules nothing, so the bell never shows in those cases.
        if(classStartTime <=-1){
            return;
        }
        LogUtil.e(TAG,"startTimer:"+classStartTime);
        if (mCountDownTimer == null) {
            // The interval equals the duration, so only onFinish matters; the null check keeps a
            // second startTimer call from stacking timers.
            mCountDownTimer = new CountDownTimer(classStartTime, classStartTime) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // release cancels and clears both timers first, so the bell-sound timer below
                    // is created fresh.
                    release();
                    startBellSoundTimer();
                }
            }.start();
        }
    }

    public void startBellSoundTimer() {
        if (mOnShowTimeCallBack != null) {
            mOnShowTimeCallBack.onShowTimeResult();
        }
        if (mBellSoundCountDownTimer == null) {
            mBellSoundCountDownTimer = new CountDownTimer(mBellTime, mBellTime) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    if (mOnShowTimeCallBack != null) {
                        mOnShowTimeCallBack.onCloseBellSound();
                        release();
                    }
                }
            }.start();
        }
    }

    public interface OnShowTimeCallBack {
        void onShowTimeResult();

        void onCloseBellSound();
    }
}
