/*
 * Shows a timer as separate digit text views, counting down as minutes and seconds or counting up
 * as hours, minutes and seconds. A caller sets the start, end and server times and the mode, then
 * calls startTimer, which turns them into a whole-second count and schedules a repeating task.
 * Each task run posts an empty message to TimerHandler, whose handleMessage calls refresh to step
 * the count by one and redraw through updateTimer. When a countdown drops below zero or a count-up
 * passes the maximum, the listener is told and stopTimer cancels the task, drops queued messages
 * and stops the audio.
 */
package com.garrora.xol.newclass.newclassroom.timer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.timer.utils.TimerAudio;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class TimerView extends ConstraintLayout {

    private TextView mTextViewHourTen;
    private TextView mTextViewHour;
    private TextView mTextViewMinuteTen;
    private TextView mTextViewMinute;
    private TextView mTextViewSecondTen;
    private TextView mTextViewSecond;
    private TextView mColonLeft;
    private TextView mColonRight;
    private View mTimeLayout;
    private View mHourPadding;
    private TextView mAddTimeTv;

    private String timerId;     // 定时器ID
    /**
     * Start, end and server times are in milliseconds; startTimer divides their differences by
     * 1000.
     */
    private long mStartTime; // 创建时间
    private long mEndTime;   // 结束时间
    /**
     * Seconds currently shown: remaining seconds when counting down, elapsed seconds otherwise.
     */
    private long mCurrentTime;// 当前时间
    private long mCurrentServerTime;// 服务器时间
    private boolean mIsCountDown;// 是否是倒计时

    /**
     * At 3 remaining seconds and below the digits change color, and exactly at 3 the countdown
     * sound starts.
     */
    private static final long PLAY_MUSIC_SURPLUS_TIME = 3;  //倒计时剩余时间播放音频
    private static final long SECOND_DIVISOR_TO_MINUTE = 60;    //秒数换算成分钟
    private static final long SECOND_DIVISOR_TO_HOUR = 3600;    //秒数换算成小时
    /**
     * Largest count-up value in seconds; traced through updateTimer it gives hour digits 9 and 9,
     * 59 minutes and 59 seconds.
     */
    private static final long TIMER_MAXIMUM_TIMING_TIME = 359999;   //最大计时时间

    private boolean mIsStart;
    /**
     * The no-argument Handler constructor uses the looper of the thread that builds the view, so
     * refresh runs there rather than on the timer service's thread.
     */
    private Handler mHandler = new TimerHandler(this);
    /**
     * Reused while non-null; stopTimer cancels and clears it so the next start builds a new one.
     */
    private AbTimerTask mTimerTask;
    private OnTimerCountdownOverListener mOnTimerCountdownOverListener;

    private TimerAudio timerAudio;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 刷新 TimerView textSize
     *
     * @param timerViewHeight view 高度
     */
    public void updateTextSize(int timerViewHeight) {
        //根据xml实际值算比例是 30 / 77
        int textSize = DensityUtil.px2sp(getContext(), timerViewHeight * 30 / 77);
        // Text size is the view height times 30/77 in integer pixels before conversion to sp, e.g.
        // 154 px gives 60 px; all digit and colon views share it.
        mTextViewHourTen.setTextSize(textSize);
        mTextViewHour.setTextSize(textSize);
        mTextViewMinuteTen.setTextSize(textSize);
        mTextViewMinute.setTextSize(textSize);
        mTextViewSecondTen.setTextSize(textSize);
        mTextViewSecond.setTextSize(textSize);
        mColonLeft.setTextSize(textSize);
        mColonRight.setTextSize(textSize);
        //根据xml实际值算比例是 24 / 66
        int addTextSize = DensityUtil.px2sp(getContext(), timerViewHeight * 24 / 66);
        // The add-time label uses 24/66 of the height, e.g. 132 px gives 48 px; integer division
        // drops any remainder.
        mAddTimeTv.setTextSize(addTextSize);
    }

    /**
     * 设置是否展开
     * <p>
     * true - 不显示时间和冒号, 显示加时按钮
     * false - 不显示加时按钮, 显示时间冒号
     *
     * @param isExtend
     */
    public void setShowView(boolean isExtend) {
        mAddTimeTv.setVisibility(isExtend ? View.VISIBLE : View.GONE);
        mTimeLayout.setVisibility(isExtend ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        // The layout must be inflated into this view before the lookups below can find its
        // children.
        inflate(getContext(), R.layout.online_xolsc_view_timer, this);
        setBackgroundResource(R.drawable.online_xolsc_timer_bg_shape);
        mTimeLayout = findViewById(R.id.time_layout);
        mTextViewHourTen = findViewById(R.id.text_hour_ten);
        mTextViewHour = findViewById(R.id.text_hour);
        mTextViewMinuteTen = findViewById(R.id.text_minute_ten);
        mTextViewMinute = findViewById(R.id.text_minute);
        mTextViewSecondTen = findViewById(R.id.text_second_ten);
        mTextViewSecond = findViewById(R.id.text_second);
        mColonLeft = findViewById(R.id.text_colon_left);
        mColonRight = findViewById(R.id.text_colon_right);
        mHourPadding = findViewById(R.id.hour_padding);
        mAddTimeTv = findViewById(R.id.tv_add_time);
        timerAudio = new TimerAudio();
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setOnTimerCountdownOverListener(OnTimerCountdownOverListener onTimerCountdownOverListener) {
        mOnTimerCountdownOverListener = onTimerCountdownOverListener;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public String getTimerId() {
        return timerId;
    }

    public void setCurrentServerTime(long currentServerTime) {
        mCurrentServerTime = currentServerTime;
    }

    public long getCurrentServerTime() {
        return mCurrentServerTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setCountDown(boolean countDown) {
        mIsCountDown = countDown;
    }

    public boolean isCountDown() {
        return mIsCountDown;
    }

    public boolean isStart() {
        return mIsStart;
    }

    public void startTimer() {
        // Set before updateTimer, which draws nothing while mIsStart is false.
        mIsStart = true;
        // Remaining time is measured from mStartTime when the server time is at most 1000 ms past
        // it, else from the server time: start 10000, end 70000, server 10500 gives 60; server
        // 20000 gives 50.
        if(mIsCountDown){
            long startTime;
            if((mCurrentServerTime - mStartTime) <= 1000){
                startTime = mStartTime;
            }else {
                startTime = mCurrentServerTime;
            }
            mCurrentTime = (mEndTime - startTime) / 1000;
        }else {
            // An elapsed difference of 1000 ms or less counts as 0; otherwise it is truncated, so
            // 2500 ms starts at 2.
            mCurrentTime = (mCurrentServerTime - mStartTime) > 1000 ? (mCurrentServerTime - mStartTime) / 1000 : 0;
        }
        updateTimer();
        if (mTimerTask == null) {
            mTimerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, 1000, 1000, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    // The task only posts a message; views change when mHandler handles it.
                    mHandler.sendEmptyMessage(0);
                }
            };
        }
        AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(mTimerTask);
    }

    public void stopTimer() {
        mIsStart = false;
        if (mTimerTask != null) {
            AppTaskServiceMan.getInstance().getTimerService().cancel(mTimerTask);
            mTimerTask = null;
        }
        if (mHandler != null) {
            // Dropping queued messages keeps ticks posted before cancellation from calling refresh
            // after the stop.
            mHandler.removeCallbacksAndMessages(null);
        }
        //停止播放音
        timerAudio.stopMediaPlayer();
    }

    public void refresh() {
        if (mIsCountDown) {
            // A countdown keeps showing 0 for one tick; only the next tick, at -1, fires onOver
            // and stops without redrawing.
            mCurrentTime = mCurrentTime - 1;
            //结束
            if(mCurrentTime < 0){
                if(mOnTimerCountdownOverListener != null){
                    mOnTimerCountdownOverListener.onOver();
                }
                stopTimer();
                return;
            }
        } else {
            mCurrentTime = mCurrentTime + 1;
            // A count-up stops on the tick that would pass the maximum, so the last drawn value is
            // the maximum.
            if(mCurrentTime > TIMER_MAXIMUM_TIMING_TIME){
                if(mOnTimerCountdownOverListener != null){
                    mOnTimerCountdownOverListener.onOver();
                }
                stopTimer();
                return;
            }
        }
        updateTimer();
    }

    private void updateTimer() {
        if(!mIsStart){
            return;
        }
        long minute;
        long second;
        long hourTen;
        long hour;
        long minuteTen;
        long secondTen;
        // Countdown hides the hour views, left colon and hour padding without changing their text,
        // and minutes are not reduced into hours; 125 seconds becomes digits 0, 2, 0, 5.
        if (isCountDown()) {
            minute = mCurrentTime / SECOND_DIVISOR_TO_MINUTE;
            second = mCurrentTime % SECOND_DIVISOR_TO_MINUTE;
            mTextViewHourTen.setVisibility(GONE);
            mTextViewHour.setVisibility(GONE);
            mColonLeft.setVisibility(GONE);
            mHourPadding.setVisibility(GONE);
            //区分是否为最后三秒 设置字体颜色和播放音频
            if(mCurrentTime <= PLAY_MUSIC_SURPLUS_TIME){
                // The sound starts only on the tick equal to 3, while the color change covers 3
                // down to 0.
                if(mCurrentTime == PLAY_MUSIC_SURPLUS_TIME){
                    timerAudio.playMedia(R.raw.countdown);
                }

                mTextViewHourTen.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewHour.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewMinuteTen.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewMinute.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewSecondTen.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewSecond.setTextColor(Color.parseColor("#FF5E5E"));
            }else {
                mTextViewHourTen.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewHour.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewMinuteTen.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewMinute.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewSecondTen.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewSecond.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            // Hours are split into two digits and minutes and seconds come from the remainder:
            // 3725 seconds gives hours 0 and 1, then 125 seconds gives 0 2 and 0 5.
            hourTen = (mCurrentTime / SECOND_DIVISOR_TO_HOUR) / 10;
            hour = (mCurrentTime / SECOND_DIVISOR_TO_HOUR) % 10;
            mTextViewHourTen.setText(String.valueOf(hourTen));
            mTextViewHour.setText(String.valueOf(hour));
            minute = (mCurrentTime % SECOND_DIVISOR_TO_HOUR) / SECOND_DIVISOR_TO_MINUTE;
            second = (mCurrentTime % SECOND_DIVISOR_TO_HOUR) % SECOND_DIVISOR_TO_MINUTE;
            mTextViewHourTen.setVisibility(VISIBLE);
            mTextViewHour.setVisibility(VISIBLE);
            mColonLeft.setVisibility(VISIBLE);
            mHourPadding.setVisibility(VISIBLE);

            //区分是否为最大 设置字体颜色
            if(mCurrentTime == TIMER_MAXIMUM_TIMING_TIME){
                mTextViewHourTen.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewHour.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewMinuteTen.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewMinute.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewSecondTen.setTextColor(Color.parseColor("#FF5E5E"));
                mTextViewSecond.setTextColor(Color.parseColor("#FF5E5E"));
            }else {
                mTextViewHourTen.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewHour.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewMinuteTen.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewMinute.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewSecondTen.setTextColor(Color.parseColor("#FFFFFF"));
                mTextViewSecond.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
        minuteTen = minute / 10;
        minute = minute % 10;
        secondTen = second / 10;
        second = second % 10;

        mTextViewMinuteTen.setText(String.valueOf(minuteTen));
        mTextViewMinute.setText(String.valueOf(minute));
        mTextViewSecondTen.setText(String.valueOf(secondTen));
        mTextViewSecond.setText(String.valueOf(second));
    }

    /**
     * Holds the view weakly so queued messages do not keep it alive; a cleared reference makes
     * handleMessage do nothing.
     */
    static class TimerHandler extends Handler {

        WeakReference<TimerView> timerView;

        public TimerHandler(TimerView timerView) {
            this.timerView = new WeakReference<>(timerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timerView == null) {
                return;
            }
            if (timerView.get() == null) {
                return;
            }
            timerView.get().refresh();
        }
    }

    /**
     * 定义倒计时结束监听接口和回调接口
     */
    public interface OnTimerCountdownOverListener {
        /**
         * Called both when a countdown runs out and when a count-up exceeds the maximum, just
         * before the timer stops itself.
         */
        void onOver();
    }
}
