package com.garrora.xes.app.message.common.util.sys;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the chat screens: message times by a date pattern, audio lengths in whole seconds and
 * call / share durations as a running clock shows them.
 */
public class TimeUtil {

    /** The moment (milliseconds since the epoch) in the given SimpleDateFormat pattern. */
    public static String getDateTimeString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /** A length in milliseconds as whole seconds, to the nearest second (4.6 s: 5). */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }

    /** A duration in milliseconds as a call clock shows it: "MM:SS", or "H:MM:SS" from an hour on. */
    public static String getSimpleSeconds(long milliseconds) {
        return DateUtils.formatElapsedTime(Math.max(0, milliseconds) / 1000);
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss") as the refund progress rows show it, to the minute
     * ("yyyy-MM-dd HH:mm"); a text of another shape comes back as it is, null as "". Formats chosen:
     * the tree names them nowhere (the app shell's refund progress adapters call it).
     */
    public static String formatstring(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
        } catch (java.text.ParseException e) {
            return time;
        }
    }
}
