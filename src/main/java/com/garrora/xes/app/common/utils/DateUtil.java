package com.garrora.xes.app.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as text in the app's patterns, and back. */
public class DateUtil {
    public static final String dateFormat = "yyyy-MM-dd";
    public static final String dateTimeformat = "yyyy-MM-dd HH:mm:ss";
    public static final String dateTimeShortformat = "yyyy-MM-dd HH:mm";
    /** A class's start and end day on its card ("2020.09.01-2021.01.10"). Pattern chosen: the tree gives none. */
    public static final String dateTimeformat2 = "yyyy.MM.dd";
    /** When the cart's renewal can be paid ("请于09月01日 20:00开始支付"). Pattern chosen: the tree gives none. */
    public static final String dateTimeShortformat1 = "MM月dd日 HH:mm";
    public static final String hourMinuteFormat = "HH:mm";
    public static final String yearMonthFormat = "yyyy年MM月";
    static final String yearMonthKey = "yyyy-MM";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String formatTime(long timeMillis, String pattern) {
        return format(pattern).format(new Date(timeMillis));
    }

    /** The time in a format the caller made (its own pattern and locale). */
    public static String formatTime(long timeMillis, java.text.DateFormat dateFormat) {
        return dateFormat.format(new Date(timeMillis));
    }

    public static String formatToStr(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    /** The date the text gives in the pattern; null when it does not match. */
    public static Date getDateByStr(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return format(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Milliseconds of the date the text gives in the pattern; 0 when it does not match. */
    public static long stringToLongMs(String text, String pattern) {
        Date d = getDateByStr(text, pattern);
        return d == null ? 0 : d.getTime();
    }

    /** The day ("yyyy-MM-dd") of the time. */
    public static String getDateString(long timeMillis) {
        return formatTime(timeMillis, dateFormat);
    }

    /** "yyyy-MM" of a "yyyy-MM-dd" date; the text itself when it is no such date. */
    public static String getYearMonthStr(String date) {
        Date d = getDateByStr(date, dateFormat);
        return d == null ? date : formatToStr(d, yearMonthKey);
    }

    /**
     * Compares the days of two "yyyy-MM-dd HH:mm:ss" times: -1 when the first is an earlier day, 0
     * the same day, 1 a later day (or a text that is no such time).
     */
    public static int compareDate(String first, String second) {
        Date a = getDateByStr(first, dateTimeformat);
        Date b = getDateByStr(second, dateTimeformat);
        if (a == null || b == null) {
            return 1;
        }
        String da = formatToStr(a, dateFormat);
        String db = formatToStr(b, dateFormat);
        return Integer.signum(da.compareTo(db));
    }

    /** True from July 1 to September 30 (the summer before a new school year). */
    public static boolean sevenAndNineMooth() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        return month >= Calendar.JULY && month <= Calendar.SEPTEMBER;
    }
}
