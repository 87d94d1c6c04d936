package com.tormetra.lele.lele_sdk.layer.tools.operate.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shows a text for a while: startCountDownTimer shows the start text and counts down, telling the
 * listener the time left at each tick and when the time is up. Starting again cancels the running count.
 */
public class CountDownTimerButton extends AppCompatButton {

    public interface CountDownStateChangeListener {
        void onStartCount(long millsUtilFinished);

        void onFinishCount();
    }

    private CountDownTimer timer;
    private CharSequence startCountDownText;
    private CountDownStateChangeListener listener;

    public CountDownTimerButton(Context context) {
        super(context);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStartCountDownText(CharSequence text) {
        this.startCountDownText = text;
    }

    public void setCountDownStateChangeListener(CountDownStateChangeListener listener) {
        this.listener = listener;
    }

    public void startCountDownTimer(long millisInFuture, long countDownInterval) {
        cancelCountDown();
        if (startCountDownText != null) {
            setText(startCountDownText);
        }
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onStartCount(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinishCount();
                }
            }
        };
        timer.start();
    }

    /** Stops a running countdown (the small-class ask-help tips stop theirs so). */
    public void stopTimer() {
        cancelCountDown();
    }

    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountDown();
        super.onDetachedFromWindow();
    }
}
