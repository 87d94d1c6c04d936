package com.tormetra.lele.lib_base.business.utility;

public class CommonUtils {

    private CommonUtils() {
    }

    /** The text of a value for logs: "null" when there is none. */
    public static String nullableToString(Object value) {
        return value == null ? "null" : value.toString();
    }
}
