package com.jiuzhang.picture.lib.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for the picture selector library's zoomable image view: an ImageView that reports a
 * confirmed single tap to its {@link OnViewTapListener} and zooms with two fingers between its
 * minimum scale and three times its size.
 */
public class PhotoView extends ImageView {
    private OnViewTapListener viewTapListener;
    private static final float MAXIMUM_SCALE = 3f;
    private final GestureDetector detector;
    private final ScaleGestureDetector scaleDetector;
    private float minimumScale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                float scale = Math.max(minimumScale, Math.min(MAXIMUM_SCALE, getScaleX() * gesture.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    /** Turns the shown image to this many degrees. */
    public void setRotationTo(float degrees) {
        setRotation(degrees % 360);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scaled = scaleDetector.onTouchEvent(event);
        return detector.onTouchEvent(event) || scaled || super.onTouchEvent(event);
    }
}
