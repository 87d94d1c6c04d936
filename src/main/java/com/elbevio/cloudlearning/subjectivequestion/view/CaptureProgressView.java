/*
 * Draws the record button's progress as a faint full ring with an orange arc over it; the page
 * sets maxProgress and progress, and each setter redraws the view.
 */
package com.elbevio.cloudlearning.subjectivequestion.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The little lecturer's record button while recording: a ring that fills as the recording's seconds pass (progress
 * of maxProgress). Class name chosen: the capture page names only its view id (cpv_capture).
 */
public class CaptureProgressView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CaptureProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 6dp converted to pixels, for example 18px at density 3.
        float width = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(width);
        track.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(width);
        arc.setColor(Color.rgb(0xFF, 0x7A, 0x3B));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the ring's outer edge stays inside the view.
        float inset = track.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        // Progress is capped at maxProgress; for example 30 of 60 sweeps 180 degrees, and a
        // maxProgress of 0 or less draws no arc instead of dividing by zero.
        float sweep = maxProgress <= 0 ? 0 : 360f * Math.min(progress, maxProgress) / maxProgress;
        // The arc starts at -90 degrees, the top, and runs clockwise.
        canvas.drawArc(bounds, -90, sweep, false, arc);
    }
}
