/*
 * Turns touches on the view supplied by an IGestureTouch into playback gestures. Every touch
 * starts with no mode. The first scroll event picks seeking, brightness (left half of the view) or
 * volume (right half), and later scroll events report how far the finger has moved since the touch
 * began, as a fraction of the view size. Taps, double taps and long presses are passed straight
 * on. The touch listener reports the end of a seek or long press on finger-up or cancel, then
 * feeds the event to the GestureDetector.
 */
package com.garrora.xol.online.playback.common.video;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garrora.xol.online.playback.common.video.interfaces.IGestureTouch;

/**
 * Describe：手势控制
 */
public class GestureController  {

    private static final int MODE_NONE = 0;
    private static final int MODE_VOLUME = 1;
    private static final int MODE_BRIGHTNESS = 2;
    private static final int MODE_FF_REW = 3;
    /**
     * Pixel margin by which horizontal movement must exceed vertical movement in the first scroll
     * event for a gesture to count as a seek.
     */
    private static final int OFFSET_X = 10;
    private final Activity mContext;
    /**
     * The mode is shared by all listener callbacks and reset on every down event, so it lasts for
     * one touch.
     */
    private int mode = MODE_NONE;
    private boolean hasHorizontalScroll;
    private boolean isLongPass = false;
    public GestureController(Activity context){
        this.mContext = context;
    }

    /**
     * 绑定 手势监听事件
     * @param iPlaybackVideo
     */
    public void bindIPlaybackVideo(IGestureTouch iPlaybackVideo){
        if(iPlaybackVideo == null){
            return;
        }
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDown(MotionEvent e) {
                mode = MODE_NONE;
                iPlaybackVideo.onGestureDown();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Missing events are ignored, but the scroll is still reported as handled.
                if (e1 == null ||  e2 == null){
                    return true;
                }
                switch (mode){
                    case MODE_NONE:
                        // Only the first scroll event's deltas decide the mode, and that event
                        // reports no value. For example, distanceX=-25 and distanceY=8 give
                        // 25-8=17, which is more than 10, so the gesture becomes a seek.
                        if (Math.abs(distanceX) - Math.abs(distanceY) > OFFSET_X){
                            // 认为其为左右滑动
                            mode = MODE_FF_REW;
                        }
                        else {
                            if (e1.getX() < iPlaybackVideo.getView().getWidth() / 2f){
                                mode = MODE_BRIGHTNESS;
                            }
                            else {
                                mode = MODE_VOLUME;
                            }
                        }
                        break;
                    case MODE_VOLUME:
                        // e1 is the down event, so the value is cumulative from the start of the
                        // touch, and upward movement is positive. For example, a finger moving
                        // from y=900 to y=600 on a view 1500 tall gives 0.2.
                        float increase = (e1.getY() - e2.getY()) / iPlaybackVideo.getView().getHeight();
                        iPlaybackVideo.onGestureVolume(increase);
                        break;
                    case MODE_BRIGHTNESS:
                        float addBrightness = (e1.getY() - e2.getY()) / iPlaybackVideo.getView().getHeight();
                        iPlaybackVideo.onGestureBrightness(addBrightness);
                        break;
                    case MODE_FF_REW:
                        // 快进快退的幅度由水平滑动的距离决定
                        float horizontal = (e2.getX() - e1.getX()) / iPlaybackVideo.getView().getWidth();
                        iPlaybackVideo.onGestureHorizontal(horizontal);
                        // The flag tells the touch listener to send onGestureHorizontalEnded when
                        // the finger lifts.
                        hasHorizontalScroll = true;
                        break;
                }
                return true;
            }



            @Override
            public void onLongPress(MotionEvent e) {
                // A long press counts only if no scroll mode has been chosen since the last down
                // event.
                if(mode == MODE_NONE){
                    isLongPass = true;
                    iPlaybackVideo.onLongPress();
                }
            }


            @Override
            public boolean onDoubleTap(MotionEvent e) {
                iPlaybackVideo.onDoubleTap();
                return true;
            }
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                iPlaybackVideo.onSingleTap();
                return true;
            }
        };
        GestureDetector detector = new GestureDetector(mContext, listener);

        // Without a view no listener is set, so the detector never receives events.
        if (iPlaybackVideo.getView() != null){
            iPlaybackVideo.getView().setOnTouchListener((v, event) -> {
                // ACTION_UP or ACTION_CANCEL ends seeking or a long press.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // These end callbacks run before the detector sees the up or cancel event.
                    if (hasHorizontalScroll) {
                        iPlaybackVideo.onGestureHorizontalEnded();
                        hasHorizontalScroll = false;
                    }
                    if (isLongPass){
                        iPlaybackVideo.onLongPressEnd();
                        isLongPass = false;
                    }
                }
                detector.onTouchEvent(event);
                // Returning true consumes every touch, so the view's own click handling does not
                // run.
                return true;
            });
        }
    }
}
