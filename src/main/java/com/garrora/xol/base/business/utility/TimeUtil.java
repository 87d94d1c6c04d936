/*
 * Turns a count of seconds into display strings: colon-separated clock text, Chinese unit text, or
 * a bare number with an s suffix. The three branching formatters choose an hours, minutes or
 * seconds layout by size. They pass the minute and second fields to a shared helper that pads each
 * to two digits, while convertTimeFormat always emits all three fields.
 */
package com.garrora.xol.base.business.utility;

/**
 * @desc: 时间转换工具
 */
public class TimeUtil {
    public static String formatTime(long nLefTime) {
        /**
         * 支持三种转换类型
         * 分：秒
         * 时：分：秒
         * 秒
         * **/
        StringBuffer sb = new StringBuffer();
        long timeShow = 0;
        // 3725 appends "01:", then changeSeconds adds minutes 2 and seconds 5, giving "01:02:05".
        // Hours of 100 or more print unpadded.
        if (nLefTime >= 3600) {
            //   时：分：秒
            long hourTimes = nLefTime / 3600;
            sb.append(hourTimes < 10 ? "0" + hourTimes + ":" : hourTimes + ":");
            timeShow = nLefTime % 3600;
            int hourRef = (int) (nLefTime % 3600 / 60);
            changeSeconds(timeShow, hourRef, sb);
        } else {
            // 60 to 3599 give mm:ss, so 125 gives "02:05". Anything below 60, negatives included,
            // prints as a plain number followed by s, so 45 gives "45s".
            if (nLefTime > 59) {
                // 分：秒
                timeShow = nLefTime;
                int minRef = (int) (timeShow % 3600 / 60);
                changeSeconds(timeShow, minRef, sb);
            } else {
                //秒
                sb.append(nLefTime);
                sb.append("s");
            }
        }
        return sb.toString();
    }

    /**
     * Appends "mm:ss" with two-digit padding. minRef arrives already computed, and the seconds are
     * timeShow modulo 60.
     */
    private static void changeSeconds(long timeShow, int minRef, StringBuffer sb) {
        int secondsRef;//分：秒
        sb.append(minRef < 10 ? "0" + minRef + ":" : "" + minRef + ":");
        secondsRef = (int) (timeShow % 3600 % 60);
        sb.append(secondsRef < 10 ? "0" + secondsRef : "" + secondsRef);
    }

    /**
     * 转换成 03:01  02:31:23 这样的格式
     */
    public static String formatKeepMinuteType(long nLefTime) {
        /**
         * 支持两种转换类型
         * 分：秒
         * 时：分：秒
         * **/
        StringBuffer sb = new StringBuffer();
        long timeShow = 0;
        if (nLefTime >= 3600) {
            //   时：分：秒
            long hourTimes = nLefTime / 3600;
            sb.append(hourTimes < 10 ? "0" + hourTimes + ":" : hourTimes + ":");
            timeShow = nLefTime % 3600;
            int hourRef = (int) (nLefTime % 3600 / 60);
            changeSeconds(timeShow, hourRef, sb);
        } else {
            if (nLefTime > 59) {
                // 分：秒
                timeShow = nLefTime;
                int minRef = (int) (timeShow % 3600 / 60);
                changeSeconds(timeShow, minRef, sb);
            } else {
                // Unlike formatTime, short times keep a zero minute field, so 45 gives "00:45".
                changeSeconds(nLefTime, 0, sb);
            }
        }
        return sb.toString();
    }


    /**
     * 转换成 03分01秒  02时31分23秒 这样的格式
     */
    public static String formatKeepChineseType(long timeParam) {
        /**
         * 支持两种转换类型
         * 分：秒
         * 时：分：秒
         * **/
        if (timeParam < 0) {
            // Negative input is mirrored, so -75 and 75 both give "01分15秒".
            timeParam = -timeParam;
        }
        StringBuffer sb = new StringBuffer();
        long timeShow = 0;
        if (timeParam >= 3600) {
            //   时：分：秒
            long hourTimes = timeParam / 3600;
            sb.append(hourTimes < 10 ? "0" + hourTimes + "时" : hourTimes + "时");
            timeShow = timeParam % 3600;
            int hourRef = (int) (timeParam % 3600 / 60);
            changeSecondsChinese(timeShow, hourRef, sb);
        } else {
            if (timeParam > 59) {
                // 分：秒
                timeShow = timeParam;
                int minRef = (int) (timeShow % 3600 / 60);
                changeSecondsChinese(timeShow, minRef, sb);
            } else {
                changeSecondsChinese(timeParam, 0, sb);
            }
        }
        // The message is built inside a supplier passed to LogUtil.d, and the formatted string is
        // returned either way.
        LogUtil.d(() -> "formatKeepChineseType ,sb = " + sb.toString());
        return sb.toString();
    }


    private static void changeSecondsChinese(long timeShow, int minRef, StringBuffer sb) {
        int secondsRef;//分：秒
        sb.append(minRef < 10 ? "0" + minRef + "分" : "" + minRef + "分");
        secondsRef = (int) (timeShow % 3600 % 60);
        sb.append(secondsRef < 10 ? "0" + secondsRef + "秒" : "" + secondsRef + "秒");
    }


    /**
     * 转换成s s类型的
     */
    public static String formatKeepSecondType(long timeParam) {
        return timeParam + "s";
    }


    /**
     * 转换时间格式为 xx:xx:xx 的格式
     * @return 时间格式为 xx:xx:xx
     */
    public static String convertTimeFormat(long  totalSecond) {
        // Hours are not wrapped at 24: 90000 gives "25:00:00", and 3725 gives "01:02:05".
        long s = totalSecond % 60;
        long m = (totalSecond / 60) % 60;
        long h = totalSecond / 60 / 60;
        String sString = s < 10 ? "0" + s : "" + s;
        String mString = m < 10 ? "0" + m : m + "";
        String hString = h < 10 ? "0" + h : h + "";
        return hString + ":" + mString + ":" + sString;
    }


}
