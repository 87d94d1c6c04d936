package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * The soft keyboard, as the input bar's states see it.
 */
public class InputUtils {

    /** Whether the soft keyboard covers part of the screen now (the window's visible part is shorter by more than a fifth). */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getRootView().getHeight();
        if (screenHeight == 0) {
            return false;
        }
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        return screenHeight - visible.bottom > screenHeight / 5;
    }
}
