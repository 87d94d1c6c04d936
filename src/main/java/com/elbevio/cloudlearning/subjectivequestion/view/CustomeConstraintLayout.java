package com.elbevio.cloudlearning.subjectivequestion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A pane of the little lecturer's capture page that, while shrunk (shouldInterceptTouchEvent), keeps touches from
 * its children so that the pane itself takes them (to be moved or expanded).
 */
public class CustomeConstraintLayout extends ConstraintLayout {
    public boolean shouldInterceptTouchEvent = false;

    public CustomeConstraintLayout(Context context) {
        super(context);
    }

    public CustomeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return shouldInterceptTouchEvent || super.onInterceptTouchEvent(ev);
    }
}
