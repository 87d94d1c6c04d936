package com.tormetra.lele.lib_base.business.utility;

/**
 * Number parsing that never throws: text that is no number gives the default.
 */
public class SafeConvertUtil {

    private SafeConvertUtil() {
    }

    public static float StrToFloat(String value) {
        return StrToFloat(value, 0f);
    }

    public static float StrToFloat(String value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
