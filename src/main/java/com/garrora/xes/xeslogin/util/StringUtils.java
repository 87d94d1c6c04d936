package com.garrora.xes.xeslogin.util;

/**
 * Text helpers of the login screens.
 */
public class StringUtils {

    /** The text, or "" for null. */
    public static String getFiltedNullStr(String text) {
        return text == null ? "" : text;
    }
}
