/*
 * Static helpers for time. They parse text into epoch timestamps, format epoch milliseconds as
 * dates in the default time zone, and turn millisecond durations into clock-style text. A parse
 * failure gives 0.
 */
package com.garrora.xol.base.business.utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * 根据时间格式 将时间字符串转换成秒数时间戳
     */
    public static long szTimeToSecondTimeStamp(String time, SimpleDateFormat format) {
        // Integer division drops any sub-second part, and a failed parse gives 0.
        return szTimeToTimeStamp(time, format) / 1000;
    }

    /**
     * 根据时间格式 将时间字符串转换成毫秒数时间戳
     */
    public static long szTimeToTimeStamp(String time, SimpleDateFormat format) {
        long timeStamp = 0;
        try {
            // The caller supplies the pattern. SimpleDateFormat is not thread-safe, so a shared
            // instance needs outside synchronisation.
            Date date = format.parse(time);
            if (null != date) {
                timeStamp = date.getTime();
            }
        } catch (ParseException e) {
            // A failed parse leaves timeStamp at 0, the same value as the epoch itself.
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Example: 3,725,000 ms is 3725 s, which splits into 1 h, 2 min and 5 s and prints "01:02:05".
     * Durations under an hour print only "MM:SS".
     */
    public static String timeFormat(long time) {
        time = time / 1000;
        String timeStr;
        long hour;
        long minute;
        long second;
        minute = time / 60;
        second = time % 60;
        hour = minute / 60;
        minute = minute % 60;
        if (hour != 0){
            timeStr = String.format("%02d:%02d:%02d",hour, minute, second);
        }else {
            timeStr = String.format("%02d:%02d", minute, second);
        }
        return timeStr;
    }
    /**
     * Uses the same split as timeFormat with Chinese hour, minute and second labels, so 3,725,000
     * ms prints "01时02分05秒".
     */
    public static String timeFormat1(long time) {
        time = time / 1000;
        String timeStr;
        long hour;
        long minute;
        long second;
        minute = time / 60;
        second = time % 60;
        hour = minute / 60;
        minute = minute % 60;
        if (hour != 0){
            timeStr = String.format("%02d时%02d分%02d秒",hour, minute, second);
        }else {
            timeStr = String.format("%02d分%02d秒", minute, second);
        }
        return timeStr;
    }

    /**
     * A new formatter is created on each call, so the method can run on any thread.
     */
    public static String timeFormat2(long time){
        SimpleDateFormat sim_format= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date  new_date= new Date(time);
        return sim_format.format(new_date);
    }

    /**
     * Hours are folded back into minutes, so 3,725,000 ms prints "62:05". Beyond 99 minutes the
     * minute field simply grows wider.
     */
    public static String timeFormat4(long time) {
        time = time / 1000;
        String timeStr;
        long hour;
        long minute;
        long second;
        minute = time / 60;
        second = time % 60;
        hour = 0;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        minute =  minute + 60 * hour;
        timeStr = String.format("%02d:%02d", minute, second);
        return timeStr;
    }

    /**
     * Shows the time of day with milliseconds in the default time zone.
     */
    public static String timeFormatToHMS_HS(long time){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:SSS");
        Date date1 = new Date(time);
        return sdf.format(date1);
    }

    /**
     * 输入的开始与结束时间是否大于半小时
     */
    public static boolean timeGreaterThanHalfHour(long lStartTime, long lEndTime){
          /*转换成分钟*/
        String startTime = DateUtil.stampToDate(lStartTime);
        // Round-tripping through second-precision text drops the milliseconds of both inputs
        // before the difference is taken.
        String endTime = DateUtil.stampToDate(lEndTime);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            Date one = sdf.parse(startTime);
            Date two = sdf.parse(endTime);
            // Math.abs makes the result independent of the order of the two arguments.
            long differenceTime = Math.abs(one.getTime()-two.getTime());
            //获取天数
            long day = differenceTime / (24 * 60 * 60 * 1000);
            if(day>0){
                return true;
            }
            //获取小时和分钟
            differenceTime = differenceTime % (24 * 60 * 60 * 1000);
            long hour = differenceTime / (60 * 60 * 1000);
            differenceTime = differenceTime - hour * 60 * 60 * 1000;
            long min = differenceTime /(60 * 1000);
            // Exactly 30 min 59 s gives min = 30 and returns false, while 31 minutes or any full
            // hour returns true.
            return day > 0 || hour > 0 || min > 30;
        }
        catch (Exception e){
            // Any exception counts as not longer than half an hour.
            return false;
        }
    }

    /**
     * 时间戳转时间格式
     */
    public static String stampToDate(long nSeconds){
        // The argument is passed to Date as milliseconds and formatted in the default time zone.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = nSeconds;
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
         return res;
    }
}
