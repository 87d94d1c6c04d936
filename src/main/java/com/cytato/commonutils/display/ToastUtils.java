/*
 * Shows text as a short toast, built from the application context rather than the caller's own.
 */
package com.cytato.commonutils.display;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
