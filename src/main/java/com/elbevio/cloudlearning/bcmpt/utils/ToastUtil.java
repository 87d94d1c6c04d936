package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared Toast for all callers. After the first call, later calls change its text and duration.
 */
public class ToastUtil {

    private static Toast toast;

    /**
     * 指定时长toast的显示
     *
     * @param context
     * @param string
     * @param time
     */
    public static void showMessage(Context context, String string, int time) {

        // Failures are silently ignored.
        try {
            if (toast == null) {
                // The application context keeps this static toast from holding on to an activity.
                toast = Toast.makeText(context.getApplicationContext(), string, time);
            } else {
                // Each call applies its own duration as well as its text.
                toast.setText(string);
                toast.setDuration(time);
            }
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * 显示短时长的Toast
     *
     * @param context
     * @param string
     */
    public static void showShortToast(Context context, String string) {
        showMessage(context, string, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(Context context, int strId) {
        showMessage(context, context.getString(strId), Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, int strId) {
        showMessage(context, context.getString(strId), Toast.LENGTH_LONG);
    }

    public static void showToastShort(Context context, String string) {
        showMessage(context, string, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时长的toast
     *
     * @param context
     * @param string
     */
    public static void showToastLong(Context context, String string) {
        showMessage(context, string, Toast.LENGTH_LONG);
    }
}
