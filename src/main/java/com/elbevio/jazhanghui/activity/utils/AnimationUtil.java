package com.elbevio.jazhanghui.activity.utils;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Small view animations.
 */
public class AnimationUtil {

    /** How long (ms) a rotation takes (chosen: the tree gives no value). */
    private static final long ROTATE_DURATION = 200;

    /**
     * A turn about the view's centre by degrees, kept at its end: from 0 to degrees, or back from degrees to 0 when
     * reverse (an arrow turned to open a list and back to close it).
     */
    public static RotateAnimation getRotateAnimation(boolean reverse, int degrees) {
        float from = reverse ? degrees : 0f;
        float to = reverse ? 0f : degrees;
        RotateAnimation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ROTATE_DURATION);
        animation.setFillAfter(true);
        return animation;
    }
}
