package com.tormetra.lele.basic_business.online.ui.rclayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Clipping and outline shared by the round-corner views: the corners are rounded by half the shorter side (a circle
 * for a square view, a pill otherwise) and a stroke of strokeWidth px in strokeColor is drawn along the edge.
 */
class RCHelper {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeWidth;

    RCHelper() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFFFFFFF);
    }

    void setStrokeWidth(View view, int strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        view.invalidate();
    }

    void setStrokeColor(View view, int strokeColor) {
        strokePaint.setColor(strokeColor);
        view.invalidate();
    }

    /** Clips the canvas to the rounded shape; returns the save count for {@link #finish}. */
    int clip(View view, Canvas canvas) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        return save;
    }

    /** Draws the stroke along the shape's edge (inside the clip) and restores the canvas. */
    void finish(Canvas canvas, int save) {
        if (strokeWidth > 0) {
            canvas.drawPath(clipPath, strokePaint);
        }
        canvas.restoreToCount(save);
    }
}
