package com.elbevio.cloudlearning.englishtools.utills.dtoast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The English tools' short toast: one toast at a time, on the application context.
 */
public class EnToastUtil {
    private static Toast toast;

    public static void showShortToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
