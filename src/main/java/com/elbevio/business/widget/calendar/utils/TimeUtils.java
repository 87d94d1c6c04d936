/*
 * Formats epoch milliseconds as text in the device locale; getNowString builds today's date with
 * that formatter and DATE_PATTERN.
 */
package com.elbevio.business.widget.calendar.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the calendar writes them (yyyy-MM-dd). */
public class TimeUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String millis2String(long millis, String pattern) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Today, as yyyy-MM-dd. */
    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), DATE_PATTERN);
    }
}
