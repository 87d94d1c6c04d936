package com.garrora.xol.base.business.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Null-safe conversions.
 */
public class CommonUtils {

    /** The value's text, "null" for null. */
    public static String nullableToString(Object value) {
        return String.valueOf(value);
    }

    /** The number in the text, 0 when it is none. */
    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    /** The number in the text (surrounding spaces and a decimal part allowed), defaultValue when it is none. */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    /** A copy of the value when it is a map, an empty map otherwise. */
    public static Map<Object, Object> safeConverMap(Object value) {
        Map<Object, Object> result = new HashMap<>();
        if (value instanceof Map) {
            result.putAll((Map<?, ?>) value);
        }
        return result;
    }
}
