package com.elbevio.cloudlearning.bcmpt.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Small view animations of the cloud-learning pages.
 */
public class AnimationUtils {
    private static final float PRESSED_SCALE = 0.9f;
    private static final long DURATION_MS = 100;

    /**
     * The views shrink a little while pressed and come back when let go (a button's press feedback); their clicks
     * still reach their click listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setScaleAnimation(Context context, View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION_MS).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
                        break;
                    default:
                        break;
                }
                return false;
            });
        }
    }
}
