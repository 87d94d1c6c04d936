/*
 * Paints the four corners of a FrameLayout in one color read from XML attributes. Each corner is a
 * filled path made from the two edges that meet at that corner plus a quarter-circle arc of radius
 * cornerRadius. Radius and color are read once in initView. The Paint is created lazily by the
 * first corner drawn and then shared by all four. onDraw runs before the children are dispatched,
 * so these shapes lie beneath any child views.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garrora.xol.newclass.online.R;

public class CornerForTexture extends FrameLayout {

    	private int cornerRadius = 15;
    private int cornerColor;
    private Paint paint;

    public CornerForTexture(Context context) {
            super(context);
            initView(context, null, 0);
            }

    public CornerForTexture(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context, attrs, 0);
            }

    public CornerForTexture(Context context, AttributeSet attrs,
                            int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context, attrs, defStyleAttr);

}

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs
                , R.styleable.CornerForTexture, defStyleAttr, 0);
        try {
            // The attribute default of 10 px replaces the field initializer of 15 whenever
            // initView runs, and every constructor runs it.
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.CornerForTexture_online_border, 10);
            cornerColor = typedArray.getColor(R.styleable.CornerForTexture_online_corner_color, Color.parseColor("#00000000"));
        } finally {
            typedArray.recycle();
        }
        // FrameLayout normally skips onDraw; clearing this flag is what makes the corner paths get
        // drawn at all.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLeftTopConner(canvas);
        drawRightTopConner(canvas);
        drawLeftBottomConner(canvas);
        drawRightBottomConner(canvas);
    }

    /**
     * With cornerRadius 10 the path runs from (0,10) to (0,0) to (10,0), then a new contour arcs
     * over the oval (0,0,20,20) from -90 degrees, sweeping -90 to end at (0,10).
     */
    private void drawLeftTopConner(Canvas canvas) {
        Path p = new Path();
        p.moveTo(0, cornerRadius);
        p.lineTo(0, 0);
        p.lineTo(cornerRadius, 0);
        p.arcTo(0, 0, cornerRadius * 2, cornerRadius * 2, -90, -90, true);
        p.close();
        // The color is fixed when the Paint is first built, so cornerColor has to be set before
        // the first draw; only initView sets it.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(cornerColor);
        }
        canvas.drawPath(p, paint);
    }

    private void drawRightTopConner(Canvas canvas) {
        Path p = new Path();
        p.moveTo(getWidth() - cornerRadius, 0);
        p.lineTo(getWidth(), 0);
        p.lineTo(getWidth(), cornerRadius);
        // For a width of 200 and radius 10 the points are (190,0), (200,0) and (200,10), and the
        // arc uses the oval (180,0,200,20) from 0 degrees, sweeping -90.
        p.arcTo(getWidth() - cornerRadius * 2, 0, getWidth(), cornerRadius * 2, 0, -90, true);
        p.close();
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(cornerColor);
        }
        canvas.drawPath(p, paint);
    }

    private void drawLeftBottomConner(Canvas canvas) {
            Path p = new Path();
            // The bottom corners mirror the top ones using getHeight(), so every draw follows the
            // view's current size.
            p.moveTo(0, getHeight() - cornerRadius);
            p.lineTo(0, getHeight());
            p.lineTo(cornerRadius, getHeight());
            p.arcTo(0, getHeight() - cornerRadius * 2, cornerRadius * 2, getHeight(), 90, 90, true);
            p.close();
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(cornerColor);
            }
            canvas.drawPath(p, paint);
    }

    private void drawRightBottomConner(Canvas canvas) {

            Path p = new Path();
            p.moveTo(getWidth(), getHeight() - cornerRadius);
            p.lineTo(getWidth(), getHeight());
            p.lineTo(getWidth() - cornerRadius, getHeight());
            p.arcTo(getWidth() - cornerRadius * 2, getHeight() - cornerRadius * 2, getWidth(), getHeight(), 90, -90, true);
            p.close();
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(cornerColor);
            }
            canvas.drawPath(p, paint);
    }

}
