package com.garrora.xes.app.common.utils;

import java.util.UUID;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern URL = Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /** True for null or text of white space only. */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isCorrectUrl(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }

    /** Length in half-width units: a CJK or other non-ASCII character counts 2. */
    public static int counterChars(String s) {
        if (s == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            count += s.charAt(i) < 128 ? 1 : 2;
        }
        return count;
    }

    /** Drops leading and trailing blank lines and white space. */
    public static String removeBlanks(String content) {
        if (content == null) {
            return null;
        }
        return content.replaceAll("^[\\s\\u3000]+|[\\s\\u3000]+$", "");
    }

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String get36UUID() {
        return UUID.randomUUID().toString();
    }
}
