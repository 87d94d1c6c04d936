package com.elbevio.cloudlearning.bcmpt.utils;

import android.text.TextUtils;

/** Null-safe text for display and for request parameters. */
public class StringUtils {

    /** The text, or "" when it is null or empty. */
    public static String getFiltedNullStr(String str) {
        return getFiltedNullStr(str, "");
    }

    /** The text, or the fallback when it is null or empty. */
    public static String getFiltedNullStr(String str, String fallback) {
        return TextUtils.isEmpty(str) ? fallback : str;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
