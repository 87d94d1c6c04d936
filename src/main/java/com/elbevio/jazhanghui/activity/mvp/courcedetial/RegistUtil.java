/*
 * Fills a message template by replacing each literal "%s" with the given date; a null or empty
 * template is returned unchanged.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.text.TextUtils;

public class RegistUtil {


    public static String replaceToast(String value, String registDate) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        return value.replace("%s", registDate);
    }
}
