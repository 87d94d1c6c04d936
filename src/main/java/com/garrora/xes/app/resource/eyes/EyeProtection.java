package com.garrora.xes.app.resource.eyes;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xes.app.common.utils.PreferenceUtil;

/**
 * Eye-protection mode (the "eyes_protect" setting): a warm, see-through layer over an activity's
 * window or a view; it goes away when the mode is off. Calling again after the setting changes
 * brings the screen in line.
 */
public class EyeProtection {
    public static final String EYES_PROTECT = "eyes_protect";
    /** Amber at about 20 % opacity. */
    public static final int EYE_PROTECTION_COLOR = 0x33FFA500;
    static final String OVERLAY_TAG = "xes_eye_protection_overlay";

    public static boolean isOpen() {
        try {
            return PreferenceUtil.getBoolFalse(EYES_PROTECT);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void trySetEyeProtectionColor(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View overlay = decor.findViewWithTag(OVERLAY_TAG);
        if (isOpen()) {
            if (overlay == null) {
                overlay = new View(activity);
                overlay.setTag(OVERLAY_TAG);
                overlay.setClickable(false);
                overlay.setFocusable(false);
                overlay.setBackgroundColor(EYE_PROTECTION_COLOR);
                decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            overlay.bringToFront();
        } else if (overlay != null) {
            decor.removeView(overlay);
        }
    }

    public static void trySetEyeProtectionColor(View view) {
        if (view == null) {
            return;
        }
        view.setForeground(isOpen() ? new ColorDrawable(EYE_PROTECTION_COLOR) : null);
    }

    /** Each of the views (a null one is skipped) gets the eye-protection tint, or loses it when the mode is off. */
    public static void trySetEyeProtectionColor(java.util.List<? extends View> views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            trySetEyeProtectionColor(view);
        }
    }
}
