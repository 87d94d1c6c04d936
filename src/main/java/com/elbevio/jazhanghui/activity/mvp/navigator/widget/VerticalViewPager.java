package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager driven by vertical swipes. Touch X and Y are swapped and pages are translated to slide
 * vertically.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The majority of the magic happens here
        setPageTransformer(true, new VerticalPageTransformer());
        // The easiest way to get rid of the overscroll drawing that happens on the left and right
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Swaps the X and Y coordinates of your touch event, simulating touches on a vertical page
     *
     * @param ev
     */
    private MotionEvent swapXY(MotionEvent ev) {
        // Coordinates are scaled as well as swapped, keeping the relative position. For example,
        // width 1080 and height 1920 with touch y=960 give x=540.
        float width = getWidth();
        float height = getHeight();

        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        // The passed event is changed in place. Callers that hand it on elsewhere must swap it
        // back.
        ev.setLocation(newX, newY);

        return ev;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // return touch coordinates to original reference frame for any child views
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event is left in swapped coordinates after this call.
        return super.onTouchEvent(swapXY(ev));
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);
                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);
                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                // Together with the X counter-translation, this makes the neighbouring page enter
                // from above or below.
                view.setTranslationY(yPosition);
            } else { // (1,+Infinity]
                // This page is way off-screen
                view.setAlpha(0);
            }
        }

    }
}
