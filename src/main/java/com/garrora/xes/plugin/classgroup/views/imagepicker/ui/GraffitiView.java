package com.garrora.xes.plugin.classgroup.views.imagepicker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The picker's preview of one picture: the bitmap fitted in the view and centred, which two fingers zoom (1 to 4
 * times) and one finger then moves. While the picture is zoomed the pager it sits in is kept from turning the page;
 * recovery puts it back to its fitted size. DrawFinish hears when a bitmap has first been drawn.
 */
public class GraffitiView extends View {

    /** Told once a newly set bitmap has been drawn. */
    public interface DrawFinish {
        void onDrawFinish();
    }

    /** setBitmap's mode: fit the whole picture in the view. */
    public static final int MODE_FIT = 1;

    private static final float MAX_SCALE = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private ViewPager viewPager;
    private DrawFinish drawFinish;
    private boolean drawnOnce;
    private float zoom = 1f;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public GraffitiView(Context context) {
        this(context, null);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(MAX_SCALE, zoom * detector.getScaleFactor()));
                if (zoom == 1f) {
                    offsetX = 0;
                    offsetY = 0;
                }
                invalidate();
                return true;
            }
        });
    }

    /** Shows the bitmap (MODE_FIT: fitted and centred) at its fitted size. */
    public void setBitmap(Bitmap bitmap, int mode) {
        this.bitmap = bitmap;
        drawnOnce = false;
        resetZoom();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setDrawFinish(DrawFinish drawFinish) {
        this.drawFinish = drawFinish;
    }

    /** Back to the fitted size. */
    public void recovery() {
        resetZoom();
    }

    /** Drops the picture. */
    public void clearAll() {
        bitmap = null;
        drawFinish = null;
        resetZoom();
    }

    private void resetZoom() {
        zoom = 1f;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float fit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float scale = fit * zoom;
        float left = (getWidth() - bitmap.getWidth() * scale) / 2f + offsetX;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2f + offsetY;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!drawnOnce) {
            drawnOnce = true;
            if (drawFinish != null) {
                drawFinish.onDrawFinish();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoom > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            default:
                break;
        }
        if (viewPager != null) {
            // A zoomed picture keeps the finger; at its fitted size the pager may turn the page.
            viewPager.requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
        }
        return true;
    }
}
