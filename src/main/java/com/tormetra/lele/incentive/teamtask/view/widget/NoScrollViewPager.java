/*
 * ViewPager whose paging can be switched off: while isScrollAllowed is false, touch events are
 * neither handled nor intercepted, hover events are not intercepted, and scrollTo calls are
 * dropped. setScrollAllowed turns paging back on, and both constructors start with scrolling
 * allowed.
 */
package com.tormetra.lele.incentive.teamtask.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean isScrollAllowed;

    public NoScrollViewPager(Context context) {
        super(context);
        isScrollAllowed = true;
    }
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        isScrollAllowed = true;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScrollAllowed) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false leaves the event unconsumed, so it goes back up to the parent views.
            return false;
        }
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        if (isScrollAllowed) {
            return super.onInterceptHoverEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScrollAllowed) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    public void setScrollAllowed(boolean b) {
        isScrollAllowed = b;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Dropping the call leaves the content offset where it is, whoever asks for the scroll.
        if(isScrollAllowed) {
            super.scrollTo(x, y);
        }
    }
}
