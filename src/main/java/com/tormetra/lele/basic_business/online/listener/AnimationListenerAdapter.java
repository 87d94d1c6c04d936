package com.tormetra.lele.basic_business.online.listener;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener whose three callbacks do nothing, so a caller overrides only the one it needs.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
