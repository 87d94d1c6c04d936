package com.cytato.commonutils.display;

import android.app.Activity;
import android.graphics.Rect;

/**
 * The status bar's height: the system's dimension, or the top of the window's visible frame when there is none.
 */
public class StatusBarUtils {
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return activity.getResources().getDimensionPixelSize(id);
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
