/*
 * Converts millisecond durations and timestamps into display text and elapsed amounts: zero-padded
 * hour, minute and second parts, a colon-separated clock string, elapsed seconds or milliseconds
 * since a start time, and whole days between two instants. Each method truncates milliseconds to
 * whole seconds or days by integer division, and the elapsed-time helpers read the system clock
 * through getCurrentTime.
 */
package com.elbevio.jazhanghui.activity.utils;

import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {

    /**
     * Returns hours, minutes and seconds as strings, each padded to two digits. Example: 3,725,000
     * ms is 3725 s and 62 minutes, so hours 1, minutes 2 and seconds 5, giving "01","02","05".
     * Anything under one second gives all "00", and more than 99 hours is capped at 99:59:59.
     */
    public static String[] secToTimes(long duration){
        int[] times = new int[3];
        long tempduration=duration/1000;
        long hours = 0;
        if(tempduration<=0){
            return new String[] { "00", "00", "00" };
        }
        int minutes = (int) (tempduration / 60);
        if(minutes < 60){
            int seconds = (int)(tempduration % 60);
            times[0] = 0;
            times[1] = minutes;
            times[2] = seconds;
        }else{
            hours = minutes / 60;
            if(hours > 99){
                times[0] = 99;
                times[1] = 59;
                times[2] = 59;
                return new String[] { "" + times[0], "" + times[1], "" + times[2] };
            }
            minutes = minutes % 60;
            long seconds = tempduration - hours * 3600 - minutes * 60;
            times[0] = (int) hours;
            times[1] = minutes;
            times[2] = (int) seconds;
        }
        return new String[] { unitFormat(times[0]), unitFormat(times[1]), unitFormat(times[2]) };

    }

    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Hours appear only when non-zero and are not padded: 3,725,000 ms gives "1:02:05", while
     * 125,000 ms gives "02:05".
     */
    public static String getNormalTime(long duration){ // 变成时分秒
        long totalSeconds = duration / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return String.format(mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString());
        } else {
            return String.format(mFormatter.format("%02d:%02d", minutes, seconds).toString());
        }
    }

    public static long getCurrentTime(){
        return System.currentTimeMillis();
    }

    /**
     * 距开始时间超过5秒时返回经过的秒数，否则返回0
     * @param start_time 开始时间（毫秒）
     */
    public static float getRemainTime(long start_time){

        // Example: 7,500 ms elapsed gives 7.5, while 4,000 ms gives 0.
        float remainTime = (float)(getCurrentTime()-start_time)/1000;
        if(remainTime > 5f){
            return remainTime;
        }else{
            return 0;
        }
    }

    public static long getTrackerRemainTime(long start){
        long remainTime = getCurrentTime()-start;
        // A start time in the future yields 0 rather than a negative duration.
        if(remainTime < 0){
            remainTime = 0;
        }
        return remainTime;
    }

    /**
     * 获取时间差
     */
    public static long getBetweenDays(long createTime,long receiveTime) {
        Date createDate = new Date();
        createDate.setTime(createTime);
        Date receiveDate = new Date();
        receiveDate.setTime(receiveTime);
        // stretch is receiveTime minus createTime in milliseconds; the day count truncates toward
        // zero, so 36 hours gives 1 and an earlier receiveTime gives a negative count.
        long stretch = receiveDate.getTime() - createDate.getTime();
        //相差几天
        long betweenDays = stretch / (1000 * 60 * 60 * 24);
        //剩余 时分
        long betweenHours = (stretch % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long betweenMin = (stretch % (1000 * 60 * 60)) / (1000 * 60);

        return  betweenDays;
    }
}
