/*
 * Wraps the vertical pager so touch paging can be switched off; while the flag is false, both
 * touch hooks report events as unhandled, so only code can change the page.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elbevio.jazhanghui.activity.mvp.navigator.widget.VerticalViewPager;

/**
 * 可禁止手势滑动的竖向 ViewPager
 */
public class VerticalViewPagerNoSlide extends VerticalViewPager {

    /**
     * When false, touch events are neither intercepted nor consumed; it starts true and changes
     * only through setCanSlide.
     */
    private boolean canSlide = true;

    public VerticalViewPagerNoSlide(Context context) {
        super(context);
    }

    public VerticalViewPagerNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Sends the one-argument form to the two-argument form with smoothScroll false, so it
        // jumps without animation.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Short-circuits: with sliding off, the parent is never asked, so child views keep the
            // event; an IllegalArgumentException from the parent is logged and treated as
            // unhandled.
            return canSlide && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return canSlide && super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }
    }
    public void setCanSlide(boolean can) {
        canSlide = can;
    }
}
