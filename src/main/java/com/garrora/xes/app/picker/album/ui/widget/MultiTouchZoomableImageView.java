/*
 * Draws the bitmap through one matrix built from two parts. base fits the bitmap to the view and
 * is rebuilt on a new bitmap or a size change. zoom holds the user's pinch, drag and double-tap
 * and is applied after base, in view coordinates. apply composes the two after every change.
 */
package com.garrora.xes.app.picker.album.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for looking at one picture: shown fitted into the view (or filling its width when fitScreen),
 * pinched to zoom, dragged while zoomed, double-tapped back to its fitted size. Long clicks still reach the
 * view's listener.
 */
public class MultiTouchZoomableImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix base = new Matrix();
    /**
     * zoom holds only scaling and translation, so its x scale is the current zoom level, kept
     * between 1 and MAX_SCALE.
     */
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    private boolean fitScreen;

    public MultiTouchZoomableImageView(Context context) {
        this(context, null);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float current = currentZoom();
                // The factor is clamped so the total zoom stays between 1 and 4. At zoom 3 a raw
                // factor of 2 becomes 4/3, which reaches 4. At zoom 1 a raw factor of 0.5 becomes
                // 1.
                float factor = Math.max(1f / current, Math.min(d.getScaleFactor(), MAX_SCALE / current));
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (currentZoom() > 1f) {
                    // Scroll distances are the old position minus the new one, so they are negated
                    // to move the picture with the finger. At zoom 1, dragging does nothing.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom.reset();
                apply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // onTouchEvent never passes events to the base class, so the view's own long-click
                // detection never runs; this forwards the press instead.
                performLongClick();
            }
        });
    }

    /** Shows the bitmap: fitted whole into the view, or across the view's width when fitScreen. */
    public void setImageBitmap(Bitmap bitmap, boolean fitScreen) {
        this.bitmap = bitmap;
        this.fitScreen = fitScreen;
        super.setImageBitmap(bitmap);
        zoom.reset();
        layoutBase();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    private float currentZoom() {
        float[] v = new float[9];
        zoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void layoutBase() {
        base.reset();
        // Before the first layout the view has no size, so base stays the identity until
        // onSizeChanged calls back in.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            apply();
            return;
        }
        float sx = getWidth() / (float) bitmap.getWidth();
        float sy = getHeight() / (float) bitmap.getHeight();
        float scale = fitScreen ? sx : Math.min(sx, sy);
        base.postScale(scale, scale);
        // For example, a 1080x1920 view with a 540x1440 bitmap gives sx 2 and sy 1.33. Fitted,
        // scale 1.33 draws 720x1920 at x 180, y 0. With fitScreen, scale 2 draws 1080x2880, which
        // is taller than the view, so it is pinned to the top.
        float top = fitScreen && bitmap.getHeight() * scale > getHeight() ? 0 : (getHeight() - bitmap.getHeight() * scale) / 2f;
        base.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, top);
        apply();
    }

    private void apply() {
        Matrix m = new Matrix(base);
        m.postConcat(zoom);
        super.setImageMatrix(m);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The gesture detector is skipped while a pinch is in progress, so a two-finger pinch does
        // not also pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
