package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Height of the system status bar in px, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
