/*
 * Draws a pale full ring, then an orange arc clockwise from the top for progress / max, then the
 * text centred in the middle. Each setter stores its value and invalidates, so the next onDraw
 * picks it up; the max starts at 100.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A score ring (the class report card's pre-class, listening and exercise scores): a ring filled to progress / max,
 * the score's text in its middle. Colours chosen.
 */
public class CircleRingView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max = 100;
    private float progress;
    private String text = "";

    public CircleRingView(Context context) {
        this(context, null);
    }

    public CircleRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4dp, using the screen density, and the text is 16sp, using the scaled
        // density.
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setMax(float max) {
        // A zero or negative max falls back to 100, which keeps the division in onDraw finite. For
        // example, after setMax(0) a progress of 50 fills half the ring.
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    /** The filled part; a text that is no number leaves the ring empty. */
    public void setDonut_progress(String value) {
        try {
            // Null gives 0, and surrounding spaces are trimmed, so " 85 " reads as 85.
            progress = value == null ? 0 : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            progress = 0;
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The ring sits in a centred square of the shorter side, inset by the stroke width so the
        // ring's thickness stays inside the view.
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        ringPaint.setColor(Color.parseColor("#EEF0F5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FF8A00"));
        // The angle -90 starts the arc at twelve o'clock, and the fraction is clamped to 0..1.
        // With progress 75 and max 100 the arc sweeps 270 degrees, 150 of 100 draws the full ring,
        // and a negative value draws no arc.
        canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(progress / max, 1)), false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on the
        // view's middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
