package com.garrora.xol.base.business.codec.binary;

/**
 * String helpers of the classroom's codec package.
 */
public class StringUtils {

    /** The text as it is, or "" when it is null, so a view never shows "null". */
    public static String getFiltedNullStr(String str) {
        return str == null ? "" : str;
    }
}
