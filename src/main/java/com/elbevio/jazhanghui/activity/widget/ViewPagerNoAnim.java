/*
 * A ViewPager whose one-argument setCurrentItem switches pages without the scroll animation, and
 * whose swiping can be turned off. While canSlide is false both touch hooks return false, so the
 * pager neither intercepts nor consumes touches and the events go to other views. Paging from code
 * keeps working either way.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerNoAnim extends ViewPager {

    private boolean canSlide = true;//是否可以滑动

    public ViewPagerNoAnim(Context context) {
        super(context);
    }

    public ViewPagerNoAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Callers that want a smooth scroll must use the two-argument overload, which passes the
        // flag through unchanged.
        super.setCurrentItem(item, false); //false表示无动画切换，true表示有动画切换
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.canSlide) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.canSlide) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * 设置是否可以滑动
     *
     * @param canSlide
     */
    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }
}
