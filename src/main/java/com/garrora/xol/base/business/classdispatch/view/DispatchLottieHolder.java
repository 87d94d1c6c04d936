/*
 * Plays the enter-class animation in three stages on three views. The in animation plays once and
 * its end listener starts the idle animation, which loops until startOutLottieView cancels and
 * hides both and plays the out animation once. Each stage returns early when its own view is null,
 * and only the out stage reports to a caller's listener.
 */
package com.garrora.xol.base.business.classdispatch.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

/**
 * The dispatch page's enter-class animation in three views: the in animation plays once, then the idle one loops
 * while the class loads; the out animation ends it, its listener telling when it starts and ends. Asset names
 * chosen (online_lottie_json/dispatch_*.json): the tree names none.
 */
public class DispatchLottieHolder {
    private static final String IN_ASSET = "online_lottie_json/dispatch_in.json";
    private static final String IDLE_ASSET = "online_lottie_json/dispatch_idle.json";
    private static final String OUT_ASSET = "online_lottie_json/dispatch_out.json";
    //图片目录（TALLottieAnimationView 只在设置了图片目录时播放）
    private static final String IMAGES = "online_lottie_json/dispatch_images";

    private final TALLottieAnimationView lottieIn;
    private final TALLottieAnimationView lottieIdle;
    private final TALLottieAnimationView lottieOut;

    public DispatchLottieHolder(TALLottieAnimationView lottieIn, TALLottieAnimationView lottieIdle,
                                TALLottieAnimationView lottieOut) {
        this.lottieIn = lottieIn;
        this.lottieIdle = lottieIdle;
        this.lottieOut = lottieOut;
    }

    //进场，播完进入呼吸
    public void startInLottieView() {
        if (lottieIn == null) {
            return;
        }
        lottieIn.setVisibility(View.VISIBLE);
        // Clearing old listeners first keeps a repeated start from attaching the idle hand-off
        // twice.
        lottieIn.removeAllAnimatorListeners();
        lottieIn.setImageAssetsFolder(IMAGES);
        lottieIn.setAnimation(IN_ASSET);
        lottieIn.setRepeatCount(0);
        lottieIn.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains the idle stage; startOutLottieView removes this listener before
                // cancelling, so idle cannot start once the out stage has begun.
                startIdleLottieView();
            }
        });
        lottieIn.playAnimation();
    }

    //呼吸
    private void startIdleLottieView() {
        if (lottieIdle == null) {
            return;
        }
        if (lottieIn != null) {
            lottieIn.setVisibility(View.GONE);
        }
        lottieIdle.setVisibility(View.VISIBLE);
        lottieIdle.setImageAssetsFolder(IMAGES);
        lottieIdle.setAnimation(IDLE_ASSET);
        // The idle loop has no end of its own; only the cancel in startOutLottieView stops it.
        lottieIdle.setRepeatCount(LottieDrawable.INFINITE);
        lottieIdle.playAnimation();
    }

    //出场
    public void startOutLottieView(DispatchLottieListener listener) {
        if (lottieOut == null) {
            return;
        }
        // The in and idle views are stopped and hidden first, so only the out animation shows even
        // when this runs before the in stage has finished.
        if (lottieIn != null) {
            lottieIn.removeAllAnimatorListeners();
            lottieIn.cancelAnimation();
            lottieIn.setVisibility(View.GONE);
        }
        if (lottieIdle != null) {
            lottieIdle.cancelAnimation();
            lottieIdle.setVisibility(View.GONE);
        }
        lottieOut.setVisibility(View.VISIBLE);
        lottieOut.removeAllAnimatorListeners();
        lottieOut.setImageAssetsFolder(IMAGES);
        lottieOut.setAnimation(OUT_ASSET);
        lottieOut.setRepeatCount(0);
        // With a null listener the out animation still plays, but nobody is told when it starts or
        // ends.
        if (listener != null) {
            lottieOut.addAnimatorListener(listener);
        }
        lottieOut.playAnimation();
    }
}
