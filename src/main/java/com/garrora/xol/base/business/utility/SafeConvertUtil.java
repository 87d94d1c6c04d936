package com.garrora.xol.base.business.utility;

/**
 * Text to number without exceptions.
 */
public class SafeConvertUtil {

    public static float StrToFloat(String value) {
        return StrToFloat(value, 0f);
    }

    /** The number in the text, defaultValue when it is none. */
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

    /** The number in the text, defaultValue when it is none. */
    public static double StrToDouble(String value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
