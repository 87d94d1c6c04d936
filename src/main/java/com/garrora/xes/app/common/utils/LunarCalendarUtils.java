/*
 * Converts a Gregorian date to the Chinese lunar date with ICU's ChineseCalendar and turns a lunar
 * day into the label of a calendar cell. solarToLunar fills a Lunar whose lunarMonth, lunarDay and
 * isLeap match the parameters getLunarDayString reads.
 */
package com.garrora.xes.app.common.utils;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

/**
 * 公历转农历（日历的农历行）：换算用系统的农历（ICU ChineseCalendar），文字为农历日（初一……三十），
 * 初一显示月份（正月……腊月，闰月加“闰”）。
 */
public class LunarCalendarUtils {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** 公历日期（月 1-12） */
    public static class Solar {
        public int solarYear;
        public int solarMonth;
        public int solarDay;

        public Solar(int solarYear, int solarMonth, int solarDay) {
            this.solarYear = solarYear;
            this.solarMonth = solarMonth;
            this.solarDay = solarDay;
        }
    }

    /** 农历日期（月 1-12，isLeap 为闰月） */
    public static class Lunar {
        public int lunarYear;
        public int lunarMonth;
        public int lunarDay;
        public boolean isLeap;
    }

    public static Lunar solarToLunar(Solar solar) {
        GregorianCalendar gregorian = new GregorianCalendar(TimeZone.GMT_ZONE);
        // clear zeroes the fields not set below, such as milliseconds, so the instant depends only
        // on the date.
        gregorian.clear();
        // Calendar months are 0-based here; noon keeps the instant away from the day's edges in
        // both GMT calendars.
        gregorian.set(solar.solarYear, solar.solarMonth - 1, solar.solarDay, 12, 0, 0);
        ChineseCalendar chinese = new ChineseCalendar(TimeZone.GMT_ZONE);
        chinese.setTimeInMillis(gregorian.getTimeInMillis());
        Lunar lunar = new Lunar();
        // ChineseCalendar's EXTENDED_YEAR counts from 2637 BC; the lunar year meant here is the one of the solar year it starts in.
        lunar.lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        // ICU counts months from 0; a leap month keeps the number of the month before it, with
        // IS_LEAP_MONTH set.
        lunar.lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        lunar.lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        lunar.isLeap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return lunar;
    }

    /** 农历日的文字：初一显示月份（如“正月”“闰四月”），其余显示日（如“初二”“十五”“廿三”）。 */
    public static String getLunarDayString(Context context, int solarYear, int solarMonth, int solarDay,
                                           int lunarYear, int lunarMonth, int lunarDay, boolean isLeap) {
        if (lunarDay == 1) {
            // Month 1 maps to index 0, giving 正月; a leap fourth month gives 闰四月.
            return (isLeap ? "闰" : "") + MONTHS[(lunarMonth - 1 + 12) % 12] + "月";
        }
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        // Day 23 gives TENS[2] + DIGITS[2], 廿三; day 15 gives TENS[1] + DIGITS[4], 十五. Days 10 and
        // 20 are handled above because this formula would give 十十 and 廿十.
        return TENS[lunarDay / 10] + DIGITS[(lunarDay - 1) % 10];
    }
}
