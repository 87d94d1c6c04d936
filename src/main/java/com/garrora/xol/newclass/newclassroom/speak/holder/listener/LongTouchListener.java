/*
 * Turns raw touches into one of two outcomes. If the finger stays down for longTouchTime, it
 * reports a long press and later a long release when the finger lifts or the touch is cancelled.
 * If it lifts before that delay, it reports a click. A main-looper Handler runs the delayed task,
 * and isPress links the timer to the release handling.
 */
package com.garrora.xol.newclass.newclassroom.speak.holder.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public abstract class LongTouchListener implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LongPressTask pressTask = new LongPressTask();
    /**
     * Milliseconds a touch must stay down before it counts as a long press.
     */
    private long longTouchTime = 300;

    private boolean isPress = false;

    public void setLongTouchTime(long longTouchTime) {
        this.longTouchTime = longTouchTime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.postDelayed(pressTask, longTouchTime);
                // Returning true claims the gesture, so the view keeps delivering the later UP and
                // CANCEL events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release before the delay cancels the pending long press, so isPress stays
                // false and it ends as a click; a cancelled touch ends as no click.
                handler.removeCallbacks(pressTask);
                longUp(event.getAction() == MotionEvent.ACTION_UP);
                return true;
            default:
                return false;
        }
    }


    private void longPress() {
        isPress = true;
        onLongPress();
    }

    private void longUp(boolean isUp) {
        // After a long press, both UP and CANCEL report a long release and reset the flag for the
        // next touch.
        if (isPress) {
            isPress = false;
            onLongUp();
        } else if (isUp) {
            onClickUp();
        }
    }

    class LongPressTask implements Runnable {

        @Override
        public void run() {
            longPress();
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public abstract void onLongPress();

    public abstract void onLongUp();

    public abstract void onClickUp();
}
