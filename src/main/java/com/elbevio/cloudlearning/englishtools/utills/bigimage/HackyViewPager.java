/*
 * A ViewPager whose swiping can be switched off. While enabled it behaves as a plain ViewPager;
 * while disabled it hands touches to an OnMyTouchEvent callback and takes a gesture from its
 * children only after the finger has travelled more than 40 dp horizontally in total.
 */
package com.elbevio.cloudlearning.englishtools.utills.bigimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class HackyViewPager extends ViewPager {
    private final String TAG = "HackyViewPager";
    private float xDistance;
    private float xLast;
    private final int X_DISTANCE_MIN = DensityUtil.dp2px(40);
    private OnMyTouchEvent onMyTouchEvent;
    private boolean enabled = true;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect from the next touch event, since both touch methods read the flag on every
     * call.
     */
    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (enabled) {
                return super.onInterceptTouchEvent(ev);
            }

            float curX;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    xDistance = 0f;
                    xLast = ev.getX();
                    if (onMyTouchEvent != null) {
                        onMyTouchEvent.gestureOnTouch(ev);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    curX = ev.getX();
                    // Absolute steps are summed, so back-and-forth motion counts too: at a density
                    // where 40 dp is 80 px, moves of 30, 30 and 25 px reach 85, and the third move
                    // is intercepted.
                    xDistance += Math.abs(curX - xLast);
                    xLast = curX;
                    if (xDistance > X_DISTANCE_MIN) {
                        return true;
                    }
                    return false;
                default:
                    return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the parent is printed, and the event is then not
            // intercepted.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enabled) {
            return super.onTouchEvent(ev);
        }

        // While disabled, the callback's return value decides whether the event is consumed; with
        // no callback, none is.
        if (onMyTouchEvent != null) {
            return onMyTouchEvent.gestureOnTouch(ev);
        }
        return false;
    }

    public void setOnMyTouchEvent(OnMyTouchEvent onMyTouchEvent) {
        this.onMyTouchEvent = onMyTouchEvent;
    }

    public interface OnMyTouchEvent {
        boolean gestureOnTouch(MotionEvent touchEvent);
    }

}
