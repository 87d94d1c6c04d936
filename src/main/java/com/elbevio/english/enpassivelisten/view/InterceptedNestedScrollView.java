package com.elbevio.english.enpassivelisten.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * The listening list's description box: a scroll view inside the collapsing header that keeps its own drags, so
 * the header does not take them while the description scrolls.
 */
public class InterceptedNestedScrollView extends NestedScrollView {
    public InterceptedNestedScrollView(Context context) {
        super(context);
    }

    public InterceptedNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
