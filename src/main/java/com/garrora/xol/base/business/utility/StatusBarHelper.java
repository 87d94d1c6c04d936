package com.garrora.xol.base.business.utility;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The look of a screen's status bar.
 */
public class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * With lightMode the status bar shows dark icons and text (for a light top bar); without it,
     * the light icons of the default dark bar.
     */
    public static void setMode(Activity activity, boolean lightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
