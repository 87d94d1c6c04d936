/*
 * A ViewPager that feeds every touch to a GestureDetector before normal paging. On a fling that is
 * mostly horizontal, it records whether the finger moved left-to-right or right-to-left. The
 * recorded direction is only ever overwritten by a later qualifying fling and never goes back to
 * NONE, so readers of getScrollDirection see the last such fling. An IllegalArgumentException
 * thrown during touch dispatch is swallowed, and the event is reported as unhandled.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HomeWorkViewPager extends ViewPager {
    private GestureDetector mGestureDetector = null;

    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = null;

    /**
     * Starts as NONE and keeps the last qualifying fling's direction.
     */
    private ScrollDirection mScrollDirection = ScrollDirection.NONE;

    private int minDistanceX = 50;

    private int maxDistanceX = 150;

    // 左滑 或 右滑
    public enum ScrollDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, NONE
    }

    public HomeWorkViewPager(Context context) {
        this(context, null);
    }

    public HomeWorkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    float x = e2.getX() - e1.getX();
                    float y = e2.getY() - e1.getY();
                    // Together the checks require |x| to exceed |y| by more than 50 and |y| to
                    // stay under 150. For example, x = -200, y = 30 gives 170 > 50 and 30 < 150,
                    // so RIGHT_TO_LEFT. For x = 60, y = 40 the gap is only 20, so the direction is
                    // left unchanged.
                    if ((Math.abs(Math.abs(x) - Math.abs(y)) > minDistanceX && Math.abs(y) < maxDistanceX
                            && Math.abs(y) - Math.abs(x) < minDistanceX)) {
                        // 从左向右滑
                        if (x > 0) {
                            setScrollDirection(ScrollDirection.LEFT_TO_RIGHT);
                        } else {// 从右向左滑
                            setScrollDirection(ScrollDirection.RIGHT_TO_LEFT);
                        }
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        };
        mGestureDetector = new GestureDetector(getContext(), mSimpleOnGestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(mGestureDetector != null){
            // Runs before super so that on a finger-up the fling, and thus the direction, is
            // recorded before the pager handles that event and reports its scroll states.
            mGestureDetector.onTouchEvent(ev);
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only when super threw, so the event counts as not consumed.
        return false;
    }

    private void setScrollDirection(ScrollDirection mScrollDirection) {
        this.mScrollDirection = mScrollDirection;
    }

    public ScrollDirection getScrollDirection() {
        return mScrollDirection;
    }
}
