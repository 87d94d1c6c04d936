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
}
