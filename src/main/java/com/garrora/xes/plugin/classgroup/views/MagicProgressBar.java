/*
 * Holds one fraction and redraws on each change. onDraw paints the full track, then a filled
 * rounded rectangle as wide as the view times that fraction, both with half the height as corner
 * radius.
 */
package com.garrora.xes.plugin.classgroup.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat progress bar: a light track filled from the left by the share set with setPercent (0 to 1).
 */
public class MagicProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FFE5E5E5"));
        fillPaint.setColor(Color.parseColor("#FF0982FF"));
    }

    public void setPercent(float percent) {
        // Clamped so the fill stays inside the track: 1.3 becomes 1 and -0.2 becomes 0.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // E.g. width 200 px at 0.25 gives a fill 50 px wide; at 0 the fill has no width.
        rect.set(0, 0, getWidth() * percent, getHeight());
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}
