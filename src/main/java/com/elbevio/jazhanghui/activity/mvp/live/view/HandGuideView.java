package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * The live room's first-time guide (LiveMainActivity, preference "hor_live_guide"): over a dimmed screen a finger
 * mark slides upward again and again, showing that a swipe up switches to the next live room, until startAnim's
 * loop is ended by stopAnim (the page hides the guide on a tap).
 */
public class HandGuideView extends View {

    private static final int DIM_COLOR = 0x99000000;
    private static final long SWIPE_MS = 1200L;

    private final Paint mHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /** How far the finger has gone up, 0 (start, lower third) to 1 (end, upper third). */
    private float mProgress;

    public HandGuideView(Context context) {
        this(context, null);
    }

    public HandGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandPaint.setColor(Color.WHITE);
        mTrailPaint.setColor(0x66FFFFFF);
        mTrailPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnim() {
        stopAnim();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(SWIPE_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = 0f;
        invalidate();
    }

    public boolean isAnimRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(DIM_COLOR);
        float cx = getWidth() / 2f;
        float startY = getHeight() * 2f / 3f;
        float endY = getHeight() / 3f;
        float y = startY + (endY - startY) * mProgress;
        float radius = Math.min(getWidth(), getHeight()) / 16f;
        mTrailPaint.setStrokeWidth(radius);
        canvas.drawLine(cx, startY, cx, y, mTrailPaint);
        canvas.drawCircle(cx, y, radius, mHandPaint);
    }
}
