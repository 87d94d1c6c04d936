/*
 * Turns a fling into an up or down callback when it is mostly vertical. Only onFling reports
 * handling the gesture; down, scroll and single-tap confirmation return false.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyUpDownGestureListener extends GestureDetector.SimpleOnGestureListener{

    /**
     * Distances are in pixels, measured from the first event to the last event of the fling.
     */
    private int minDistanceY = 5;
    private int maxDistanceY = 200;

    private OnUpDownListener listener;

    public MyUpDownGestureListener(Context mContext, OnUpDownListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Either event may be null; such a fling is ignored.
        if (e1 == null || e2 == null) return false;

        float distanceX = e2.getX() - e1.getX(); //向左滑动为负值，向右为正值
        float distanceY = e2.getY() - e1.getY(); //向上滑动为负值，向下为正值


        Log.v(this.getClass().getSimpleName(), "### MyUpDownGestureListener onFling distanceX:" + distanceX + " distanceY:" + distanceY);

        //初略判断竖直方向的滑动
        if (Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < minDistanceY ||
                Math.abs(distanceX) > maxDistanceY ||
                Math.abs(distanceX) - Math.abs(distanceY) > minDistanceY) {
            return false;
        }

        if (listener != null) {
            // A positive distanceY means the finger moved down and calls onDown. Zero or negative
            // calls onUp.
            if (distanceY > 0) {
                listener.onDown();
            } else {
                listener.onUp();
            }
        }
        return true;
    }




    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        return  false;
    }


    public interface OnUpDownListener {
        void onDown();
        void onUp();
    }

}
