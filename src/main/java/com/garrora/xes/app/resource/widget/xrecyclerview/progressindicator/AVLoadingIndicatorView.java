/*
 * Draws a spinner of eight dots spaced evenly on a circle. A self-reposting Runnable advances a
 * step counter every 100 ms and redraws, and onDraw makes the dot at the step index opaque, with
 * the dots behind it fading. Attaching to a window or becoming shown restarts the tick, and
 * detaching removes it. The indicator id is stored and returned, but drawing never reads it.
 */
package com.garrora.xes.app.resource.widget.xrecyclerview.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: eight dots on a circle, fading one after another, turning while the view
 * is shown. The indicator id names the style; every style draws this spinner.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorId;
    private int step;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The step cycles 0 to 7 and picks the opaque dot.
            step = (step + 1) % DOTS;
            invalidate();
            // The loop stops reposting once the view is hidden, and onVisibilityChanged starts it
            // again.
            if (isShown()) {
                postDelayed(this, 100);
            }
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffB5B5B5);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
        invalidate();
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 30 dp, so density 2 gives 60 px. resolveSize lets an exact spec override
        // it and an at-most spec cap it.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single tick chain alive; two chains would advance the spinner
        // twice as fast.
        removeCallbacks(tick);
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        float dot = r / 5f;
        // The loop changes the shared paint's alpha, so the colour's own alpha is saved here and
        // restored after.
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            double a = 2 * Math.PI * i / DOTS;
            // Age is how many steps a dot lags the current one. Age 0 gets 255, and age 7 gets 255
            // - 7*255/9 = 57.
            int age = (i - step + DOTS) % DOTS;
            paint.setAlpha(255 - age * 255 / (DOTS + 1));
            // Centres lie at radius r - dot so whole dots fit inside. A 60 px view gives r 30, dot
            // 6 and centres 24 px out.
            canvas.drawCircle((float) (cx + (r - dot) * Math.cos(a)), (float) (cy + (r - dot) * Math.sin(a)), dot, paint);
        }
        paint.setAlpha(baseAlpha);
    }
}
