package com.garrora.xes.plugin.classgroup.utils;

import java.util.Locale;

/**
 * Date and duration texts.
 */
public class DateUtils {

    /** A duration in seconds as mm:ss, or HH:mm:ss from one hour on (a call's length). */
    public static String secToTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
