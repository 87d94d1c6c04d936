/*
 * Puts the parent image view in circle mode and adds an optional filled circle behind the image
 * and an optional ring over it. Both are centred in the area inside the padding, sized by its
 * shorter side. Each setter redraws only when its value changes.
 */
package com.garrora.xes.app.resource.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/** An image shown as a circle. */
public class CircleImageView extends RoundImageView {
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(TYPE_CIRCLE);
    }

    private final Paint circleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Transparent means no background circle is drawn at all.
     */
    private int circleBackgroundColor = Color.TRANSPARENT;

    /** The colour filling the circle behind the image (shows where the image is transparent). */
    public void setCircleBackgroundColor(int color) {
        if (circleBackgroundColor != color) {
            circleBackgroundColor = color;
            circleBackgroundPaint.setColor(color);
            invalidate();
        }
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    /** A ring of this width (in pixels) drawn along the circle's edge over the image; 0 draws none. */
    public void setBorderWidth(int borderWidth) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            borderPaint.setStrokeWidth(borderWidth);
            invalidate();
        }
    }

    /** The colour of the ring (setBorderWidth). */
    public void setBorderColor(int borderColor) {
        if (borderPaint.getColor() != borderColor) {
            borderPaint.setColor(borderColor);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before the image so the image covers it and it shows only where the image is
        // transparent.
        if (circleBackgroundColor != Color.TRANSPARENT) {
            float left = getPaddingLeft();
            float top = getPaddingTop();
            float width = getWidth() - getPaddingRight() - left;
            float height = getHeight() - getPaddingBottom() - top;
            // Example: a 100x80 view with padding 10 gives an 80x60 area, centre (50,40) and
            // radius 30.
            canvas.drawCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, circleBackgroundPaint);
        }
        super.onDraw(canvas);
        if (borderWidth > 0) {
            float left = getPaddingLeft();
            float top = getPaddingTop();
            float width = getWidth() - getPaddingRight() - left;
            float height = getHeight() - getPaddingBottom() - top;
            // The radius is shortened by half the border width so the centred stroke ends at the
            // circle's edge: width 4 on a 60 px area gives radius 28, the stroke covering 26 to
            // 30.
            canvas.drawCircle(left + width / 2f, top + height / 2f, (Math.min(width, height) - borderWidth) / 2f, borderPaint);
        }
    }
}
