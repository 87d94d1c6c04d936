/*
 * Compound view showing how long remains until an absolute end time, as day, hour, minute and
 * second text. setTime either reports the end at once through the listener, writes a fixed text
 * when two or more days remain, or starts a one-second CountDownTimer whose ticks rewrite the
 * text. secToTimes splits milliseconds into units and unitFormat pads them to two digits. The end
 * time and listener are stored so that reattaching to a window can rerun setTime. Only the
 * two-argument constructor inflates the layout, and setTime and setText rely on the views it looks
 * up.
 */
package com.garrora.xes.business.course.mvvm.home.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.business.course.R;

import io.reactivex.disposables.Disposable;

public class HomeCountDownTextView extends LinearLayout {

    private TextView countDownDay;
    private TextView countDownHour;
    private TextView countDownMinute;
    private TextView countDownSecond;
    private TextView tvIntro;
    private CountDownTimer countDownTimer;
    private boolean isStartCountDown = false;
    private Disposable disposable;
    private CountDownTimeEndListener countDownTimeEndListener;
    private long countDownEndTime;

    public HomeCountDownTextView(Context context) {
        super(context);
    }

    public HomeCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeCountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.course_home_count_down_view, this, true);
        countDownDay = findViewById(R.id.tv_day_number);
        countDownHour = findViewById(R.id.tv_hour_number);
        countDownMinute = findViewById(R.id.tv_minute_number);
        countDownSecond = findViewById(R.id.tv_second_number);
        tvIntro = findViewById(R.id.tv_intro);

    }

    /**
     * endTime is compared with System.currentTimeMillis, so it is epoch milliseconds; the number
     * views are made visible again in case setText hid them.
     */
    public void setTime(final long endTime, CountDownTimeEndListener countDownTimeEndListener) {
        countDownDay.setVisibility(VISIBLE);
        countDownHour.setVisibility(VISIBLE);
        countDownMinute.setVisibility(VISIBLE);
        countDownSecond.setVisibility(VISIBLE);

        this.countDownTimeEndListener = countDownTimeEndListener;
        this.countDownEndTime = endTime;
        final long now = System.currentTimeMillis();
        // Stops any timer from an earlier call before deciding, so at most one timer runs and a
        // past end time leaves none running.
        cancelTime();
        // 显示时间太小，或者已经过了当前时间，表示结束
        if (endTime < 1000 || endTime <= now) {
            countDownTimeEndListener.onFinish();
            return;
        } else {
            long endDate = endTime;
            long diffDate = endDate - now;
            long[] times = secToTimes(diffDate);
            long days = times[0];
            // Example: 3 days 4 hours 5 minutes 6 seconds left starts no timer and writes the
            // fixed text 3天04时05分06秒 to the hour view, which is not refreshed; more than 5 days
            // shows only the day count.
            if (times[0] < 2) {
                isStartCountDown = true;
            } else {
                isStartCountDown = false;
                if (days > 5){
                    countDownHour.setText(days +"天");
                }else {
                    countDownHour.setText(days +"天"+ unitFormat(times[1])+"时" + unitFormat(times[2])+"分" + unitFormat(times[3])+"秒");
                }
                tvIntro.setText("后结束");
            }
        }
        if (!isStartCountDown)
            return;

        // Ticks every second for the remaining span; onTick writes to the day view, unlike the
        // fixed-text path above, which writes to the hour view.
        countDownTimer = new CountDownTimer(endTime - now, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //组合显示
                if (millisUntilFinished <= 0) {
                    countDownTimeEndListener.onFinish();
                    return;
                }
                long[] times = secToTimes(millisUntilFinished);
                long days = times[0];
                long hours = times[1];
                long minutes = times[2];
                long second = times[3];
                String text;
                // Leading zero units are dropped: 3,725,000 ms is 1 hour, 2 minutes, 5 seconds and
                // shows 01时02分05秒, while 5,000 ms shows 05秒.
                if (days >= 1) {
                    if (days > 5)
                        text = days + "天";
                    else
                        text = days +"天"+ unitFormat(hours)+"时" + unitFormat(minutes)+"分" + unitFormat(second)+"秒";
                } else if (hours > 0) {
                    text = unitFormat(hours)+"时" + unitFormat(minutes)+"分" + unitFormat(second)+"秒";
                } else if (minutes > 0) {
                    text = unitFormat(minutes)+"分" + unitFormat(second)+"秒";
                } else if (second > 0) {
                    text = unitFormat(second)+"秒";
                } else {
                    text = "";
                }
                countDownDay.setText(text);
                tvIntro.setText("后结束");
            }

            @Override
            public void onFinish() {
                countDownTimeEndListener.onFinish();
                // Notifies the listener first, then clears the field so a later reattach does not
                // restart a finished countdown.
                cancelTime();
            }
        };
        countDownTimer.start();

    }

    private void cancelTime() {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }

    /**
     * Replaces the countdown with a plain message and hides the number views; it does not cancel a
     * running timer.
     */
    public void setText(String text){
        tvIntro.setText(text);
        countDownDay.setVisibility(GONE);
        countDownHour.setVisibility(GONE);
        countDownMinute.setVisibility(GONE);
        countDownSecond.setVisibility(GONE);
    }

    public interface CountDownTimeEndListener {
        void onFinish();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels but keeps the reference, so onAttachedToWindow sees it and calls setTime again,
        // which rebuilds the timer from the stored end time.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTimer != null) setTime(countDownEndTime, countDownTimeEndListener);
    }

    /**
     * 毫秒转换为时间数组
     *
     * @param ms 毫秒
     * @return 天、时、分、秒
     */
    public static long[] secToTimes(long ms) {
        // Truncates to whole seconds. Example: 90,061,000 ms is 90,061 s and 1,501 minutes, giving
        // 25 hours, then day 1, hour 1, minute 1, and seconds 90,061 − 90,000 − 60 = 1, so
        // {1,1,1,1}.
        long second = ms / 1000;
        long[] times = new long[4];
        if (second <= 0) {
            times[0] = 0;
            times[1] = 0;
            times[2] = 0;
            times[3] = 0;
            return times;
        }
        int minute = (int) (second / 60);
        // Under one hour only minutes and seconds are set: 125,000 ms gives {0,0,2,5}.
        if (minute < 60) {
            second = (int) (second % 60);
            times[0] = 0;
            times[1] = 0;
            times[2] = minute;
            times[3] = (int) second;
            return times;
        } else {
            int hour = minute / 60;
            int day = hour / 24;
            hour = hour % 24;
            minute = minute % 60;
            times[0] = day;
            times[1] = hour;
            times[2] = minute;
            times[3] = (int) (second - (day * 24 + hour) * 3600 - minute * 60);
            return times;
        }

    }

    private static String unitFormat(long i) {
        String retStr = "";
        // Pads 0 to 9 with a leading zero, so 7 becomes 07; negatives and values of 10 or more
        // print unchanged.
        if (i >= 0 && i < 10) {
            retStr = "0" + Long.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }


}
