/*
 * Extends the direction-tracking pager to tell a listener when the user swipes right-to-left on
 * the last page, where no further page exists. Both constructors register one page-change
 * listener, which uses isViewPagerScrolled to remember whether a drag was followed by settling. On
 * the idle state it checks four things: the adapter exists, the current item is the last, no
 * settling followed the drag, and the recorded direction is RIGHT_TO_LEFT. Page selections are
 * passed to MethodAgent with their index.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.elbevio.basedatasupport.asm.MethodAgent;

public class OverScrollViewPager extends HomeWorkViewPager {

    private boolean isViewPagerScrolled;
    private OverScrollListener mOverScrollListener;

    public void setOverScrollListener(OverScrollListener overScrollListener) {
        this.mOverScrollListener = overScrollListener;
    }

    OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // 当页面开始滑动的时候，三种状态的变化顺序为：1->2->0
                // 空闲状态
                case ViewPager.SCROLL_STATE_IDLE:
                    // For example, with 5 pages and current item 4, a drag sets the flag false and
                    // no settling follows. Idle then calls the listener if the last fling went
                    // right-to-left.
                    if (getAdapter() != null && getAdapter().getCount() - 1 == getCurrentItem() && !isViewPagerScrolled && getScrollDirection() == ScrollDirection.RIGHT_TO_LEFT) {
                        if (mOverScrollListener != null) {
                            mOverScrollListener.onOverScrllToRight();
                        }
                    }
                    // Set after the check so that a further idle without a new drag cannot fire
                    // the callback again.
                    isViewPagerScrolled = true;
                    break;
                // 拖拽中
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // A new drag clears the flag; only settling or the next idle sets it again.
                    isViewPagerScrolled = false;
                    break;
                // 滑行中
                case ViewPager.SCROLL_STATE_SETTLING:
                    // Settling means the pager is moving, so the idle that follows does not count
                    // as an overscroll.
                    isViewPagerScrolled = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            MethodAgent.onViewPagerPageSelected(position);
        }
    };

    public OverScrollViewPager(Context context) {
        super(context);
        addOnPageChangeListener(mOnPageChangeListener);
    }


    public OverScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(mOnPageChangeListener);
    }

    public interface OverScrollListener {
        /**
         * viewpager在最后一页继续从右向左滑动时调用
         */
        void onOverScrllToRight();
    }
}
