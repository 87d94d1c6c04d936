/*
 * Works out the waiting state shown before a live class: the centre text, the bottom countdown
 * text, whether the user may enter, and the raw gap to the start. The constructor takes the start
 * time from live info and the synced server time once. The first dealClassDate call pushes a
 * result to the callback and then starts a one-second CountDownTimer. Each tick re-reads the
 * server time and calls dealClassDate again, so the callback repeats until release cancels the
 * timer.
 */
package com.garrora.xol.newclass.business.courseready;

import android.os.CountDownTimer;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 倒计时类
 */
public class CourseReadyDateHelper {
    /**
     * Created on the first dealClassDate call and kept afterwards, so later calls never start a
     * second timer.
     */
    private CountDownTimer mCountDownTimer;
    //每一个时间段多少ms
    private long updateDuration = 1000;
    /**
     * Entry window in ms: once the gap to the start is at most this value, entering is allowed.
     */
    private long timeLimit; //规定时间，进入房间时间
    private static final long ONE_SECOND = 1000;
    private static final long ONE_MINUTE = ONE_SECOND * 60;
    private static final long ONE_HOUR = ONE_MINUTE * 60;
    private OnShowTimeCallBack mOnShowTimeCallBack;
    private long classStartTime; //开课时间
    private long serviceTime; //服务器当前时间

    /**
     * Live info must be non-null here, because liveStarttime is read from it directly.
     */
    public CourseReadyDateHelper(long TIME_LIMIT, OnShowTimeCallBack mOnShowTimeCallBack) {
        this.mOnShowTimeCallBack = mOnShowTimeCallBack;
        this.classStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
        this.serviceTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        this.timeLimit = TIME_LIMIT;
        LogUtil.d(() -> "CourseReadyDateHelper classStartTime = " + classStartTime + " serviceTime = " + serviceTime + "  " + Thread.currentThread().getName());
    }

    /**
     * Only cancels the timer and leaves the field set, so a later dealClassDate call pushes one
     * result but does not restart ticking.
     */
    public void release() {
        stopTimer();
    }

    private void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void dealClassDate() {
        String centerText = "";
        String buttomText = "";
        boolean canGoin = false;
        // Positive before the start and zero or negative afterwards; the same difference is passed
        // to the callback as waitTime.
        long waittimeMils = classStartTime - serviceTime;
        // With a 5-minute timeLimit: a 40-minute gap on the same day shows the start time, a
        // 12-minute gap shows a countdown, a 4-minute gap or any past start allows entry.
        if (classStartTime > serviceTime) {
            //尚未开课
            if (isSameDay(classStartTime, serviceTime) || classStartTime - serviceTime <= 30 * 60 * 1000) {
                //当天距上课时间超过30分钟
                if (classStartTime - serviceTime > 30 * 60 * 1000) {
                    // More than 30 minutes ahead on the same day shows the HH:mm start time
                    // followed by a fixed string.
                    centerText = getStartClassTime() +
                            AppGlobal.application.getResources().getString(R.string.online_course_ready_goclass_one_String);
                    canGoin = false;
                } else if (classStartTime - serviceTime <= 30 * 60 * 1000 && classStartTime - serviceTime > timeLimit) {
                    //当天距上课时间30分钟以内，但还不能进入教室，显示距可进入教室的倒计时
                    centerText = AppGlobal.application.getResources().getString(R.string.online_course_ready_goclass_two_String);
                    // Counts down to when entry opens, not to the class start. Example: gap 750000
                    // ms, limit 300000 ms gives 450 s, which is 7 minutes 30 seconds for the
                    // two-argument format.
                    long seconds = (waittimeMils - timeLimit) / 1000;
                    long minus = seconds / 60;
                    long second = seconds % 60;
                    // Under one full minute uses the single-argument format with seconds only. For
                    // example, 40 s left gives minus 0 and second 40.
                    if (minus >= 1) {
                        buttomText = String.format(AppGlobal.application.getString(R.string.online_course_ready_goclass_five_string), minus, second);
                    } else {
                        buttomText = String.format(AppGlobal.application.getString(R.string.online_course_ready_goclass_six_string), second);
                    }
                    canGoin = false;
                } else if (classStartTime - serviceTime <= timeLimit) {
                    //当天距上课时间不超过规定时间，可以进入教室
                    centerText = AppGlobal.application.getResources().getString(R.string.online_course_ready_goclass_four_String);
                    canGoin = true;
                }
            } else {
                //非同一天
            }
        } else {
            //服务器时间已到或超过开课时间
            centerText = AppGlobal.application.getResources().getString(R.string.online_course_ready_goclass_four_String);
            canGoin = true;
        }

        // Fires on every call. When the start is on another day and more than 30 minutes away,
        // both texts stay empty and canGoin is false.
        mOnShowTimeCallBack.onShowTimeResult(centerText, canGoin, classStartTime - serviceTime, buttomText);
        // Tick callbacks come back here, but the timer is already set by then, so only the first
        // call starts it.
        if (mCountDownTimer == null && updateDuration > 0) {
            startTimer();
        }
    }

    private void startTimer() {
        // A total of Integer.MAX_VALUE ms, about 24.8 days, means it effectively ticks every
        // updateDuration until cancelled, and onFinish does nothing.
        mCountDownTimer = new CountDownTimer(Integer.MAX_VALUE, updateDuration) {
            @Override
            public void onTick(long l) {
                // Server time is read again on every tick, so the gap follows real elapsed time.
                // The displayed start time comes from live info and is not affected.
                serviceTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp(); //利用开课时间和当前服务器时间实时更新
                dealClassDate();
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * 是不是同一天
     */
    private boolean isSameDay(long timeStamp1, long timeStamp2) {
        // Both Calendars use the default time zone, so "same day" means the same year and
        // day-of-year on the device's local clock.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTime(new Date(timeStamp1));
        int year1 = calendar1.get(Calendar.YEAR);
        int day1 = calendar1.get(Calendar.DAY_OF_YEAR);

        calendar2.setTime(new Date(timeStamp2));
        int year2 = calendar2.get(Calendar.YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);

        if (year1 == year2 && day1 == day2) {
            return true;
        }
        return false;
    }

    /**
     * Formats the start as month and day in the default time zone, or returns an empty string when
     * live info is absent.
     */
    private String getStartClassDate() {
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
            return simpleDateFormat.format(AppGlobal.getInstance().getmLiveInfo().liveStarttime);
        }
        return "";
    }

    /**
     * Formats the start as 24-hour HH:mm in the default time zone, or returns an empty string when
     * live info is absent.
     */
    private String getStartClassTime() {
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            return simpleDateFormat.format(AppGlobal.getInstance().getmLiveInfo().liveStarttime);
        }
        return "";
    }

    public interface OnShowTimeCallBack {
        /**
         * waitTime is the raw millisecond gap, so it is negative once the server time has passed
         * the start.
         */
        void onShowTimeResult(String centerText, boolean canGoin, long waitTime, String bottomText);
    }
}
