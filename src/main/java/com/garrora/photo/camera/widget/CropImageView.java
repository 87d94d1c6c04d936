/*
 * Keeps two rectangles in view coordinates: imageRect, where the bitmap is drawn scaled to fit and
 * centred, and cropRect, the frame. layoutImage recomputes imageRect whenever the bitmap or the
 * view size changes, then resets cropRect from the padding ratios, which discards any earlier
 * drag. A touch down picks edges or the whole frame, drags move them while keeping the frame
 * inside imageRect, and getCroppedImage maps cropRect back into bitmap pixels.
 */
package com.garrora.photo.camera.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrora.photo.camera.callback.OnTouchCallback;

/**
 * Shows a picture fitted into the view with a crop frame over it. The frame starts inset from the picture by the
 * padding ratios; its edges and corners are dragged to resize it, its inside to move it. getCroppedImage returns
 * the part of the picture inside the frame.
 * <p>Guidelines: 0 none, 1 while touching, 2 always (rule-of-thirds lines inside the frame).
 */
public class CropImageView extends View {
    private static final int GUIDELINES_OFF = 0;
    private static final int GUIDELINES_ON_TOUCH = 1;
    /**
     * Smallest width or height that a drag may leave the frame, in dp; the constructor converts it
     * to pixels.
     */
    private static final float MIN_SIZE_DP = 48;

    private Bitmap bitmap;
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    /**
     * Fraction of the fitted picture's width removed from each side when the frame resets; 0.1
     * leaves the middle 80%.
     */
    private float horizontalPaddingRatio;
    /**
     * The same fraction for the top and bottom, measured against the fitted height.
     */
    private float verticalPaddingRatio;
    private int guidelines = GUIDELINES_ON_TOUCH;
    private OnTouchCallback onTouchCallback;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * How close, in pixels, a touch must be to an edge to grab it: 24 dp.
     */
    private final float touchSlop;
    private final float minSize;
    /**
     * Bit set of LEFT, TOP, RIGHT and BOTTOM, or MOVE on its own, chosen on touch down.
     */
    private int dragEdges;
    private float lastX;
    private float lastY;
    /**
     * True while a grab is active; drives the touch-only guidelines.
     */
    private boolean touching;

    /**
     * Flags combine, for example LEFT|TOP = 3 for the top-left corner; MOVE is never combined with
     * the others.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = MIN_SIZE_DP * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        guidePaint.setStrokeWidth(density);
        guidePaint.setColor(0x99FFFFFF);
        shadePaint.setColor(0x99000000);
    }

    public void setHorizontalPaddingRatio(float ratio) {
        horizontalPaddingRatio = ratio;
        // Resetting here replaces any frame the user dragged.
        resetCropRect();
    }

    public void setVerticalPaddingRatio(float ratio) {
        verticalPaddingRatio = ratio;
        resetCropRect();
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setOnTouchCallback(OnTouchCallback callback) {
        onTouchCallback = callback;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** Turns the picture by the degrees (clockwise) and resets the frame. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Replaces the bitmap with a rotated copy. At 90 or 270 degrees its width and height swap,
        // so layoutImage refits it.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        layoutImage();
    }

    /** The part of the picture inside the frame, in the picture's own pixels; null without a picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.width() <= 0 || imageRect.height() <= 0) {
            return null;
        }
        // Bitmap pixels per view pixel. imageRect keeps the bitmap's aspect ratio, so one factor
        // serves both axes: a bitmap 2000 px wide shown 1000 px wide gives 2.
        float scale = bitmap.getWidth() / imageRect.width();
        // The frame's offset from the picture's corner, scaled and clamped so that x and y fall
        // inside the bitmap.
        int x = clamp(Math.round((cropRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int y = clamp(Math.round((cropRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        // Width and height are at least 1 and are capped at the bitmap's edge, so rounding never
        // makes createBitmap read past it.
        int w = clamp(Math.round(cropRect.width() * scale), 1, bitmap.getWidth() - x);
        int h = clamp(Math.round(cropRect.height() * scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the picture and resets the frame.
        layoutImage();
    }

    private void layoutImage() {
        // Without a bitmap, or before layout, both rectangles are emptied; this turns off drawing,
        // touch handling and cropping.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            cropRect.setEmpty();
            invalidate();
            return;
        }
        // Fit-centre scale: the smaller ratio keeps the whole picture visible. A 4000x3000 bitmap
        // in a 1080x1920 view gives min(0.27, 0.64) = 0.27. It is drawn at 1080x810 with its top
        // at (1920 - 810) / 2 = 555.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        resetCropRect();
    }

    private void resetCropRect() {
        // There is nothing to reset before the picture is laid out; layoutImage calls this once it
        // is.
        if (imageRect.isEmpty()) {
            return;
        }
        float dx = imageRect.width() * horizontalPaddingRatio;
        float dy = imageRect.height() * verticalPaddingRatio;
        // The frame is non-empty only for ratios below 0.5; otherwise isEmpty() turns touch
        // handling off.
        cropRect.set(imageRect.left + dx, imageRect.top + dy, imageRect.right - dx, imageRect.bottom - dy);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        // A null source rect draws the whole bitmap scaled into imageRect.
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // Four shade bands cover the picture outside the frame: full width above and below, then
        // side strips only between them, so no area is darkened twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
        // Guidelines show at all times for any non-zero mode other than 1, and for mode 1 only
        // while touching.
        if (guidelines != GUIDELINES_OFF && (guidelines != GUIDELINES_ON_TOUCH || touching)) {
            float tw = cropRect.width() / 3;
            float th = cropRect.height() / 3;
            // Two lines per axis, at one and two thirds, split the frame into nine cells.
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(cropRect.left + tw * i, cropRect.top, cropRect.left + tw * i, cropRect.bottom, guidePaint);
                canvas.drawLine(cropRect.left, cropRect.top + th * i, cropRect.right, cropRect.top + th * i, guidePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no frame, touches are not consumed.
        if (cropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = edgesAt(x, y);
                touching = dragEdges != 0;
                lastX = x;
                lastY = y;
                if (touching && onTouchCallback != null) {
                    onTouchCallback.callback();
                }
                invalidate();
                // Returning false when nothing was grabbed means this view receives no MOVE or UP
                // events for that gesture.
                return touching;
            case MotionEvent.ACTION_MOVE:
                // Movement is measured from the previous event, so the clamps in drag apply step
                // by step.
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                dragEdges = 0;
                invalidate();
                // performClick runs for both UP and CANCEL.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int edgesAt(float x, float y) {
        int edges = 0;
        // An edge is grabbed only within touchSlop of its line and within the frame's extent
        // widened by touchSlop, so a touch near a corner grabs two edges.
        boolean inY = y > cropRect.top - touchSlop && y < cropRect.bottom + touchSlop;
        boolean inX = x > cropRect.left - touchSlop && x < cropRect.right + touchSlop;
        // On a frame narrower than twice touchSlop, one touch can grab both LEFT and RIGHT, and
        // the drag then moves both sides.
        if (inY && Math.abs(x - cropRect.left) < touchSlop) edges |= LEFT;
        if (inY && Math.abs(x - cropRect.right) < touchSlop) edges |= RIGHT;
        if (inX && Math.abs(y - cropRect.top) < touchSlop) edges |= TOP;
        if (inX && Math.abs(y - cropRect.bottom) < touchSlop) edges |= BOTTOM;
        // Only a touch inside the frame and near no edge moves the whole frame.
        if (edges == 0 && cropRect.contains(x, y)) edges = MOVE;
        return edges;
    }

    private void drag(float dx, float dy) {
        if (dragEdges == MOVE) {
            // Limits the shift so the frame stays inside the picture: a frame 10 px from the left
            // edge, dragged 30 px to the left, moves only 10.
            dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
            dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        if ((dragEdges & LEFT) != 0) {
            // Each edge stops at the picture's border and at minSize from the opposite edge. Right
            // and bottom read the left and top values already moved in this same call.
            cropRect.left = Math.max(imageRect.left, Math.min(cropRect.right - minSize, cropRect.left + dx));
        }
        if ((dragEdges & RIGHT) != 0) {
            cropRect.right = Math.min(imageRect.right, Math.max(cropRect.left + minSize, cropRect.right + dx));
        }
        if ((dragEdges & TOP) != 0) {
            cropRect.top = Math.max(imageRect.top, Math.min(cropRect.bottom - minSize, cropRect.top + dy));
        }
        if ((dragEdges & BOTTOM) != 0) {
            cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.top + minSize, cropRect.bottom + dy));
        }
    }
}
