package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elbevio.cloudlearning.viewtools.listerner.CountDownTimeEndListener;
import com.elbevio.jazhanghui.activity.utils.TimeUtils;

/**
 * Shows the time left (milliseconds, as the group-buy detail's left_time) as "HH:MM:SS", counting down each second,
 * and tells its listener once the time has run out. A time of zero or less ends at once. The count stops when the
 * view leaves its window.
 */
public class CountDownTextView extends AppCompatTextView {

    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(long leftTime, final CountDownTimeEndListener listener) {
        cancel();
        showTime(leftTime);
        if (leftTime <= 0) {
            if (listener != null) {
                listener.isTimeEnd(true);
            }
            return;
        }
        timer = new CountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                timer = null;
                if (listener != null) {
                    listener.isTimeEnd(true);
                }
            }
        };
        timer.start();
    }

    private void showTime(long millis) {
        String[] times = TimeUtils.secToTimes(millis);
        setText(times[0] + ":" + times[1] + ":" + times[2]);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }
}
