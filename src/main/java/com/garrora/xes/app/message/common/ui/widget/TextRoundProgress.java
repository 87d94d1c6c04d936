/*
 * Draws a white ring arc whose sweep matches a progress value kept in 0..100, with that value and
 * a percent sign centered inside it. setProgress clamps the value and invalidates the view, so the
 * next draw shows it.
 */
package com.garrora.xes.app.message.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A file's transfer progress over its picture: a ring filling clockwise from the top, and the percentage in it. */
public class TextRoundProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public TextRoundProgress(Context context) {
        this(context, null);
    }

    public TextRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns the 2 and 12 density-independent sizes into pixels, so on a density of 3
        // the stroke is 6 pixels and the text 36.
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /** The part transferred, in percent (kept within 0..100). */
    public void setProgress(int progress) {
        // A value of 150 is stored as 100, and -5 is stored as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on the oval's edge, so insetting by half its width keeps the
        // whole ring inside the view.
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees starts at the top, and a positive sweep turns clockwise; progress 25 sweeps
        // 90 degrees, and passing false draws only the arc without lines to the center.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
        // Ascent is negative and descent positive, so with an ascent of -30 and a descent of 8 the
        // baseline goes 11 pixels below center, which puts the text's middle at the center.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
