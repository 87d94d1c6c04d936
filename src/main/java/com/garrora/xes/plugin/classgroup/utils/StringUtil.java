package com.garrora.xes.plugin.classgroup.utils;

/**
 * The plugin's text helpers: the app's own (counting, trimming, ids) and the empty checks the plugin's screens make.
 */
public class StringUtil extends com.garrora.xes.app.common.utils.StringUtil {

    /** True for null or "". */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" and the text "null" (a path or id read from a server's JSON). */
    public static boolean isEmptyOrNull(String s) {
        return isEmpty(s);
    }

    /** The text, or "" for null and the text "null". */
    public static String getFiltedNullStr(String s) {
        return isEmpty(s) ? "" : s;
    }

    /** True when both are null or both hold the same text. */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
