package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The live room's card animations (the recommended course card over the chat): a card comes in growing to its
 * height while sliding in from the left over its width, and goes by shrinking away.
 */
public class AnimationUtil {

    private static final AnimationUtil INSTANCE = new AnimationUtil();

    /** The height animation currently running on each card. */
    private final Map<View, ValueAnimator> heightAnims = new WeakHashMap<>();

    public static AnimationUtil with() {
        return INSTANCE;
    }

    /** Shows the card: its height grows from 0 to height (px) while it slides in from width (px) to the left. */
    public void showCardAnim(View card, long duration, int height, int width) {
        if (card == null) {
            return;
        }
        card.animate().cancel();
        cancelHeightAnim(card);
        setHeight(card, 0);
        card.setTranslationX(-width);
        card.setVisibility(View.VISIBLE);
        ValueAnimator grow = ValueAnimator.ofInt(0, height);
        grow.setDuration(duration);
        grow.addUpdateListener(a -> setHeight(card, (int) a.getAnimatedValue()));
        grow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                heightAnims.remove(card);
            }
        });
        heightAnims.put(card, grow);
        grow.start();
        card.animate().translationX(0).setDuration(duration).setListener(null).start();
    }

    /** Hides the card: its height shrinks from height (px) to 0, then it is gone (its height kept for the next show). */
    public void dismissCardAnim(View card, long duration, int height) {
        if (card == null) {
            return;
        }
        cancelHeightAnim(card);
        ValueAnimator shrink = ValueAnimator.ofInt(height, 0);
        shrink.setDuration(duration);
        shrink.addUpdateListener(a -> setHeight(card, (int) a.getAnimatedValue()));
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                heightAnims.remove(card);
                card.setVisibility(View.GONE);
                setHeight(card, height);
            }
        });
        heightAnims.put(card, shrink);
        shrink.start();
    }

    private void cancelHeightAnim(View card) {
        ValueAnimator running = heightAnims.remove(card);
        if (running != null) {
            running.removeAllListeners();
            running.cancel();
        }
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
