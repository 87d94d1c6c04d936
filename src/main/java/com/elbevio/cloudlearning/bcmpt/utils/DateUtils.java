package com.elbevio.cloudlearning.bcmpt.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as text. */
public class DateUtils {
    /** Today's date (now) in the given SimpleDateFormat pattern, e.g. "yyyyMMdd". */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** A time (ms) as month and day, e.g. "3月5日" (the lock tips' opening day). */
    public static String getDataMD(long timeMillis) {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(timeMillis));
    }
}
