package com.garrora.xol.newclass.interact.ui.question.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling text of a choice option: it scrolls as a NestedScrollView, and a tap on it (a
 * touch that ends without moving past the touch slop) goes to the callback, so that a tap inside
 * the scroll area selects the option as a tap on its row does.
 */
public class CustomScrollView extends NestedScrollView {

    public interface CallBack {
        void onClick();
    }

    private CallBack callBack;
    private float downX;
    private float downY;
    private boolean moved;
    private final int touchSlop;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && callBack != null) {
                    callBack.onClick();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
