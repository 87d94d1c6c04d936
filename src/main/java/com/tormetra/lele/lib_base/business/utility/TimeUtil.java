/*
 * Converts a number of seconds into display strings: colon-separated clock forms, a form with
 * Chinese hour, minute and second units, or a plain count of seconds. The public methods share
 * changeSeconds or changeSecondsChinese, which append two-digit minutes and seconds taken from the
 * same second value.
 */
package com.tormetra.lele.lib_base.business.utility;

/**
 * Description: 时间转换
 */
public class TimeUtil {

    public static String formatTime(long second) {
        StringBuffer sb = new StringBuffer();

        // Example: 3725 gives "01:02:05", 125 gives "02:05" and 45 gives "45s". Hours are padded
        // to two digits but never cut, so 360000 gives "100:00:00".
        if (second >= 3600) {
            sb.append((second / 3600 < 10 ? "0" + (second / 3600) : "" + (second / 3600)) + ":");
            changeSeconds(second, (int) (second % 3600 / 60), sb);
        } else if (second > 59) {
            changeSeconds(second, (int) (second % 3600 / 60), sb);
        } else {
            sb.append(second + "s");
        }

        return sb.toString();
    }

    /**
     * The seconds part is computed from second itself, not from min, so callers pass the full
     * value and choose only the minutes shown.
     */
    private static void changeSeconds(long second, int min, StringBuffer sb) {
        sb.append((min < 10 ? "0" : "" ) + min + ":");
        sb.append((second % 3600 % 60 < 10 ? "0" : "") + (int) (second % 3600 % 60));
    }

    /**
     * 用于目前视频播放的类型，格式02:02
     */
    public static String formatKeepMinuteType(long second) {
        StringBuffer sb = new StringBuffer();

        if (second >= 3600) {
            sb.append((second / 3600 < 10 ? "0" + (second / 3600) : "" + (second / 3600)) + ":");
            changeSeconds(second, (int) (second % 3600 / 60), sb);
        } else if (second > 59) {
            changeSeconds(second, (int) (second % 3600 / 60), sb);
        } else {
            // Under a minute the minutes are forced to 00, so 45 gives "00:45" instead of "45s".
            changeSeconds(second, 0, sb);
        }
        return sb.toString();
    }

    /**
     * 用于目前视频播放的类型，格式01分12秒
     */
    public static String formatKeepChineseType(long second) {
        LogUtil.d("formatKeepChineseType, second = "+second);
        // Negative input is shown as its absolute value, so -125 gives "02分05秒".
        if(second<0){
            second = -second;
        }
        StringBuffer sb = new StringBuffer();

        if (second >= 3600) {
            // Example: 3725 gives "01时02分05秒".
            sb.append((second / 3600 < 10 ? "0" + (second / 3600) : "" + (second / 3600)) + "时");
            changeSecondsChinese(second, (int) (second % 3600 / 60), sb);
        } else if (second > 59) {
            changeSecondsChinese(second, (int) (second % 3600 / 60), sb);
        } else {
            changeSecondsChinese(second, 0, sb);
        }
        LogUtil.d("formatKeepChineseType ,sb = "+sb.toString());
        return sb.toString();
    }

    private static void changeSecondsChinese(long second, int min, StringBuffer sb) {
        sb.append((min < 10 ? "0" : "" ) + min + "分");
        sb.append((second % 3600 % 60 < 10 ? "0" : "" ) + (int) (second % 3600 % 60) + "秒");
    }


    /**
     * Does no unit conversion, so 90 gives "90s".
     */
    public static String formatKeepSecondType(long second) {

        StringBuffer sb = new StringBuffer();
        sb.append(second+"s");
        return sb.toString();
    }
}
