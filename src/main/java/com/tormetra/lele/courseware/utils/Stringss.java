/*
 * Substitutes "-" for null or empty strings so logged messages always have a visible value.
 */
package com.tormetra.lele.courseware.utils;

import android.text.TextUtils;

public class Stringss {
    public static String nullWrapper(String str) {
        if ( !TextUtils.isEmpty(str) ) {
            return str;
        } else {
            return "-";
        }
    }
}
