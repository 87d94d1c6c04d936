/*
 * Shows and hides the soft keyboard through InputMethodManager, estimates the keyboard's height
 * from the window's visible frame, and copies text to the clipboard. The touch variant of
 * hideKeyboard hands off to the view variant, and getKeyboardHeight uses navigationBarHeight to
 * take the navigation bar out of the covered height.
 */
package com.garrora.xes.app.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** The soft keyboard and the clipboard. */
public class KeyboardUtil {

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first because showSoftInput acts on the view that has input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard when a touch lands outside the focused text field. */
    public static void hideKeyboard(MotionEvent ev, View focused) {
        if (ev == null || !(focused instanceof EditText)) {
            return;
        }
        int[] loc = new int[2];
        focused.getLocationOnScreen(loc);
        // The field's bounds in screen coordinates, to match the raw touch point: a field at (100,
        // 200) of 300x80 spans 100..400 by 200..280, so a touch at (50, 250) is outside.
        Rect r = new Rect(loc[0], loc[1], loc[0] + focused.getWidth(), loc[1] + focused.getHeight());
        if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            hideKeyboard(focused);
            focused.clearFocus();
        }
    }

    /** The height the keyboard covers now: the window's bottom not visible (0 when closed). */
    public static int getKeyboardHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // Pixels below the visible frame's bottom: a root of 2400 with a visible bottom of 1374
        // gives 1026 covered.
        int height = decor.getRootView().getHeight() - visible.bottom;
        return Math.max(0, height - navigationBarHeight(activity, height));
    }

    private static int navigationBarHeight(Activity activity, int covered) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int nav = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // The bar is subtracted only when the covered height can hold it: with a 126 px bar, 1026
        // covered leaves 900, and 126 covered (the bar alone) leaves 0.
        return covered >= nav ? nav : 0;
    }

    /** Puts the text on the clipboard. */
    public static void doCopyAction(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text or a missing clipboard service skips the copy with no error.
        if (cm != null && text != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
