/*
 * Draws a round progress indicator: a faint white ring, a white arc over it that starts at the top
 * and sweeps clockwise in proportion to the stored percent, and the percent as text in the middle.
 * setProgress clamps and redraws; onDraw works out the geometry from the current size on every
 * draw.
 */
package com.garrora.xes.app.resource.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A round progress indicator: a track circle and an arc for the percent done, with the percent in the middle. */
public class ArcProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        // White at about a third opacity, so the track shows fainter than the arc.
        trackPaint.setColor(0x55FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /** Percent done, kept within 0-100. */
    public void setProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle sits in the largest centred square, inset by a full stroke width. Example: a
        // 300x200 view with a 12 px stroke gives side 200 and an oval from (62,12) to (238,188).
        float inset = trackPaint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - side) / 2 + inset, (getHeight() - side) / 2 + inset,
                (getWidth() + side) / 2 - inset, (getHeight() + side) / 2 - inset);
        canvas.drawOval(oval, trackPaint);
        // -90 degrees is the top; the sweep uses float maths, so 25 gives 90 degrees, a clockwise
        // quarter.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, arcPaint);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the text's middle sits at the view's centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
