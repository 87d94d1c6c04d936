/*
 * A RecyclerView that decides during each gesture whether its parent may intercept touches.
 * Horizontal drags stay with this list, and vertical drags pass to the parent once this list can
 * no longer scroll that way. Only dispatchTouchEvent is overridden, and the point it records on
 * ACTION_DOWN is reused by the later ACTION_MOVE checks.
 */
package com.garrora.xes.app.common.ktx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义的RecyclerView  主要统一处理好纵向和横向冲突，改成横向优先
 */
public class RecyclerviewHorizontal extends RecyclerView {
    private int startX;
    private int startY;

    public RecyclerviewHorizontal(Context context) {
        super(context);
    }

    public RecyclerviewHorizontal(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerviewHorizontal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) e.getX();
                startY = (int) e.getY();
                // Block the parent at once so it cannot take the gesture before the direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) e.getX();
                int endY = (int) e.getY();
                // The start point is not updated on move, so this compares the total offset since
                // the finger went down; from (100,100) to (130,110), dx 30 beats dy 10 and the
                // parent stays blocked.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // startY - endY is positive when the finger moves up, so the parent stays
                    // blocked only while this list can still scroll that way, and takes over at
                    // the edge.
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
