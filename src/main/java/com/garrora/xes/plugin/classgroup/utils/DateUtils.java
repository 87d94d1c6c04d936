package com.garrora.xes.plugin.classgroup.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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

    /** Milliseconds as whole seconds, rounded (a voice message of 1,600 ms is 2 seconds). */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }

    /**
     * A message's time as a chat shows it: the hour for today, "昨天" and the hour for yesterday, the month and day
     * this year, else the full date.
     *
     * @param abbreviate whether yesterday and older times leave out the hour
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(milliseconds);
        Date date = time.getTime();
        String hour = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        Calendar startOfToday = (Calendar) now.clone();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        if (!time.before(startOfToday)) {
            return hour;
        }
        Calendar startOfYesterday = (Calendar) startOfToday.clone();
        startOfYesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day;
        if (!time.before(startOfYesterday)) {
            day = "昨天";
        } else if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        } else {
            day = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        }
        return abbreviate ? day : day + " " + hour;
    }
}
