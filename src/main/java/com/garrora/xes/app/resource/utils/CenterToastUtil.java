/*
 * Shows a short toast centred on the screen whose view is built in code: white 15sp text on a
 * rounded panel tinted with one of three colours. The three public methods differ only in the
 * colour they pass to the shared builder.
 */
package com.garrora.xes.app.resource.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** A toast in the middle of the screen: tips on dark grey, success on green, failure on red. */
public class CenterToastUtil {
    /**
     * Colours are ARGB ints: the leading byte is opacity, 0xCC about 80% and 0xE6 about 90%.
     */
    static final int COLOR_TIPS = 0xCC333333;
    static final int COLOR_SUCCESS = 0xE62E7D32;
    static final int COLOR_FAIL = 0xE6C62828;

    public static void showTips(Context context, String msg) {
        show(context, msg, COLOR_TIPS);
    }

    public static void showSuccess(Context context, String msg) {
        show(context, msg, COLOR_SUCCESS);
    }

    public static void showFail(Context context, String msg) {
        show(context, msg, COLOR_FAIL);
    }

    private static void show(Context context, String msg, int color) {
        // A null context, or a null or empty message, shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // View and toast are built on the application context, so they hold no reference to the
        // calling screen.
        Context app = context.getApplicationContext();
        float density = app.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(app);
        tv.setText(msg);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        // Padding and corner radius are dp turned into pixels: at density 3 the padding is 48 px
        // and the radius 24 px.
        int pad = (int) (16 * density);
        tv.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(8 * density);
        tv.setBackground(bg);
        Toast toast = new Toast(app);
        toast.setView(tv);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
