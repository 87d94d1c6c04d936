package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * The live room's card animations (the recommended course card over the chat): a card comes in growing to its
 * height while sliding in from the left over its width, and goes by shrinking away.
 */
public class AnimationUtil {

    private static final AnimationUtil INSTANCE = new AnimationUtil();

    public static AnimationUtil with() {
        return INSTANCE;
    }

    /** Shows the card: its height grows from 0 to height (px) while it slides in from width (px) to the left. */
    public void showCardAnim(View card, long duration, int height, int width) {
        if (card == null) {
            return;
        }
        card.animate().cancel();
        setHeight(card, 0);
        card.setTranslationX(-width);
        card.setVisibility(View.VISIBLE);
        ValueAnimator grow = ValueAnimator.ofInt(0, height);
        grow.setDuration(duration);
        grow.addUpdateListener(a -> setHeight(card, (int) a.getAnimatedValue()));
        grow.start();
        card.animate().translationX(0).setDuration(duration).setListener(null).start();
    }

    /** Hides the card: its height shrinks from height (px) to 0, then it is gone (its height kept for the next show). */
    public void dismissCardAnim(View card, long duration, int height) {
        if (card == null) {
            return;
        }
        ValueAnimator shrink = ValueAnimator.ofInt(height, 0);
        shrink.setDuration(duration);
        shrink.addUpdateListener(a -> setHeight(card, (int) a.getAnimatedValue()));
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                card.setVisibility(View.GONE);
                setHeight(card, height);
            }
        });
        shrink.start();
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
