package com.garrora.xes.plugin.classgroup.views.bubbleview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A chat bubble: a rounded box of one colour with a small arrow on its left side (a received message) or its right
 * side (a sent one), near the top.
 */
public class BubbleDrawable extends Drawable {

    /** Where the arrow is: LEFT (0) or RIGHT (1). */
    public enum ArrowLocation {
        LEFT(0), RIGHT(1);

        private final int value;

        ArrowLocation(int value) {
            this.value = value;
        }

        public int getIntValue() {
            return value;
        }

        /** The location of this value; LEFT for an unknown one. */
        public static ArrowLocation mapIntToValue(int value) {
            for (ArrowLocation location : values()) {
                if (location.value == value) {
                    return location;
                }
            }
            return LEFT;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final ArrowLocation arrowLocation;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowTop;
    private final float radius;

    public BubbleDrawable(ArrowLocation arrowLocation, int color, float arrowWidth, float arrowHeight, float arrowTop,
            float radius) {
        this.arrowLocation = arrowLocation;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.arrowTop = arrowTop;
        this.radius = radius;
        paint.setColor(color);
    }

    /** The room the arrow takes on its side, which the bubble's content keeps clear of. */
    public float getArrowWidth() {
        return arrowWidth;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        if (arrowLocation == ArrowLocation.LEFT) {
            box.set(bounds.left + arrowWidth, bounds.top, bounds.right, bounds.bottom);
            path.addRoundRect(box, radius, radius, Path.Direction.CW);
            path.moveTo(box.left, bounds.top + arrowTop);
            path.lineTo(bounds.left, bounds.top + arrowTop + arrowHeight / 2);
            path.lineTo(box.left, bounds.top + arrowTop + arrowHeight);
        } else {
            box.set(bounds.left, bounds.top, bounds.right - arrowWidth, bounds.bottom);
            path.addRoundRect(box, radius, radius, Path.Direction.CW);
            path.moveTo(box.right, bounds.top + arrowTop);
            path.lineTo(bounds.right, bounds.top + arrowTop + arrowHeight / 2);
            path.lineTo(box.right, bounds.top + arrowTop + arrowHeight);
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
