/*
 * Shows a bitmap scaled to fit inside the view, with a crop rectangle over it that can be dragged
 * within the picture. It then cuts that region out of the bitmap at full resolution and writes it
 * as a JPEG. imageRect is where the bitmap is drawn and cropRect is the frame, both in view
 * pixels. layoutRects rebuilds both whenever the bitmap, the ratio, the cover flag or the view
 * size changes. Touch moves only cropRect, clamped to imageRect, and getCropBitmap maps cropRect
 * back to bitmap pixels using the scale between the two.
 */
package com.garrora.xes.app.picker.photo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrora.xes.app.common.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A picture fitted into the view with a crop frame over it. setDrawable(d, w, h) gives the frame the
 * proportions w:h (as large as fits the picture, centred; it can be dragged); setDrawable(d) or
 * setIsCropWidthAndHeight(true) frame the whole picture. getCropImage saves what the frame holds, turned by
 * the given angle, as a JPEG file.
 */
public class CropImageView extends View {

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bitmap's drawn area in view pixels, centred and letterboxed; it stays empty until
     * layoutRects runs with both a bitmap and a size.
     */
    private final RectF imageRect = new RectF();
    /**
     * Stays inside imageRect, because it is laid out inside it and each drag step is clamped to
     * it.
     */
    private final RectF cropRect = new RectF();
    private Bitmap bitmap;
    /**
     * A ratio part of zero or below means there is no ratio, and the frame covers the whole
     * picture.
     */
    private int ratioWidth;
    private int ratioHeight;
    private boolean movable = true;
    /**
     * When true, the frame covers the whole picture, whatever the ratio.
     */
    private boolean cropWidthAndHeight;
    /**
     * The touch position of the previous event, used to turn each move event into a step.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Frames the whole picture. */
    public void setDrawable(Drawable drawable) {
        setDrawable(drawable, 0, 0, false);
    }

    /** A frame of proportions width:height that can be moved over the picture. */
    public void setDrawable(Drawable drawable, int width, int height) {
        setDrawable(drawable, width, height, true);
    }

    /** A frame of proportions width:height; movable: whether it can be dragged. */
    public void setDrawable(Drawable drawable, int width, int height, boolean movable) {
        this.bitmap = toBitmap(drawable);
        this.ratioWidth = width;
        this.ratioHeight = height;
        this.movable = movable;
        // Re-centres the frame and drops any earlier drag; before the view has a size this does
        // nothing, and onSizeChanged lays the rects out later.
        layoutRects();
        invalidate();
    }

    /** true: the frame covers the picture's whole width and height. */
    public void setIsCropWidthAndHeight(boolean cropWidthAndHeight) {
        this.cropWidthAndHeight = cropWidthAndHeight;
        // Re-laying the rects re-centres the frame, which also drops any drag.
        layoutRects();
        invalidate();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is used as it is; any other drawable is drawn into a new
        // bitmap of its intrinsic size.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap valid
        // and gives a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(c);
        return b;
    }

    private void layoutRects() {
        // Without a bitmap or a measured size the rects keep their previous values.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Taking the smaller ratio fits the whole picture inside the view. For example, a
        // 1080x1600 view and a 3000x4000 bitmap give ratios 0.36 and 0.4, so the picture is drawn
        // 1080x1440 with its top at y 80.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        if (cropWidthAndHeight || ratioWidth <= 0 || ratioHeight <= 0) {
            cropRect.set(imageRect);
            return;
        }
        // The frame starts as wide as the picture, and if the ratio makes it too tall, the height
        // is capped and the width derived from it. With a 1080x1440 picture, ratio 1:1 gives
        // 1080x1080, and ratio 1:2 gives a height of 2160, capped to 1440, so the width becomes
        // 720.
        float frameW = imageRect.width();
        float frameH = frameW * ratioHeight / ratioWidth;
        if (frameH > imageRect.height()) {
            frameH = imageRect.height();
            frameW = frameH * ratioWidth / ratioHeight;
        }
        cropRect.set(imageRect.centerX() - frameW / 2, imageRect.centerY() - frameH / 2,
                imageRect.centerX() + frameW / 2, imageRect.centerY() + frameH / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change re-lays the rects, so the frame is re-centred.
        layoutRects();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // A null source rect draws the whole bitmap, scaled into imageRect.
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        Path shade = new Path();
        shade.addRect(imageRect, Path.Direction.CW);
        // The shade covers only the picture's area, and the opposite winding cuts the frame out of
        // it.
        shade.addRect(cropRect, Path.Direction.CCW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When dragging is off or there is no picture, events go to View's default handling.
        if (!movable || bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // DOWN must be claimed for the following MOVE events to arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // Clamps the step so the frame's edges stay within the picture. For example, with
                // cropRect.left at 100 and imageRect.left at 0, a step of -150 becomes -100.
                dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
                dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
                // The raw touch position is stored, not the clamped one, so pushing past an edge
                // builds up no hidden offset.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** The framed part of the picture (in the picture's own pixels). */
    public Bitmap getCropBitmap() {
        if (bitmap == null) {
            return null;
        }
        // Before layout there is no mapping to view pixels, so the whole source bitmap is
        // returned.
        if (imageRect.isEmpty()) {
            return bitmap;
        }
        // One scale serves both axes because fitting kept the aspect ratio. For example, 3000 px
        // drawn 1080 wide gives 2.78, so a frame 100 px from the picture's left starts at bitmap x
        // 277.
        float scale = bitmap.getWidth() / imageRect.width();
        // The origin is clamped into the bitmap, and the size is cut to what remains and kept at
        // least 1, so rounding can't push createBitmap out of bounds.
        int left = clamp((int) ((cropRect.left - imageRect.left) * scale), bitmap.getWidth() - 1);
        int top = clamp((int) ((cropRect.top - imageRect.top) * scale), bitmap.getHeight() - 1);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, (int) (cropRect.width() * scale)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, (int) (cropRect.height() * scale)));
        return Bitmap.createBitmap(bitmap, left, top, width, height, new Matrix(), true);
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, max));
    }

    /** Saves the framed part, turned by rotation degrees, as a JPEG in the cache folder; null when it can't. */
    public File getCropImage(int rotation) {
        Bitmap crop = getCropBitmap();
        if (crop == null) {
            return null;
        }
        // Rotation is skipped for any multiple of 360, including 0 and -360.
        if (rotation % 360 != 0) {
            crop = BitmapUtils.rotateToDegrees(crop, rotation);
        }
        // Uses the same cache folder as CameraSurfaceView's pictures; the crop_ prefix sets these
        // files apart.
        File dir = new File(getContext().getCacheDir(), "Xes/cache");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 90 out of 100.
            crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Drops the picture. */
    public void recycle() {
        // Only the reference is dropped, so onDraw draws nothing, and getCropBitmap and
        // getCropImage return null until another setDrawable.
        bitmap = null;
        invalidate();
    }
}
