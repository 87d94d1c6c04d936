package com.tormetra.lele.lib_base.business.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the Chinese characters (CJK unified ideographs) of a name.
 */
public class FilterStrUtil {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** True when the text holds at least one Chinese character. */
    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /** The text's Chinese characters alone, in order ("" for null). */
    public static String filterChinese(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Matcher matcher = CHINESE.matcher(str);
        while (matcher.find()) {
            sb.append(matcher.group());
        }
        return sb.toString();
    }
}
