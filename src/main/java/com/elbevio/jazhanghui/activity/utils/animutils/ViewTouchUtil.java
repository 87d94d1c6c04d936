/*
 * Attaches a touch listener to a view that reports the vertical direction of each finger move to a
 * callback, then hands every event on to the view's own touch handling. A down event stores the
 * raw screen Y; each move event compares the new raw Y with the stored one, calls exactly one of
 * the three listener methods, and stores the new Y for the next move.
 */
package com.elbevio.jazhanghui.activity.utils.animutils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ViewTouchUtil {

    /**
     * Returns without attaching anything if the view or listener is null.
     */
    public static void setOnTouchEvent(View view, final ScrollOritationListener listener) {
        if (view == null) return;
        if (listener == null) return;

        view.setOnTouchListener(new View.OnTouchListener() {
            float mLastY;
            int TouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final float y = event.getRawY();
                        // Raw Y grows toward the bottom of the screen, so moving from 300 to 320
                        // gives a delta of 20 and calls downScroll.
                        final float deltaY = y - mLastY;

                        if (deltaY > 0) {
                            listener.downScroll(mLastY, y);
                        } else if (deltaY < 0) {
                            listener.upScroll(mLastY, y);
                        } else {
                            listener.noSlip();
                        }
                        mLastY = y;
                        break;
                }

                // The view's own result is returned, so clicks and other built-in handling keep
                // working.
                return view.onTouchEvent(event);
            }
        });
    }

    public interface ScrollOritationListener {
        void upScroll(float lastY, float Y);

        void downScroll(float lastY, float Y);

        void noSlip();
    }
}
