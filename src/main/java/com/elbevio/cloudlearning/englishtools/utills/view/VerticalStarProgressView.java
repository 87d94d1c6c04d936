/*
 * Draws a vertical bar whose fill rises from the bottom in proportion to current/max, with three
 * stars placed at the heights of the level marks. setPosition stores and clamps the values, then
 * invalidates; onDraw reads only these fields. Before any call, max is 100, current is 0 and every
 * level is 0, so all three stars are lit and sit at the bottom.
 */
package com.elbevio.cloudlearning.englishtools.utills.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical progress bar filled from the bottom up to the current value, with a star at each of the three level
 * marks: a star the current value has reached is lit, the others grey.
 */
public class VerticalStarProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path star = new Path();

    private int max = 100;
    private int current;
    private final int[] levels = new int[3];

    public VerticalStarProgressView(Context context) {
        this(context, null);
    }

    public VerticalStarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E8ECF0"));
        fillPaint.setColor(Color.parseColor("#FF9F1A"));
    }

    /** The bar's maximum, the current value and the three level marks (in the bar's units). */
    public void setPosition(int max, int current, int levelOne, int levelTwo, int levelThree) {
        // A max of 0 or less becomes 1, so onDraw never divides by zero; current is clamped to
        // 0..max, but the levels are kept as given.
        this.max = max <= 0 ? 1 : max;
        this.current = Math.max(0, Math.min(current, this.max));
        levels[0] = levelOne;
        levels[1] = levelTwo;
        levels[2] = levelThree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The bar is a third of the view's width and centred, and a corner radius of half the
        // bar's width rounds its ends; for example, a width of 90 gives bar 30 and left 30.
        float bar = width / 3;
        float left = (width - bar) / 2;
        rect.set(left, 0, left + bar, height);
        canvas.drawRoundRect(rect, bar / 2, bar / 2, trackPaint);
        // The fill's top lies height*current/max above the bottom; for example, height 300,
        // current 40 and max 100 put it at y 180.
        rect.set(left, height - height * current / max, left + bar, height);
        canvas.drawRoundRect(rect, bar / 2, bar / 2, fillPaint);
        float radius = width / 2;
        for (int level : levels) {
            // A level above max is capped at the top. The centre is then clamped to stay one
            // radius (half the width) from both edges, so no star is cut off. A star is lit once
            // current reaches its level.
            float y = height - height * Math.min(level, max) / max;
            starPaint.setColor(current >= level ? Color.parseColor("#FFD21F") : Color.parseColor("#C2C8CF"));
            drawStar(canvas, width / 2, Math.max(radius, Math.min(y, height - radius)), radius);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius) {
        star.reset();
        // The ten points alternate between the full radius and 0.45 of it, 36 degrees apart,
        // starting straight up; y is subtracted because canvas y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        canvas.drawPath(star, starPaint);
    }
}
