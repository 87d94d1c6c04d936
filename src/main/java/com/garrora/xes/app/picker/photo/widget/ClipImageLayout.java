/*
 * Lets the user pan and pinch-zoom a bitmap under a fixed square frame, and copies the frame's
 * contents out as a new bitmap. One Matrix maps bitmap pixels to view coordinates. fit() resets it
 * so the photo covers the frame, and the gesture detectors add scale and translation on top. The
 * ImageView draws with that matrix, and clip() draws the bitmap through the same matrix onto a
 * canvas shifted to the frame. The frame is recomputed from the current size each time it is used.
 */
package com.garrora.xes.app.picker.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Photo clipping: the photo can be moved and zoomed under a square clip frame in the middle (the rest dimmed);
 * clip() returns what the frame holds.
 */
public class ClipImageLayout extends RelativeLayout {

    /** Space left and right of the clip frame. */
    private static final int HORIZONTAL_PADDING_DP = 20;

    /**
     * Uses the MATRIX scale type, so the child draws the bitmap exactly as the shared matrix
     * places it.
     */
    private final ImageView imageView;
    /**
     * Shared by the on-screen display and clip(); a change shows on screen only after
     * setImageMatrix is called.
     */
    private final Matrix matrix = new Matrix();
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector moveDetector;
    private Bitmap bitmap;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Alpha 0x99 (153 of 255) over black dims the area outside the frame.
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // The border is 2 dp wide, converted to pixels by density; for example, 6 px at density 3.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus point, applied after the current transform, so
                // the point under the fingers stays in place; no zoom bounds are applied.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
        moveDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // onScroll reports the previous position minus the current one, so the values are
                // negated to move the photo with the finger; no bounds are applied.
                matrix.postTranslate(-dx, -dy);
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Shows the photo, fitted to cover the clip frame and centred on it. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // Before layout the width is 0 and the frame would be empty, so the fit waits for a run
        // posted after layout; onSizeChanged also refits.
        if (getWidth() > 0) {
            fit();
        } else {
            post(this::fit);
        }
    }

    private void fit() {
        if (bitmap == null) {
            return;
        }
        Rect frame = getFrame();
        // Taking the larger ratio makes the photo's shorter side fill the frame (cover). For
        // example, a 960 px frame and a 4000x3000 bitmap give ratios 0.24 and 0.32, so the scale
        // is 0.32 and the photo is drawn 1280x960.
        float scale = Math.max(frame.width() / (float) bitmap.getWidth(), frame.height() / (float) bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        // Centres the scaled photo on the frame: with the frame's centre at x 540, the 1280 px
        // wide photo's left edge lands at 540 - 640 = -100.
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f, frame.centerY() - bitmap.getHeight() * scale / 2f);
        imageView.setImageMatrix(matrix);
    }

    /** The clip frame: a square across the width (less the padding), centred. */
    public Rect getFrame() {
        int padding = (int) (HORIZONTAL_PADDING_DP * getResources().getDisplayMetrics().density);
        // The side is limited by the width less both paddings and by the height, and is never
        // negative. For example, 1080x1920 at density 3 gives 60 px padding, side min(960, 1920) =
        // 960, and frame (60, 480, 1020, 1440).
        int side = Math.max(0, Math.min(getWidth() - 2 * padding, getHeight()));
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /** What the clip frame holds, as a bitmap of the frame's size. */
    public Bitmap clip() {
        Rect frame = getFrame();
        // Kept at least 1x1 because createBitmap rejects zero sizes, as happens before layout.
        Bitmap out = Bitmap.createBitmap(Math.max(1, frame.width()), Math.max(1, frame.height()), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(out);
            // Moving the frame's top-left corner to (0,0) lets the on-screen matrix fill the
            // output, so the result has the frame's screen size, not the photo's own resolution.
            canvas.translate(-frame.left, -frame.top);
            canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on every size change, which resets any zoom and pan the user made.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, and panning is skipped while a pinch is in progress
        // so the two transforms don't mix.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            moveDetector.onTouchEvent(event);
        }
        // Always consumes the event, so the layout keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect frame = getFrame();
        Path shade = new Path();
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The outer rectangle is added clockwise and the frame counter-clockwise; under the
        // default non-zero fill the frame becomes a hole, so only the outside is dimmed.
        shade.addRect(new RectF(frame), Path.Direction.CCW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(frame, framePaint);
    }
}
