/*
 * Base view that, once startTimer is called, counts down three seconds and then reports
 * onTimerFinish to its CallBack. Subclasses supply the layout id and bind widgets in initView. The
 * running timer is the only shared state, and it is cancelled on restart, on finish and when the
 * view leaves the window.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AbstractCommitAutoView extends FrameLayout {

    protected Context mContext;
    protected View mRootView;
    protected TextView txt_timer;

    /**
     * 回调
     */
    private CallBack callBack;
    private CountDownTimer timer;
    //三秒自动关闭
    private final long time = 3 * 1000;

    public interface CallBack {


        void onTimerFinish();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public AbstractCommitAutoView(Context context) {
        this(context, null);
    }

    public AbstractCommitAutoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractCommitAutoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, false);
        addView(mRootView);
        initView();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    public void startTimer() {
        // Cancelling any earlier timer first keeps repeated calls from firing the callback twice;
        // each call restarts the full three seconds.
        stopTimer();
        // The one-second interval only drives onTick, which does nothing.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                stopTimer();
                if (callBack != null) {
                    callBack.onTimerFinish();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the callback from firing after the view is removed.
        stopTimer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
