/*
 * Masks phone numbers and checks text for any digit or for a six-digit code.
 */
package com.garrora.xes.app.common.utils;

import java.util.regex.Pattern;

public class PatternUtil {
    private static final Pattern DIGIT = Pattern.compile("\\d");
    private static final Pattern CODE = Pattern.compile("^\\d{6}$");

    /** An 11-digit phone number with its middle four digits hidden: 138****5678. */
    public static String hiddenPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // "13812345678" keeps 138 and, from index 7, 5678; text of any other length comes back
        // unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean hasDigit(String text) {
        return text != null && DIGIT.matcher(text).find();
    }

    /** A six-digit verification code. */
    public static boolean isCode(String text) {
        // Trimmed first, so " 123456 " passes; five or seven digits fail.
        return text != null && CODE.matcher(text.trim()).matches();
    }
}
