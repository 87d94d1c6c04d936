package com.garrora.xes.app.message.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Message text view. isLongPress tells LinkMovementClickMethod that the touch ending now was a
 * long press, so the link under it is not clicked as well; each new touch clears it.
 */
public class TextViewFixTouchConsume extends TextView {

    public boolean isLongPress;

    /** Told of a long press on the text, with the touch that began it. */
    public interface OnLongPressListener {
        void onLongPress(MotionEvent event);
    }

    private OnLongPressListener longPressListener;
    private MotionEvent downEvent;

    public void setLongPressListener(OnLongPressListener listener) {
        this.longPressListener = listener;
    }

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isLongPress = false;
            if (downEvent != null) {
                downEvent.recycle();
            }
            downEvent = MotionEvent.obtain(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        isLongPress = true;
        if (longPressListener != null) {
            longPressListener.onLongPress(downEvent);
            return true;
        }
        return super.performLongClick();
    }
}
