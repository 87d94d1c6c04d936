/*
 * Moves and resizes a view to a target box with property animations and reports the end of the
 * move through AnimCallBack. dealViewAnim defers its work with view.post, then starts the width
 * and height animators and a paired translation animation together, all with the same duration.
 */
package com.garrora.xol.newclass.interact.onlinemic.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public class StageAnimUtil {

    /**
     * Single callback, run when the translation animation ends.
     */
    public interface AnimCallBack {
        void end();
    }

    /**
     * x and y are target positions in the parent's coordinates, and width and height are target
     * sizes. A null view returns at once and the listener is never called.
     */
    public static void dealViewAnim(final View view, final int width, final int height, final int x, final int y, long time, final AnimCallBack listener) {
        if (view == null) {
            return;
        }
        // Raising the view above its siblings makes it draw over the other stage views during the
        // move.
        view.bringToFront();
        view.post(new Runnable() {
            @Override
            public void run() {
                dealWidthHeightAnim(view, width, height, time);
                // The shift is the target minus the current position, added to the current
                // translation so the final getX equals x. For x = 100, getX = 1000 and translation
                // 0, TranslationX animates to -900.
                int dx = (int) (x - view.getX());
                int dy = (int) (y - view.getY());
                ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "TranslationX", view.getTranslationX() + dx);
                ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "TranslationY", view.getTranslationY() + dy);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(translationX, translationY);
                set.setDuration(time);
                // The callback is timed from animator end, so end() fires once the animation finishes.
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.end();
                        }
                    }
                });
                set.start();
            }
        });
    }

    /**
     * Animates width and height separately through the layout params, starting from the view's
     * current width and height; without layout params, each frame is skipped. These two animators
     * have no listener, so the callback depends only on the translation set.
     */
    private static void dealWidthHeightAnim(final View view, int width, int height, long time) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getWidth(), width);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams == null) {
                    return;
                }
                layoutParams.width = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(time);
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofInt(view.getHeight(), height);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams == null) {
                    return;
                }
                layoutParams.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        animator2.setDuration(time);
        animator2.start();
    }
}
