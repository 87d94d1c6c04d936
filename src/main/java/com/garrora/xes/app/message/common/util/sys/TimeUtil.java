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
}
