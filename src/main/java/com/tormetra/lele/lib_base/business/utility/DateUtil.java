/*
 * Converts between millisecond timestamps, date strings and display strings for durations. Parsing
 * goes through a SimpleDateFormat the caller passes in and falls back to 0 when the text does not
 * parse. The duration formatters split a millisecond count into hours, minutes and seconds by
 * integer division. The date formatters build a new SimpleDateFormat on each call, using the
 * device's default time zone and locale. timeGreaterThanHalfHour sends both timestamps through
 * stampToDate and parses the strings back before it compares them.
 */
package com.tormetra.lele.lib_base.business.utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式转换
 */
public class DateUtil {
    /**
     * Used by aiTimeFormat: year, month and day followed by their Chinese unit characters, with
     * month and day not zero-padded.
     */
    private static final String PATTERN = "yyyy年M月d日";

    /**
     * 将时间字符串转换为秒级时间戳
     *
     * @return
     */
    public static long szTimeToSecondTimeStamp(String time, SimpleDateFormat dateFormat) {
        // Integer division drops the millisecond part, and a parse failure stays 0.
        return szTimeToTimeStamp(time, dateFormat) / 1000;
    }

    /**
     * Returns epoch milliseconds, or 0 when parsing fails, so a failure looks the same as the
     * epoch itself. The format is used directly, so its time zone decides the result, and it must
     * not be shared across threads while parsing.
     */
    public static long szTimeToTimeStamp(String time, SimpleDateFormat dateFormat) {
        long timeStamp = 0;
        try {
            // parse throws ParseException when the start of the text does not match; any text
            // after a successful match is ignored.
            Date parse = dateFormat.parse(time);
            if (parse != null) {
                timeStamp = parse.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 时间的格式化，返回形如  11:25:18
     *
     * @param duration
     * @return
     */
    public static String timeFormat(long duration) {
        String timeString = null;
        long ss;
        long mm;
        long hh;
        // Example: 3725000 ms gives 3725 s, so hh 1, mm 2, ss 5 and the result is "01:02:05".
        // Below one hour only "mm:ss" is produced.
        long time = duration / 1000;  //进来的时间是毫秒，需要转化为s
        hh = time / 3600;
        mm = (time % 3600) / 60;
        ss = time % 60;
        if (hh != 0) {
            timeString = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            timeString = String.format("%02d:%02d", mm, ss);
        }
        return timeString;
    }

    /**
     * 时间的格式化，返回形如  11时25分18秒
     *
     * @param duration
     * @return
     */
    public static String timeFormat1(long duration) {
        String timeString = null;
        long ss;
        long mm;
        long hh;
        // Example: 65000 ms gives 65 s, so hh 0, mm 1, ss 5 and the result is "01分05秒".
        long time = duration / 1000;  //进来的时间是毫秒，需要转化为s
        hh = time / 3600;
        mm = (time % 3600) / 60;
        ss = time % 60;
        if (hh != 0) {
            timeString = String.format("%02d时%02d分%02d秒", hh, mm, ss);
        } else {
            timeString = String.format("%02d分%02d秒", mm, ss);
        }
        return timeString;
    }

    /**
     * 时间的格式化，返回形如  2020-01-01 11:25:18
     *
     * @param duration
     * @return
     */
    public static String timeFormat2(long duration) {
        String timeStr = null;
        Date date = new Date(duration);
        // Formats in the default time zone, so the same stamp prints differently on devices set to
        // different zones.
        SimpleDateFormat format2ltd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeStr = format2ltd.format(date);
        return timeStr;
    }


    /**
     * 时间的格式化，返回形如  85:18（分钟数不按小时进位）
     *
     * @param duration
     * @return
     */
    public static String timeFormat4(long duration) {
        String timeString = null;
        long ss;
        long mm;
        long hh;
        long time = duration / 1000;  //进来的时间是毫秒，需要转化为s
        hh = time / 3600;
        // Hours are folded back into minutes. Example: 5118000 ms gives 5118 s, so hh 1, mm 60 +
        // 25 = 85, ss 18 and the result is "85:18".
        mm = hh * 60 + (time % 3600) / 60;
        ss = time % 60;
        timeString = String.format("%02d:%02d", mm, ss);
        return timeString;
    }

    /**
     * 时间的格式化，返回形如  1:02
     *
     * @param duration
     * @return
     */
    public static String timeFormat5(long duration) {
        String timeString = null;
        long ss;
        long mm;
        long hh;
        long time = duration / 1000;  //进来的时间是毫秒，需要转化为s
        hh = time / 3600;
        mm = hh * 60 + (time % 3600) / 60;
        ss = time % 60;
        // Minutes are not padded. Example: 62000 ms gives "1:02".
        timeString = String.format("%d:%02d", mm, ss);
        return timeString;
    }

    /**
     * 时间的格式化，返回形如  11:25:18:000
     *
     * @param duration
     * @return
     */
    public static String timeFormatToHMS_HS(long duration) {
        String timeStr = null;
        Date date = new Date(duration);
        // Treats the value as a point in time and prints its time of day in the default zone, not
        // as an elapsed duration. The last field is milliseconds.
        SimpleDateFormat format2HMS = new SimpleDateFormat("HH:mm:ss:SSS");
        timeStr = format2HMS.format(date);
        return timeStr;
    }


    /**
     * 比较两个时间之差是否超过半小时
     *
     * @param startTime 需要比较的时间
     * @param endTime   被比较的时间
     * @return false:时间差不超过半小时或解析失败，true:时间差超过半小时
     */
    public static boolean timeGreaterThanHalfHour(long startTime, long endTime) {
        // Both stamps are cut to whole seconds by this string round trip, so sub-second parts
        // never affect the result.
        String sysTime1 = stampToDate(startTime);
        String sysTime2 = stampToDate(endTime);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // 格式化日期对象
            Date date1 = sdf.parse(sysTime1);
            Date date2 = sdf.parse(sysTime2);
            // 获取日期对象的时间戳
            long time1 = date1.getTime();
            long time2 = date2.getTime();
            // 获取日期对象之间的时间差
            long diff = Math.abs(time1 - time2);
            // 获取时间差的天数
            long day = diff / (1000 * 60 * 60 * 24);
            diff = diff - day * (1000 * 60 * 60 * 24);
            long hour = diff / (1000 * 60 * 60);
            long minute = (diff - hour * (1000 * 60 * 60)) / (1000 * 60);
            // Anything with a day or hour part counts. Otherwise the truncated minutes must exceed
            // 30. Example: a gap of 30 min 59 s gives minute 30, so false; a gap of 31 min 0 s
            // gives true.
            return day > 0 || hour > 0 || minute > 30;
        } catch (Exception e) {
            // Any parse or other failure is reported as false, the same as a short gap.
            return false;
        }
    }

    public static String stampToDate(long timeMillis) {
        String res;
        // A new format on each call in the default time zone. The output parses back with the same
        // pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeMillis);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 格式化AI时间
     */
    public static String aiTimeFormat(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat;
        try {
            // A new format on each call. If building it throws, the result is an empty string.
            simpleDateFormat = new SimpleDateFormat(PATTERN);
        } catch (Exception e) {
            return "";
        }
        return simpleDateFormat.format(date);
    }
}
