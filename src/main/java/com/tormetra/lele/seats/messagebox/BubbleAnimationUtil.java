/*
 * Shows a view as a short-lived bubble. The public entry makes the view visible, cancels any
 * animation already on it and starts a fresh alpha sequence built by the private helper. When that
 * sequence ends, its listener hides the view, so a caller needs no second call to dismiss it.
 */
package com.tormetra.lele.seats.messagebox;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.lang.ref.WeakReference;

public class BubbleAnimationUtil {

    private static final int DURATION = 2500;

    public static void showAlphaAnimation(View lastView) {
        if (lastView == null) {
            return;
        }
        lastView.setVisibility(View.VISIBLE);
        // Cancels a fade still running from an earlier call, so a repeat call restarts the
        // sequence from alpha 0.
        lastView.clearAnimation();
        lastView.startAnimation(getAnimationSet(lastView));
    }

    /**
     * 0.5秒内从0到1，保持3秒，3.5秒起0.5秒内从1到0，结束后隐藏
     */
    private static AnimationSet getAnimationSet(View view) {
        // The end listener holds the view only weakly, so a finished screen is not kept alive by a
        // pending animation.
        WeakReference<View> viewRef = new WeakReference<>(view);

        // True makes all three alpha steps share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(500);

        AlphaAnimation animation2 = new AlphaAnimation(1.0f, 1.0f);
        animation2.setDuration(3000);
        animation2.setStartOffset(500);

        AlphaAnimation animation3 = new AlphaAnimation(1.0f, 0.0f);
        animation3.setDuration(500);
        // The offsets chain the steps into 0–500 ms fade in, 500–3500 ms hold, and 3500–4000 ms
        // fade out, for 4000 ms in all.
        animation3.setStartOffset(3500);

        animationSet.addAnimation(animation1);
        animationSet.addAnimation(animation2);
        animationSet.addAnimation(animation3);

        // Keeps the last alpha of 0 after the set ends, so the view does not flash back to full
        // opacity before it is set to GONE.
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                View view = viewRef.get();
                if (view != null) {
                   view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return animationSet;
    }

}
