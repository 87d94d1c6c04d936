/*
 * Fades the whole layout's alpha between faint and full while shimmering. startShimmer builds a
 * repeating animator, which is skipped when one is already running. stopShimmer cancels it, drops
 * it and restores full alpha, and detaching calls stopShimmer.
 */
package com.garrora.xol.newclass.interact.ui.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * The paper's loading placeholder: while shimmering (startShimmer until stopShimmer) its content
 * pulses between faint and full, so the placeholder rows read as loading.
 */
public class ShimmerFrameLayout extends FrameLayout {

    /**
     * Null whenever no shimmer is running; isShimmerStarted and the guard in startShimmer depend
     * on this.
     */
    private ValueAnimator mAnimator;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startShimmer() {
        if (isShimmerStarted()) {
            return;
        }
        // Runs from 0.4 to 1 in 1000 ms, then back, so one faint-full-faint cycle takes 2000 ms.
        mAnimator = ValueAnimator.ofFloat(0.4f, 1f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> setAlpha((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    public void stopShimmer() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Cancelling leaves the last animated alpha, for example 0.6, so full opacity is set back
        // explicitly.
        setAlpha(1f);
    }

    public boolean isShimmerStarted() {
        return mAnimator != null && mAnimator.isStarted();
    }

    @Override
    protected void onDetachedFromWindow() {
        // An infinite animator keeps running until cancelled, so detaching ends it here.
        stopShimmer();
        super.onDetachedFromWindow();
    }
}
