/*
 * Drives a pre-class clock that ticks once a second: addDisposable takes a fresh start time and
 * server time and starts a main-thread timer, and each tick reads the server time again and calls
 * dealClassDate. dealClassDate recomputes the shared fields timeText, tipText and goToEnable, then
 * passes them to the callback together with the gap to the start time. clearDisposable stops the
 * timer, and calling addDisposable again restarts it with a newly read start time.
 */
package com.tormetra.lele.classbefore.prepare.model.logic;

import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CourseReadyDateHelper {

    public interface OnShowTimeCallBack{
        /**
         * preClassLeft is classStartTime minus serviceTime in milliseconds, so it turns zero or
         * negative once the class has started.
         */
        void onShowTimeResult(String timeText, String tipText, boolean canUseable, long preClassLeft , boolean beforeMinute);
    }

    public volatile boolean before_three_minute = false;
    /**
     * Set by resetClassStartTime, and true once the server time has reached the start time.
     */
    boolean goToEnable;
    private OnShowTimeCallBack mOnShowTimeCallBack;
    private long classStartTime,serviceTime;
    private long updateDuration = 1000;
    private CompositeDisposable disposables;
    private String timeText="";
    private String tipText="";


    /**
     * Reads both times once here, so dealClassDate gives a valid result even before the timer
     * runs.
     */
    public CourseReadyDateHelper(OnShowTimeCallBack onShowTimeCallBack) {
        disposables = new CompositeDisposable();
        mOnShowTimeCallBack = onShowTimeCallBack;
        classStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
        serviceTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        LogUtil.d("CourseReadyDateHelper classStartTime = " + classStartTime + " serviceTime = " + serviceTime + "  " +Thread.currentThread().getName());
    }

    /**
     * Each call adds one more interval to the container, so call clearDisposable first, or two
     * timers will tick and the callback fires twice a second.
     */
    public void addDisposable() {
        if (disposables != null) {
            LogUtil.d("CourseReadyDateHelper","addDisposable");
            classStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
            serviceTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();

            // The first tick fires at once on the main thread. Each tick reads the server time
            // again, so the gap follows real elapsed time even when ticks are delayed.
            disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
                serviceTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                dealClassDate();
            }, throwable -> PrepareAliLog.log("CourseReadyDateHelper", " throwable 计时器出错")));
        }
    }

    /**
     * clear() stops the timers but keeps the container usable, so a later addDisposable can start
     * the clock again.
     */
    public void clearDisposable() {
        if (disposables != null) {
            LogUtil.d("CourseReadyDateHelper","clearDisposable");
            disposables.clear();
        }
    }

    /**
     * Runs on the caller's thread, which is the main thread when the timer calls it.
     */
    public void dealClassDate() {
        resetClassStartTime();
        mOnShowTimeCallBack.onShowTimeResult(timeText, tipText, goToEnable,classStartTime - serviceTime,before_three_minute);
    }


    private void resetClassStartTime() {

        // Example: with the start at 10:00:00 and the server at 09:58:30, the gap is 90000 ms,
        // timeFormat4 formats that gap, the countdown tip is shown, and goToEnable stays false.
        if (classStartTime > serviceTime) {
            boolean sameDay = isSameDay(classStartTime, serviceTime);
            if (sameDay) {
                timeText = DateUtil.timeFormat4(classStartTime - serviceTime);
                tipText = "上课倒计时";
            } else {
                timeText = DateUtil.timeFormat4(classStartTime - serviceTime);
                tipText = "上课倒计时";
            }
            goToEnable = false;
        } else {
            // An equal time counts as started, so at the exact start moment the elapsed time is 0,
            // the started tip is shown, and goToEnable becomes true.
            boolean sameDay = isSameDay(classStartTime, serviceTime);
            if (sameDay) {
                long liveEndtimests = AppGlobal.getInstance().getmLiveInfo().liveEndtime;
                if (serviceTime >= liveEndtimests) {
                    timeText = DateUtil.timeFormat4(serviceTime - classStartTime);
                    tipText = "已经上课啦";
                } else {
                    timeText = DateUtil.timeFormat4(serviceTime - classStartTime);
                    tipText = "已经上课啦";
                }
            } else {
                timeText = DateUtil.timeFormat4(serviceTime - classStartTime);
                tipText = "已经上课啦";
            }
            goToEnable = true;
        }
    }

    /**
     * Compares year and day of year in the device's default time zone, so 23:59 and 00:01 of the
     * next day give false even though they are two minutes apart.
     */
    private boolean isSameDay(long timeStamp1, long timeStamp2) {

        Calendar mCalendar1 = Calendar.getInstance();
        Calendar mCalendar2 = Calendar.getInstance();
        mCalendar1.setTime(new Date(timeStamp1));
        int mDay1 = mCalendar1.get(Calendar.YEAR);
        int mMonth1 = mCalendar1.get(Calendar.DAY_OF_YEAR);
        mCalendar2.setTime(new Date(timeStamp2));
        int mDay2 = mCalendar2.get(Calendar.YEAR);
        int mMonth2 = mCalendar2.get(Calendar.DAY_OF_YEAR);
        if (mDay1 == mDay2 && mMonth1 == mMonth2) {
            return true;
        }
        return false;
    }


}
