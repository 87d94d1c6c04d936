/*
 * ViewPager that tells an AutoSlideListener to pause automatic paging while a finger is down and
 * to resume it when the touch ends.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AutoSlidingViewPager extends ViewPager {
    private boolean isAutoPlay = true;

    public AutoSlidingViewPager(Context context) {
        super(context);
    }

    public AutoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Nothing is signalled unless auto play is on and a listener is set, and in every case the
        // event still reaches normal ViewPager handling. Up, cancel and outside all restart play,
        // so an interrupted gesture does not leave it stopped.
        if (isAutoPlay && autoSlideListener != null) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                autoSlideListener.startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                autoSlideListener.stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setAutoSlideListener(AutoSlideListener autoSlideListener) {
        this.autoSlideListener = autoSlideListener;
    }


    private AutoSlideListener autoSlideListener;

    public interface AutoSlideListener {
        void stopAutoPlay();

        void startAutoPlay();
    }
}
