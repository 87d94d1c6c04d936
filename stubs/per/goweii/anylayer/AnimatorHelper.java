// Stand-in for AnyLayer (per.goweii.anylayer; not on Maven Central): slide animators for a layer's content.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorHelper {
    private AnimatorHelper() {
    }

    private static float height(View target) {
        return target.getHeight() > 0 ? target.getHeight() : target.getMeasuredHeight();
    }

    private static float width(View target) {
        return target.getWidth() > 0 ? target.getWidth() : target.getMeasuredWidth();
    }

    /** Slides in from below its place. */
    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", height(target), 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), height(target));
    }

    /** Slides in from above its place. */
    public static Animator createTopInAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", -height(target), 0f);
    }

    public static Animator createTopOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), -height(target));
    }

    /** Slides in from the left of its place. */
    public static Animator createLeftInAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationX", -width(target), 0f);
    }

    public static Animator createLeftOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationX", target.getTranslationX(), -width(target));
    }
}
