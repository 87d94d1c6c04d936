/*
 * Holds one clamped percentage: setCurrentAngle stores it and asks for a redraw, and onDraw turns
 * it into a sweep over a rectangle inset by padding and half the stroke. Both paints share a
 * stroke width fixed in the constructor; only the progress cap can change later.
 */
package com.garrora.xol.newclass.online.ui.progressbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows a progress from 0 to 100 percent, drawn clockwise from the top over a
 * dim full ring (the chat input's forbidden countdown).
 */
public class CircleProgressBarView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /** Percent of the ring drawn, 0..100. */
    private float mProgress;

    public CircleProgressBarView(Context context) {
        this(context, null);
    }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3 dp in pixels, e.g. 9 px at density 3; both rings use it so their paths coincide.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#4DFFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#FFD54B"));
        // Round ends are the default; setProgressPaintStrokeCap can switch them, e.g. to square
        // ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressPaintStrokeCap(Paint.Cap cap) {
        progressPaint.setStrokeCap(cap);
        invalidate();
    }

    /**
     * Sets the progress in percent; values outside 0..100 are held at the nearer end.
     */
    public void setCurrentAngle(float progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getmProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // view; e.g. a 60 px view with a 9 px stroke gets a rectangle from 4.5 to 55.5.
        float half = progressPaint.getStrokeWidth() / 2;
        arcRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(arcRect, 0, 360, false, bgPaint);
        // -90 degrees is the top in canvas angles; the sweep is 360 * percent / 100, e.g. 25
        // percent gives 90 degrees, ending at the right.
        canvas.drawArc(arcRect, -90, 360 * mProgress / 100, false, progressPaint);
    }
}
