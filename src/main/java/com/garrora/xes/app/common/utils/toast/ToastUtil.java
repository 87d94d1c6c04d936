/*
 * Every show overload ends in showCustomToastGravity, which does all the work; the static current
 * field is the only state shared between calls, and each call reads it before replacing it.
 */
package com.garrora.xes.app.common.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Toasts; empty texts are not shown, and a new toast replaces the one on screen. */
public class ToastUtil {
    /**
     * The last toast built; kept only so the next call can cancel it before showing its own.
     */
    private static Toast current;

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg, int duration) {
        showCustomToastGravity(context, msg, duration, -1, 0, 0);
    }

    /** The string resource's text, shown briefly. */
    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    /** The string resource's text. */
    public static void show(Context context, int resId, int duration) {
        // A null context shows nothing, since the resource text cannot be looked up without it.
        if (context != null) {
            show(context, context.getText(resId), duration);
        }
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /** gravity -1 keeps the system position. */
    public static void showCustomToastGravity(Context context, CharSequence msg, int duration, int gravity, int xOffset, int yOffset) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        // Any duration other than LENGTH_LONG, such as 5000, becomes LENGTH_SHORT; the toast is
        // built on the application context, so the one held in current does not hold the caller's
        // context.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // With gravity -1 setGravity is never called, so xOffset and yOffset are ignored.
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        current = toast;
        toast.show();
    }
}
