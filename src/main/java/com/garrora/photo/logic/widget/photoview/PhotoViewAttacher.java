/*
 * Attaches to an ImageView as its touch and layout listener and draws the picture through a matrix
 * built from two parts. baseMatrix fits the picture into the view, and suppMatrix holds the user's
 * pinch zoom and drag. A scale detector and a gesture detector both receive every touch and edit
 * suppMatrix, and apply() combines the two into drawMatrix. update() recomputes the fit, clears
 * the zoom and runs whenever the view's size changes, while taps are sorted by whether they land
 * inside the drawn picture.
 */
package com.garrora.photo.logic.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView's picture zoomable (pinch, 1x to 3x) and pannable, fitted to the view at first. A tap on the
 * picture goes to the click listener, a tap beside it to the outside-tap listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Upper bound of suppMatrix's scale, relative to the fitted size; the lower bound is 1.
     */
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private View.OnClickListener onClickListener;
    private PhotoView.OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // setImageMatrix only takes effect with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The new scale is clamped to 1..3 and the factor is recomputed from it. At scale
                // 2.5, a pinch factor of 1.5 would give 3.75, so the target becomes 3 and the
                // factor applied is 1.2. The zoom is centred on the fingers' focus point.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports distances as the previous position minus the current
                // one, so they are negated to move the picture with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The rect is in view coordinates after fit, zoom and drag, so the test matches
                // what is on screen; with no picture, every tap counts as outside.
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (onClickListener != null) {
                        onClickListener.onClick(PhotoViewAttacher.this.imageView);
                    }
                } else if (outsidePhotoTapListener != null) {
                    outsidePhotoTapListener.onOutsidePhotoTap(PhotoViewAttacher.this.imageView);
                }
                return true;
            }
        });
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnOutsidePhotoTapListener(PhotoView.OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    /** Fits the current picture to the view again and drops any zoom. */
    public void update() {
        // Both matrices are reset, so without a usable picture, or before layout when the size is
        // zero, the picture is drawn at identity.
        suppMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        int vw = imageView.getWidth();
        int vh = imageView.getHeight();
        if (drawable != null && vw > 0 && vh > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // CENTER keeps the aspect ratio: a 1000x500 picture in a 500x500 view is scaled by 0.5
            // to 500x250 and placed at y 125 to 375.
            baseMatrix.setRectToRect(src, new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only suppMatrix is read, so 1 means the fitted size whatever baseMatrix scales by;
        // onScale's clamp depends on this.
        return values[Matrix.MSCALE_X];
    }

    /** Where the picture is drawn in the view, null without a picture. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        // The order matters: the fit comes first, then the user's zoom and drag are applied in
        // view coordinates.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // The touch is consumed here, so performClick on release keeps the view's click and
        // accessibility behaviour.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        // Returning true claims the whole gesture, so both detectors receive the moves and the
        // release.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of size refits; a move without resizing keeps the current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
