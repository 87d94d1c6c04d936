/*
 * Drives a looping alpha pulse on one view: a 100 ms hold at full opacity, an 833 ms fade to 0.5,
 * then an 800 ms fade back to 1.0. The three phases run in sequence inside one AnimatorSet that
 * restarts itself from its end listener while the view stays visible. startBreathing and
 * stopBreathing toggle the loop, and a cancelled flag tells the end callback not to restart.
 * release stops the loop and drops the view and animator references.
 */
package com.tormetra.lele.interact.interact.highlightmoment.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class BreathingAnimationHelper {
    private View targetView;
    private AnimatorSet breathingAnimator;
    /**
     * This flag is set by onAnimationCancel and read once by the next onAnimationEnd, which resets
     * it so a later start loops normally.
     */
    private boolean cancelled;

    public BreathingAnimationHelper(View view) {
        this.targetView = view;
        initBreathingAnimation();
    }

    private void initBreathingAnimation() {
        // 停留 (initial hold)
        ObjectAnimator stayAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 1.0f);
        // The hold sets alpha to 1.0 for 100 ms, so every cycle starts from full opacity even if a
        // cancel left alpha partway.
        stayAnimator.setDuration(100);

        // 减弱 (transition to 0.5)
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 0.5f);
        fadeOutAnimator.setDuration(833);

        // 增强 (transition back to 1.0)
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0.5f, 1.0f);
        fadeInAnimator.setDuration(800);

        // 创建动画集合
        breathingAnimator = new AnimatorSet();

        // 停留期动画集
        AnimatorSet stayAnimatorSet = new AnimatorSet();
        stayAnimatorSet.playTogether(stayAnimator);

        // 减弱期动画集
        AnimatorSet fadeOutAnimatorSet = new AnimatorSet();
        fadeOutAnimatorSet.playTogether(fadeOutAnimator);

        // 增强期动画集
        AnimatorSet fadeInAnimatorSet = new AnimatorSet();
        fadeInAnimatorSet.playTogether(fadeInAnimator);

        // 设置顺序
        breathingAnimator.play(stayAnimatorSet).before(fadeOutAnimatorSet);
        breathingAnimator.play(fadeOutAnimatorSet).before(fadeInAnimatorSet);

        // 设置插值器(可选)
        breathingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // 每次动画结束后重新开始下一个循环
        breathingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The loop restarts from the end callback rather than a repeat count. cancel()
                // also ends the set and lands here, so a cancelled run does not restart.
                boolean wasCancelled = cancelled;
                cancelled = false;
                // The visibility check also ends the loop once the view is hidden, even without a
                // cancel.
                if (!wasCancelled && targetView != null && targetView.getVisibility() == View.VISIBLE) {
                    // 循环动画
                    breathingAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public void startBreathing() {
        // Skipping while the set is running avoids restarting mid-cycle, and a view that is not
        // VISIBLE is never started.
        if (breathingAnimator != null && !breathingAnimator.isRunning() && targetView.getVisibility() == View.VISIBLE) {
            breathingAnimator.start();
        }
    }

    public void stopBreathing() {
        if (breathingAnimator != null && breathingAnimator.isRunning()) {
            // A cancelled set leaves alpha wherever it had reached, and the hold phase resets it
            // to 1.0 on the next start.
            breathingAnimator.cancel();
        }
    }

    public void release() {
        // The loop is stopped before the references are nulled. Afterwards startBreathing does
        // nothing, because breathingAnimator is null.
        stopBreathing();
        targetView = null;
        breathingAnimator = null;
    }
}
