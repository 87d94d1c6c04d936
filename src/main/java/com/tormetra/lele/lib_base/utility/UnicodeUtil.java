package com.tormetra.lele.lib_base.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the \\uXXXX escapes of a chat message's text back into the characters they stand for.
 */
public class UnicodeUtil {

    private static final Pattern UNICODE_ESCAPE = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");

    /** The text with every \\uXXXX escape replaced by its character; null stays null. */
    public static String unicodeToString(String str) {
        if (str == null) {
            return null;
        }
        Matcher matcher = UNICODE_ESCAPE.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(2), 16);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(ch)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
