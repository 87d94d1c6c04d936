package com.elbevio.jazhanghui.activity.mvp.ucenter.widget;

import android.content.Context;

/**
 * The height of the system status bar, for screens drawn under it (the teacher detail's header).
 */
public class StatusBarHeightUtil {

    /** The platform's status_bar_height dimension in pixels, or 0 when the platform has none. */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
