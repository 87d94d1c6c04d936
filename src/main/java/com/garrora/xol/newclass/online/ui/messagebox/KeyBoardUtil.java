package com.garrora.xol.newclass.online.ui.messagebox;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Keyboard helpers of the message box.
 */
public class KeyBoardUtil {

    /**
     * The height in pixels of the system bar under the app (the navigation bar): the display's
     * real height less the height the app gets; 0 when there is none.
     */
    public static int getBottomStatusHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
