/*
 * Pager whose touch interception can be switched off so a child view keeps the gesture; dispatch
 * feeds events straight into the normal dispatch path.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PreViewPager extends ViewPager {

    private boolean isIntercept = true;

    public PreViewPager(Context context) {
        super(context);
    }

    public PreViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With interception off this never claims events, so swipes reach the child instead of
        // turning pages.
        if (isIntercept)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    public void dispatch(MotionEvent event) {
        dispatchTouchEvent(event);
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }
}
